/*
 * Binds a LinearLayout row that holds a CheckBox and a TextView label. It has one inflate method
 * and no separate bind, so inflating, optional attaching and both id lookups all happen in that
 * call. The checkbox is checked before the label.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ComponentSearchFilterCheckboxBinding implements ViewBinding {
    public final LinearLayout root;

    public final CheckBox checkBox;

    public final TextView label;

    public ComponentSearchFilterCheckboxBinding(final LinearLayout root, final CheckBox checkBox,
            final TextView label) {
        this.root = root;
        this.checkBox = checkBox;
        this.label = label;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ComponentSearchFilterCheckboxBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        final View rootView = inflater.inflate(R.layout.component_search_filter_checkbox, parent,
                false);
        // Attaching happens before the lookups, so when a child is missing the exception is thrown
        // after the parent already holds the new row.
        if (attachToParent) {
            parent.addView(rootView);
        }
        final CheckBox checkBox;
        final TextView label;
        int id;
        // id always holds the id under test, so the message names the first missing child. For
        // example, with no checkbox it names component_search_filter_checkbox even if the label is
        // missing too.
        missingId: {
            id = R.id.component_search_filter_checkbox;
            checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }
            id = R.id.component_search_filter_label;
            label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            // The root cast throws ClassCastException unless the layout root is a LinearLayout.
            return new ComponentSearchFilterCheckboxBinding((LinearLayout) rootView, checkBox, label);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
