/*
 * Tracks whether this fragment's tab is on screen and calls onTabVisible once each time it becomes
 * visible. The tab position comes from the TabModel in the arguments. Visibility is set from
 * TabActivity's current tab when the view is created, and from TabSelectedEvent while registered
 * between resume and pause. Across a pause or a recreation, fragmentVisibleOnPause carries the
 * state so that onResume fires onTabVisible again.
 */
package de.ralmetra.app.android.core;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import de.greenrobot.event.Subscribe;
import de.ralmetra.app.android.tab.TabActivity;
import de.ralmetra.app.android.tab.TabSelectedEvent;
import de.ralmetra.app.android.util.EventBusHelper;
import de.ralmetra.app.android.view.model.TabModel;

import icepick.Icepick;
import icepick.State;

import org.parceler.Parcels;

/**
 * Base fragment for tabs, handles visibility state notifications.
 */
public abstract class BaseTabFragment extends Fragment {

    /**
     * Whether the tab was visible when last paused; Icepick keeps it across recreation.
     */
    @State boolean fragmentVisibleOnPause;

    private TabModel tabModel;
    /**
     * Guards onTabVisible: set when it fires, and cleared when another tab is selected or the
     * fragment pauses.
     */
    private boolean visibleNotified;

    private void notifyVisible() {
        if (!visibleNotified) {
            visibleNotified = true;
            onTabVisible();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Icepick.restoreInstanceState(this, savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            final Parcelable parcelable = args.getParcelable(TabModel.class.getSimpleName());
            // The tab's position, which each selection check below compares with the selected tab.
            tabModel = Parcels.unwrap(parcelable);
        }
    }

    @Subscribe
    public void onEvent(TabSelectedEvent event) {
        if (tabModel.getPosition() == event.getSelectedTab()) {
            notifyVisible();
        } else if (visibleNotified) {
            if (visibleNotified) {
                visibleNotified = false;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        EventBusHelper.unregister(this);

        // Remembered before the reset so onResume can fire onTabVisible again; the guard must be
        // cleared or that call would be skipped.
        fragmentVisibleOnPause = visibleNotified;

        if (visibleNotified) {
            if (visibleNotified) {
                visibleNotified = false;
            }
        }
    }

    @Override public void onResume() {
        super.onResume();

        EventBusHelper.register(this);

        if (fragmentVisibleOnPause) {
            notifyVisible();
            fragmentVisibleOnPause = false;
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        Icepick.saveInstanceState(this, outState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Requires the host to be a TabActivity; a tab already selected at creation gets no
        // selection event and must be detected here.
        if (((TabActivity) getActivity()).getCurrentSelectedTab() == tabModel.getPosition()) {
            notifyVisible();
        }
    }

    protected void onTabVisible() {

    }

    public boolean isTabVisible() {
        return visibleNotified;
    }
}
