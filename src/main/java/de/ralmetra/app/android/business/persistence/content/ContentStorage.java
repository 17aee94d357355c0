/*
 * Content storage with two category queries. Both take the category as a plain int plus optional
 * paging values, and both results are declared non-null. The second query also takes an optional
 * allowedContent filter.
 */
package de.ralmetra.app.android.business.persistence.content;

import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ContentStorage extends Storage<Content> {
    @NotNull
    List<Content> findByCategory(int category, @Nullable Integer page, @Nullable Integer pageSize);
    @NotNull
    List<Content> findByCategoryAndFilter(int category, @Nullable Integer allowedContent, @Nullable Integer page, @Nullable Integer pageSize);
}
