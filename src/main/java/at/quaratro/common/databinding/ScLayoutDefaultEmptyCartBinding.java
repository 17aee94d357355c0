package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Empty-cart binding exposing actionButton as its only child field; getRoot returns the untyped
 * rootView given to the constructor.
 */
public final class ScLayoutDefaultEmptyCartBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatButton actionButton;

    public ScLayoutDefaultEmptyCartBinding(
        View rootView,
        AppCompatButton actionButton,
        AppCompatImageView imageView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
