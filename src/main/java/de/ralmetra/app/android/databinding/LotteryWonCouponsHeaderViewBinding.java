package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding with a LinearLayout root and no child references.
 */
public final class LotteryWonCouponsHeaderViewBinding implements ViewBinding {
    public final LinearLayout root;

    public LotteryWonCouponsHeaderViewBinding(final LinearLayout rootLayout) {
        root = rootLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
