package de.ralmetra.app.android.ui.babywelt.registration;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.web.account.model.AddressValidationResultDto;

import java.util.Set;

/**
 * What AddressPresenter drives on the activity version of the registration's address step
 * (AddressActivity, opened from ChildActivity). The fragment version (BabyworldRegistrationAddressFragment
 * with BabyworldRegistrationAddressPresenter) has its own contract, AddressDisplay. Written from
 * AddressPresenter's calls and AddressActivity's implementations.
 */
public interface AddressActivityDisplay {

    void setLoading(boolean isLoading);

    /** Fills the form with the model's fields and their validation messages. */
    void showAddress(AddressDisplayModel model);

    /** Lets the user choose between the entered address and the one the validation service proposes. */
    void showAddressPicker(@NonNull AddressDisplayModel userAddress, AddressDisplayModel requestAddress,
            Set<AddressViewType> matchingAddressFields);

    void showValidationErrors(@NonNull Iterable<AddressValidationResultDto.FieldErrorMessage> errors);

    void showError(AddressPresenter.BabyworldRegistrationError error);

    void showDialogMessage(int titleId, int messageId);

    /** Shows a legal note; with none, the display loads the newsletter note itself. */
    void showLegalNote(@Nullable Policy policy);

    void navigateToConfirmation();

    /** Goes back to the child step with the entered state. */
    void returnToChild(InstanceState instanceState);
}
