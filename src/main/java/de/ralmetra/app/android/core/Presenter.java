package de.ralmetra.app.android.core;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class defining methods for implementing the presenter part of the MVP pattern. A presenter
 * can be able so control different types of views.
 *
 * @param <Display> Type of the view, the presenter can handle
 */
public abstract class Presenter<Display> {

    /**
     * PresenterActivity and PresenterFragment set both fields before calling onCreate, so getView
     * and getIntent work from onCreate on.
     */
    private Display view;
    private Intent intent;

    public void setIntent(final Intent intent) {
        this.intent = intent;
    }

    /**
     * Details in {@link PresenterActivity#onCreate(Bundle savedInstanceState)}
     *
     * @param savedInstanceState Bundle of saved state, may be null
     */
    @CallSuper
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        // nothing to initialize here
    }

    /**
     * Details in {@link PresenterActivity#onResume()}
     */
    @CallSuper
    public void onResume() {
        // nothing to resume here
    }

    protected Display getView() {
        return view;
    }

    /**
     * The view, for callers that run only while one is attached.
     */
    @NonNull
    protected Display getRequiredView() {
        if (view == null) {
            throw new IllegalStateException("No view attached to " + getClass().getSimpleName());
        }
        return view;
    }

    @CallSuper
    public void onPause() {
        // nothing to pause here
    }

    @CallSuper
    public void onDestroy() {
        // nothing to destroy here
    }

    public Intent getIntent() {
        return intent;
    }

    public void setView(final Display view) {
        this.view = view;
    }

}
