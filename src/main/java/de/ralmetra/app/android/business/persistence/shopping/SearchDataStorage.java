/*
 * Extends the generic Storage for SearchData with a lookup by one ean, which may return null, and
 * lookups by collections of eans or names, which are declared to return non-null lists.
 */
package de.ralmetra.app.android.business.persistence.shopping;

import de.ralmetra.app.android.business.persistence.Storage;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface SearchDataStorage extends Storage<SearchData> {

  @Nullable
  SearchData findByEan(@NotNull String ean);

  @NotNull
  List<SearchData> findAllByEans(@NotNull Collection<String> eans);

  @NotNull
  List<SearchData> findAllByNames(@NotNull Collection<String> names);
}
