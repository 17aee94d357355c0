package de.syritia.blaetterkatalog.xcore.binding;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;

/**
 * The glyphs the parser has read, keyed by their hash, so a glyph met again in another tile is kept
 * once. asSortedArray orders them by codebook page, then render order, so glyphs of one codebook
 * page stand together.
 */
public class RasterfariGlyphParserMap {
    private final HashMap<String, RasterfariGlyph> glyphs = new HashMap<>();

    public static RasterfariGlyphParserMap create() {
        return new RasterfariGlyphParserMap();
    }

    public void set(String hash, RasterfariGlyph glyph) {
        glyphs.put(hash, glyph);
    }

    public RasterfariGlyphArray asSortedArray() {
        ArrayList<RasterfariGlyph> list = new ArrayList<>(glyphs.values());
        list.sort(Comparator.comparingInt(RasterfariGlyph::getCodebookPageId)
                .thenComparingInt(RasterfariGlyph::getRenderOrder));
        RasterfariGlyphArray array = new RasterfariGlyphArray();
        array.setRasterfariGlyphArray(list);
        return array;
    }

    public void clear() {
        glyphs.clear();
    }
}
