/*
 * Describes an overlay image level whose page images are rendered from a PDF.
 * createResourceForPage builds a PdfTiledPageImage for a page and attaches it through
 * createAddOverlay, but only when the configuration says PDF rendering is possible. directory,
 * filename, fileExtension and urlPrefix are set by the constructor after ImageResourceBase_init,
 * and getResourceUri and toString read them.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * Implementation für Overlay Bilder, die dynamisch als Seite aus einer PDF generiert werden.
 */
public final class PdfImageResource extends ImageResourceBase {

    private boolean wantRetina;

    /**
     * Runs ImageResourceBase_init first and then sets its own fields; pdfFilename is stored as
     * urlPrefix.
     */
    public PdfImageResource(int level, String name, int countX, int countY, String dataDir, String filename, String fileExtension, String pdfFilename, int tilebase, boolean wantRetina, int tileSize) {
        ImageResourceBase_init(this, level, name, countX, countY, dataDir, tilebase, 4);
        this.wantRetina = wantRetina;
        this.directory = dataDir;
        this.filename = filename;
        this.fileExtension = fileExtension;
        this.urlPrefix = pdfFilename;
    }

    @Override
    public final PageImage createResourceForPage(PageModel page) {
        // Gives null when PDF rendering is not possible, so callers must handle a page without an
        // overlay.
        if (!Application.getConfig().getPDFRenderPossible()) {
            return null;
        }
        
        CoordParser countConfig = new CoordParser();
        int pagenum = ((PageModel)page).pageNumber;
        String name = ((PageModel)page).pageName;
        // For example, page number 3 named "a" gives "3_a", and with directory "data/" and
        // filename "cat_" the PDF file name becomes "data/cat_a".
        String pagename = pagenum+"_"+name;
        String pdffilename = ("" + this.directory + this.filename + name);
    
        PdfTiledPageImage par = new PdfTiledPageImage(prefix, ValueConverter.asString(pagename), pagenum, tileCountX, tileCountY, tileSize, ValueConverter.toBoolean(wantRetina), ValueConverter.asString(pdffilename), fileExtension, countConfig, loadingPriority);
        
        PageImage anchor = createAddOverlay((PageModel)page, par);
        return anchor;
       
    }
    
    @Override
    public final String getResourceUri(String fileName) {
        return ("" + this.directory + this.filename + fileName) + (this.fileExtension != null ? "."+this.fileExtension : "");
    }

    @Override
    public final String toString() {
        return new StringBuilder("PDFImageDescription Level: ").append(level).append(" with path: ").append(directory).append("  name:")
            .append(filename).append(" and tile_size: ").append(tileSize).toString();
    }

    @Override
    public final Object setProperty(String name, Object o, boolean objIsNumber) {
        if (name != null) {
            switch (name) {
                case "m_want_retina":
                    wantRetina = ValueConverter.toBoolean((Boolean) o);
                    return o;
            }
        }

        return super.setProperty(name, o, objIsNumber);
    }

    @Override
    public final Object getProperty(String name, boolean mangled, boolean asFunction, boolean restricted) {
        if (name != null) {
            switch (name) {
                case "toString":
                    return new MethodRef(this, "toString");
                case "createResourceForPage":
                    return new MethodRef(this, "createResourceForPage");
                case "getResourceUri":
                    return new MethodRef(this, "getResourceUri");
                case "m_want_retina":
                    return this.wantRetina;
            }
        }

        return super.getProperty(name, mangled, asFunction, restricted);
    }

    @Override
    public final void addPropertyNames(PropertyWriter writer) {
        writer.add("m_want_retina");
        super.addPropertyNames(writer);
    }

}
