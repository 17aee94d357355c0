package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this quick-count binding.
 */
public final class ScLayoutQuickCountQuantityLabelBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
