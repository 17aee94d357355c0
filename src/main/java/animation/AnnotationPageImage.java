/*
 * Draws a page's annotation symbols as small textured overlays on top of the page. Each render
 * first calls checkGenerateData, which keeps a key-to-AnnotationImageArea map in step with the
 * page model's note annotations and uses a timestamp to skip the work when nothing has changed.
 * Each symbol then gets its image from the shared image cache when first needed, takes its size
 * from the texture, and is drawn centered on its position with blending and its own fade. The
 * remaining overrides expose fields and methods by string name for a property and method dispatch
 * layer.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

//
// AnnotationPageImage
// renders the annotation symbols of a page on top of it
// (small overlay images)
//

public final class AnnotationPageImage extends PageImage {
    /**
     * Sets up the anchor with the page number and pixel size, then keeps the model and the shared
     * cache. lastUpdate starts at 0 and the symbols at null, so the first checkGenerateData call
     * builds the map if the model reports changes since time 0.
     */
    public AnnotationPageImage(String name, PageModel pageModel, ImageResourceCache imageCache, int width, int height) {
        super();
        
        PageImage.initAnchor(this, name, pageModel.pageNumber, width, height);
        
        this.pageModel = pageModel;
        this.imageCache = imageCache;
        // Density is read once from the application config and multiplies every symbol position in
        // render; it can be replaced later through the m_density property.
        density = Application.getConfig().getDensity();
        
        lastUpdate = 0;
        annotationSymbols = null;
    }
    
    
    // create / update annotation symbols in AnnotationSymbol Set
    // by checking model Set and create new symbol objects for new annotations
    // and removing symbols of annotations which are gone
    private void checkGenerateData() {
        // Both the page model and its annotation model must exist; otherwise the else branch
        // clears the symbols.
        if(pageModel != null && pageModel.hasAnnotationModel()) {
            annotationModel = pageModel.annotationModel;
            
            // check for changes
            if(!annotationModel.wasUpdatedSince(lastUpdate)) {
                return;	 // nothing changed
            }
            
            AnnotationMap annotationsMap = annotationModel.noteAnnotations;
            // A null note map means the page has no annotations, so the symbols are dropped;
            // lastUpdate still advances below.
            if(annotationsMap == null) {
                // no annotations
                annotationSymbols = null;
            }
            else {
                if(annotationSymbols == null) {
                    annotationSymbols = new AnnotationMap();
                }
                
                // delete annotations which vanished
                PropertyWriter deletedItems = new PropertyWriter();

                DrawAnnotationIterator drawAnnotationIterator = new DrawAnnotationIterator(annotationSymbols);
                // The iterator is driven by name through callField with hasNext and next, and each
                // result of next is taken as a string key.
                while(ValueConverter.toBoolean((Boolean)ValueConverter.callField(drawAnnotationIterator, "hasNext", null))) {
                    String key = ValueConverter.asString(ValueConverter.callField(drawAnnotationIterator, "next", null));
                    if(!annotationsMap.exists(key)) {
                        deletedItems.add(key);
                    }
                }
                int index = 0;
                while(index < deletedItems.length) {
                    String key = (String)deletedItems.get(index);
                    index++;
                    Log.debug("AnnotationPageImage", "annotation " + key + " was deleted !");
                    annotationSymbols.remove(key);
                }
                
                // add new annotations
                DrawAnnotationIterator drawAnnotationSymbolsIterator = new DrawAnnotationIterator(annotationsMap);
                while(ValueConverter.toBoolean((Boolean)ValueConverter.callField(drawAnnotationSymbolsIterator, "hasNext", null))) {
                    String key = ValueConverter.asString(ValueConverter.callField(drawAnnotationSymbolsIterator, "next", null));
                    if(!annotationSymbols.exists(key)) {
                        Annotation annotation = (Annotation)annotationsMap.get(key);
                        
                        AnnotationImageArea annotationSymbol = new AnnotationImageArea(annotation);
                        annotationSymbols.set(key, annotationSymbol);
                    }
                }
            }
            
            // Stamping the time after any change, including a null note map, makes later calls
            // skip until the model is updated again.
            lastUpdate = GL.getTime();
        }
        else {
            // there is no annotationModel
            if(annotationSymbols != null) {
                annotationSymbols = null;
                lastUpdate = GL.getTime();
            }
        }
    }
    
    
    
    /**
     * Nothing is loaded here; symbol images are taken from the image cache inside render.
     */
    @Override
    public final void load(GL gl, RenderContext ctx) {
        // NOOP
    }
    
    @Override
    public final boolean prefetch(GL gl) {
        super.prefetch(gl);
        return false;
    }
    
    @Override
    public final boolean onTap() {
        Log.info("AnnotationPageImage", "onTap ........................");
        return false;
    }
    
    @Override
    public final boolean render(GL gl, RenderContext ctx, Rect visibleRect, double scaleX, double scaleY, boolean animating, double alpha) {
        // Marks the image as rendered before any early return, even when there is nothing to draw.
        rendered = true;
        
        // check state of document and annotations in model and update symbol render positions if changed
        checkGenerateData();
        
        if(annotationSymbols == null) {
            return false;
        }
        
        // Each symbol sets up its own blend state and shader uniforms and turns blending off again
        // after its draw.
        NoteAnnotationIterator noteAnnotationIterator = new NoteAnnotationIterator(annotationSymbols);
        while(ValueConverter.toBoolean((Boolean)ValueConverter.callField(noteAnnotationIterator, "hasNext", null))) {
            AnnotationImageArea symbol = (AnnotationImageArea)ValueConverter.callField(noteAnnotationIterator, "next", null);
            
            // check if render image is loaded
            if(symbol.getImage() == null) {
                // A symbol without a URL key is skipped and stays without an image.
                ImageResourceUrlKey resourceUrlKey = symbol.getImageResourceUrlKey();
                if(resourceUrlKey == null) {
                    continue;
                }
                
                // A cache miss leaves the image null, so the lookup repeats on later frames until
                // the cache returns a resource; a hit is cast to PageImage.
                CachedResource cachedResource = imageCache.lookup(gl, resourceUrlKey, 0);
                if(cachedResource != null) {
                    // found something in cache - it is used as image of the symbol
                    symbol.setImage((PageImage)cachedResource);
                }
            }
            
            PageImage renderImage = symbol.getImage();
            if(renderImage == null) {
                // still no resource in cache, try again during next render cycle
                Log.error("AnnotationPageImage", "error - still no image resource ");
                continue;
            }
            
            // Nothing is drawn while the texture is null or empty, but the symbol keeps its image
            // for the next frame.
            PageTexture texture = renderImage.getTexture(gl, ctx);
            if(texture != null && !texture.isEmpty()) {
                
                // The size is copied only once, from the first non-empty texture.
                if(!symbol.hasImageSize()) {
                    // populate AnnotationSymbol with size of image which was fetched from cache
                    symbol.setImageSize(texture.width, texture.height);
                }
                
                // Depth testing is switched off for the draw and is not switched back on in this
                // method; blending is disabled again after each symbol.
                gl.glEnable(GL.GL_BLEND);
                gl.glDisable(GL.GL_DEPTH_TEST);
                
                // The premultiplied blend function is used only at full page alpha; any partial
                // alpha, such as 0.5, takes the straight-alpha path even when textures are
                // premultiplied.
                if(alpha == 1.0 && gl.isTexturePremultipliedAlpha()) {
                    // If the texture color components are already multiplied
                    // by alpha tell OpenGL.
                    gl.glColor4f(alpha, alpha, alpha, alpha);
                    gl.glBlendFunc(GL.GL_ONE, GL.GL_ONE_MINUS_SRC_ALPHA);
                }
                else {
                    // The texture color components are not premultiplied.
                    // Tell OpenGL to multiply them by alpha in the fragment shader.
                    gl.glColor4f(1, 1, 1, alpha);
                    gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);
                }
                
                // The shader is activated before its uniforms are set, because glUniform calls
                // apply to the active program.
                ctx.shader.setActive(gl);
                
                {
                    AbstractShader shader = ctx.shader;
                    OpenGLUniformLocation shaderTranslationHandle = shader.shaderTranslationHandle;
                    OpenGLUniformLocation shaderScaleHandle = shader.shaderScaleHandle;
                    
                    // The current GL translation and scale go to the shader unchanged, so symbols
                    // follow whatever transform is in effect when render is called.
                    double translation_x = gl.getCurrentTranslationX();
                    double translation_y = gl.getCurrentTranslationY();
                    double scale_x = gl.getCurrentScaleX();
                    double scale_y = gl.getCurrentScaleY();
                    
                    // apply translation and uniform scale
                    gl.glUniform2f(shaderTranslationHandle, translation_x, translation_y);
                    gl.glUniform2f(shaderScaleHandle, scale_x, scale_y);
                    // Each getAlpha call advances the symbol's fade, so it is read once per frame.
                    // Example: alpha 0.8 and symbol alpha 0.5 give 0.4.
                    double symbolAlpha = symbol.getAlpha();
                    gl.glUniform1f(ctx.shader.alphaHandle, symbolAlpha < 1 ? alpha * symbolAlpha : alpha);
                }
                gl.checkGLErrorDebugOnly("AnnotationPageImage.render.blend");
                
                // image is centered on the annotation position
                Vector2D imagePosition = symbol.getPosition();
                // Centering uses the texture size in unscaled units, and the result is scaled
                // afterwards. Example: position x 100, texture width 40, scaleX 0.5 and density 2
                // give (100 - 20) * 0.5 * 2 = 80.
                double x = imagePosition.x - texture.width / 2.0;
                double y = imagePosition.y - texture.height / 2.0;
                
                x = x * scaleX * density;
                y = y * scaleY * density;
                
                texture.draw(gl, ctx, x, y);
                gl.glDisable(GL.GL_BLEND);
                gl.checkGLErrorDebugOnly("AnnotationPageImage.render.end");
            }
        }
        
        // Every path of render returns false, including ones that drew symbols.
        return(false);
    }
    
    @Override
    public final boolean wouldRender() {
        return(false);
    }
    
    @Override
    public final String toString() {
        return "AnnotationPageImage: ";
    }
    
    @Override
    public final boolean intersects(Rect rect) {
        // Returns true for every rect, so this overlay is never reported as outside a region.
        return(true);
    }

    @Override
    public final double setNumberProperty(String name, double value, boolean handleProperties) {
        if(name != null) {
            // The hash code only narrows which name to test; equals confirms it, and any other
            // name, or a hash match that fails equals, goes to the superclass.
            int hashCode = name.hashCode();
            if(hashCode != -1213774690) {
                if(hashCode == 171933462 && name.equals("m_density")) {
                    density = value;
                    return value;
                }
            }
            else if(name.equals("_lastUpdate")) {
                // The double is truncated to an int to fit lastUpdate.
                lastUpdate = (int)value;
                return value;
            }
        }
        return super.setNumberProperty(name, value, handleProperties);
    }

    @Override
    public final Object setProperty(String name, Object value, boolean handleProperties) {
        if(name != null) {
            switch(name) {
                case "_lastUpdate":
                    lastUpdate = ValueConverter.toInt(value);
                    return value;
                case "m_page_model":
                    pageModel = (PageModel)value;
                    return value;
                case "m_image_cache":
                    imageCache = (ImageResourceCache)value;
                    return value;
                case "m_annotation_model":
                    annotationModel = (AnnotationModel)value;
                    return value;
                case "m_annotation_symbols":
                    annotationSymbols = (AnnotationMap)value;
                    return value;
                case "m_density":
                    density = ValueConverter.toDouble(value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(name, value, handleProperties);
    }

    @Override
    public final Object getProperty(String name, boolean throwErrors, boolean isCheck, boolean handleProperties) {
        // Method names return a MethodRef bound to this object, field names return the current
        // field value, and any other name goes to the superclass.
        if(name != null) {
            switch(name) {
                case "toString":
                    return new MethodRef(this, "toString");
                case "prefetch":
                    return new MethodRef(this, "prefetch");
                case "_lastUpdate":
                    return lastUpdate;
                case "checkGenerateData":
                    return new MethodRef(this, "checkGenerateData");
                case "render":
                    return new MethodRef(this, "render");
                case "unload":
                    return new MethodRef(this, "unload");
                case "m_page_model":
                    return pageModel;
                case "wouldRender":
                    return new MethodRef(this, "wouldRender");
                case "m_image_cache":
                    return imageCache;
                case "m_annotation_model":
                    return annotationModel;
                case "m_annotation_symbols":
                    return annotationSymbols;
                case "onTap":
                    return new MethodRef(this, "onTap");
                case "m_density":
                    return density;
                case "abortLoading":
                    return new MethodRef(this, "abortLoading");
                default:
                    break;
            }
        }
        return super.getProperty(name, throwErrors, isCheck, handleProperties);
    }

    @Override
    public final double getNumberProperty(String name, boolean throwErrors, boolean handleProperties) {
        if(name != null) {
            int hashCode = name.hashCode();
            if(hashCode != -1213774690) {
                if(hashCode == 171933462 && name.equals("m_density")) {
                    return density;
                }
            }
            else if(name.equals("_lastUpdate")) {
                return lastUpdate;
            }
        }
        return super.getNumberProperty(name, throwErrors, handleProperties);
    }

    @Override
    public final Object invokeMethod(String name, Object[] args) {
        // name must not be null, since hashCode is called before any check.
        int hashCode = name.hashCode();
        switch(hashCode) {
            case -1776922004:
            case -1288666633:
            case -934592106:
            case -840442113:
            case -200531765:
            case 105871684:
            case 1702846444:
                // The listed method names are forwarded by name to callField; a hash that matches
                // a case but fails its name check breaks out to the superclass.
                if(hashCode == 105871684 && name.equals("onTap") || hashCode == -1288666633 && name.equals("prefetch")
                        || hashCode == 1702846444 && name.equals("abortLoading")
                        || hashCode == -840442113 && name.equals("unload")
                        || hashCode == -200531765 && name.equals("wouldRender")
                        || hashCode == -934592106 && name.equals("render") || name.equals("toString")) {
                    return ValueConverter.callField(this, name, args);
                }
                break;
            case -1036082201:
                // checkGenerateData is private, so it is called directly here and the call yields
                // null.
                if(name.equals("checkGenerateData")) {
                    checkGenerateData();
                    return null;
                }
                break;
            default:
                break;
        }
        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(PropertyWriter names) {
        // Adds the six field names of this class before those of the superclass.
        StringBuilderUtils.writeFourStrings(names, "_lastUpdate", "m_annotation_symbols", "m_density", "m_image_cache");
        names.add("m_annotation_model");
        names.add("m_page_model");
        super.addPropertyNames(names);
    }
    
    private PageModel pageModel;
    private AnnotationModel annotationModel;
    private ImageResourceCache imageCache;
    /**
     * Maps each annotation key to its AnnotationImageArea; null when there are no annotations or
     * no annotation model.
     */
    private AnnotationMap annotationSymbols;

    private double density;
    /**
     * Time of the last sync as returned by GL.getTime, 0 before the first one.
     */
    private int lastUpdate;
}
