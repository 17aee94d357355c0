package de.ralmetra.app.android.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Both fields are taken as given; the constructor does not relate the divider to the root.
 */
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
}
