package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null for this section binding.
 */
public final class ScLayoutCartPromotionSectionItemBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
