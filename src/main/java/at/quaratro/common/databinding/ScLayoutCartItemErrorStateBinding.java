package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Error state of a cart item; errorMessageTextView is the only child field this binding exposes.
 */
public final class ScLayoutCartItemErrorStateBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatTextView errorMessageTextView;

    public ScLayoutCartItemErrorStateBinding(
        View rootView,
        AppCompatImageView iconImageView,
        AppCompatTextView errorMessageTextView
    ) {
        this.rootView = rootView;
        this.errorMessageTextView = errorMessageTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
