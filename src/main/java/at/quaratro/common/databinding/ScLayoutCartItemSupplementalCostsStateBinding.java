package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * costsTextView and costsValueTextView share one type, so the compiler cannot catch the two
 * constructor arguments passed in the wrong order.
 */
public final class ScLayoutCartItemSupplementalCostsStateBinding implements ViewBinding {

    public final View rootView;

    public final AppCompatTextView costsTextView;

    public final AppCompatTextView costsValueTextView;

    public ScLayoutCartItemSupplementalCostsStateBinding(
        View rootView,
        AppCompatTextView costsTextView,
        AppCompatTextView costsValueTextView
    ) {
        this.rootView = rootView;
        this.costsTextView = costsTextView;
        this.costsValueTextView = costsValueTextView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
