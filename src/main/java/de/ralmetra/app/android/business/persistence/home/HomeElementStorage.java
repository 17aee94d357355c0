/*
 * Storage contract for HomeElement, adding nothing to the generic Storage interface.
 */
package de.ralmetra.app.android.business.persistence.home;

import de.ralmetra.app.android.business.persistence.Storage;

public interface HomeElementStorage extends Storage<HomeElement> {
}
