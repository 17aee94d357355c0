package at.quaratro.common.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

/**
 * Exposes only the root; getRoot returns whatever View the constructor received, with no child
 * fields.
 */
public final class ScLayoutCartItemManualEvaluationStateBinding implements ViewBinding {

    public final View rootView;

    public ScLayoutCartItemManualEvaluationStateBinding(
        View rootView,
        ImageView iconImageView
    ) {
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

}
