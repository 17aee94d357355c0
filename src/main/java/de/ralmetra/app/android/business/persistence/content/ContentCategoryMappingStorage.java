/*
 * Gives mapping storage a type of its own while adding nothing beyond Storage.
 */
package de.ralmetra.app.android.business.persistence.content;

import de.ralmetra.app.android.business.persistence.Storage;

public interface ContentCategoryMappingStorage extends Storage<ContentCategoryMapping> {
}
