/*
 * Binds a header layout made of a single LinearLayout root, with no child views looked up.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.R;

public final class LotteryWonCouponsHeaderViewBinding implements ViewBinding {
    public final LinearLayout root;

    public LotteryWonCouponsHeaderViewBinding(final LinearLayout rootLayout) {
        root = rootLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LotteryWonCouponsHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LotteryWonCouponsHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; attaching to a null parent would throw NullPointerException.
        View root = inflater.inflate(R.layout.lottery_won_coupons_header_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LotteryWonCouponsHeaderViewBinding bind(@NonNull View rootView) {
        // Explicit check because the NonNull annotation is not enforced at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a LinearLayout fails with ClassCastException.
        return new LotteryWonCouponsHeaderViewBinding((LinearLayout) rootView);
    }
}
