package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this item binding.
 */
public final class ScLayoutProductBaseItemBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
