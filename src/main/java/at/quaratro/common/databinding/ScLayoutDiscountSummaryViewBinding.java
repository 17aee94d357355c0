package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Discount summary with an icon and a text field; both are exposed, and getRoot returns the
 * untyped rootView rather than either child.
 */
public final class ScLayoutDiscountSummaryViewBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatImageView discountIconImageView;

    public final AppCompatTextView discountTextView;

    public ScLayoutDiscountSummaryViewBinding(
        View rootView,
        AppCompatImageView discountIconImageView,
        AppCompatTextView discountTextView
    ) {
        this.rootView = rootView;
        this.discountIconImageView = discountIconImageView;
        this.discountTextView = discountTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
