package at.quaratro.common.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * getRoot returns the ConstraintLayout root; showAllTextView is the single child this binding
 * exposes for the show-all row.
 */
public final class ScLayoutCategoryShowAllItemsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final AppCompatTextView showAllTextView;

    public ScLayoutCategoryShowAllItemsBinding(
        ConstraintLayout rootLayout,
        AppCompatTextView showAllTextView
    ) {
        this.rootLayout = rootLayout;
        this.showAllTextView = showAllTextView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }

}
