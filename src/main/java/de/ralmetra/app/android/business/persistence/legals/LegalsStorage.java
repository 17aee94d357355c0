/*
 * Storage contract for Legals that adds a lookup of entries by a list of legal ids within one
 * context.
 */
package de.ralmetra.app.android.business.persistence.legals;

import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface LegalsStorage extends Storage<Legals> {

    @NotNull
    List<Legals> findLegalsByIds(@NotNull List<Long> legalIds, int context);
}
