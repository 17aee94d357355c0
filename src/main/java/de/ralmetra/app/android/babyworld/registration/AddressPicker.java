/*
 * Shows a non-cancelable bottom sheet where the user chooses between a current address and a
 * suggested new one. The choice is posted on the default EventBus as an AddressSelectedEvent.
 * setAddresses must be called before the sheet resumes. onResume then renders each address as HTML
 * into its radio button, colouring only the new address's fields listed in errorTypes. The
 * new-address option is revealed only when a new address is given. Pressing back dismisses the
 * sheet without posting an event.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import de.greenrobot.event.EventBus;
import de.ralmetra.app.android.R;
import de.ralmetra.app.android.databinding.BabyworldChooseAddressBinding;
import de.ralmetra.app.android.util.StringUtils;

import java.util.Set;

public class AddressPicker extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    private AddressDisplayModel currentAddress;
    private AddressDisplayModel newAddress;
    /**
     * These types are applied only to the fields of the new address.
     */
    private Set<AddressViewType> errorTypes;
    RadioButton currentRadio;
    RadioButton newRadio;
    TextView newAddressHeader;

    public AddressPicker() {
        // required empty constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Touching outside no longer cancels the sheet. The dialog's back handling is overridden
        // below so that back still dismisses it.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(getContext(), getTheme()) {

            @Override
            public void onBackPressed() {
                AddressPicker.this.dismiss();
            }
        };
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BabyworldChooseAddressBinding dialogBinding =
                BabyworldChooseAddressBinding.inflate(getLayoutInflater(), container, false);

        currentRadio = dialogBinding.currentAddressRadio;
        newRadio = dialogBinding.newAddressRadio;
        newAddressHeader = dialogBinding.newAddressHeader;

        // Tapping anywhere in the new-address block selects its radio button.
        dialogBinding.newAddressLayout.setOnClickListener(v -> newRadio.setChecked(true));
        currentRadio.setOnClickListener(v -> currentRadio.setChecked(true));
        newRadio.setOnClickListener(v -> newRadio.setChecked(true));

        dialogBinding.selectButton.setOnClickListener(v -> {
            // The sheet is dismissed before the event is posted, so subscribers see the sheet
            // already closing.
            dismiss();
            // The current address is sent only if its radio is checked; in every other case the
            // new address is sent.
            AddressDisplayModel address = currentRadio.isChecked() ? currentAddress : newAddress;
            AddressSelectedEvent event = new AddressSelectedEvent(address);
            EventBus.getDefault().post(event);
        });

        // Posting defers this until after layout, when the root's height is known. Setting the
        // peek height to that height opens the sheet with all of its content visible.
        dialogBinding.getRoot().post(() -> {
            BottomSheetBehavior behavior = BottomSheetBehavior.from((View) dialogBinding.getRoot().getParent());
            behavior.setPeekHeight(dialogBinding.getRoot().getHeight());
        });

        return dialogBinding.getRoot();
    }

    @Override
    public void onResume() {
        // Without a current address from setAddresses (e.g. after the system recreated the
        // fragment) there is nothing to show, so the sheet is closed.
        super.onResume();
        if (currentAddress == null) {
            dismiss();
            return;
        }
        // The current address always goes into the current radio, without error colouring.
        updateDisplay(currentAddress, false);
        if (newAddress != null) {
            updateDisplay(newAddress, true);
        }
    }

    public void setAddresses(@NonNull AddressDisplayModel address, AddressDisplayModel newAddress,
                             Set<AddressViewType> errorTypes) {
        this.currentAddress = address;
        this.newAddress = newAddress;
        this.errorTypes = errorTypes;
    }

    /**
     * Builds "street house<br>[addition<br>]postcode location". The addition line is skipped when
     * it is null or empty. For example, street "Main St", number "5", no addition, postcode
     * "12345", location "Town" gives "Main St 5<br>12345 Town".
     */
    private void updateDisplay(AddressDisplayModel address, boolean addressAlreadyExists) {
        String text = formatField(address, AddressViewType.STREET, addressAlreadyExists) + " "
                + formatField(address, AddressViewType.HOUSE_NUMBER, addressAlreadyExists) + "<br>";
        if (!StringUtils.isNullOrEmpty(address.getAddition())) {
            text += formatField(address, AddressViewType.ADDRESS_ADDITION, addressAlreadyExists) + "<br>";
        }
        text += formatField(address, AddressViewType.POSTCODE, addressAlreadyExists) + " "
                + formatField(address, AddressViewType.LOCATION, addressAlreadyExists);

        TextView viewUsed;
        // The flag also selects the target view. For the new address, it reveals the header and
        // radio that this method makes visible.
        if (addressAlreadyExists) {
            viewUsed = newRadio;
            newAddressHeader.setVisibility(View.VISIBLE);
            newRadio.setVisibility(View.VISIBLE);
        } else {
            viewUsed = currentRadio;
        }
        // Html.fromHtml turns the br and font tags into line breaks and coloured spans.
        viewUsed.setText(Html.fromHtml(text));
    }

    private String formatField(AddressDisplayModel address, AddressViewType viewType,
                               boolean addressAlreadyExists) {
        String text;
        switch (viewType) {
            case STREET:
                text = address.getStreet();
                break;
            case HOUSE_NUMBER:
                text = address.getHouseNumber();
                break;
            case ADDRESS_ADDITION:
                text = address.getAddition();
                break;
            case POSTCODE:
                text = address.getPostcode();
                break;
            case LOCATION:
                text = address.getLocation();
                break;
            default:
                text = "";
        }

        if (addressAlreadyExists) {
            // Only new-address fields are ever highlighted, and only when errorTypes is set and
            // contains this type.
            boolean isError = errorTypes != null && errorTypes.contains(viewType);
            if (isError) {
                // highlight fields with errors in the red theme color
                text = "<font color='#"
                        + Integer.toHexString(ContextCompat.getColor(getContext(), R.color.red) & 0x00ffffff)
                        + "'>" + text + "</font>";
            }
        }
        return text;
    }

    /**
     * Carries the chosen address to EventBus subscribers. Because it is an inner class, each event
     * also keeps a reference to the picker that created it.
     */
    public class AddressSelectedEvent {
        private AddressDisplayModel address;

        public AddressSelectedEvent(AddressDisplayModel address) {
            this.address = address;
        }

        public AddressDisplayModel getAddress() {
            return address;
        }
    }
}
