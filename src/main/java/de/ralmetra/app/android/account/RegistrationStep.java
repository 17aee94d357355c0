/*
 * Base class for the registration pager pages. It holds the RegistrationDisplayModel that the
 * adapter passes to setData, and a selected flag that the controller's page listener toggles. It
 * also declares the validation, error display and exit hooks that RegistrationViewPagerController
 * calls on each step.
 */
package de.ralmetra.app.android.account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import de.ralmetra.app.android.core.RalmetraPagerAdapter;
import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import java.util.List;

public abstract class RegistrationStep extends FrameLayout implements RalmetraPagerAdapter.PagerAdapterView {

    private RegistrationDisplayModel displayModel;

    private boolean selected;

    public RegistrationStep(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setData(final Object displayModel) {
        // Any other type passed here throws ClassCastException.
        this.displayModel = (RegistrationDisplayModel) displayModel;
    }

    public RegistrationDisplayModel getModel() {
        return displayModel;
    }

    public void setUnselected() {
        this.selected = false;
    }

    public void setSelected() {
        this.selected = true;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    abstract boolean isInputValid();

    abstract boolean showErrors(final List<RalmetraWebError> errorList);

    abstract void onStepExited();

}
