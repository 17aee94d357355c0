/*
 * Stores highlight rectangles as four-int arrays with exact duplicates removed, and hands each one
 * out by position as a new four-element IntArray.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SearchHighlights {

    /**
     * The order follows the HashMap's key iteration, not the input order, so positions need not
     * match the order the rects were given in.
     */
    List<int[]> rects;


    public SearchHighlights(List<int[]> rects) {
        // drops duplicate rectangles
        HashMap<String,int[]> hmRects = new HashMap<>();
        // Each element needs at least four entries; a shorter one throws
        // ArrayIndexOutOfBoundsException, and entries past the fourth are ignored here and in
        // getHighlightRect.
        for (int[] element : rects) {
            // The key joins the four values with commas, so [10,20,30,40] gives "10,20,30,40".
            String key = ""+element[0]+","+element[1]+","+element[2]+","+element[3];
            hmRects.put(key, element);
        }
        this.rects = new ArrayList<>();
        for (String key : hmRects.keySet())
            this.rects.add(hmRects.get(key));
    }

    public int getHighlightCount() {
        if (rects == null) return 0;
        return rects.size();
    }


    public IntArray getHighlightRect(int position) {
        if (rects == null) {
            return null;

        }
        // Returns null for positions outside 0 to getHighlightCount()-1.
        if (position < 0 || position >= rects.size()) return null;

        int[] coords = rects.get(position);
        IntArray ia = IntArray.create(4);
        ia.set(0,coords[0]);
        ia.set(1,coords[1]);
        ia.set(2,coords[2]);
        ia.set(3,coords[3]);
        return ia;
    }

}
