/*
 * Describes an image source for one detail level as a path, a filename and an optional extension.
 * From these it builds a per-page URI. It creates page images by packing the same parts, together
 * with the inherited name, expected size and priority, into AppSettings for createAddOverlay. Its
 * fields can also be read and written by name through the property methods.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.model.PageModel;
import app.util.StringBuilderUtils;

public final class SingleImageDesc extends ImageDescription {
    private String path;
    private String filename;
    private String extension;
    /**
     * In this class, this typepath and the thumbnail flag are only read back through getProperty.
     */
    private String nonBackofficeTypepath;
    private boolean thumbnailLoading;

    public SingleImageDesc(int level, String detailLine, int userdata, int width, String path, String filename, String extension, String nonBackofficeTypePath, boolean isThumbnail, int aspectRatio) {
        super();

        // The shared description data goes through ImageDescription.setDescription; the remaining
        // arguments are stored as given.
        ImageDescription.setDescription(this, level, detailLine, userdata, width, aspectRatio);
        this.path = path;
        this.filename = filename;
        this.extension = extension;
        this.nonBackofficeTypepath = nonBackofficeTypePath;
        this.thumbnailLoading = isThumbnail;
    }

    @Override
    public final Object setProperty(String __prop_name, Object value, boolean searchPrototypeChain) {
        if (__prop_name == null) {
            return super.setProperty(__prop_name, value, searchPrototypeChain);
        }
        switch(__prop_name) {
        case "m_path":
            path = ValueConverter.asString(value);
            break;
        case "m_filename":
            filename = ValueConverter.asString(value);
            break;
        case "m_extension":
            extension = ValueConverter.asString(value);
            break;
        case "m_non_backoffice_typepath":
            nonBackofficeTypepath = ValueConverter.asString(value);
            break;
        case "m_thumbnail_loading":
            thumbnailLoading = ValueConverter.toBoolean((Boolean)value);
            break;
        default:
            return super.setProperty(__prop_name, value, searchPrototypeChain);
        }
        return value;
    }

    @Override
    public final String getResourceUri(String pageName) {
        String path = ("" + this.path + this.filename + pageName);
        String extension = this.extension;
        return (extension == null ? ("" + path + "") : ("" + path + (("." + extension))));

    }

    @Override
    public final String toString() {
        return new StringBuilder("SingleImageDesc Level: ").append(this.detailLevel).append(" with path: ").append(this.path).append("  name:").append(this.filename).toString();
    }

    @Override
    public final Object getProperty(String name, boolean searchPrototypeChain, boolean forInvocation, boolean forAssignment) {
        if (name == null) {
            return super.getProperty(name, searchPrototypeChain, forInvocation, forAssignment);
        }
        switch(name) {
        case "m_path":
            return path;
        case "m_filename":
            return filename;
        case "toString":
            return new MethodRef(this, "toString");
        case "m_extension":
            return extension;
        case "getResourceUri":
            return new MethodRef(this, "getResourceUri");
        case "createResourceForPage":
            return new MethodRef(this, "createResourceForPage");
        case "m_non_backoffice_typepath":
            return nonBackofficeTypepath;
        case "m_thumbnail_loading":
            return thumbnailLoading;
        default:
            return super.getProperty(name, searchPrototypeChain, forInvocation, forAssignment);
        }
    }

    @Override
    public final void addPropertyNames(PropertyWriter q) {
        StringBuilderUtils.writeFourStrings(q, "m_thumbnail_loading", "m_non_backoffice_typepath", "m_extension", "m_filename");
        q.add("m_path");
        super.addPropertyNames(q);
    }

    @Override
    public final PageImage createResourceForPage(PageModel page) {
        int imageIndex = page.pageIndex;
        String pageName = page.pageName;

        String path = ("" + this.path + this.filename + pageName);

        var settings = new AppSettings(ValueConverter.asString(this.name), imageIndex, this.expectedSizeX, this.expectedSizeY, ValueConverter.asString(path), ValueConverter.asString(this.extension),
                null, this.getPreferredImageDestinationFormat(), loadingPriority);

        PageImage r = this.createAddOverlay(page, settings);

        return r;
    }
}
