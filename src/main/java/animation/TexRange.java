/*
 * Holds a position, a count, a codebook page id and an optional RasterfariCodebookPage reference.
 * Scripts read and write these by string name through getProperty and setProperty and their
 * numeric variants. invokeMethod offers clearCodeBookPage and shutdown, and both only drop the
 * page reference. Names not handled here fall through to BaseController.
 */
package animation;

import app.util.StringBuilderUtils;

public final class TexRange extends BaseController {
    public int codebookPageId;
    public int count;
    public RasterfariCodebookPage codebookPage;
    public int position;

    /**
     * The page object starts null and is attached later through the "codebook_page" property,
     * independently of codebookPageId, which nothing here checks against it.
     */
    public TexRange(int position, int count, int codebookPageId) {
        this.position = position;
        this.count = count;
        this.codebookPageId = codebookPageId;
        this.codebookPage = null;
    }

    @Override // animation.BaseController
    public final double setNumberProperty(String str, double d, boolean z) {
        if (str != null) {
            switch (str) {
                case "position":
                    this.position = (int) d;
                    return d;
                case "codebook_page_id":
                    this.codebookPageId = (int) d;
                    return d;
                case "count":
                    this.count = (int) d;
                    return d;
                default:
                    break;
            }
        }
        return super.setNumberProperty(str, d, z);
    }

    @Override
    public final String toString() {
        return new StringBuilder("texrange ").append(this.position).append(" ").append(this.count).append(" ").append(this.codebookPageId).append(" ").append(String.valueOf(this.codebookPage)).toString();
    }

    @Override // animation.BaseController
    public final Object setProperty(String str, Object obj, boolean z) {
        if (str != null) {
            switch (str) {
                case "position":
                    this.position = ValueConverter.toInt(obj);
                    return obj;
                case "codebook_page_id":
                    this.codebookPageId = ValueConverter.toInt(obj);
                    return obj;
                case "codebook_page":
                    this.codebookPage = (RasterfariCodebookPage) obj;
                    return obj;
                case "count":
                    this.count = ValueConverter.toInt(obj);
                    return obj;
                default:
                    break;
            }
        }
        return super.setProperty(str, obj, z);
    }

    @Override // animation.BaseController
    public final Object getProperty(String str, boolean z, boolean z2, boolean z3) {
        if (str != null) {
            switch (str) {
                case "clearCodeBookPage":
                    return new MethodRef(this, "clearCodeBookPage");
                case "position":
                    return Integer.valueOf(this.position);
                case "codebook_page_id":
                    return Integer.valueOf(this.codebookPageId);
                case "codebook_page":
                    return this.codebookPage;
                case "count":
                    return Integer.valueOf(this.count);
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "toString":
                    return new MethodRef(this, "toString");
                default:
                    break;
            }
        }
        return super.getProperty(str, z, z2, z3);
    }

    @Override // animation.BaseController
    public final double getNumberProperty(String str, boolean z, boolean z2) {
        if (str != null) {
            switch (str) {
                case "position":
                    return this.position;
                case "codebook_page_id":
                    return this.codebookPageId;
                case "count":
                    return this.count;
                default:
                    break;
            }
        }
        return super.getNumberProperty(str, z, z2);
    }

    @Override // animation.BaseController
    public final Object invokeMethod(String str, Object[] objArr) {
        if (str != null) {
            switch (str) {
                case "clearCodeBookPage":
                case "shutdown":
                    this.codebookPage = null;
                    return null;
                case "toString":
                    return toString();
                default:
                    break;
            }
        }
        return super.invokeMethod(str, objArr);
    }

    @Override // animation.BaseController
    public final void addPropertyNames(PropertyWriter propertyWriter) {
        // Lists only the four fields, not the method names.
        StringBuilderUtils.writeFourStrings(propertyWriter, "codebook_page", "codebook_page_id", "count", "position");
        super.addPropertyNames(propertyWriter);
    }
}
