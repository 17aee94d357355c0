/*
 * Binds a layout whose root is itself a RadioGroup, so no child lookups are needed. The inflate
 * overloads create the view unattached, add it to the parent when asked, and pass it to bind,
 * which only null-checks and casts it.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class ComponentCouponSortingsRadioGroupBinding implements ViewBinding {
    public final RadioGroup radioGroup;

    public ComponentCouponSortingsRadioGroupBinding(final RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
    }

    @Override
    public View getRoot() {
        return this.radioGroup;
    }

    @NonNull
    public static ComponentCouponSortingsRadioGroupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the group has no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ComponentCouponSortingsRadioGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.component_coupon_sortings_radio_group, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attaching.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ComponentCouponSortingsRadioGroupBinding bind(@NonNull View rootView) {
        // Casting null would succeed, so this check is what stops a binding from being built
        // around a null root.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Throws ClassCastException if the view is not a RadioGroup.
        return new ComponentCouponSortingsRadioGroupBinding((RadioGroup) rootView);
    }
}
