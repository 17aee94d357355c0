package de.syritia.blaetterkatalog.xcore.binding;

/**
 * The handle of a glyph resource that FileLoader.loadPageGlyphs is loading and parsing in the
 * background; the parser keeps it as m_glyphWorker while the work runs.
 */
public class GlyphWorker {
}
