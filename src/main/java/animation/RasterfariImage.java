/*
 * Describes a layered page image: up to four optional layers (low- and high-resolution background
 * and foreground), a glyph data path template and one shared PageCache codebook. The constructor
 * builds the codebook once. createResourceForPage then builds per-page resources from each present
 * layer and bundles them, the codebook and the page's glyph path into a RasterfariImageResource.
 * Scripted access goes through string-keyed getProperty and setProperty and their numeric
 * variants, which handle this class's ten fields and pass every other name to ImageDescription.
 * shutdown releases the codebook and the layers and nulls them.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public class RasterfariImage extends ImageDescription {
    /**
     * Path template; createResourceForPage derives each page's glyph path from it using the "[id]"
     * token and the page id.
     */
    private String glyphPagedataPath;
    private ImageDescription hiresBackground;
    private ImageDescription hiresForeground;
    private ImageDescription lowresBackground;
    private ImageDescription lowresForeground;
    /**
     * Copied into every page resource, so a change through the property setters affects only
     * resources created afterwards.
     */
    private int tileSize;
    /**
     * Only stored and exposed through the property accessors here; page resources get the
     * inherited loadingPriority instead.
     */
    private int codebookLoadingPriority;
    /**
     * The one codebook object handed to every page resource; shutdown sets it to null, after which
     * getRasterfariCodebook returns null.
     */
    public PageCache codebook;
    /**
     * Not set by the constructor, so it stays null until assigned through setProperty.
     */
    private String nonBackofficeTypePath;
    /**
     * Read when the codebook is built and for each new page resource; changing it later does not
     * touch the codebook that already exists.
     */
    private boolean retinaGlyphs;

    /**
     * Any of the four layers may be null; later steps skip null layers instead of failing.
     */
    public RasterfariImage(int id, String name, int width, int height, boolean retinaGlyphs, ImageDescription lowresBackground, ImageDescription hiresBackground, ImageDescription lowresForeground, ImageDescription hiresForeground, String glyphPagedataPath, String codebookPath, String codebookTypePath, int tileSize, int priority) {
        ImageDescription.setDescription(this, id, name, width, height, 0);
        this.retinaGlyphs = retinaGlyphs;
        this.lowresBackground = lowresBackground;
        this.hiresBackground = hiresBackground;
        this.lowresForeground = lowresForeground;
        this.hiresForeground = hiresForeground;
        this.glyphPagedataPath = glyphPagedataPath;
        this.tileSize = tileSize;
        this.codebookLoadingPriority = priority;
        // The codebook is built here from the two paths, and codebookLoadingPriority starts at the given priority.
        this.codebook = new PageCache(ValueConverter.toBoolean(Boolean.valueOf(this.retinaGlyphs)), new CoordParser(), ValueConverter.asString(codebookPath), new CoordParser(), ValueConverter.asString(codebookTypePath), 0);
    }

    @Override // animation.ImageDescription
    public final double setNumberProperty(String str, double d, boolean z) {
        if (str != null) {
            switch (str) {
                case "m_tile_size":
                    this.tileSize = (int) d;
                    return d;
                case "m_codebook_loading_priority":
                    this.codebookLoadingPriority = (int) d;
                    return d;
                default:
                    break;
            }
        }
        return super.setNumberProperty(str, d, z);
    }

    @Override // animation.ImageDescription
    public final void shutdown(GL gl) {
        PageCache pageCache = this.codebook;
        if (pageCache != null) {
            pageCache.shutdown(gl);
            this.codebook = null;
        }
        ImageDescription lowresBackground = this.lowresBackground;
        if (lowresBackground != null) {
            lowresBackground.shutdown(gl);
            this.lowresBackground = null;
        }
        ImageDescription hiresBackground = this.hiresBackground;
        if (hiresBackground != null) {
            hiresBackground.shutdown(gl);
            this.hiresBackground = null;
        }
        ImageDescription lowresForeground = this.lowresForeground;
        if (lowresForeground != null) {
            lowresForeground.shutdown(gl);
            this.lowresForeground = null;
        }
        ImageDescription hiresForeground = this.hiresForeground;
        if (hiresForeground != null) {
            hiresForeground.shutdown(gl);
            this.hiresForeground = null;
        }
    }

    @Override
    public String toString() {
        return ("RasterfariImageDescription Level:" + this.detailLevel);
    }

    @Override // animation.ImageDescription
    public final Object setProperty(String str, Object obj, boolean z) {
        if (str != null) {
            switch (str) {
                case "m_non_backoffice_typepath":
                    this.nonBackofficeTypePath = ValueConverter.asString(obj);
                    return obj;
                case "m_glyph_pagedata_path":
                    this.glyphPagedataPath = ValueConverter.asString(obj);
                    return obj;
                case "m_codebook_loading_priority":
                    this.codebookLoadingPriority = ValueConverter.toInt(obj);
                    return obj;
                case "m_retinaGlyphs":
                    this.retinaGlyphs = ValueConverter.toBoolean((Boolean) obj);
                    return obj;
                case "m_tile_size":
                    this.tileSize = ValueConverter.toInt(obj);
                    return obj;
                case "m_codebook":
                    this.codebook = (PageCache) obj;
                    return obj;
                case "m_lowres_foreground":
                    this.lowresForeground = (ImageDescription) obj;
                    return obj;
                case "m_hires_foreground":
                    this.hiresForeground = (ImageDescription) obj;
                    return obj;
                case "m_lowres_background":
                    this.lowresBackground = (ImageDescription) obj;
                    return obj;
                case "m_hires_background":
                    this.hiresBackground = (ImageDescription) obj;
                    return obj;
                default:
                    break;
            }
        }
        return super.setProperty(str, obj, z);
    }

    @Override // animation.ImageDescription
    public final Object getProperty(String str, boolean z, boolean z2, boolean z3) {
        if (str != null) {
            switch (str) {
                case "m_non_backoffice_typepath":
                    return this.nonBackofficeTypePath;
                case "toString":
                    return new MethodRef(this, "toString");
                case "m_glyph_pagedata_path":
                    return this.glyphPagedataPath;
                case "m_codebook_loading_priority":
                    return Integer.valueOf(this.codebookLoadingPriority);
                case "m_retinaGlyphs":
                    return Boolean.valueOf(this.retinaGlyphs);
                case "m_tile_size":
                    return Integer.valueOf(this.tileSize);
                case "m_codebook":
                    return this.codebook;
                case "m_lowres_foreground":
                    return this.lowresForeground;
                case "m_hires_foreground":
                    return this.hiresForeground;
                case "m_lowres_background":
                    return this.lowresBackground;
                case "m_hires_background":
                    return this.hiresBackground;
                case "createResourceForPage":
                    return new MethodRef(this, "createResourceForPage");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "getRasterfariCodebook":
                    return new MethodRef(this, "getRasterfariCodebook");
                default:
                    break;
            }
        }
        return super.getProperty(str, z, z2, z3);
    }

    @Override // animation.ImageDescription
    public final double getNumberProperty(String str, boolean z, boolean z2) {
        if (str != null) {
            switch (str) {
                case "m_tile_size":
                    return this.tileSize;
                case "m_codebook_loading_priority":
                    return this.codebookLoadingPriority;
                default:
                    break;
            }
        }
        return super.getNumberProperty(str, z, z2);
    }

    @Override // animation.ImageDescription
    public final Object invokeMethod(String str, Object[] objArr) {
        // A null name throws NullPointerException here, because a switch on a null String does.
        switch (str) {
            case "createResourceForPage":
            case "shutdown":
            case "toString":
                // These three are dispatched through ValueConverter.callField with the caller's
                // arguments.
                return ValueConverter.callField(this, str, objArr);
            case "getRasterfariCodebook":
                // Returns the field itself, which is null after shutdown.
                return this.codebook;
            default:
                return super.invokeMethod(str, objArr);
        }
    }

    @Override // animation.ImageDescription
    public final void addPropertyNames(PropertyWriter propertyWriter) {
        // Publishes exactly the ten field names handled by getProperty and setProperty, none of
        // the method names, followed by the superclass's names.
        StringBuilderUtils.writeFourStrings(propertyWriter, "m_codebook", "m_codebook_loading_priority", "m_non_backoffice_typepath", "m_tile_size");
        StringBuilderUtils.writeFourStrings(propertyWriter, "m_glyph_pagedata_path", "m_hires_foreground", "m_lowres_foreground", "m_hires_background");
        propertyWriter.add("m_lowres_background");
        propertyWriter.add("m_retinaGlyphs");
        super.addPropertyNames(propertyWriter);
    }

    @Override // animation.ImageDescription
    public final PageImage createResourceForPage(PageModel pageModel) {
        int pageIndex = pageModel.pageIndex;
        ImageDescription lowresBackground = this.lowresBackground;
        // Each absent layer yields a null resource rather than an error.
        PageImage lowresBackgroundResource = lowresBackground != null ? lowresBackground.createResourceForPage(pageModel) : null;
        ImageDescription hiresBackground = this.hiresBackground;
        PageImage hiresBackgroundResource = hiresBackground != null ? hiresBackground.createResourceForPage(pageModel) : null;
        ImageDescription lowresForeground = this.lowresForeground;
        PageImage lowresForegroundResource = lowresForeground != null ? lowresForeground.createResourceForPage(pageModel) : null;
        ImageDescription hiresForeground = this.hiresForeground;
        PageImage hiresForegroundResource = hiresForeground != null ? hiresForeground.createResourceForPage(pageModel) : null;
        // A fresh CoordParser for each page, whereas all pages share the one codebook.
        CoordParser coordParser = new CoordParser();
        String glyphPath = PageCache.replaceFirst(this.glyphPagedataPath, "[id]", pageModel.pageId);
        // Uses the inherited loadingPriority, not codebookLoadingPriority, and the resource passes
        // through createAddOverlay before it is returned.
        return createAddOverlay(pageModel, new RasterfariImageResource(ValueConverter.asString(this.name), pageIndex, this.expectedSizeX, this.expectedSizeY, ValueConverter.toBoolean(Boolean.valueOf(this.retinaGlyphs)), lowresBackgroundResource, hiresBackgroundResource, lowresForegroundResource, hiresForegroundResource, this.codebook, coordParser, ValueConverter.asString(glyphPath), this.tileSize, this.loadingPriority));
    }
}
