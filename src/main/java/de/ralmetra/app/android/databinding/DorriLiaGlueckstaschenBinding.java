package de.ralmetra.app.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenCardView;

/**
 * Pairs the custom card root with its label; the caller supplies both views through the
 * constructor.
 */
public final class DorriLiaGlueckstaschenBinding implements ViewBinding {
    public final DorriLiaGlueckstaschenCardView root;

    public final TextView label;

    public DorriLiaGlueckstaschenBinding(final DorriLiaGlueckstaschenCardView root,
            final TextView label) {
        this.root = root;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

}
