/*
 * A registration pager step for choosing interests and newsletter topics, all written into the
 * shared RegistrationDisplayModel. refresh copies the model's interests into the grid, and grid
 * changes arrive over the event bus and are copied back. Four switches each set a newsletter flag
 * in the model and select or deselect one grid position. A link in the description text calls
 * loadNewsletterStatus, which fetches the newsletter policy and passes it to the hosting
 * RegistrationActivity. The step never blocks Next and never claims server errors. The only
 * subscription it holds is released when the view is detached.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.Injector;
import de.ralmetra.app.android.core.Optional;
import de.ralmetra.app.android.core.RalmetraSwitch;
import de.ralmetra.app.android.databinding.RegistrationInterestsViewBinding;
import de.ralmetra.app.android.ui.shared.ChangedListener;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.util.NewsletterUtils;
import de.ralmetra.app.android.util.RxUtils;
import de.ralmetra.app.android.view.InterestsView;
import de.ralmetra.app.android.view.event.InterestGridItemChangeEvent;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.List;

import kotlin.Unit;

import javax.inject.Inject;

public class RegistrationInterestsView extends RegistrationStep implements ChangedListener {

    @Inject
    NewsletterManager newsletterManager;

    /**
     * Holds the newsletter policy request; loadNewsletterStatus replaces it, and
     * onDetachedFromWindow disposes it.
     */
    private Disposable disposable;

    private InterestsView interestsView;

    private RalmetraSwitch beautySwitch;

    private TextView descriptionView;

    private RalmetraSwitch familySwitch;

    private RalmetraSwitch offersSwitch;

    private RalmetraSwitch photoSwitch;

    public RegistrationInterestsView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Needs the view's context to be a RegistrationActivity, or the cast throws, and needs
     * newsletterManager to be injected already.
     */
    public static void loadNewsletterStatus(final RegistrationInterestsView view) {
        final RegistrationActivity context = (RegistrationActivity) view.getContext();
        context.loadingView.setVisibility(View.VISIBLE);

        // Disposing first means a repeated link tap leaves only the newest request running, so an
        // earlier response can no longer reach the activity.
        RxUtils.disposeQuietly(view.disposable);
        // Results come back on the main thread because both callbacks touch views. A success goes
        // to processNewsletterPolicy; an error only hides the loading view; completion and
        // subscription do nothing.
        view.disposable = view.newsletterManager.getNewsletterPolicy(Optional.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        context::processNewsletterPolicy,
                        throwable -> context.loadingView.setVisibility(View.GONE),
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                );
    }

    @Override
    public void refresh() {
        // Restores the earlier grid picks, so a step shown again keeps its selection.
        interestsView.setSelectedIndices(getModel().getInterests());
        // The description's link runs loadNewsletterStatus for this view when tapped.
        NewsletterUtils.setHtmlWithLinks(
                getContext(),
                descriptionView,
                () -> loadNewsletterStatus(this),
                R.string.newsletter_description
        );
        Injector.getAppComponent().injectRegistrationInterestsView(this);
    }

    @Override
    boolean isInputValid() {
        // Nothing here is required, so goToNextStep always moves past this step.
        return true;
    }

    @Override
    boolean showErrors(List<RalmetraWebError> errorList) {
        // Returning false means the controller's showErrors never scrolls to this step for a
        // server error.
        return false;
    }

    @Override
    public void onChanged() {
        // Rebuilds the description exactly as refresh does, including the link to
        // loadNewsletterStatus.
        NewsletterUtils.setHtmlWithLinks(
                getContext(),
                descriptionView,
                () -> loadNewsletterStatus(this),
                R.string.newsletter_description
        );
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view is registered only while attached, so grid events reach it only while it is on
        // screen.
        EventBusHelper.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and disposing on detach stops any bus event or pending policy response
        // from reaching a detached view.
        EventBusHelper.unregister(this);
        RxUtils.disposeQuietly(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onEventMainThread(final InterestGridItemChangeEvent interestGridItemChangeEvent) {
        // Copies the grid's whole current selection into the model; the event itself is used only
        // as a trigger.
        getModel().setInterests(interestsView.getSelectedIndices());
    }

    /**
     * goToNextStep calls this only when isInputValid is false, which never happens for this step.
     */
    @Override
    void onStepExited() {

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        final RegistrationInterestsViewBinding binding = RegistrationInterestsViewBinding.bind(this);

        this.interestsView = binding.interestsInclude.interestsView;
        this.beautySwitch = binding.beautySwitch;
        this.descriptionView = binding.newsletterDescription;
        this.familySwitch = binding.familySwitch;
        this.offersSwitch = binding.offersSwitch;
        this.photoSwitch = binding.photoSwitch;

        // This call fills newsletterManager, which loadNewsletterStatus uses.
        Injector.getAppComponent().injectRegistrationInterestsView(this);

        // Each switch drives one fixed grid position: offers 0, beauty 1, family 2, photo 3. These
        // must stay in step with the grid's item order. The grid is told which switch fired before
        // that position changes. Each switch also sets its flag in the model's newsletter interests,
        // which RegistrationActivity sends with the registration.
        this.offersSwitch.setSwitchId(R.id.newsletter_offers);
        // The listener is a Kotlin function type, so the lambda must return Unit.INSTANCE.
        this.offersSwitch.setOnCheckedChangeListener(isChecked -> {
            getModel().getNewsletterInterests().setOffers(isChecked);
            this.interestsView.setSwitchId(R.id.newsletter_offers);
            this.interestsView.selectDeselectPosition(0, isChecked);
            return Unit.INSTANCE;
        });

        this.beautySwitch.setSwitchId(R.id.newsletter_beauty);
        this.beautySwitch.setOnCheckedChangeListener(
                isChecked -> {
                    getModel().getNewsletterInterests().setBeauty(isChecked);
                    this.interestsView.setSwitchId(R.id.newsletter_beauty);
                    this.interestsView.selectDeselectPosition(1, isChecked);
                    return Unit.INSTANCE;
                }
        );

        this.familySwitch.setSwitchId(R.id.newsletter_family);
        this.familySwitch.setOnCheckedChangeListener(isChecked -> {
            getModel().getNewsletterInterests().setFamily(isChecked);
            this.interestsView.setSwitchId(R.id.newsletter_family);
            this.interestsView.selectDeselectPosition(2, isChecked);
            return Unit.INSTANCE;
        });

        this.photoSwitch.setSwitchId(R.id.newsletter_photo);
        this.photoSwitch.setOnCheckedChangeListener(isChecked -> {
            getModel().getNewsletterInterests().setPhoto(isChecked);
            this.interestsView.setSwitchId(R.id.newsletter_photo);
            this.interestsView.selectDeselectPosition(3, isChecked);
            return Unit.INSTANCE;
        });
    }
}
