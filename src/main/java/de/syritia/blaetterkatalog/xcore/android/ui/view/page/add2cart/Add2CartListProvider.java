/*
 * Holds a map from side index to lists of entry IDs, and returns the list for "left" (key 0) or
 * for any other side (key 1).
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.add2cart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class Add2CartListProvider {

    @Nonnull
    private Map<Integer, ArrayList<String>> add2CartEntries = new HashMap<>();

    @Inject
    public Add2CartListProvider() {
        init();
    }

    @Nonnull
    public ArrayList<String> getAdd2CartEntries(String leftOrRight) {
        ArrayList<String> ret;
        // Any string other than "left", including "right" or an unexpected value, maps to key 1; a
        // null side throws here.
        if (leftOrRight.equals("left")) {
            ret = add2CartEntries.get(0);
        } else {
            ret = add2CartEntries.get(1);
        }
        // A missing key yields a new empty list that is not stored, so adding to that list leaves
        // the map unchanged.
        if (ret == null) {
            ret = new ArrayList<>();
        }
        return ret;
    }

    public void init() {
        // Clears whichever map is current; after setAdd2CartEntries, that is the caller's own map.
        add2CartEntries.clear();
    }

    public void setAdd2CartEntries(@Nonnull Map<Integer, ArrayList<String>> add2CartEntries) {
        this.add2CartEntries = add2CartEntries;
    }
}
