package de.ralmetra.app.android.ui.shared.controller;

import android.os.Bundle;

import de.ralmetra.app.android.MaintenanceAwareActivity;

/**
 * Provides the default implementation for the default Presenter handling.
 *
 * @param <P> Type of the Presenter.
 */
public abstract class PresenterActivity<P extends Presenter> extends MaintenanceAwareActivity {

    public P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Provides the Presenter instance for usage.
     *
     * @return the presenter instance.
     */
    public abstract P createPresenter();

    @Override
    public void onMaintenanceCheck() {
        // The presenter resumes from the maintenance check, not from an onResume override in this
        // class.
        presenter.resume();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: intent and display are assigned before create(), so the presenter can
        // read both there.
        presenter = createPresenter();
        presenter.intent = getIntent();
        presenter.display = this;
        presenter.create(savedInstanceState);
    }

    /**
     * Final, so subclasses cannot bypass presenter.pause().
     */
    @Override
    public final void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.destroy();
    }
}
