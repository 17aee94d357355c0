package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is itself a text view; getRoot returns rootView, and detailTextView is kept as a separate
 * field.
 */
public final class ScLayoutAddVoucherItemBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView detailTextView;

    public ScLayoutAddVoucherItemBinding(
        AppCompatTextView rootView,
        AppCompatTextView detailTextView
    ) {
        this.rootView = rootView;
        this.detailTextView = detailTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
