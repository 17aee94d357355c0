package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Root is itself a text view; labelTextView is held in its own field next to rootView, which
 * getRoot returns.
 */
public final class ScLayoutListSectionHeaderItemBinding implements ViewBinding {

    public final AppCompatTextView rootView;

    public final AppCompatTextView labelTextView;

    public ScLayoutListSectionHeaderItemBinding(
        AppCompatTextView rootView,
        AppCompatTextView labelTextView
    ) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
