/*
 * Shows the home screen's notification area and keeps it current. onCreateView inflates the
 * layout, binds notificationContainer and fills it through NotificationHelper.show. Each
 * NotificationEvent delivered to onEvent refreshes the same container. onPause asks
 * NotificationHelper to dismiss what it shows.
 */
package de.ralmetra.app.android.home;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.core.BaseFragment;
import de.ralmetra.app.android.notification.NotificationEvent;
import de.ralmetra.app.android.notification.NotificationHelper;

public class HomeFragment extends BaseFragment {

    @BindView(R.id.notification_container)
    ViewGroup notificationContainer;

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        final View v = inflater.inflate(R.layout.home_fragment, container, false);
        android.support.a.a_2.w().a(this);
        // Binding must come before NotificationHelper.show, since notificationContainer stays null
        // until ButterKnife fills it.
        ButterKnife.bind(this, v);

        NotificationHelper.show(getActivity(), notificationContainer);
        return v;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        android.support.a.a_2.d(this);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(NotificationEvent ne) {
        // An event can arrive while the fragment has no activity or before its view is bound, so
        // both are checked and the event is dropped otherwise.
        final FragmentActivity context = getActivity();
        if (context != null && notificationContainer != null) {
            NotificationHelper.show(context, notificationContainer);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each time the fragment leaves the foreground, the helper's current notification is
        // dismissed.
        NotificationHelper.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        android.support.a.a_2.c(this);
    }
}
