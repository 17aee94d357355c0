package de.ralmetra.app.android.business.shopping;

import de.ralmetra.app.android.business.persistence.shopping.SearchData;

import java.util.Comparator;

/**
 * Orders search proposals by name for SearchHelper.sortByPrefixMatch: the SearchData's name or the
 * String itself, case-insensitively, nulls last. GUESS: written from its one caller (the compiled
 * class exists nowhere); alphabetical is the order the prefix split then keeps within each group.
 */
final class SearchComparator implements Comparator<Object> {

    private final boolean isSearchData;

    SearchComparator(final boolean isSearchData) {
        this.isSearchData = isSearchData;
    }

    @Override
    public int compare(final Object first, final Object second) {
        final String firstName = nameOf(first);
        final String secondName = nameOf(second);
        if (firstName == null) {
            return secondName == null ? 0 : 1;
        }
        if (secondName == null) {
            return -1;
        }
        return firstName.compareToIgnoreCase(secondName);
    }

    private String nameOf(final Object item) {
        return isSearchData ? ((SearchData) item).getName() : (String) item;
    }
}
