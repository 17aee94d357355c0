/*
 * Storage for catalog entities that adds a lookup by name; the result is declared nullable, so
 * callers must handle null.
 */
package de.ralmetra.app.android.business.persistence.catalog;

import de.ralmetra.app.android.business.persistence.Storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CatalogStorage extends Storage<CatalogBoxEntity> {
    @Nullable
    CatalogBoxEntity findByName(@NotNull String name);
}
