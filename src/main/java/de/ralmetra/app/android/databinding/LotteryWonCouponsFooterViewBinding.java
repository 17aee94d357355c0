/*
 * Binds a layout whose single root view also serves as its divider, so root and divider are always
 * the same object.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class LotteryWonCouponsFooterViewBinding implements ViewBinding {
    public final View root;

    public final View divider;

    public LotteryWonCouponsFooterViewBinding(final View rootView, final View dividerView) {
        root = rootView;
        divider = dividerView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LotteryWonCouponsFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryWonCouponsFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.lottery_won_coupons_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryWonCouponsFooterViewBinding bind(@NonNull View rootView) {
        // Explicit check because the NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookups are made; the same root fills both fields.
        return new LotteryWonCouponsFooterViewBinding((View) rootView, (View) rootView);
    }
}
