package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this quantity binding.
 */
public final class ScLayoutQuantityLabelBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
