package de.ralmetra.app.android.core;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

/**
 * Abstract activity implementing the view part of the MVP pattern. This activity must be initialized
 * with an appropriate presenter being able to control this type of activity. Subclasses of this
 * activity must implement the {@link #createPresenter()} method.
 *
 * @param <P> Type of the presenter, this activity can be controlled by
 */
public abstract class PresenterActivity<P extends Presenter> extends BaseActivity {

    /**
     * Null until onCreate. onResume, onPause and onDestroy call it without a null check, so
     * createPresenter must not return null here.
     */
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    /**
     * Creates a new instance of the presenter, this activity can be controlled be. Implement this
     * method in subclasses.
     *
     * @return Presenter implementation
     */
    protected abstract P createPresenter();

    /**
     * Creates and initializes a presenter online controlling this activity.
     *
     * @param savedInstanceState Bundle of saved instance state, may be null
     */
    @CallSuper
    protected void initPresenter(@Nullable final Bundle savedInstanceState) {
        // The intent and view are set before presenter.onCreate, so the presenter can use them
        // there.
        presenter = createPresenter();
        presenter.setIntent(getIntent());
        presenter.setView(this);
        presenter.onCreate(savedInstanceState);
    }

    /**
     * Details in {@link Activity#onCreate(Bundle savedInstanceState)}
     */
    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        // The presenter is created only after BaseActivity's own onCreate has run.
        super.onCreate(savedInstanceState);

        initPresenter(savedInstanceState);
    }

    /**
     * Details in {@link Activity#onResume()}
     */
    @Override
    protected void onResume() {
        // In resume, pause and destroy, the presenter callback always runs after the activity's
        // super call.
        super.onResume();
        presenter.onResume();
    }

    /**
     * Details in {@link Activity#onPause()}
     */
    @Override
    protected void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * Details in {@link Activity#onDestroy()}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

}
