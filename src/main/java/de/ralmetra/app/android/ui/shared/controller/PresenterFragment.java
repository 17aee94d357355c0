/*
 * Binds a Presenter to a fragment's lifecycle. onCreate builds the presenter, gives it the host
 * activity's Intent and this fragment as its display, then calls create. The later pause, resume
 * and destroy callbacks are forwarded to it.
 */
package de.ralmetra.app.android.ui.shared.controller;

import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

public abstract class PresenterFragment<P extends Presenter, DATA, VIEW_BINDING extends ViewBinding>
        extends BaseFragment<VIEW_BINDING> {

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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent and display are assigned before create runs, so the presenter's create can
        // already read both.
        presenter = createPresenter();
        presenter.intent = getActivity().getIntent();
        presenter.display = this;
        presenter.create(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding is skipped when no presenter has been set.
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
    }
}
