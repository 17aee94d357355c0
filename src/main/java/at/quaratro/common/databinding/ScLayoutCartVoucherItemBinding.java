package at.quaratro.common.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Root and voucherLayout are both ConstraintLayout; getRoot returns rootLayout, so voucherLayout
 * is reached only through its field.
 */
public final class ScLayoutCartVoucherItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final ConstraintLayout voucherLayout;

    public ScLayoutCartVoucherItemBinding(
        ConstraintLayout rootLayout,
        ConstraintLayout voucherLayout
    ) {
        this.rootLayout = rootLayout;
        this.voucherLayout = voucherLayout;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
