package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

/**
 * Cart item state whose only exposed child is ingredientsButton; getRoot returns the untyped
 * rootView passed to the constructor.
 */
public final class ScLayoutCartItemIngredientsStateBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatButton ingredientsButton;

    public ScLayoutCartItemIngredientsStateBinding(
        View rootView,
        AppCompatButton ingredientsButton
    ) {
        this.rootView = rootView;
        this.ingredientsButton = ingredientsButton;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
