package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Only rootView is kept as a field; getRoot returns it exactly as passed in.
 */
public final class ScLayoutOfflineInfoBinding implements ViewBinding {

    public final View rootView;

    public ScLayoutOfflineInfoBinding(
        View rootView,
        AppCompatImageView iconImageView
    ) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
