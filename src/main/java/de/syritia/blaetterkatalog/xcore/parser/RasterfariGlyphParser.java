/*
 * Downloads a binary glyph resource, parses it tile by tile into positioned glyphs, and once the
 * matching codebook pages are supplied turns those glyphs into a textured-quad vertex buffer split
 * into per-page ranges. A caller first calls startWorking to open the byte reader, then polls
 * getRequiredCodeBookPages: it returns null while loading and while parsing, which yields after
 * about 20 ms and resumes on the next poll from the saved tile position and tile counter. When
 * parsing has finished, the poll returns the list of codebook page ids. The caller then passes the
 * pages to setCodebookPages, which builds the buffer and sets done. Every stage checks the shared
 * cancelled and error flags first. The string-keyed property and invokeMethod switches expose the
 * same state and operations to ModelBase's dynamic access.
 */
package de.syritia.blaetterkatalog.xcore.parser;

import app.util.StringBuilderUtils;

import animation.ModelBase;
import animation.MethodRef;
import animation.PropertyWriter;
import animation.RasterfariCodebookPage;
import animation.RasterfariGlyphInfo;
import animation.StringUtil2;
import animation.TexRange;
import animation.ValueConverter;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.FloatBuffer;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.GlyphWorker;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.IntMap;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyph;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyphArray;
import de.syritia.blaetterkatalog.xcore.binding.RasterfariGlyphParserMap;

/**
 * State holder for one glyph resource. Parsing and buffer building both read and write the fields
 * below, so a parse can be split over several calls and the results can be read by name through
 * the property switches.
 */
public class RasterfariGlyphParser extends ModelBase {

    /**
     * Sticky failure flag. Once it is true, getRequiredCodeBookPages returns null and
     * createVertexBuffer does nothing; no method in this class resets it, although setProperty
     * can.
     */
    private boolean error = false;
    /**
     * True after createVertexBuffer finishes, including when the glyph list is empty; invokeMethod
     * reports it under the name "available".
     */
    public boolean done = false;
    private boolean cancelled = false;
    private GlyphWorker glyphWorker = null;
    /**
     * Result of the parse, taken from glyphMap.asSortedArray once every tile is read without error
     * or cancellation; it stays null until then.
     */
    public RasterfariGlyphArray glyphs = null;
    private FileLoader fileLoader = null;
    private ByteReader byteReader = null;
    /**
     * Holds 24 floats per glyph: six vertices of u, v, x, y each, two triangles per glyph.
     */
    public FloatBuffer vboBuffer = null;
    /**
     * Working map from glyph hash to glyph, filled during parsing and released when parsing ends.
     */
    private RasterfariGlyphParserMap glyphMap = null;
    /**
     * Collects the codebook page id of every parsed glyph; its getList result becomes
     * requiredCodebookPageIds.
     */
    private IntMap requiredCodePages = null;
    /**
     * Pixel origin of the tile being parsed, added to each glyph's position. Any non-zero value
     * also means the header was already read, which is how a resumed parse knows to skip it.
     */
    private int curTilePosX = 0;
    private int curTilePosY = 0;
    /**
     * Tiles still to parse. It counts down from totalTileCount and survives between interrupted
     * calls.
     */
    private int currentTileCount = 0;
    private int totalTileCount = 0;
    private boolean codebookPagesAvailable = false;
    /**
     * Non-null only after a parse has completed; getRequiredCodeBookPages returns this cached list
     * from then on.
     */
    private IntArray requiredCodebookPageIds = null;
    private RasterfariCodebookPage[] codebookPages = null;

    private boolean retinaGlyphs;
    private String glyphResourceUrl;
    private int loadingPriority;
    private int tileSize;
    private int sizeX;
    private int sizeY;
    private int errorCode;
    /**
     * TexRange entries of start vertex, vertex count and page id, one per run of consecutive
     * glyphs on the same page.
     */
    public PropertyWriter vertexRanges;
    /**
     * One entry per tile: 1 when the tile's control word has bit 1 set, 0 otherwise.
     */
    public IntArray toplayerMarker;

    /**
     * Stores the layout parameters and sizes toplayerMarker from them, so sizeX, sizeY and
     * tileSize must be set before initToplayerMarker runs.
     */
    public RasterfariGlyphParser(boolean retinaGlyphs, String glyphResourceUrl,int loadingPriority,int tileSize,int sizeX,int sizeY) {
        super();
        
        this.retinaGlyphs = retinaGlyphs;
        this.glyphResourceUrl = glyphResourceUrl;
        this.loadingPriority = loadingPriority;
        this.tileSize = tileSize;
        this.sizeX = sizeX;
        this.sizeY = sizeY;

        this.toplayerMarker = null;
        this.initToplayerMarker();
    }

    private void initToplayerMarker() {
        // Ceiling division per axis. For example, sizeX 1000 with tileSize 256 gives 3 plus 1 for
        // the remainder, so 4 columns; sizeY 700 gives 2 plus 1, so 3 rows; that makes 12 markers.
        int count_x = (int) (((double) this.sizeX) / this.tileSize);
        if (this.sizeX % this.tileSize > 0) {
            count_x += 1;
        }

        int count_y = (int) (((double) this.sizeY) / this.tileSize);
        if (this.sizeY % this.tileSize > 0) {
            count_y += 1;
        }

        // The count ignores the retina scale. Parsing bounds-checks each tile index against this
        // size, so tiles past it get no marker.
        int toplayerCount = count_x * count_y;
        this.toplayerMarker = IntArray.create(toplayerCount);
        
        Log.debug("RasterfariGlyphParser", new StringBuilder(" size ").append(this.sizeX).append(" x ").append(this.sizeY).append("   tile: ").append(this.tileSize).append(" toplayerCount: ").append(this.toplayerMarker.size()).toString());
    }

    /**
     * Linear scan that skips null entries and returns the first page whose id matches. It returns
     * null when the parse is cancelled, when pages have not been set (and logs an error then), or
     * when no page matches.
     */
    private RasterfariCodebookPage findCodebookPage(int code_book_page_id) {
        if (this.cancelled) {
            return null;
        }
        
        if (!this.codebookPagesAvailable || this.codebookPages == null) {
            Log.error("RasterfariGlyphParser", "invalid state - codebooks missing");
            return null;
        }

        for (RasterfariCodebookPage code_book_page : this.codebookPages) {
            if (code_book_page == null) {
                continue;
            }
            
            if (code_book_page.pageId == code_book_page_id) {
                return code_book_page;
            }
        }

        return null;
    }

    public final void shutdown(GL gl) {
        // Setting cancelled first makes any later parse or build step return early.
        this.cancelled = true;

        this.requiredCodePages = null;
        this.glyphWorker = null;
        this.byteReader = null;

        // Unlike cancel, this leaves fileLoader and codebookPages as they are, and releases the
        // parsed glyphs and the vertex buffer instead.
        if (this.glyphs != null) {
            this.glyphs.clear();
        }
        this.glyphs = null;

        if (this.vboBuffer != null) {
            this.vboBuffer.clear();
            this.vboBuffer = null;
        }

        if (this.vertexRanges != null) {
            // Each range drops its codebookPage reference before the range list itself is
            // released.
            for (int i = 0; i < this.vertexRanges.length; i++) {
                TexRange t2 = (TexRange)this.vertexRanges.get(i);
                t2.codebookPage = null;
            }
            
            this.vertexRanges = null;
        }
    }

    // codebooks are available now
    public final void setCodebookPages(RasterfariCodebookPage[] code_book_pages) {
        // The array must be non-null, because the log line reads its length. The buffer is built
        // straight away, so if glyphs is still null here, the build returns without setting done.
        this.codebookPages = code_book_pages;
        this.codebookPagesAvailable = true;

        Log.debug("RasterfariGlyphParser", "now all " + code_book_pages.length + " codebook pages are available - create vbo");
        this.createVertexBuffer();
    }

    /**
     * Builds the buffer in two passes: first 24 floats per glyph in glyph order, then the page
     * ranges over that same order. Any missing page, invalid page or missing glyph info sets error
     * and stops the build partway.
     */
    public void createVertexBuffer() {

        if (this.error || this.cancelled) {
            return;
        }

        if (!this.codebookPagesAvailable || this.codebookPages == null) {
            Log.error("RasterfariGlyphParser", "invalid state - codebooks missing");
            return;
        }

        if (this.glyphs == null) {
            return;
        }

        // The range list is created before the empty check, so an empty glyph list ends with an
        // empty range list and done set to true.
        this.vertexRanges = new PropertyWriter();

        {
            if (this.glyphs.size() == 0) {
                Log.debug("RasterfariImage", "empty list of glyphs - we are done");
                this.done = true;
                return;
            }

            // Six vertices times four floats, shifted left by 2 (multiplied by 4), gives 24 floats
            // per glyph; 3 glyphs give 72.
            this.vboBuffer = FloatBuffer.create((this.glyphs.size() * 6) << 2);

            double w1 = -1;
            double h1 = -1;

            int vboOffset = 0;
            int loopCount = this.glyphs.size();
            for (int j = 0; j < loopCount; j++) {
                RasterfariGlyph glyph = this.glyphs.get(j);
                // A null glyph ends the build without setting error or done.
                if (glyph == null) {
                    return;
                }
                if (this.error || this.cancelled) {
                    return;
                }

                RasterfariCodebookPage code_book_page = this.findCodebookPage(glyph.getCodebookPageId());
                if (code_book_page == null) {
                    Log.error("RasterfariGlyphParser", "fatal error - codebook missing");
                    this.error = true;
                    return;
                }

                // A page is usable only if it is not empty, both texture sizes are non-zero and an
                // image is attached; otherwise the details are logged and the build fails.
                if (((code_book_page.isEmpty() || code_book_page.getCodeBookTextureSizeX() == 0) || code_book_page.getCodeBookTextureSizeY() == 0) || code_book_page.image == null) {
                    String s_empty = ValueConverter.asString(code_book_page.isEmpty());
                    String s_image_available = ValueConverter.asString(code_book_page.image != null);
                    int code_book_texture_size_x = code_book_page.getCodeBookTextureSizeX();
                    int code_book_texture_size_y = code_book_page.getCodeBookTextureSizeY();

                    Log.error("RasterfariGlyphParser", new StringBuilder("fatal error - codebook invalid: empty: ").append(s_empty).append("  imgavail: ").append(s_image_available).append(" x,y: ").append(code_book_texture_size_x).append(",").append(code_book_texture_size_y).toString());

                    this.error = true;
                    return;
                }

                int code_book_texture_size_x = code_book_page.getCodeBookTextureSizeX();
                int code_book_texture_size_y = code_book_page.getCodeBookTextureSizeY();

                double w2 = code_book_texture_size_x;
                double h2 = code_book_texture_size_y;
                // Only the first valid page's texture size is captured. Every glyph's texture
                // coordinates are divided by that size, even glyphs on later pages.
                if (w1 < 0 && w2 > 0 && h2 > 0) {
                    h1 = h2;
                    w1 = w2;
                }

                int glyph_id = glyph.getGlyphId();
                // The glyph id indexes the page's glyphInfo array directly; a null entry there is
                // treated as fatal.
                RasterfariGlyphInfo glyph_info = code_book_page.glyphInfo[glyph_id];
                if (glyph_info == null) {
                    this.error = true;
                    Log.error("RasterfariImage", ("FATAL ERROR: glyph " + (glyph.getGlyphId()) + " in codebook " + (glyph.getCodebookPageId()) + " not found"));

                    return;
                }

                // Texture coordinates are the glyph's pixel rectangle in the page divided by the
                // page size. For example, pos (64, 32), size (16, 8) on a 256 by 128 page gives u1
                // 0.25, v1 0.25, u2 0.3125 and v2 0.3125.
                double u1 = 0 + glyph_info.pos.pointX / w1;
                double v1 = 0 + glyph_info.pos.pointY / h1;
                double u2 = 0 + (glyph_info.pos.pointX + glyph_info.size.pointX) / w1;
                double v2 = 0 + (glyph_info.pos.pointY + glyph_info.size.pointY)
                        / h1;
                // Screen corners come from the parsed position plus the glyph size; a glyph at
                // (10, 20) with size (16, 8) spans x 10 to 26 and y 20 to 28.
                double x1 = glyph.getPositionX();
                double y1 = glyph.getPositionY();
                double x2 = (double) glyph.getPositionX() + glyph_info.size.pointX;
                double y2 = (double) glyph.getPositionY() + glyph_info.size.pointY;

                // Glyphs ending at or left of x = 0 get 6 zeroed vertices (degenerate triangles),
                // so every glyph keeps its 6 slots and the ranges below stay aligned.
                if (x2 <= 0) {
                    // well. he is invisible
                    for (int k = 0; k < 24; k++) {
                        this.vboBuffer.set(vboOffset, 0d);
                        vboOffset += 1;
                    }
                    continue;
                }

                // First triangle: top-left, top-right, then bottom-left.
                this.vboBuffer.set(vboOffset, u1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, u2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y1);
                vboOffset += 1;

                // Vertices three and four are both the bottom-left corner; the first triangle ends
                // there and the second starts there.
                this.vboBuffer.set(vboOffset, u1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, u1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y2);
                vboOffset += 1;

                // Vertices five and six are top-right and bottom-right, closing the second
                // triangle.
                this.vboBuffer.set(vboOffset, u2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y1);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, u2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, v2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, x2);
                vboOffset += 1;
                this.vboBuffer.set(vboOffset, y2);
                vboOffset += 1;
            }

            // The second pass merges only consecutive glyphs on the same page, measured in
            // vertices. For pages 3, 3, 5, 3 it yields (0, 12, 3), (12, 6, 5) and (18, 6, 3).
            // Indexing element 0 is possible because the empty list returned earlier.
            int last_code_book_page_id = this.glyphs.get(0).getCodebookPageId();
            int vbo_items_count = 0;
            int vbo_start_offset = 0;

            for (int i1 = 0, loopCount1 = this.glyphs.size(); i1 < loopCount1; i1++) {
                if (this.error || this.cancelled) {
                    return;
                }

                RasterfariGlyph glyph = this.glyphs.get(i1);

                if (last_code_book_page_id != glyph.getCodebookPageId()) {
                    if (vbo_items_count != 0) {
                        TexRange rg = new TexRange(vbo_start_offset, vbo_items_count * 6, last_code_book_page_id);
                        this.vertexRanges.add(rg);

                        vbo_start_offset += vbo_items_count * 6;
                        vbo_items_count = 0;
                    }

                    last_code_book_page_id = glyph.getCodebookPageId();
                }

                vbo_items_count += 1;
            }

            // Flushes the last run, which the loop never closes because no later page change
            // follows it.
            if (vbo_items_count != 0) {
                TexRange rg = new TexRange(vbo_start_offset, vbo_items_count * 6, last_code_book_page_id);
                this.vertexRanges.add(rg);
            }

            this.done = true;
        }
    }

    /**
     * Reached by the name "clear" in invokeMethod. It frees only the glyph list and leaves the
     * vertex buffer and ranges in place.
     */
    public final void clear2() {
        Log.debug("RasterfariGlyphParser", "clear() - essential to release binding variable");

        if (this.glyphs != null) {
            this.glyphs.clear();
        }
        this.glyphs = null;

        Log.debug("RasterfariGlyphParser", "clear() - done");
    }

    public final void startWorking() {
        // A non-null loader means loading already started, so repeated calls do nothing. After
        // cancel the loader is null again, but parsing still stops at the cancelled check.
        if (this.fileLoader != null) {
            return;
        }

        this.fileLoader = FileLoaderFactory.create();
        this.byteReader = this.fileLoader.loadBinary(this.glyphResourceUrl, this.loadingPriority);
        StringBuilderUtils.logDebugMessage("start loading glyph ", this.glyphResourceUrl, "RasterfariGlyphParser");
    }

    public final void cancel() {
        this.cancelled = true;

        // The loader is told to cancel before the reference is dropped, so the in-flight load can
        // stop.
        if (this.fileLoader != null) {
            this.fileLoader.cancel();
        }

        this.fileLoader = null;
        this.requiredCodebookPageIds = null;
        this.codebookPages = null;
        this.glyphWorker = null;
        this.byteReader = null;
    }

    /**
     * Polling entry point that needs startWorking to have set byteReader. It returns null while
     * the data is loading, and returns null on the call that parses, even if that call finishes
     * the whole parse. It returns the page list only on a later call, once requiredCodebookPageIds
     * is cached. A reader error turns into the sticky error flag.
     */
    public final IntArray getRequiredCodeBookPages() {
        if (this.cancelled) {
            this.requiredCodebookPageIds = null;
            return null;
        } else if (this.error) {
            this.requiredCodebookPageIds = null;
            return null;
        } else if (this.requiredCodebookPageIds != null) {
            return this.requiredCodebookPageIds;
        } else if (this.byteReader.hasError()) {
            this.error = true;
            return null;
        } else if (!this.byteReader.available()) {
            return null;
        }

        Log.debug("RasterfariGlyphParser", "glyph reader available - start parsing");

        loadGlyphData(this.byteReader, true);
        return null;
    }

    public String getGlyphResourceUrl() {
        return this.glyphResourceUrl;
    }

    public int getLoadingPriority() {
        return this.loadingPriority;
    }

    public boolean hasError() {
        return this.error;
    }

    /**
     * Reports true once cancelled, so a caller waiting for pages stops waiting.
     */
    public boolean requiredCodebookPagesAvailable() {
        if (this.cancelled) {
            return true;
        }

        return this.codebookPagesAvailable;
    }

    /**
     * Parses the whole glyph resource in one go, as FileLoader does on its worker thread.
     */
    public void loadGlyphData(ByteReader byteReader) {
        // Runs without the time budget. The private overload rejects it with an error if an
        // interruptible run has already moved the tile position off zero.
        loadGlyphData(byteReader, false);
    }

    // interruptable
    private void loadGlyphData(ByteReader byteReader, boolean interruptable) {
        // Start time for the 20 ms budget checked after each tile.
        int initial_cpu_time = GL.getTime();

        if (this.cancelled) {
            return;
        }

        if (!interruptable && (this.curTilePosX != 0 || this.curTilePosY != 0)) {
            Log.error("RasterfariGlyphParser", "loadGlyphData invalid state");
            this.error = true;
            return;
        }

        boolean readHeader = true;
        if (interruptable && (this.curTilePosX != 0 || this.curTilePosY != 0)) {
            // example valid case:
            // in first run we read header and init globals
            // readHeader is true

            // secondly we continue work      
            // readHeader is false
            readHeader = false;
        }

        // On a resume the page collector must already exist; if it is missing, the earlier state
        // is gone and parsing cannot continue.
        if (this.requiredCodePages == null) {
            if (!readHeader) {
                Log.error("RasterfariGlyphParser", "loadGlyphData invalid state requiredCodePages");
                this.error = true;
                return;
            }

            this.requiredCodePages = IntMap.create();
        }

        if (readHeader) {
            // The header is a 32-bit magic word, five skipped 16-bit fields and a 16-bit tile
            // count, 16 bytes in all. The magic word is checked only after all of it has been
            // read.
            int magic1 = byteReader.readInt32();
            byteReader.readUInt16();
            byteReader.readUInt16();
            byteReader.readUInt16();
            byteReader.readUInt16();
            byteReader.readUInt16(); // unused
            this.totalTileCount = byteReader.readUInt16();

            if (magic1 != 1347572564) {
                Log.error("RasterfariGlyphParser", "illegal magic word (" + magic1 + ")");
                this.error = true;
                return;
            }

            this.glyphMap = RasterfariGlyphParserMap.create();
            // A fresh map and full countdown are set only with the header; a resumed call keeps
            // both from the previous call.
            this.currentTileCount = this.totalTileCount;
        }

        // With retina glyphs the row width that tile positions wrap at is doubled.
        int scale = (this.retinaGlyphs ? 2 : 1);

        while (!this.cancelled && !this.error && this.currentTileCount > 0) {
            this.currentTileCount -= 1;

            // Each tile record is a 16-bit control word, four skipped bytes, then the number of
            // page entries that follow. Bit 0 clear marks a back tile, and bit 1 set marks a top
            // tile.
            int control_word = byteReader.readUInt16();
            byteReader.readUInt8();
            byteReader.readUInt8();
            byteReader.readUInt8();
            byteReader.readUInt8();
            int texid_list_count = byteReader.readUInt16();

            boolean is_back = (control_word & 1) == 0;
            boolean is_top = (control_word & 2) != 0;

            // Zero-based index of the current tile: with 12 tiles in total and 11 left after the
            // decrement, idx is 0.
            int idx = this.totalTileCount - this.currentTileCount - 1;
            String s_is_back = ValueConverter.asString(is_back);
            String s_is_top = ValueConverter.asString(is_top);
            Log.debug("RasterfariImage", new StringBuilder("parge glyph ").append(idx).append(" control_word: ").append(control_word).append("          back: ").append(s_is_back).append("    top:  ").append(s_is_top).toString());

            idx = this.totalTileCount - this.currentTileCount - 1;
            if (idx >= 0 && idx < this.toplayerMarker.size()) {
                if (is_top) {
                    this.toplayerMarker.set(idx, 1);
                } else {
                    this.toplayerMarker.set(idx, 0);
                }
            }

            // Unlike the returns further down, this break still runs the cleanup after the loop,
            // which closes the reader and drops the map.
            if (texid_list_count > 1000) {
                Log.error("RasterfariImage", "invalid chunk count");
                this.error = true;
                break;
            }

            // Render order restarts at 0 for each tile and counts the tile's glyphs across all of
            // its page entries.
            int glyphIndex = 0;
            while (!this.cancelled && !this.error && texid_list_count > 0) {
                texid_list_count -= 1;

                // Each entry is a 16-bit page id and a 16-bit glyph count. Each glyph after it is
                // a 16-bit id followed by two floats for x and y.
                int code_book_page_id = byteReader.readUInt16();
                int glyph_count = byteReader.readUInt16();

                // Page ids above 1000 and glyph counts above 100000 end the parse with an error
                // and skip the cleanup.
                if (code_book_page_id < 0 || code_book_page_id > 1000) {
                    StringBuilderUtils.logErrorCode(code_book_page_id, "parse error - invalid texture_id: ", "RasterfariImage");
                    this.error = true;
                    return;
                }

                if (glyph_count > 100000) {
                    StringBuilderUtils.logErrorCode(glyph_count, "parse error - invalid glyph_count: ", "RasterfariImage");
                    this.error = true;
                    return;
                }

                while (!this.cancelled && !this.error && glyph_count > 0) {
                    RasterfariGlyph glyph = RasterfariGlyph.create();
                    glyph.setCodebookPageId(code_book_page_id);
                    glyph.setGlyphId(byteReader.readUInt16());

                    if (glyph.getGlyphId() < 0 || glyph.getGlyphId() > 1000000) {
                        StringBuilderUtils.logErrorCode(glyph.getGlyphId(), "parse error - invalid glyph_id: ", "RasterfariImage");
                        this.error = true;
                        return;
                    }

                    glyph.setRenderOrder(glyphIndex);

                    // now index into result array into width area
                    int xf = (int) Math.floor(byteReader.readFloat()) + this.curTilePosX;
                    int yf = (int) Math.floor(byteReader.readFloat()) + this.curTilePosY;

                    glyph.setPositionX((int) xf);
                    glyph.setPositionY((int) yf);

                    // The hash is computed after page, id and position are set, and it is the key
                    // used at the map insert below.
                    glyph.calcHash();
                    glyphIndex += 1;

                    glyph_count -= 1;

                    // register codepage 
                    this.requiredCodePages.put(glyph.getCodebookPageId());

                    this.glyphMap.set(glyph.getHash(), glyph);
                }
            }

            // Moves one tile right and wraps to the next row once the scaled width is reached.
            // With sizeX 1000 and tileSize 256, that is 4 tiles per row, or 8 with retina, where x
            // wraps at 2048 >= 2000.
            this.curTilePosX += this.tileSize;
            if (this.curTilePosX >= this.sizeX * scale) {
                this.curTilePosX = 0;
                this.curTilePosY += this.tileSize;
            }

            // The budget is checked only between tiles, so a single large tile can exceed 20 ms.
            // Returning here skips the cleanup, which leaves the reader and counters ready for the
            // next poll.
            int loopTime = GL.getTime() - initial_cpu_time;
            if (interruptable && loopTime > 20) {
                Log.debug("RasterfariGlyphParser", "interrupt glyph parsing after " + loopTime + " ms");
                return;
            }
        }

        // Reached only when all tiles are read or the loop stopped on error or cancel; the reader
        // is cleared here.
        byteReader.readByteDebug();
        byteReader.clear();

        Log.debug("RasterfariGlyphParser", "loadGlyphData before sort " + (GL.getTime() - initial_cpu_time) + " ms");

        if (this.cancelled || this.error) {
            Log.debug("RasterfariGlyphParser", ("error:" + (ValueConverter.asString(this.error)) + "  cancel:" + (ValueConverter.asString(this.cancelled)) + " ignore glyphs"));
        } else {
            // Glyphs are published only from a clean parse; otherwise the collected map is
            // discarded.
            this.glyphs = this.glyphMap.asSortedArray();
        }

        this.glyphMap.clear();
        this.glyphMap = null;

        if (this.cancelled || this.error) {
            if (!this.cancelled) {
                Log.error("RasterfariGlyphParser", "FATAL error - not list of required codebook pages: " + ValueConverter.asString(this.cancelled) + " : " + ValueConverter.asString(this.error));
            }
        } else {
            // Setting this list is what makes later polls of getRequiredCodeBookPages return it.
            this.requiredCodebookPageIds = this.requiredCodePages.getList();
            if (this.requiredCodebookPageIds == null) {
                this.error = true;
                Log.error("RasterfariGlyphParser", "got null list of required codebooks");
            }
        }

        Log.debug("RasterfariGlyphParser", "loadGlyphData in " + (GL.getTime() - initial_cpu_time) + " ms");
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean unsigned) {
        if (name == null) {
            return super.setNumberProperty(name, value, unsigned);
        }

        switch (name) {
            case "cur_tile_pos_x":
                this.curTilePosX = (int)value;
                break;
            case "cur_tile_pos_y":
                this.curTilePosY = (int)value;
                break;
            case "current_tile_count":
                this.currentTileCount = (int)value;
                break;
            case "total_tile_count":
                this.totalTileCount = (int)value;
                break;
            case "m_size_x":
                this.sizeX = (int)value;
                break;
            case "m_size_y":
                this.sizeY = (int)value;
                break;
            case "m_tile_size":
                this.tileSize = (int)value;
                break;
            case "m_loading_priority":
                this.loadingPriority = (int)value;
                break;
            case "m_error_code":
                this.errorCode = (int)value;
                break;
            default:
                // delegate to superclass
                value = super.setNumberProperty(name, value, unsigned);
        }

        return value;
    }

    @Override
    public final Object setProperty(String name, Object value, boolean unsigned) {
        if (name == null) {
            return super.setProperty(name, value, unsigned);
        }

        switch (name) {
            case "glyph_map":
                this.glyphMap = (RasterfariGlyphParserMap)value;
                break;
            case "requiredCodePages":
                this.requiredCodePages = (IntMap)value;
                break;
            case "cur_tile_pos_x":
                this.curTilePosX = ValueConverter.toInt(value);
                break;
            case "cur_tile_pos_y":
                this.curTilePosY = ValueConverter.toInt(value);
                break;
            case "current_tile_count":
                this.currentTileCount = ValueConverter.toInt(value);
                break;
            case "total_tile_count":
                this.totalTileCount = ValueConverter.toInt(value);
                break;
            case "m_error":
                this.error = ValueConverter.toBoolean((Boolean)value);
                break;
            case "m_done":
                this.done = ValueConverter.toBoolean((Boolean)value);
                break;
            case "m_cancelled":
                this.cancelled = ValueConverter.toBoolean((Boolean)value);
                break;
            case "_codebookPagesAvailable":
                this.codebookPagesAvailable = ValueConverter.toBoolean((Boolean)value);
                break;
            case "_codebookPages":
                this.codebookPages = (RasterfariCodebookPage[])value;
                break;
            case "_requiredCodeBookPageIds":
                this.requiredCodebookPageIds = (IntArray)value;
                break;
            case "m_fileLoader":
                this.fileLoader = (FileLoader)value;
                break;
            case "m_glyphWorker":
                this.glyphWorker = (GlyphWorker)value;
                break;
            case "byteReader":
                this.byteReader = (ByteReader)value;
                break;
            case "_toplayerMarker":
                this.toplayerMarker = (IntArray)value;
                break;
            case "m_size_x":
                this.sizeX = ValueConverter.toInt(value);
                break;
            case "m_size_y":
                this.sizeY = ValueConverter.toInt(value);
                break;
            case "m_tile_size":
                this.tileSize = ValueConverter.toInt(value);
                break;
            case "m_loading_priority":
                this.loadingPriority = ValueConverter.toInt(value);
                break;
            case "m_retinaGlyphs":
                this.retinaGlyphs = ValueConverter.toBoolean((Boolean)value);
                break;
            case "m_page_glyph_data_filename":
                this.glyphResourceUrl = ValueConverter.asString(value);
                break;
            case "m_error_code":
                this.errorCode = ValueConverter.toInt(value);
                break;
            case "m_glyphs":
                this.glyphs = (RasterfariGlyphArray)value;
                break;
            case "m_glyph_vertex_ranges":
                this.vertexRanges = (PropertyWriter)value;
                break;                
            case "vboBuffer":
                this.vboBuffer = (FloatBuffer)value;
                break;
            default:
                // delegate to superclass
                value = super.setProperty(name, value, unsigned);
        }

        return value;
    }

    @Override
    public final Object getProperty(String name, boolean unsigned, boolean forceClone, boolean wantsFunction) {
        if (name == null) {
            return super.getProperty(name, unsigned, forceClone, wantsFunction);
        }

        Object result = null;

        switch (name) {
            case "requiredCodePages":
                result = this.requiredCodePages;
                break;            
            case "glyph_map":
                result = this.glyphMap;
                break;
            case "vboBuffer":
                result = this.vboBuffer;
                break;
            case "m_size_x":
                result = this.sizeX;
                break;
            case "m_size_y":
                result = this.sizeY;
                break;
            case "m_tile_size":
                result = this.tileSize;
                break;
            case "m_loading_priority":
                result = this.loadingPriority;
                break;
            case "m_page_glyph_data_filename":
                result = this.glyphResourceUrl;
                break;
            case "m_glyphs":
                result = this.glyphs;
                break;
            case "m_glyph_vertex_ranges":
                result = this.vertexRanges;
                break;
            case "_codebookPages":
                result = this.codebookPages;
                break;
            case "_codebookPagesAvailable":
                result = this.codebookPagesAvailable;
                break;                
            case "_toplayerMarker":
                result = this.toplayerMarker;
                break;
            case "m_glyphWorker":
                result = this.glyphWorker;
                break;
            case "m_done":
                result = this.done;
                break;
            case "byteReader":
                result = this.byteReader;
                break;
                
            case "m_fileLoader":
                result = this.fileLoader;
                break;
            case "m_cancelled":
                result = this.cancelled;
                break;
            case "m_error":
                result = this.error;
                break;
                
            case "cur_tile_pos_x":
                result = this.curTilePosX;
                break;                
            case "cur_tile_pos_y":
                result = this.curTilePosY;
                break;                
            case "_requiredCodeBookPageIds":
                result = this.requiredCodebookPageIds;
                break;
            case "current_tile_count":
                result = this.currentTileCount;
                break;
            case "total_tile_count":
                result = this.totalTileCount;
                break;
            case "m_retinaGlyphs":
                result = this.retinaGlyphs;
                break;
            case "m_error_code":
                result = this.errorCode;
                break;

            case "loadGlyphData":
                result = new MethodRef(this, "loadGlyphData");
                break;
            case "getLoadingPriority":
                result = new MethodRef(this, "getLoadingPriority");
                break;
            case "getToplayerMarker":
                result = new MethodRef(this, "getToplayerMarker");
                break;
            case "cancel":
                result = new MethodRef(this, "cancel");
                break;
            case "available":
                result = new MethodRef(this, "available");
                break;
            case "requiredCodebookPagesAvailable":
                result = new MethodRef(this, "requiredCodebookPagesAvailable");
                break;
            case "setCodebookPages":
                result = new MethodRef(this, "setCodebookPages");
                break;
            case "handleMissingForeground":
                result = new MethodRef(this, "handleMissingForeground");
                break;
            case "getVBOBuffer":
                result = new MethodRef(this, "getVBOBuffer");
                break;
            case "findCodebookPage":
                result = new MethodRef(this, "findCodebookPage");
                break;
            case "initToplayerMarker":
                result = new MethodRef(this, "initToplayerMarker");
                break;
            case "shutdown":
                result = new MethodRef(this, "shutdown");
                break;
            case "createVertexBuffer":
                result = new MethodRef(this, "createVertexBuffer");
                break;
            case "getVertexRanges":
                result = new MethodRef(this, "getVertexRanges");
                break;
            case "clear":
                result = new MethodRef(this, "clear");
                break;
            case "hasError":
                result = new MethodRef(this, "hasError");
                break;
            case "getGlyphs":
                result = new MethodRef(this, "getGlyphs");
                break;
            case "getRequiredCodeBookPages":
                result = new MethodRef(this, "getRequiredCodeBookPages");
                break;
            case "handleMissingBackground":
                result = new MethodRef(this, "handleMissingBackground");
                break;
            case "getGlyphResourceUrl":
                result = new MethodRef(this, "getGlyphResourceUrl");
                break;
            case "startWorking":
                result = new MethodRef(this, "startWorking");
                break;
            case "setError":
                result = new MethodRef(this, "setError");
                break;
            case "isCancelled":
                result = new MethodRef(this, "isCancelled");
                break;
            case "setErrorCode":
                result = new MethodRef(this, "setErrorCode");
                break;
            default:
                // delegate to superclass
                result = super.getProperty(name, unsigned, forceClone, wantsFunction);
        }

        return result;
    }

    @Override
    public final double getNumberProperty(String name, boolean unsigned, boolean forceClone) {
        if (name == null) {
            return super.getNumberProperty(name, unsigned, forceClone);
        }

        double result = 0;

        switch (name) {
            case "cur_tile_pos_x":
                result = this.curTilePosX;
                break;
            case "cur_tile_pos_y":
                result = this.curTilePosY;
                break;
            case "current_tile_count":
                result = this.currentTileCount;
                break;
            case "total_tile_count":
                result = this.totalTileCount;
                break;
            case "m_size_x":
                result = this.sizeX;
                break;
            case "m_size_y":
                result = this.sizeY;
                break;
            case "m_tile_size":
                result = this.tileSize;
                break;
            case "m_loading_priority":
                result = this.loadingPriority;
                break;
            case "m_error_code":
                result = this.errorCode;
                break;
            default:
                // delegate to superclass
                result = super.getNumberProperty(name, unsigned, forceClone);
        }

        return result;
    }

    @Override
    public final Object invokeMethod(String name, Object[] arg) {
        if (name == null) {
            return super.invokeMethod(name, arg);
        }

        Object result = null;

        switch (name) {
            case "loadGlyphData":
                this.loadGlyphData((ByteReader)arg[0], ValueConverter.toBoolean((Boolean)arg[1]));
                break;
            case "shutdown":
                this.shutdown((GL)arg[0]);
                break;
            case "cancel":
                this.cancel();
                break;

            case "available":
                result = this.done;
                break;
            case "getVertexRanges":
                result = this.vertexRanges;
                break;

            case "getVBOBuffer":
                result = this.vboBuffer;
                break;
                
            case "getGlyphs":
                result = this.glyphs;
                break;
            case "getLoadingPriority":
                result = this.getLoadingPriority();
                break;

                
            case "setError":
                this.error = true;
                break;
            case "hasError":
                result = this.hasError();
                break;
            case "isCancelled":
                result = this.cancelled;
                break;
            case "setErrorCode":
                this.errorCode = ValueConverter.toInt(arg[0]);
                break;

                
            case "getGlyphResourceUrl":
                result = this.getGlyphResourceUrl();
                break;
            case "getRequiredCodeBookPages":
                result = this.getRequiredCodeBookPages();
                break;
            case "initToplayerMarker":
                this.initToplayerMarker();
                break;
            case "getToplayerMarker":
                result = this.toplayerMarker;
                break;
                
            case "setCodebookPages":
                this.setCodebookPages((RasterfariCodebookPage[])arg[0]);
                break;
                
            case "findCodebookPage":
                result = this.findCodebookPage(ValueConverter.toInt(arg[0]));
                break;
            case "requiredCodebookPagesAvailable":
                result = this.requiredCodebookPagesAvailable();
                break;
            case "startWorking":
                this.startWorking();
                break;
            case "clear":
                this.clear2();
                break;
            case "handleMissingForeground":
                // Both handleMissing names are accepted but do nothing.
                break;            
            case "createVertexBuffer":
                this.createVertexBuffer();
                break;
                
            case "handleMissingBackground":
                break;
            default:
                // delegate to superclass
                result = super.invokeMethod(name, arg);
        }

        return result;
    }

    @Override
    public final void addPropertyNames(PropertyWriter q) {
        // These 26 names are exactly the ones setProperty handles, so a new field must be added to
        // the setters, the getters and this list together.
        StringBuilderUtils.writeFourStrings(q, "_toplayerMarker", "byteReader", "m_glyphWorker", "m_fileLoader");
        StringBuilderUtils.writeFourStrings(q, "_codebookPagesAvailable", "_codebookPages", "_requiredCodeBookPageIds", "vboBuffer");
        StringBuilderUtils.writeFourStrings(q, "m_glyph_vertex_ranges", "current_tile_count", "total_tile_count", "cur_tile_pos_y");
        StringBuilderUtils.writeFourStrings(q, "cur_tile_pos_x", "requiredCodePages", "glyph_map", "m_glyphs");
        StringBuilderUtils.writeFourStrings(q, "m_size_y", "m_size_x", "m_tile_size", "m_retinaGlyphs");
        StringBuilderUtils.writeFourStrings(q, "m_loading_priority", "m_page_glyph_data_filename", "m_cancelled", "m_done");
        q.add("m_error_code");
        q.add("m_error");
        super.addPropertyNames(q);
    }
}
