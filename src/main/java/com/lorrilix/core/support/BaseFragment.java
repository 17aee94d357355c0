/*
 * Base for the app's screens: it reports a screen view on each resume unless an assigned
 * ScreenViewTracker declines, tells one registered listener when its view is first laid out, and
 * keeps a focus flag. BaseFragmentController drives that flag through onFocusGain and onFocusLost,
 * assigns the tracker before inserting the fragment, and stores the transition manager that later
 * animates its removal.
 */
package com.lorrilix.core.support;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lorrilix.core.R;
import com.lorrilix.core.main.ScreenViewTracker;
import com.lorrilix.core.support.transitions.BaseFragmentTransitionManager;
import com.lorrilix.core.tracking.ScreenViewTrackable;
import com.lorrilix.util.util.ViewUtils;

public abstract class BaseFragment extends Fragment implements ScreenViewTrackable {

    private boolean hasFocus;
    private BaseFragmentTransitionManager mBaseFragmentTransitionManager;
    /**
     * Only one listener is kept; a later onViewLoaded call replaces it, and it must be set before
     * the first layout pass to be called.
     */
    private OnViewLoadedListener mOnViewLoadedListener;
    /**
     * When null, every resume tracks the screen; when set, shouldTrack decides.
     */
    @Nullable
    private ScreenViewTracker mScreenViewTracker;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        trackScreenIfNeeded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // Removed first, so the listener runs only once, on the first layout pass after
                // the view is created.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (mOnViewLoadedListener != null) {
                    mOnViewLoadedListener.onViewLoaded(view);
                }
            }
        });
    }

    public void setStatusBarColor(View view) {
        // Reads a boolean resource to choose a light or dark status bar; getContext must not be
        // null here, so the fragment has to be attached.
        if (getContext().getResources().getBoolean(R.bool.sc_light_status_bar)) {
            ViewUtils.setLightStatusBar(view);
        } else {
            ViewUtils.clearLightStatusBar(view);
        }
    }

    public final void trackScreenIfNeeded() {
        if (mScreenViewTracker == null || mScreenViewTracker.shouldTrack(this))
            onTrackScreen();
    }

    public BaseFragmentTransitionManager getBaseFragmentTransitionManager() {
        return mBaseFragmentTransitionManager;
    }

    public abstract View getRootView();

    public boolean hasFocus() {
        return hasFocus;
    }

    /**
     * Overrides must call super, or hasFocus stops following the controller's focus calls.
     */
    @CallSuper
    public void onFocusGain() {
        hasFocus = true;
    }

    @CallSuper
    public void onFocusLost() {
        hasFocus = false;
    }

    public void onViewLoaded(OnViewLoadedListener onViewLoadedListener) {
        mOnViewLoadedListener = onViewLoadedListener;
    }

    public void setBaseFragmentTransitionManager(BaseFragmentTransitionManager baseFragmentTransitionManager) {
        mBaseFragmentTransitionManager = baseFragmentTransitionManager;
    }

    public void setScreenViewTracker(@Nullable ScreenViewTracker screenViewTracker) {
        mScreenViewTracker = screenViewTracker;
    }

    public interface OnViewLoadedListener {
        void onViewLoaded(View view);
    }
}
