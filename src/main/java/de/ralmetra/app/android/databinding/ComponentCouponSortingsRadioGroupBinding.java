package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;

/**
 * The RadioGroup is itself the root, so getRoot() returns the same view as radioGroup.
 */
public final class ComponentCouponSortingsRadioGroupBinding implements ViewBinding {
    public final RadioGroup radioGroup;

    public ComponentCouponSortingsRadioGroupBinding(final RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return this.radioGroup;
    }

}
