package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this guide binding.
 */
public final class ScLayoutHomeGuideContentBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
