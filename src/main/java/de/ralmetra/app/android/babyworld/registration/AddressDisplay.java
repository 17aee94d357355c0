/*
 * Contract through which the address presenter drives the registration screen. It covers rendering
 * the form model, loading state, registration, validation and titled error messages, and the
 * address picker. It also covers policy display and the two exits, to the child step or to the
 * confirmation.
 */
package de.ralmetra.app.android.babyworld.registration;

import de.ralmetra.app.android.ui.babywelt.registration.AddressViewType;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.ralmetra.app.android.business.dao.model.Policy;
import de.ralmetra.app.android.webservices.model.babyworld.AddressValidationResult;

import java.util.Set;

interface AddressDisplay {

    void renderModel(AddressDisplayModel addressDisplayModel);

    void setLoading(boolean show);

    void showRegistrationError(AddressPresenter.BabyworldRegistrationError error);

    void showAddressPicker(
            final @NonNull AddressDisplayModel inputAddress,
            final AddressDisplayModel mappedAddress,
            final Set<AddressViewType> invalidFields
    );

    void showValidationErrors(@NonNull final Iterable<AddressValidationResult.FieldErrorMessage> validationErrors);

    void navigateToConfirmation();

    void showErrorMessage(int titleRes, int messageRes);

    void showPolicy(@Nullable Policy policy);

    void navigateToChild(final InstanceState instanceState);

}
