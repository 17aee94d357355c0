package de.ralmetra.app.android.business.shopping;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.business.persistence.shopping.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHelper {
    /**
     * Sorts the list and then moves the entries whose name starts with the query in front of the others.
     * Entries without a name are dropped.
     */
    public static <T> List<T> sortByPrefixMatch(@NonNull List<T> list, @NonNull String query) {
        // An empty input comes back as the same list instance; every other input yields a new
        // list.
        if (list.size() < 1) {
            return list;
        }
        // Only the first element is inspected, so the list must hold either all SearchData or all
        // String; any other element fails the String cast below.
        boolean isSearchData = list.get(0) instanceof SearchData;
        // Sorts the caller's list in place, so the input list is modified as a side effect.
        Collections.sort(list, new SearchComparator(isSearchData));
        ArrayList matched = new ArrayList();
        ArrayList notMatched = new ArrayList();
        ArrayList result = new ArrayList();
        for (T t : list) {
            String name = t instanceof SearchData ? ((SearchData) t).getName() : (String) t;
            if (name != null) {
                // Case-insensitive match using the default locale, e.g. the query "sha" matches
                // "Shampoo".
                if (name.toLowerCase().startsWith(query.toLowerCase())) {
                    matched.add(t);
                } else {
                    notMatched.add(t);
                }
            }
        }
        // Both groups keep their sorted order, so prefix matches stay sorted among themselves.
        result.addAll(matched);
        result.addAll(notMatched);
        return result;
    }
}
