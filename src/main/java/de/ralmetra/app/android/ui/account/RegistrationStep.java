package de.ralmetra.app.android.ui.account;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import de.ralmetra.app.android.ui.view.RalmetraPagerAdapter;
import de.ralmetra.app.web.shared.RalmetraWebErrorDto;

import java.util.List;

/**
 * Root abstract view class for views being displayed inside the multi-page registration view pager.
 */
public abstract class RegistrationStep extends FrameLayout implements
        RalmetraPagerAdapter.PagerAdapterView<RegistrationDisplayModel> {

    public RegistrationDisplayModel displayModel;
    /**
     * Separate from the View's own selected state. select and deselect only flip this flag and
     * never call setSelected.
     */
    public boolean selected;

    public RegistrationStep(final Context context,
                            final AttributeSet attrs,
                            final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public RegistrationStep(final Context context,
                            final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @return true if all the data inside the step is valid, or false otherwise.
     */
    public abstract boolean validate();

    /**
     * Shows the server's validation errors that concern this step.
     *
     * @return true if one of {@param errors} belongs to this step and is shown, or false otherwise.
     */
    public abstract boolean validateWith(List<RalmetraWebErrorDto> errors);

    /**
     * Called when validate fails on a forward step, so the user sees why the pager did not
     * advance.
     */
    public abstract void showValidationErrors();

    public abstract String getTrackingContext();

    public RegistrationDisplayModel getDisplayModel() {
        return displayModel;
    }

    @Override
    public void setDisplayModel(final RegistrationDisplayModel displayModel) {
        this.displayModel = displayModel;
    }

    public void deselect() {
        this.selected = false;
    }

    public void select() {
        this.selected = true;
    }

    /**
     * Final, so the state that PageChangedListener toggles is the one every caller reads.
     */
    @Override
    public final boolean isSelected() {
        return this.selected;
    }
}
