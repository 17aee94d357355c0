/*
 * Read access to a glyph list handed in through setRasterfariGlyphArray; the list is kept by
 * reference, so later changes to it show here.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;

public class RasterfariGlyphArray {
    private ArrayList<RasterfariGlyph> array = null;

    public void clear() {

    }

    public RasterfariGlyph get(int index) {
        // Returns null rather than throwing for a negative or too-large index, and before any list
        // is set.
        if (index >= 0 && array != null && index < array.size()) {
            return array.get(index);
        }
        return null;
    }

    public int getLength() {
        return size();
    }

    public void setRasterfariGlyphArray(ArrayList<RasterfariGlyph> array) {
        this.array = array;
    }

    public int size() {
        if (array == null) {
            return 0;
        }
        return array.size();
    }
}
