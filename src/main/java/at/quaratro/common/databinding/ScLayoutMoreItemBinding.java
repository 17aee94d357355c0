package at.quaratro.common.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the LinearLayout root; moreTextView is the only child field and is set once in
 * the constructor.
 */
public final class ScLayoutMoreItemBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppCompatTextView moreTextView;

    public ScLayoutMoreItemBinding(
        LinearLayout rootLayout,
        AppCompatTextView moreTextView
    ) {
        this.rootLayout = rootLayout;
        this.moreTextView = moreTextView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
