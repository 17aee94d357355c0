package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Promotion row rooted at rootLayout; title and description are both AppCompatTextView, so passing
 * them out of parameter order compiles yet binds them crosswise.
 */
public final class ScLayoutCartPromotionItemBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView titleTextView;

    public final AppCompatTextView descriptionTextView;

    public ScLayoutCartPromotionItemBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView titleTextView,
        AppCompatTextView descriptionTextView
    ) {
        this.rootLayout = rootLayout;
        this.titleTextView = titleTextView;
        this.descriptionTextView = descriptionTextView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
