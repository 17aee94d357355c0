package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is itself a text view; headerTextView is a separate field, and getRoot always returns
 * rootView.
 */
public final class ScLayoutReceiptHeaderItemBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView headerTextView;

    public ScLayoutReceiptHeaderItemBinding(
        AppCompatTextView rootView,
        AppCompatTextView headerTextView
    ) {
        this.rootView = rootView;
        this.headerTextView = headerTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
