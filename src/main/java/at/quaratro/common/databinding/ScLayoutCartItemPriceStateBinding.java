package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Both price fields share one type, so swapping the constructor arguments compiles but binds each
 * field to the other view.
 */
public final class ScLayoutCartItemPriceStateBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatTextView priceTextView;

    public final AppCompatTextView secondaryPriceTextView;

    public ScLayoutCartItemPriceStateBinding(
        View rootView,
        AppCompatTextView priceTextView,
        AppCompatTextView secondaryPriceTextView
    ) {
        this.rootView = rootView;
        this.priceTextView = priceTextView;
        this.secondaryPriceTextView = secondaryPriceTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
