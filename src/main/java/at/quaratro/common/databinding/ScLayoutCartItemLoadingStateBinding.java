package at.quaratro.common.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * Holds no views; getRoot always returns null here.
 */
public final class ScLayoutCartItemLoadingStateBinding implements ViewBinding {

    @Override
    public final View getRoot() {
        return null;
    }

}
