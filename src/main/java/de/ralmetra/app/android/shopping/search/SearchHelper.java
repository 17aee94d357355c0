package de.ralmetra.app.android.shopping.search;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.dao.model.SearchData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHelper {

    /**
     * Precondition: elements that are not SearchData must be Strings. The type check looks only at
     * the first element.
     */
    public static <T> List<T> sortByPrefixMatch(@NonNull List<T> dataSet, @NonNull String prefix) {
        if(dataSet.size() < 1) {
            return dataSet;
        }
        boolean isSearchData = dataSet.get(0) instanceof SearchData;
        // This sorts the caller's list in place.
        // By name (the SearchData's or the String itself), case-insensitively, nulls last.
        Collections.sort(dataSet, (first, second) -> {
            final String firstName = isSearchData ? ((SearchData) first).getName() : (String) first;
            final String secondName = isSearchData ? ((SearchData) second).getName() : (String) second;
            if (firstName == null) {
                return secondName == null ? 0 : 1;
            }
            return secondName == null ? -1 : firstName.compareToIgnoreCase(secondName);
        });

        List<T> matched = new ArrayList<>();
        List<T> notMatched = new ArrayList<>();

        List<T> result = new ArrayList<>();

        for (T s : dataSet) {
            String sName = (s instanceof SearchData) ? ((SearchData) s).getName() : ((String) s);
            // Elements with a null name are dropped from the result.
            if(sName != null) {
                // Case-insensitive match. Matches come first, then the rest, each group in
                // comparator order. With prefix "sh", "Shower" precedes "Soap".
                if (sName.toLowerCase().startsWith(prefix.toLowerCase())) {
                    matched.add(s);
                } else {
                    notMatched.add(s);
                }
            }
        }
        result.addAll(matched);
        result.addAll(notMatched);

        return result;
    }

    /**
     * The products that can be shown as list items: those with a name and an EAN. GUESS: the
     * compiled helper exists in no version; items still loading their details are kept, since
     * ShoppingManager.fetchPromotionsForItems has just kept the ones with a promotion. Order is kept.
     */
    public static List<SearchData> removeIncompleteProducts(@NonNull List<SearchData> products) {
        final List<SearchData> complete = new ArrayList<>();
        for (SearchData product : products) {
            if (product.getName() != null && !product.getName().isEmpty()
                    && product.getEan() != null && !product.getEan().isEmpty()) {
                complete.add(product);
            }
        }
        return complete;
    }
}
