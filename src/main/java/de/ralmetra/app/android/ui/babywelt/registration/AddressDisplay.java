/*
 * Defines the view contract the registration address screen drives: loading state, a single
 * address or two addresses to compare, per-field highlights and errors, the privacy policy,
 * success, confirmation and the stored registration state.
 */
package de.ralmetra.app.android.ui.babywelt.registration;

import androidx.annotation.StringRes;

import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.web.account.model.AddressValidationResultDto;

import java.util.HashSet;
import java.util.Set;

public interface AddressDisplay {

    void setLoading(final boolean isLoading);

    void showAddress(final AddressDisplayModel address);

    /**
     * Shows two addresses together; highlightedTypes names the address fields to mark.
     */
    void showAddresses(final AddressDisplayModel one, final AddressDisplayModel two, final HashSet<AddressViewType> highlightedTypes);

    void showHighlightedFields(final Set<AddressValidationResultDto.FieldErrorMessage> fieldErrorMessages);

    /**
     * The error type comes from the address presenter, so the display reacts to that presenter's
     * own error values.
     */
    void showError(BabyworldRegistrationAddressPresenter.BabyworldRegistrationError error);

    void showPolicy(Policy privacyPolicy);

    void showSuccess();

    void showConfirmation();

    void showState(InstanceState state);

    /**
     * The registration rejected one field (a server status per field, for example its length):
     * the field shows the message, its text stays.
     */
    void showStreetError(@StringRes int messageRes);

    /**
     * Same contract as showStreetError, applied to the house number field.
     */
    void showHouseNumberError(@StringRes int messageRes);

    /**
     * Same contract as showStreetError, applied to the postcode field.
     */
    void showPostcodeError(@StringRes int messageRes);
}
