package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The root is held as a plain View, so any view type can serve as this layout's root.
 */
public final class DorriliaTiersPointsRemaingViewBinding implements ViewBinding {
    public final View root;

    public final TextView pointsText;

    public DorriliaTiersPointsRemaingViewBinding(final View root, final TextView pointsText) {
        this.root = root;
        this.pointsText = pointsText;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
