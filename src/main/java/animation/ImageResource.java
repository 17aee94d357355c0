/*
 * Loads one image into a GPU texture through a polled state machine. loadImage asks a freshly
 * created FileLoader for a Bitmap and wraps it in an ImageData. Repeated calls to
 * loadTextureImage, through prefetch or textureImage, check that decoded image each frame until it
 * is ready, then upload it into a PageTexture once the renderer allows another upload in this
 * frame. The int state field records progress (loading, disk_load_started, diskload_finished) or
 * the outcomes error, auth_error and aborted, and is_error can also move a failed decode into an
 * error state. The property and invokeMethod switches expose fields and methods by string name, so
 * changing a case string breaks callers that use that name.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.Bitmap;
import de.syritia.blaetterkatalog.xcore.binding.FileLoader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Abstraction für Bilder für ein Overlay: die Bitmap wird über einen FileLoader geladen
 * und anschließend als Textur hochgeladen.
 */
public class ImageResource extends ModelBase {

    /**
     * Values of state. loading is set at construction, disk_load_started once a Bitmap request has
     * been handed out, and diskload_finished after the texture upload. error and auth_error (HTTP
     * 403) make loadImage and loadTextureImage return at once; aborted does not, so a later
     * loadTextureImage call starts a fresh load.
     */
    public static final int loading = 1;
    public static final int disk_load_started = 2;
    public static final int aborted = 3;
    public static final int error = 4;
    public static final int diskload_finished = 5;
    public static final int auth_error = 6;

    private CoordParser dataDir;
    public int sizeX;
    public int sizeY;
    public String filename;
    public String fileExtension;
    /**
     * Passed to FileLoader.loadBitmap by loadImage, so it must be set before loading starts.
     */
    public int loadingPriority;
    public int state;
    /**
     * Handed to the PageTexture constructor when the upload happens.
     */
    private int destinationFormat;
    /**
     * Created anew by each loadImage call and read by loadBitmap; cleared once the decoded image
     * is ready or when loading is aborted.
     */
    public FileLoader fileLoader;
    /**
     * Pending image between the bitmap request and the upload; it is released and nulled after
     * upload, on failure or on abort, so a non-null value means a load is in flight.
     */
    private ImageData decodedImage;
    /**
     * Non-null only after a successful upload (or when set through setProperty); loadTextureImage
     * stops doing work once it is set.
     */
    public PageTexture textureImage;
    /**
     * Copied onto the PageTexture only when the texture is created, so it has to be set before the
     * upload to have any effect.
     */
    public boolean isPartOfTiledImage;

    public ImageResource() {}

    /**
     * Static initializer shared by the constructor: it resets all load state to loading with no
     * loader, decoded image or texture, and size 0 x 0 until an upload reads the real size.
     */
    public static void ImageResource_construct(ImageResource resource, String filename, String extension, CoordParser dataDir, int destinationFormat, int loadingPriority) {

        resource.isPartOfTiledImage = false;
        resource.state = ImageResource.loading;
        resource.fileLoader = null;
        resource.decodedImage = null;
        resource.textureImage = null;

        resource.filename = filename;
        resource.fileExtension = extension;
        resource.dataDir = dataDir;
        resource.destinationFormat = destinationFormat;
        resource.loadingPriority = loadingPriority;
        resource.sizeX = 0;
        resource.sizeY = 0;
    }
    
    public ImageResource(String filename, String extension, CoordParser dataDir, int destinationFormat, int loadingPriority) {
        ImageResource_construct(this, filename, extension, dataDir, destinationFormat, loadingPriority);
    }

    
    /**
     * Advances the load by one step without returning the texture; rcontext is passed in but
     * loadTextureImage takes only the renderer.
     */
    public void prefetch(GL renderer, RenderContext rcontext) {
        this.loadTextureImage(renderer);
    }
    
     /**
      * Requires loadImage to have created fileLoader first; otherwise it logs and returns null,
      * which loadImage treats as a failed load.
      */
     public Bitmap loadBitmap(String url, int priority) {
         if (this.fileLoader == null) {
             Log.error("ImageResource", "loadBitmap state error - no fileloader");
             return null;
         }
         return this.fileLoader.loadBitmap(url, priority);
     }
     
     /**
      * Setting error means later loadImage and loadTextureImage calls return at once, so the image
      * is not requested again.
      */
     public void handleBitmapNotAvailable() {
         StringBuilderUtils.logErrorMessage("error loading bitmap from url ", this.filename, "ImageResource");
         this.state = ImageResource.error;
     }
    
    
    /**
     * This is not a pure getter: before it answers, it checks the decoded image and, if that image
     * failed, stores the matching error state.
     */
    public final boolean is_error()
    {
        if (this.state == ImageResource.error) return true;
        if (this.state == ImageResource.auth_error) return true;
        // a decoded image that failed is released before the state is checked again
        
        if (this.decodedImage != null) {
            if (this.decodedImage.hasError()) {
                // For example, an httpError of 403 gives auth_error, while 404 or any other
                // failure code gives error.
                this.state = (this.decodedImage.httpError() == 403) ? ImageResource.auth_error : ImageResource.error;
                this.decodedImage.release();
                this.decodedImage = null;
            }
        }
            
        if (this.state == ImageResource.error) return true;
        return (this.state == ImageResource.auth_error);
    }
    
    public final boolean is_loaded()
    {
        return (this.state == ImageResource.diskload_finished);
    }
    
    public final boolean is_aborted()
    {
        return (this.state == ImageResource.aborted);
    }
    
    public final boolean is_auth_error()
    {
        return (this.state == ImageResource.auth_error);
    }
    
    /**
     * Cancels the decode and the loader, then marks the resource aborted; an already uploaded
     * texture is kept, and the result is always true.
     */
    public boolean abortLoading() {
        if (decodedImage != null) {
            // Cancel comes before release so a still-running decode is stopped before its data is
            // freed.
            decodedImage.cancel();
            decodedImage.release();
            decodedImage = null;
        }
        if (fileLoader != null) {
            fileLoader.cancel();
            fileLoader = null;
        }
        state = aborted;
        return true;
    }
    
    /**
     * Frees everything: abortLoading drops any pending load, then the GPU texture is released with
     * the given gl. The state ends as aborted, so a later loadTextureImage call loads the image
     * again from scratch.
     */
    public boolean unload(GL gl) {
        abortLoading();
        if (textureImage != null) {
            textureImage.release(gl);
            textureImage = null;
        }
        if (decodedImage != null) {
            decodedImage.release();
            decodedImage = null;
        }
        
        return true;
    }
    
    /**
     * Advances the load by one step, then returns the texture, or null while loading, after an
     * error, or when this frame's upload budget ran out; callers are expected to poll each frame.
     */
    public PageTexture textureImage(GL gl, RenderContext rcontext) {
        loadTextureImage(gl);
        if (textureImage != null) {
            return textureImage;
        }
        return null;
    }

    /**
     * Does at most one step per call. A first call with no decoded image starts loadImage (state
     * disk_load_started); calls made while decoding do nothing; the first call that finds the
     * image ready and GPU budget free uploads it and sets diskload_finished.
     */
    public void loadTextureImage(GL gl) {
        if (this.state == ImageResource.error) return;
        if (this.state == ImageResource.auth_error) return;
        // Once a texture exists nothing more is done, so repeated per-frame calls cost little.
        if (textureImage != null) return;
        
        // The order matters: start a load, then check for failure, then check for readiness; a
        // decode that is neither failed nor ready leaves everything as it is for the next call.
        if (this.decodedImage == null) {
            this.loadImage();
        } else if (this.decodedImage.hasError()) {
            // Only the state is set here; the failed decodedImage stays in place until is_error or
            // abortLoading releases it.
            if (this.decodedImage.httpError() == 403) {
                this.state = ImageResource.auth_error;
            } else {
                this.state = ImageResource.error;
            }
        } else if (this.decodedImage.isReady()) {
            // The loader is dropped as soon as the decode is ready, even if the upload itself is
            // put off to a later frame.
            this.fileLoader = null;
            // otherwise there is not enough time left to upload it in this frame
            if( gl.canDoAnotherGPUUploadInThisFrame() ) {
                Point2D size = this.decodedImage.getSize();
                if (size == null) {
                    // this really should not happen, lets handle it anyway
                    Log.error("ImageResource","image was loaded without error but has no size - this really should not happen");
                    this.decodedImage.release();    
                    this.decodedImage = null;
                    this.state = ImageResource.error;
                    return;
                }
                
                // The real size replaces the 0 x 0 set at construction and is what toString and
                // the m_size_x/m_size_y properties report.
                this.sizeX = size.pointX;
                this.sizeY = size.pointY;
                GL.getTime();
                this.textureImage = new PageTexture(size.pointX, size.pointY, this.destinationFormat);
                if ((this.isPartOfTiledImage)) {
                    ((PageTexture)this.textureImage).partOfTiledImage = true;
                }
                // Uploade die Textur
                this.textureImage.upload(gl, this.decodedImage, false);
                // After the upload the texture holds the only copy of the pixels; dropping
                // decodedImage here also means later calls stop at the textureImage != null check.
                this.decodedImage.release();
                this.decodedImage = null;
                GL.getTime();
                // From here is_loaded returns true.
                this.state = ImageResource.diskload_finished;
            }

        }
    }

    /**
     * The guards keep a failed image from being requested again and a load in flight from being
     * started twice; loading and aborted states both start a new request.
     */
    public void loadImage() {
        // early return
        if (this.state == ImageResource.error) return;
        if (this.state == ImageResource.auth_error) return;
        if (decodedImage != null) return;
      
        // Must run before loadBitmap, which reads this.fileLoader and fails without it.
        this.fileLoader = FileLoaderFactory.create();

        // For example, filename "page1" with extension "jpg" gives "page1.jpg"; a null extension
        // gives just "page1".
        String fn = this.filename + (this.fileExtension != null ? "." + this.fileExtension : "");
        Bitmap bitmap = this.loadBitmap(fn, this.loadingPriority);
        
        // A null bitmap means the request could not be made, so the resource goes straight to
        // error. Otherwise decoding and readiness are checked later by loadTextureImage through
        // the ImageData wrapper.
        if (bitmap == null) {
          this.handleBitmapNotAvailable();
        } else {
            this.decodedImage = new ImageData();
            this.decodedImage.bitmap = bitmap;
            this.state = ImageResource.disk_load_started;
        }
    }
    
    @Override
    public String toString() {
        String extension = ""; 
        if (this.fileExtension != null) extension = "."+this.fileExtension;
        return "ImageResource: name: " + 
            this.filename + 
            extension + "   size: " + 
            this.sizeX + " x " + this.sizeY + "    state: " + this.state;
    }

    @Override
    public double setNumberProperty(String name, double d, boolean checkType) {
        if (name != null) {
            switch (name) {
                case "m_size_x":
                    sizeX = (int) d;
                    return d;
                case "m_size_y":
                    sizeY = (int) d;
                    return d;
                case "m_loading_priority":
                    loadingPriority = (int) d;
                    return d;
                case "m_destinationFormat":
                    destinationFormat = (int) d;
                    return d;
                case "m_state":
                    state = (int) d;
                    return d;
            }
        }

        return super.setNumberProperty(name, d, checkType);
    }

    @Override
    public Object setProperty(String name, Object o, boolean objIsNumber) {
        if (name != null) {
            switch (name) {
                case "m_size_x":
                    sizeX = ValueConverter.toInt(o);
                    return o;
                case "m_size_y":
                    sizeY = ValueConverter.toInt(o);
                    return o;
                case "m_loading_priority":
                    loadingPriority = ValueConverter.toInt(o);
                    return o;
                case "m_file_extension":
                    fileExtension = ValueConverter.asString(o);
                    return o;
                case "m_filename":
                    filename = ValueConverter.asString(o);
                    return o;
                case "m_decoded_image":
                    decodedImage = (ImageData) o;
                    return o;
                case "m_destinationFormat":
                    destinationFormat = ValueConverter.toInt(o);
                    return o;
                case "m_fileloader":
                    fileLoader = (FileLoader) o;
                    return o;
                case "m_state":
                    state = ValueConverter.toInt(o);
                    return o;
                case "m_texture_image":
                    textureImage = (PageTexture) o;
                    return o;
                case "_isPartOfTiledImage":
                    // The value is cast to Boolean before conversion, so only a Boolean or null is
                    // accepted here.
                    isPartOfTiledImage = ValueConverter.toBoolean((Boolean) o);
                    return o;
                case "m_data_dir":
                    dataDir = (CoordParser) o;
                    return o;
            }
        }

        return super.setProperty(name, o, objIsNumber);
    }

    @Override
    public Object getProperty(String name, boolean mangled, boolean asFunction, boolean restricted) {
        if (name != null) {
            switch (name) {
                case "loadTextureImage":
                    return new MethodRef(this, "loadTextureImage");
                case "toString":
                    return new MethodRef(this, "toString");
                case "textureImage":
                    return new MethodRef(this, "textureImage");
                case "m_size_x":
                    return this.sizeX;
                case "m_size_y":
                    return this.sizeY;
                case "active":
                    return new MethodRef(this, "active");
                case "m_loading_priority":
                    return this.loadingPriority;
                case "prefetch":
                    return new MethodRef(this, "prefetch");
                case "m_file_extension":
                    return this.fileExtension;
                case "extract_filename":
                    return new MethodRef(this, "extract_filename");
                case "setPartOfTiledImage":
                    return new MethodRef(this, "setPartOfTiledImage");
                case "unload":
                    return new MethodRef(this, "unload");
                case "loadBitmap":
                    return new MethodRef(this, "loadBitmap");
                case "extract_fileextension":
                    return new MethodRef(this, "extract_fileextension");
                case "is_loaded":
                    return new MethodRef(this, "is_loaded");
                case "m_filename":
                    return this.filename;
                case "m_decoded_image":
                    return this.decodedImage;
                case "sizeX":
                    return new MethodRef(this, "sizeX");
                case "sizeY":
                    return new MethodRef(this, "sizeY");
                case "is_error":
                    return new MethodRef(this, "is_error");
                case "m_destinationFormat":
                    return this.destinationFormat;
                case "is_aborted":
                    return new MethodRef(this, "is_aborted");
                case "is_auth_error":
                    return new MethodRef(this, "is_auth_error");
                case "m_fileloader":
                    return this.fileLoader;
                case "handleBitmapNotAvailable":
                    return new MethodRef(this, "handleBitmapNotAvailable");
                case "m_state":
                    return this.state;
                case "m_texture_image":
                    return this.textureImage;
                case "loadImage":
                    return new MethodRef(this, "loadImage");
                case "abortLoading":
                    return new MethodRef(this, "abortLoading");
                case "_isPartOfTiledImage":
                    return this.isPartOfTiledImage;
                case "m_data_dir":
                    return this.dataDir;
                case "getState":
                    return new MethodRef(this, "getState");
            }
        }

        return super.getProperty(name, mangled, asFunction, restricted);
    }

    @Override
    public double getNumberProperty(String name, boolean watching, boolean adding_to_json) {
        if (name != null) {
            switch (name) {
                case "m_size_x":
                    return this.sizeX;
                case "m_size_y":
                    return this.sizeY;
                case "m_loading_priority":
                    return this.loadingPriority;
                case "m_destinationFormat":
                    return this.destinationFormat;
                case "m_state":
                    return this.state;
            }
        }

        return super.getNumberProperty(name, watching, adding_to_json);
    }

    @Override
    public Object invokeMethod(String name, Object[] args) {
        if (name != null) {
            switch (name) {
                case "loadTextureImage":
                    loadTextureImage((GL) args[0]);
                    return null;
                case "toString":
                    return toString();
                case "textureImage":
                    return textureImage((GL) args[0], (RenderContext) args[1]);
                case "active":
                    // "active" always reports true.
                    return Boolean.TRUE;
                case "prefetch":
                    prefetch((GL) args[0], (RenderContext) args[1]);
                    return null;
                case "extract_filename": {
                    // Cuts path at the index returned by lastIndexOf for "."; a path with no dot
                    // yields an empty string rather than the whole path.
                    String path = ValueConverter.asString(args[0]);
                    int dotIndex = StringUtils.lastIndexOf(path, ".", null);
                    if (dotIndex != -1) {
                        return StringUtils.substring(path, 0, Integer.valueOf(dotIndex));
                    }
                    return "";
                }
                case "setPartOfTiledImage":
                    // Can only set the flag, never clear it, and it takes effect only if called
                    // before the texture is created.
                    isPartOfTiledImage = true;
                    return null;
                case "unload":
                    return unload((GL) args[0]);
                case "loadBitmap":
                    return loadBitmap(ValueConverter.asString(args[0]), ValueConverter.toInt(args[1]));
                case "extract_fileextension": {
                    // The substring starts at the dot's own index, so the result includes the dot,
                    // unlike fileExtension, which loadImage prefixes with "." itself. A path with
                    // no dot yields an empty string.
                    String path = ValueConverter.asString(args[0]);
                    int dotIndex = StringUtils.lastIndexOf(path, ".", null);
                    if (dotIndex != -1) {
                        return StringUtils.substring(path, dotIndex, null);
                    }
                    return "";
                }
                case "is_loaded":
                    return is_loaded();
                case "sizeX":
                    return this.sizeX;
                case "sizeY":
                    return this.sizeY;
                case "is_error":
                    return is_error();
                case "is_aborted":
                    return is_aborted();
                case "is_auth_error":
                    return is_auth_error();
                case "handleBitmapNotAvailable":
                    handleBitmapNotAvailable();
                    return null;
                case "loadImage":
                    loadImage();
                    return null;
                case "abortLoading":
                    return abortLoading();
                case "getState":
                    return this.state;
            }
        }

        return super.invokeMethod(name, args);
    }

    @Override
    public void addPropertyNames(PropertyWriter writer) {
        StringBuilderUtils.writeFourStrings(writer, "_isPartOfTiledImage", "m_destinationFormat", "m_size_y", "m_size_x");
        StringBuilderUtils.writeFourStrings(writer, "m_loading_priority", "m_data_dir", "m_file_extension", "m_filename");
        StringBuilderUtils.writeFourStrings(writer, "m_texture_image", "m_decoded_image", "m_fileloader", "m_state");
        super.addPropertyNames(writer);
    }

}
