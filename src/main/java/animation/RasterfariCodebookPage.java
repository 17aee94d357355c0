/*
 * Holds one codebook page: a texture image whose filename comes from a pattern with the page id
 * put in place of "[id]", plus a table of glyph rectangles parsed from a binary description file.
 * The constructor sets up the image. Each load call binds the texture and, until glyphs are
 * parsed, requests the description through FileLoaderFactory and parses it once bytes are
 * available. The pending ByteReader is kept between calls. The error flag stops all later loading,
 * and errorLogged keeps reader errors from being logged again. shutdown releases the texture and
 * drops the glyph data. Fields and methods are also reachable by name through getProperty,
 * setProperty and invokeMethod.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import app.util.StringBuilderUtils;

public final class RasterfariCodebookPage extends BaseController {
    /**
     * Set in load when the loader returns no reader or the description filename lacks "[id]". Once
     * it is true, load logs and returns at once, so even the texture is no longer bound.
     */
    public boolean error = false;
    /**
     * Null until parsed. It holds one entry per glyph record, in file order, and "glyph" indexes
     * it directly.
     */
    public RasterfariGlyphInfo[] glyphInfo;
    /**
     * Stays null when the filename pattern lacks "[id]", and becomes null again after shutdown.
     */
    public AppSettings image;
    /**
     * Non-null only between the load request and the end of parsing. Keeping it lets a later load
     * call resume where an earlier one found no data yet.
     */
    private ByteReader byteReader;
    public int pageId;
    private int loadingPriority;
    private CoordParser descDir;
    private String descFilename;
    /**
     * Keeps a reader error from being logged on every load call.
     */
    private boolean errorLogged = false;
    private boolean retinaGlyphs;
    public boolean currentlyUsed;

    public RasterfariCodebookPage(int pageId, CoordParser textureDir, String filenamePattern, CoordParser descDir, String descFilename, boolean retinaGlyphs, int loadingPriority) {
        this.pageId = pageId;
        this.loadingPriority = loadingPriority;
        this.descDir = descDir;
        this.descFilename = descFilename;
        this.retinaGlyphs = retinaGlyphs;
        this.image = null;
        this.glyphInfo = null;
        this.byteReader = null;
        this.currentlyUsed = true;
        // "[id]" must appear in the pattern. Without it the image stays null and an error is
        // logged, but the error flag is not set.
        int ix = StringUtils.indexOf(filenamePattern, "[id]", null);
        if (ix >= 0) {
            // Example: pattern "cb_[id].png" with page 3 gives "cb_3.png", so base is "cb_3" and
            // ext is "png", split at the last dot.
            String filename = PageCache.replaceFirst(filenamePattern, "[id]", ValueConverter.asString(pageId));
            int idx = StringUtils.lastIndexOf(filename, ".", null);
            String base = StringUtils.substring(filename, 0, idx);
            String ext = StringUtils.substring(filename, idx + 1, null);
            // Retina glyph pages ask for a 2048 texture and others a 1024 one. The same value is
            // passed as width and height.
            int tileSize = this.retinaGlyphs ? 2048 : 1024;
            this.image = new AppSettings(ValueConverter.asString("texture_" + pageId),
                    pageId,
                    tileSize,
                    tileSize,
                    ValueConverter.asString(base),
                    ValueConverter.asString(ext),
                    textureDir,
                    1,
                    loadingPriority);
        } else {
            StringBuilderUtils.logErrorMessage("unable to load rasterfari page - cannot insert page in filename_pattern ([id] missing): ", filenamePattern, "RasterfariCodebookPage");
        }
    }

    /**
     * True unless both the image and a glyph table with at least one entry exist. So it is true
     * before parsing, after shutdown, and when the file declares zero glyphs.
     */
    public final boolean isEmpty() {
        boolean hasImage = this.image != null;
        boolean hasGlyphs = this.glyphInfo != null;
        if (hasImage && hasGlyphs) {
            RasterfariGlyphInfo[] gi = this.glyphInfo;
            return gi.length == 0;
        }
        return true;
    }

    /**
     * Returns 0 when there is no image, for example when the pattern had no "[id]" or after
     * shutdown.
     */
    public final int getCodeBookTextureSizeX() {
        return this.image != null ? this.image.getWidth() : 0;
    }

    public final int getCodeBookTextureSizeY() {
        return this.image != null ? this.image.getHeight() : 0;
    }

    /**
     * Only the loading priority and page id are handled as numbers. The value is truncated by the
     * int cast, so 2.9 stores 2, but the original 2.9 is returned.
     */
    @Override
    public final double setNumberProperty(String name, double value, boolean param3) {
        if (name != null) {
            switch (name.hashCode()) {
                case -1398335783: {
                    if (!name.equals("m_loading_priority")) break;
                    this.loadingPriority = (int)value;
                    return value;
                }
                case 2110634745: {
                    if (!name.equals("m_page_id")) break;
                    this.pageId = (int)value;
                    return value;
                }
            }
        }
        return super.setNumberProperty(name, value, param3);
    }

    @Override
    public final double getNumberProperty(String name, boolean enableWrite, boolean writable) {
        if (name != null) {
            switch (name.hashCode()) {
                case -1398335783: {
                    if (!name.equals("m_loading_priority")) break;
                    return this.loadingPriority;
                }
                case 2110634745: {
                    if (!name.equals("m_page_id")) break;
                    return this.pageId;
                }
            }
        }
        return super.getNumberProperty(name, enableWrite, writable);
    }

    /**
     * Method names return a MethodRef bound to this page, while the "m_" names and "br" return the
     * current field values. Note that "pageId" gives a method reference, but "m_page_id" gives the
     * number.
     */
    @Override
    public final Object getProperty(String name, boolean writable, boolean safe, boolean enableWrite) {
        if (name != null) {
            switch (name) {
                case "shutdown": {
                    return new MethodRef(this, "shutdown");
                }
                case "pageId": {
                    return new MethodRef(this, "pageId");
                }
                case "load": {
                    return new MethodRef(this, "load");
                }
                case "codeBookTextureSizeX": {
                    return new MethodRef(this, "codeBookTextureSizeX");
                }
                case "codeBookTextureSizeY": {
                    return new MethodRef(this, "codeBookTextureSizeY");
                }
                case "glyph": {
                    return new MethodRef(this, "glyph");
                }
                case "toString": {
                    return new MethodRef(this, "toString");
                }
                case "empty": {
                    return new MethodRef(this, "empty");
                }
                case "isCurrentlyUsed": {
                    return new MethodRef(this, "isCurrentlyUsed");
                }
                case "setCurrentlyUsed": {
                    return new MethodRef(this, "setCurrentlyUsed");
                }
                case "hasError": {
                    return new MethodRef(this, "hasError");
                }
                case "abortLoading": {
                    return new MethodRef(this, "abortLoading");
                }
                case "pageImage": {
                    return new MethodRef(this, "pageImage");
                }
                case "m_page_id": {
                    return this.pageId;
                }
                case "m_loading_priority": {
                    return this.loadingPriority;
                }
                case "m_retinaGlyphs": {
                    return this.retinaGlyphs;
                }
                case "m_image": {
                    return this.image;
                }
                case "m_currently_used": {
                    return this.currentlyUsed;
                }
                case "m_glyphinfo": {
                    return this.glyphInfo;
                }
                case "m_desc_dir": {
                    return this.descDir;
                }
                case "m_desc_filename": {
                    return this.descFilename;
                }
                case "m_error": {
                    return this.error;
                }
                case "m_errorLogged": {
                    return this.errorLogged;
                }
                case "br": {
                    return this.byteReader;
                }
            }
        }
        return super.getProperty(name, writable, safe, enableWrite);
    }

    /**
     * Arguments are positional and cast without checks. "load" expects a GL and a RenderContext,
     * and "setCurrentlyUsed" expects a Boolean.
     */
    @Override
    public final Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "load": {
                    GL gl = (GL) args[0];
                    RenderContext ctx = (RenderContext) args[1];
                    this.load(gl, ctx);
                    return null;
                }
                case "shutdown": {
                    GL gl2 = (GL) args[0];
                    this.shutdown(gl2);
                    return null;
                }
                case "setCurrentlyUsed": {
                    this.currentlyUsed = ValueConverter.toBoolean((Boolean) args[0]);
                    return null;
                }
                case "codeBookTextureSizeX": {
                    return this.getCodeBookTextureSizeX();
                }
                case "codeBookTextureSizeY": {
                    return this.getCodeBookTextureSizeY();
                }
                case "glyph": {
                    // The index is converted with ValueConverter.toInt and used directly. It needs
                    // a parsed table and an index below its length.
                    int n = ValueConverter.toInt(args[0]);
                    return this.glyphInfo[n];
                }
                case "toString": {
                    return this.toString();
                }
                case "pageId": {
                    return this.pageId;
                }
                case "abortLoading": {
                    return null;
                }
                case "pageImage": {
                    return this.image;
                }
                case "isCurrentlyUsed": {
                    return this.currentlyUsed;
                }
                case "hasError": {
                    return this.error;
                }
                case "empty": {
                    return this.isEmpty();
                }
            }
        }
        return super.invokeMethod(name, args);
    }

    /**
     * Each call binds the texture first, then continues with glyph parsing only while the table is
     * null or empty.
     */
    public final void load(GL gl, RenderContext ctx) {
        if (this.error) {
            Log.error("RasterfariCodebookPage", "load ERROR - stop");
            return;
        }
        if (this.image != null) {
            // The bind is timed with GL.getTime. Example: a start of 1000 and an end of 1095 gives
            // 95, which is above 80 and logs a warning.
            int startTS = GL.getTime();
            this.image.bindTexture(gl, ctx);
            int deltaTime = GL.getTime() - startTS;
            if (deltaTime > 80) {
                Log.warn("Rasterfari", new StringBuilder().insert(0, "Load/Bind texture to GPU took ").append(deltaTime).append(" ms").toString());
            }
        }
        if (this.glyphInfo == null || this.glyphInfo.length <= 0) {
            int ix = StringUtils.indexOf(this.descFilename, "[id]", null);
            // The description filename also needs "[id]". Without it the error flag is set, which
            // stops every later load call, texture binding included.
            if (ix >= 0) {
                String page_filename = PageCache.replaceFirst(this.descFilename, "[id]", ValueConverter.asString(this.pageId));
                // The file is requested only once. Later calls reuse the pending reader instead of
                // issuing a new request.
                if (this.byteReader == null) {
                    this.byteReader = FileLoaderFactory.create().loadBinary(page_filename, this.loadingPriority);
                    // A null reader is treated as fatal: error and errorLogged are both set, so
                    // later calls stop at the first check.
                    if (this.byteReader == null) {
                        this.error = true;
                        Log.error("RasterfariCodebookPage", "fatal error got null bytereader from fileloader");
                        this.errorLogged = true;
                        return;
                    }
                }
                // A reader error is logged only once and leaves the error flag unset, so each
                // later call checks the same reader again.
                if (this.byteReader.hasError()) {
                    if (!this.errorLogged) {
                        String repr = ValueConverter.asString(this.image);
                        Log.error("RasterfariCodebookPage", new StringBuilder().insert(0, "glyph data loader has error - stop: ").append(this.pageId).append(" :: ").append(this.descFilename).append(" ::: ").append(repr).toString());
                        this.errorLogged = true;
                    }
                    return;
                }
                // When no data is available yet, load returns and keeps the reader, and parsing
                // happens on a later call.
                if (this.byteReader.available()) {
                    // header fields are read to advance the reader; only the glyph rectangles are kept
                    int header = this.byteReader.readInt32();
                    int pageid = this.byteReader.readUInt16();
                    int count = this.byteReader.readUInt16();
                    int glyphs = this.byteReader.readUInt16();
                    // The array is sized from the file's glyph count, an unsigned 16-bit value
                    // from 0 to 65535. The header is 10 bytes and each record 12, so 3 glyphs need
                    // 46 bytes.
                    this.glyphInfo = new RasterfariGlyphInfo[glyphs];
                    int i = 0;
                    while (i < glyphs) {
                        // Java evaluates the arguments left to right, so the first two values in
                        // the stream become the position and the next two the size.
                        RasterfariGlyphInfo cur = new RasterfariGlyphInfo(
                                this.byteReader.readUInt16(),
                                this.byteReader.readUInt16(),
                                this.byteReader.readUInt16(),
                                this.byteReader.readUInt16());
                        // The glyph id and the two byte fields are read and discarded. This keeps
                        // the reader aligned on the next 12-byte record.
                        int glyphid = this.byteReader.readUInt16();
                        int unicode = this.byteReader.readUInt8();
                        int unicode_len = this.byteReader.readUInt8();
                        this.glyphInfo[i] = cur;
                        ++i;
                    }
                    // The reader is cleared and dropped after parsing. Because the table is now
                    // non-empty, later calls only bind the texture.
                    this.byteReader.clear();
                    this.byteReader = null;
                }
            } else {
                StringBuilderUtils.logErrorMessage("load - invalid filename (id missing) - stop ", this.descFilename, "RasterfariCodebookPage");
                this.error = true;
            }
        }
    }

    /**
     * Needs the GL instance to destroy the texture. It leaves error, errorLogged and any pending
     * reader as they are, and isEmpty returns true afterwards.
     */
    public final void shutdown(GL gl) {
        if (this.image != null) {
            this.image.destroy(gl);
            this.image = null;
        }
        this.glyphInfo = null;
        this.descDir = null;
    }

    @Override
    public final String toString() {
        // The text ends with a newline, for example "CodebookPage 3\n".
        return ("CodebookPage " + this.pageId + "\n");
    }

    /**
     * Values are cast to the field types. m_image needs an AppSettings, Boolean fields need a
     * Boolean, and m_glyphinfo needs a RasterfariGlyphInfo array.
     */
    @Override
    public final Object setProperty(String name, Object value, boolean param3) {
        if (name != null) {
            switch (name) {
                case "m_page_id": {
                    // Numbers go through ValueConverter.toInt, unlike setNumberProperty, which
                    // uses a plain int cast.
                    this.pageId = ValueConverter.toInt(value);
                    return value;
                }
                case "m_image": {
                    this.image = (AppSettings) value;
                    return value;
                }
                case "m_loading_priority": {
                    this.loadingPriority = ValueConverter.toInt(value);
                    return value;
                }
                case "m_desc_dir": {
                    this.descDir = (CoordParser) value;
                    return value;
                }
                case "m_desc_filename": {
                    this.descFilename = ValueConverter.asString(value);
                    return value;
                }
                case "m_retinaGlyphs": {
                    this.retinaGlyphs = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "m_currently_used": {
                    this.currentlyUsed = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "m_glyphinfo": {
                    this.glyphInfo = (RasterfariGlyphInfo[]) value;
                    return value;
                }
                case "m_error": {
                    this.error = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "m_errorLogged": {
                    this.errorLogged = ValueConverter.toBoolean((Boolean) value);
                    return value;
                }
                case "br": {
                    // Replacing the reader changes what the next load call checks for errors and
                    // available data.
                    this.byteReader = (ByteReader) value;
                    return value;
                }
            }
        }
        return super.setProperty(name, value, param3);
    }

    /**
     * Only the eleven field names are listed; method names are not included.
     */
    @Override
    public final void addPropertyNames(PropertyWriter output) {
        StringBuilderUtils.writeFourStrings(output, "m_glyphinfo", "m_image", "br", "m_desc_filename");
        StringBuilderUtils.writeFourStrings(output, "m_desc_dir", "m_loading_priority", "m_retinaGlyphs", "m_page_id");
        StringBuilderUtils.writeThreeStrings(output, "m_errorLogged", "m_error", "m_currently_used");
        super.addPropertyNames(output);
    }
}
