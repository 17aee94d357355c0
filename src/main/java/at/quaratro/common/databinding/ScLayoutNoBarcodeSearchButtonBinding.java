package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this button binding.
 */
public final class ScLayoutNoBarcodeSearchButtonBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
