package de.ralmetra.app.android.core;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Abstract generic fragment implementing the MVP pattern. Subclasses of this fragment must have an
 * appropriate presenter, controlling this fragment and implement the {@link #createPresenter()}
 * method for creating this presenter.
 *
 * @param <P> Type of this fragment's presenter
 */
public abstract class PresenterFragment<P extends Presenter> extends Fragment {

    /**
     * Unlike in PresenterActivity, createPresenter may return null here, so every lifecycle
     * forward checks for null.
     */
    private P presenter;

    /**
     * Details in {@link Fragment#onCreate(Bundle savedInstanceState)}
     */
    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = createPresenter();
        if (presenter != null) {
            // The fragment uses its hosting activity's intent.
            presenter.setIntent(getActivity().getIntent());
            presenter.setView(this);
            presenter.onCreate(savedInstanceState);
        }
    }

    /**
     * Details in {@link Fragment#onResume()}
     */
    @Override
    public void onResume() {
        super.onResume();

        if (presenter != null) {
            presenter.onResume();
        }
    }

    /**
     * Details in {@link Fragment#onPause()}
     */
    @Override
    public void onPause() {
        super.onPause();

        if (presenter != null) {
            presenter.onPause();
        }
    }

    /**
     * Details in {@link Fragment#onDestroy()}
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    public P getPresenter() {
        return presenter;
    }

    /**
     * Factory method for implementing the fragment-presenter relation. This method must be
     * implemented in subclasses.
     *
     * @return Presenter to control this fragment, or null for none
     */
    protected abstract P createPresenter();

}
