package de.ralmetra.app.android.ui.babywelt.registration;

import de.ralmetra.app.android.models.legals.Policy;

import java.util.HashSet;
import java.util.Set;

/**
 * Display contract for the address step of the registration. showAddresses takes two addresses
 * plus the field types to highlight.
 */
interface AddressDisplay {

    void proceed();

    void setLoading(final boolean isLoading);

    void showAddress(final AddressDisplayModel address);

    void showAddresses(final AddressDisplayModel one, final AddressDisplayModel two, final HashSet<AddressViewType> highlightedTypes);

    void showHighlightedFields(final Set<AddressViewType> types);

    void showError(BabyworldRegistrationAddressPresenter.BabyworldRegistrationError error);

    void showPolicy(Policy privacyPolicy);

    void showSuccess();

    void showState(InstanceState state);
}
