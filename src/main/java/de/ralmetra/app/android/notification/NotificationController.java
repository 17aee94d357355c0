/*
 * Shows at most one in-app notification at a time, chosen from a fixed, ordered list of
 * presenters. The constructor injects ProfileManager, builds the presenter list and starts loading
 * the current profile. Each loaded profile is handed to every presenter on the main thread and
 * announced with a NotificationStatusChangedEvent. While the controller is registered on the event
 * bus, a ProfileChangedEvent reloads the profile.
 */
package de.ralmetra.app.android.notification;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import android.view.ViewGroup;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.account.ProfileManager;
import de.ralmetra.app.android.account.event.ProfileChangedEvent;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.dao.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class NotificationController {
    @Inject
    ProfileManager profileManager;

    UserProfile userProfile;

    List<NotificationPresenter> presenters;

    public NotificationController() {
        // Injection must come first, because updateUserProfile below dereferences profileManager.
        Injector.inject(this);

        presenters = new ArrayList<>();
        // List order is priority: presentNotification stops at the first presenter that should
        // notify, so mail verification is shown ahead of the birthday prompt.
        presenters.add(new VerifyMailPresenter());
        presenters.add(new AddBirthdayPresenter());

        updateUserProfile();
    }

    private void updateUserProfile() {
        // Each call starts a new subscription, and results are observed on the main thread, so
        // userProfile and the presenters are updated there.
        profileManager.getUserProfile()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfile>() {
                    @Override
                    public void call(UserProfile inUserProfile) {
                        userProfile = inUserProfile;

                        for (NotificationPresenter presenter : presenters) {
                            presenter.setUserProfile(userProfile);
                        }

                        EventBus.getDefault().post(new NotificationStatusChangedEvent());
                    }
                });

    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEvent(@SuppressWarnings("UnusedParameters") ProfileChangedEvent event) {
        updateUserProfile();
    }

    public void presentNotification(@NonNull FragmentActivity activity, @NonNull ViewGroup notificationContainer) {
        for (NotificationPresenter presenter : presenters) {
            if (presenter.shouldNotify()) {
                presenter.showNotification(activity, notificationContainer);
                // Only the first presenter that wants to notify is shown; if none does, no
                // presenter is asked to show anything.
                break;
            }
        }

        notificationContainer.requestLayout();
    }

    public void registerEventBus() {
        EventBusHelper.register(this);
    }

    public void unregisterEventBus() {
        EventBusHelper.unregister(this);
    }

    /**
     * Event to notify other components about status changes of the current profile
     */
    @SuppressWarnings("EmptyClass")
    public static class NotificationStatusChangedEvent {
        public NotificationStatusChangedEvent() {
        }
    }
}
