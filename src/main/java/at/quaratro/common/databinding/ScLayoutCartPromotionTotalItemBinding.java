package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Promotion total row; getRoot returns rootLayout as a ConstraintLayout, and totalTextView is the
 * only child this binding keeps.
 */
public final class ScLayoutCartPromotionTotalItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView totalTextView;

    public ScLayoutCartPromotionTotalItemBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView totalTextView
    ) {
        this.rootLayout = rootLayout;
        this.totalTextView = totalTextView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
