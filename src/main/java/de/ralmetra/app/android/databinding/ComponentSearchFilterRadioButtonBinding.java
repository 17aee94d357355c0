/*
 * Binds a LinearLayout row that holds a TextView label and a RadioButton. A single inflate method
 * creates the row unattached, optionally adds it to the parent, then looks up the label and the
 * radio button in that order. It has no separate bind entry point.
 */
package de.ralmetra.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class ComponentSearchFilterRadioButtonBinding implements ViewBinding {
    public final LinearLayout root;

    public final TextView label;

    public final RadioButton radioButton;

    public ComponentSearchFilterRadioButtonBinding(final LinearLayout root, final TextView label,
            final RadioButton radioButton) {
        this.root = root;
        this.label = label;
        this.radioButton = radioButton;
    }

    @Override
    public View getRoot() {
        return this.root;
    }

    public static ComponentSearchFilterRadioButtonBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Inflated without attaching so that rootView is the row itself, and the later cast and
        // lookups work on it.
        final View rootView = inflater.inflate(R.layout.component_search_filter_radio_button,
                parent, false);
        if (attachToParent) {
            // The row joins the parent before the lookups, so a missing child still leaves it
            // attached when the exception is thrown. A null parent with attachToParent true fails
            // here with NullPointerException.
            parent.addView(rootView);
        }
        final TextView label;
        final RadioButton radioButton;
        int id;
        // The label is checked first. If both children are absent, the message names
        // component_search_filter_label, because the block exits at the first miss.
        missingId: {
            id = R.id.component_search_filter_label;
            label = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }
            id = R.id.component_search_filter_radiobutton;
            radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }
            // Arguments follow the constructor order of label then radioButton, and the root must
            // be a LinearLayout or the cast throws.
            return new ComponentSearchFilterRadioButtonBinding((LinearLayout) rootView, label,
                    radioButton);
        }
        final String missingId =
                rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
