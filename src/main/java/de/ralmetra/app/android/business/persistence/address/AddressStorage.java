package de.ralmetra.app.android.business.persistence.address;

import de.ralmetra.app.android.business.persistence.Storage;

/**
 * Address storage layer.
 */
public interface AddressStorage extends Storage<Address> {

}
