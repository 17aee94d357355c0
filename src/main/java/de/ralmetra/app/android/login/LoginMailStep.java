package de.ralmetra.app.android.login;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import de.ralmetra.app.android.core.RalmetraPagerAdapter;
import de.ralmetra.app.android.tracking.LoginTracking.LoginPage;

import rx.Observable;

/**
 * Abstract class for every step view in the email login flow.
 *
 */
public abstract class LoginMailStep extends LinearLayout implements
        RalmetraPagerAdapter.PagerAdapterView<LoginMailViewModel> {

    /**
     * Null until setData is called; getViewModel returns null before that.
     */
    private LoginMailViewModel viewModel;

    /**
     * All constructors only delegate to LinearLayout; subclasses set up their UI in refresh().
     */
    public LoginMailStep(Context context) {
        super(context);
    }

    public LoginMailStep(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoginMailStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @return The {@link LoginTracking.LoginPage} this {@link LoginMailStep}
     * represents.
     */
    public abstract LoginPage getTrackingPage();

    /**
     * Called when this step is shown.
     */
    public abstract void show();

    /**
     * Initialize the UI components of the view.
     */
    @Override
    public abstract void refresh();

    /**
     * Validates the UI components of the view.
     *
     * @return true, if validation was successful
     */
    public abstract boolean validate();

    /**
     * Method that is called, when the user moves on from this step.
     *
     * @return an observable emitting the result of this step.
     */
    public abstract Observable<Boolean> onNext();

    /**
     * Resets the step to its initial state.
     */
    public void resetStep() {
        // do nothing.
    }

    /**
     * Gives subclasses the model stored by setData, or null if none was set yet.
     */
    public LoginMailViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implements the pager view contract by storing the model only; nothing is redrawn here.
     */
    @Override
    public void setData(LoginMailViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
