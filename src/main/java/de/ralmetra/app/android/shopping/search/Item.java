package de.ralmetra.app.android.shopping.search;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * A row of the shopping list's search results, identified by its name. SearchStore keeps copies
 * of the rows, SearchDiffCallback compares them with equals and hasSameContent, and
 * SearchResultsAdapter picks the view type from getItemType.
 */
public abstract class Item<T extends Item> {

    private final String name;

    Item(@NonNull String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * A new row with the same content.
     */
    public abstract T copy();

    public abstract int getItemType();

    /**
     * Rows without display state of their own show the same content whenever they are equal.
     */
    public boolean hasSameContent(Object other) {
        return equals(other);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(name, ((Item) o).name);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(name);
    }
}
