/*
 * View binding for an address choice layout with a ConstraintLayout root. bind requires six
 * children: confirm and close buttons, two radio buttons, a subtitle text and a separator. It
 * throws a NullPointerException naming the first one that is missing, and of these only the
 * separator is stored. The public fields other than rootView and separatorView come from a second
 * set of five lookups in the constructor: current and new address radios, a new address header and
 * layout, and a select button.
 */
package de.ralmetra.app.android.databinding;

import android.widget.FrameLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ralmetra.app.android.R;

public final class BabyworldChooseAddressBinding implements ViewBinding {

  @NonNull
  public final RadioButton currentAddressRadio;

  @NonNull
  public final RadioButton newAddressRadio;

  @NonNull
  public final TextView newAddressHeader;

  @NonNull
  public final FrameLayout newAddressLayout;

  @NonNull
  public final Button selectButton;

    public final ConstraintLayout rootView;

    @NonNull
    public final View separatorView;

    /**
     * Public constructor, so it can also be called with views that did not pass bind's checks; its
     * five own lookups run either way.
     */
    public BabyworldChooseAddressBinding(@NonNull ConstraintLayout rootView,
        @NonNull Button confirmButton, @NonNull ImageButton closeButton,
        @NonNull RadioButton firstRadioButton, @NonNull RadioButton secondRadioButton,
        @NonNull TextView subtitleText, @NonNull View separatorView) {
    // These five lookups are not checked, so each field is null when the layout has no view with
    // that id. A view found with another type throws ClassCastException on assignment.
    this.currentAddressRadio = ViewBindings.findChildViewById(rootView, R.id.current_address_radio);
    this.newAddressRadio = ViewBindings.findChildViewById(rootView, R.id.new_address_radio);
    this.newAddressHeader = ViewBindings.findChildViewById(rootView, R.id.new_address_header);
    this.newAddressLayout = ViewBindings.findChildViewById(rootView, R.id.new_address_layout);
    this.selectButton = ViewBindings.findChildViewById(rootView, R.id.select_button);
        this.rootView = rootView;
        this.separatorView = separatorView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BabyworldChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BabyworldChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the ConstraintLayout root comes back; attachToParent true requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.babyworld_choose_address, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BabyworldChooseAddressBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lookup order is confirm, close, first radio, second radio, subtitle, separator.
            // A layout missing both close_button and separator_view reports close_button.
            id = R.id.confirm_button;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.close_button;
            ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.first_radio_button;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }

            id = R.id.second_radio_button;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }

            id = R.id.subtitle_text;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // Of the six checked views, only the separator found here ends up in a field.
            id = R.id.separator_view;
            View separatorView = ViewBindings.findChildViewById(rootView, id);
            if (separatorView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after all six checks; the constructor then
            // runs its own lookups on the same root.
            return new BabyworldChooseAddressBinding((ConstraintLayout) rootView, confirmButton, closeButton, firstRadioButton, secondRadioButton, subtitleText, separatorView);
        }
        // id holds the last id assigned before the break, which is always the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
