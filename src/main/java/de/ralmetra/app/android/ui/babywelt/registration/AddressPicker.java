/*
 * Shows a bottom sheet in which the user chooses between the address they entered and a second,
 * proposed address. Both addresses and the set of fields to highlight are held in fields and
 * mirrored into an AddressPickerViewModel in onCreate, so they are still there after the fragment
 * is recreated. onCreateView binds the layout and wires the buttons, and onResume renders the
 * primary address into the first radio button and, when present, the second address into the other
 * one. Clicks are delegated to AddressPickerClickListener objects, each numbered from 0 to 3.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldChooseAddressBinding;

import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

public class AddressPicker extends BottomSheetDialogFragment {
    /**
     * The address the user entered; it is rendered without highlights and is required, otherwise
     * onResume dismisses the sheet.
     */
    public AddressDisplayModel primaryAddress;

    /**
     * The proposed address; it is optional, and its radio button and label become visible only
     * when it is rendered.
     */
    public AddressDisplayModel secondaryAddress;

    /**
     * Address fields to colour in the proposed address; it may be null, in which case nothing is
     * coloured.
     */
    public Set<AddressViewType> highlightedTypes;

    public RadioButton primaryButton;

    public RadioButton secondaryButton;

    public TextView secondaryText;

    /**
     * Returns the model's value for one field, wrapped in an HTML font tag when highlight is on
     * and the field is in highlightedTypes.
     */
    public final String formatField(AddressDisplayModel model, AddressViewType type, boolean highlight) {
        String content;
        switch (type) {
            case STREET:
                content = model.getStreet();
                break;
            case HOUSE_NUMBER:
                content = model.getHouseNumber();
                break;
            case ADDRESS_ADDITION:
                content = model.getAddressAddition();
                break;
            case POSTCODE:
                content = model.getPostcode();
                break;
            case LOCATION:
                content = model.getLocation();
                break;
            default:
                // Any type outside the five address fields yields an empty string instead of a
                // value.
                content = "";
                break;
        }
        if (highlight) {
            Set<AddressViewType> set = this.highlightedTypes;
            if (set != null && set.contains(type)) {
                // The mask drops the alpha byte of the resolved colour, so only the RGB part goes
                // into the tag; for example, 0xFF1A2B3C becomes "#1a2b3c".
                content = "<font color='"
                        + "#" + Integer.toHexString(getContext().getColor(R.color.black) & 0xffffff) + "'>" + content + "</font>";
            }
        }
        return content;
    }

    public final void renderAddress(AddressDisplayModel model, boolean highlight) {
        // Builds the text as street and house number, an optional address addition, then postcode
        // and location, with HTML line breaks between the lines.
        String formatted = formatField(model, AddressViewType.STREET, highlight) + " " + formatField(model, AddressViewType.HOUSE_NUMBER, highlight) + "<br>";
        // The address addition is appended as-is rather than through formatField, so it is never
        // coloured, and it is left out when empty.
        if (!TextUtils.isEmpty(model.getAddressAddition())) {
            formatted = formatted + model.getAddressAddition() + "<br>";
        }

        formatted = formatted + formatField(model, AddressViewType.POSTCODE, highlight) + " " + formatField(model, AddressViewType.LOCATION, highlight);
        Spanned spanned = Html.fromHtml(formatted);
        TextView view;
        // The highlight flag also decides the target: highlighted text always goes to the second
        // radio button, whose views are made visible here.
        if (highlight) {
            view = this.secondaryButton;
            this.secondaryText.setVisibility(View.VISIBLE);
            this.secondaryButton.setVisibility(View.VISIBLE);
        } else {
            view = this.primaryButton;
        }

        view.setText(spanned);
    }

    /**
     * Carries the address that was chosen out of the picker.
     */
    public static class AddressSelectedEvent {
        public final AddressDisplayModel address;

        public AddressSelectedEvent(AddressDisplayModel address) {
            this.address = address;
        }

        public final AddressDisplayModel getAddress() {
            return this.address;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        AddressPickerViewModel addressPickerViewModel;
        super.onCreate(bundle);
        // The view model is scoped to this fragment, so it lives as long as the fragment across
        // configuration changes, while its plain fields do not.
        addressPickerViewModel = (AddressPickerViewModel) new ViewModelProvider(this)
                .get(JvmClassMappingKt.getKotlinClass(AddressPickerViewModel.class));
        AddressDisplayModel addressDisplayModel = this.primaryAddress;
        // A value set on the fragment before it is shown is stored in the view model; after
        // recreation the field is null and is restored from it. The second address and the
        // highlights follow the same rule.
        if (addressDisplayModel != null) {
            addressPickerViewModel.enteredAddress = addressDisplayModel;
        } else {
            this.primaryAddress = addressPickerViewModel.enteredAddress;
        }
        AddressDisplayModel addressDisplayModel2 = this.secondaryAddress;
        if (addressDisplayModel2 != null) {
            addressPickerViewModel.selectedAddress = addressDisplayModel2;
        } else {
            this.secondaryAddress = addressPickerViewModel.selectedAddress;
        }
        Set<AddressViewType> set = this.highlightedTypes;
        if (set != null) {
            addressPickerViewModel.addresses = set;
        } else {
            this.highlightedTypes = (Set<AddressViewType>) addressPickerViewModel.addresses;
        }
        // Outside touches do not close the sheet, but the dialog below still closes on back,
        // because its onBackPressed dismisses the fragment directly.
        setCancelable(false);
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        return new BottomSheetDialog(requireContext(), getTheme()) {
            @Override
            public void onBackPressed() {
                AddressPicker.this.dismiss();
            }
        };
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.babyworld_choose_address, container, false);
        // id always holds the view being looked up, so a failed lookup reports the first missing
        // ID.
        int id = R.id.chooseAddressButton;
        Button actionButton = (Button) ViewBindings.findChildViewById(view, R.id.chooseAddressButton);
        if (actionButton != null) {
            id = R.id.chooseAddressTitle;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.chooseAddressTitle) != null) {
                id = R.id.subtitle_text;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.subtitle_text) != null) {
                    id = R.id.dismissButton;
                    ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.dismissButton);
                    if (closeButton != null) {
                        id = R.id.my_address_input_button;
                        RadioButton primaryRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.my_address_input_button);
                        if (primaryRadio != null) {
                            id = R.id.my_address_title;
                            if ((TextView) ViewBindings.findChildViewById(view, R.id.my_address_title) != null) {
                                id = R.id.proposed_address_button;
                                RadioButton secondaryRadio = (RadioButton) ViewBindings.findChildViewById(view, R.id.proposed_address_button);
                                if (secondaryRadio != null) {
                                    id = R.id.proposed_address_title;
                                    TextView secondaryLabel = (TextView) ViewBindings.findChildViewById(view, R.id.proposed_address_title);
                                    if (secondaryLabel != null) {
                                        id = R.id.address_radio_group;
                                        if ((RadioGroup) ViewBindings.findChildViewById(view, R.id.address_radio_group) != null) {
                                            id = R.id.separator_view;
                                            View separator = ViewBindings.findChildViewById(view, R.id.separator_view);
                                            if (separator != null) {
                                                // The layout root is a ConstraintLayout and is the
                                                // view this method returns.
                                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                BabyworldChooseAddressBinding binding = new BabyworldChooseAddressBinding(constraintLayout,
                                                        actionButton, closeButton, primaryRadio, secondaryRadio, secondaryLabel, separator);
                                                this.primaryButton = primaryRadio;
                                                this.secondaryButton = secondaryRadio;
                                                this.secondaryText = secondaryLabel;
                                                // Listener numbers 0 to 3 stand for close, first
                                                // radio button, second radio button and confirm
                                                // button, in that order.
                                                closeButton.setOnClickListener(new AddressPickerClickListener(this, 0));
                                                primaryRadio.setOnClickListener(new AddressPickerClickListener(this, 1));
                                                secondaryRadio.setOnClickListener(new AddressPickerClickListener(this, 2));
                                                actionButton.setOnClickListener(new AddressPickerClickListener(this, 3));
                                                // post queues the runnable on the root view, so it
                                                // runs on the UI thread after this method returns,
                                                // not during view creation.
                                                constraintLayout.post(new AddressSheetRunnable(binding, 1));
                                                return constraintLayout;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is missing; the exception names the ID that was last
        // tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The primary address is needed, because formatField reads its fields; without it the
        // sheet closes. The secondary views stay in their layout state unless a second address
        // exists.
        if (this.primaryAddress == null) {
            dismiss();
            return;
        }
        // Rendering happens on each resume, so the text shown always reflects the current fields.
        renderAddress(this.primaryAddress, false);
        AddressDisplayModel addressDisplayModel = this.secondaryAddress;
        if (addressDisplayModel != null) {
            renderAddress(addressDisplayModel, true);
        }
    }
}
