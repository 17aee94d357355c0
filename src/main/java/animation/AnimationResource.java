/*
 * Plays an animated GIF as a texture: it loads the file's bytes and decodes frames, either on an
 * AnimationManager thread or inline on each call. It uploads each frame's index image and palette
 * into textures, then draws them into an off-screen framebuffer texture, applying each GIF frame's
 * disposal mode. The instance registers with Engine on construction, and each updateFrameBuffer
 * call advances loading and decoding and draws a new frame when one arrived. textureImage returns
 * the composed texture once the first frame is drawn, and also marks the resource as in use. If it
 * is not asked for during delayInvisibleShutdown idle calls, the decoder and textures are released
 * and rebuilt on demand; fields and methods are also reachable by string name through the property
 * accessors.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.ByteReader;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLFrameBuffer;
import de.syritia.blaetterkatalog.xcore.binding.OpenGLUniformLocation;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Image resource whose texture is composed frame by frame rather than loaded once; the inherited
 * textureImage field is the framebuffer target that holds the current canvas.
 */
public final class AnimationResource extends ImageResource
{
    // ------------------------------------- member variables ---------------------------------------

    private ByteReader animationData;
    /**
     * Created lazily once animationData is available; set back to null by resetDecoderToInvisible,
     * which forces a fresh decoder on the next handleAnimation.
     */
    private GifDecoder gifDecoder;

    /**
     * Geometry and disposal of the frame currently held in indexedColorTexture, copied from the
     * decoded frame in updateFrame.
     */
    private FrameBase gifFrameControl;
    /**
     * Geometry and disposal of the frame last drawn into the framebuffer; copied at the end of
     * renderIntoFrameBuffer and reset on restart, so the next pass can apply that frame's disposal
     * first.
     */
    private FrameBase gifPreviousFrameControl;

    /**
     * Single GifFrame reused for every decode in synchronous mode.
     */
    private GifFrame synchronGifFrame;
    private AnimationManager animationManager;

    /**
     * Raised by updateFrame during handleAnimation; tells updateFrameBuffer that a new frame must
     * be drawn into the framebuffer.
     */
    private boolean needFrameBufferUpdate;
    /**
     * Becomes true after the first draw pass; until then textureImage returns null.
     */
    private boolean frameBufferReady;
    /**
     * Set by textureImage each time the texture is requested and cleared at the end of
     * updateFrameBuffer, so it records whether the texture was asked for since the previous call.
     */
    private boolean isRendering;

    /**
     * Created lazily on the first draw pass and kept across resetDecoderToInvisible; only unload
     * deletes it.
     */
    private OpenGLFrameBuffer frameBuffer;

    /**
     * Copy of the canvas taken before drawing a frame whose disposal requires a restore, drawn
     * back over the canvas on the following pass.
     */
    private PageTexture previousImage;

    /**
     * Canvas-sized texture that receives each frame's palette-index image; it is sampled together
     * with the palette when drawing.
     */
    private PageTexture indexedColorTexture;
    /**
     * Palette texture, 256 entries wide and 1 high, refreshed from each frame's colorPalette.
     */
    private TextureImage indexedColorPalette;

    /**
     * Rectangle painted over the previous frame's area for background disposal; fillerRect is a
     * unit square that is scaled to the frame size, and fillerColor is overwritten before each
     * use.
     */
    private ColorRectangle filler;
    private Rect fillerRect;
    private Color fillerColor;

    /**
     * When true, the next draw pass clears the whole canvas to transparent; set on construction,
     * on restart and on reset.
     */
    private boolean initialClear;

    /**
     * Time to wait after frameTimestamp before the next synchronous decode: the frame's delay
     * multiplied by syncSlowDown.
     */
    private int currentFrameDelay = 0;
    /**
     * GL.getTime value taken when the current frame was accepted or the animation restarted.
     */
    private int frameTimestamp = 0;
    /**
     * Counts consecutive updateFrameBuffer calls in which the texture was not requested.
     */
    private int delayShutdownCounter = 0;
    private int frameCounter = 0;
    /**
     * Completed passes through the GIF, compared with gifDecoder.loops to stop synchronous
     * playback.
     */
    private int synchronIterations = 0;

    /**
     * Multiplier applied to every frame delay; for example, a delay of 100 with a value of 2 waits
     * 200 between frames.
     */
    private int syncSlowDown = 1;
    /**
     * Idle-call limit: the counter must exceed it, so with 180 the release happens on the 181st
     * consecutive idle call.
     */
    private int delayInvisibleShutdown = 180;
    /**
     * True routes frames through the AnimationManager thread; false decodes them inline inside
     * handleAnimation.
     */
    private boolean useThread = true;

    /**
     * Draws the current frame onto the canvas texture in a fixed order: it applies the previous
     * frame's disposal, snapshots the canvas if this frame will need a restore, then draws the
     * index texture through the palette inside the frame rectangle. It returns without drawing
     * until all three textures exist and are uploaded.
     */
    private void renderIntoFrameBuffer(GL gl, RenderContext context)
    {
        // Any texture that is missing or not yet uploaded skips this pass entirely, before any GL
        // state is changed.
        if (textureImage == null || !textureImage.isReady())
        {
            return;
        }

        if (indexedColorTexture == null || !indexedColorTexture.isReady())
        {
            return;
        }

        if (indexedColorPalette == null || !indexedColorPalette.isValid())
        {
            return;
        }

        if (gifFrameControl == null)
        {
            Log.error("AnimationResource", "renderIntoFrameBuffer - no control");
            return;
        }

        // The framebuffer is created once; its completeness is checked only at creation, and an
        // incomplete one aborts this pass after logging the status.
        if (frameBuffer == null)
        {
            frameBuffer = gl.glGenFramebuffer();
            int status = gl.glCheckFramebufferStatus();
            if (status != GL.OES_FRAMEBUFFER_COMPLETE)
            {
                StringBuilderUtils.logErrorCode(status, "error creating framebuffer ", "AnimationResource");
                return;
            }
            else
            {
                Log.debug("AnimationResource", "framebuffer created");
            }
        }

        // Attaching textureImage as the target makes every draw land on top of the existing
        // canvas, so frames that cover only part of the image add to what is already there.
        gl.glBindFramebuffer(frameBuffer);
        gl.glFramebufferTexture2D(textureImage.getTextureId());

        // The saved viewport and scissor are restored at the end; the viewport covers the full
        // canvas so canvas coordinates map directly to texture pixels.
        gl.glSaveViewportAndScissor();
        gl.glViewport(0, 0, sizeX, sizeY);
        gl.glScissor(0, 0, sizeX, sizeY);

        // The Y flip maps GIF rows onto the texture: point (x, 0) lands at (x, sizeY), and (x,
        // sizeY) lands at (x, 0).
        gl.glPushMatrix();
        gl.glLoadIdentity();
        gl.glTranslatef(0, sizeY);
        gl.glScalef(1, -1);

        // The first pass after start, restart or reset wipes leftovers from an earlier run; the
        // flag is cleared so later frames keep accumulating.
        if (initialClear)
        {
            gl.glClearColor(0, 0, 0, 0);
            gl.glClear(GL.GL_COLOR_BUFFER_BIT);
            initialClear = false;
        }

        // Background disposal erases the previous frame's rectangle before the new frame is drawn:
        // the unit filler is scaled and moved, so a frame at (10, 20) sized 30×40 clears x 10..40
        // and y 20..60.
        if (gifPreviousFrameControl != null && gifPreviousFrameControl.disposal == DisposalMethod.BACKGROUND)
        {
            // clear with background color

            if (filler == null)
            {
                // The filler is built once from the shared fillerRect and fillerColor objects;
                // only fillerColor's contents change afterwards, through setFrom.
                filler = new ColorRectangle(gl, fillerRect, fillerColor);
            }

            // Replacing instead of blending lets a transparent background color actually erase
            // pixels.
            gl.glBlendFunc(GL.GL_ONE, 0); // no blending just replace target.color = source.color
            fillerColor.setFrom(gifPreviousFrameControl.backgroundColor);

            context.rectShader.setRenderSize(sizeX, sizeY, 0, 0, sizeX, sizeY);

            gl.glPushMatrix();
            gl.glTranslatef(gifPreviousFrameControl.offsetX, gifPreviousFrameControl.offsetY);
            gl.glScalef(gifPreviousFrameControl.width, gifPreviousFrameControl.height);
            filler.render(gl, context);
            gl.glPopMatrix();
        }
        else if (gifPreviousFrameControl.disposal == DisposalMethod.RESTORE_PREVIOUS && previousImage != null)
        {
            // get old previous to the texture frambuffer to render previous image

            context.fillShader.setRenderSize(sizeX, sizeY, 0, 0, sizeX, sizeY);
            context.fillShader.setActive(gl);

            previousImage.render(gl, context);
        }

        // This step must run before the new frame is drawn, so the snapshot holds the canvas
        // without it. The target is switched to previousImage, the current canvas is copied at
        // full alpha, and textureImage is reattached.
        if (gifFrameControl.requiresRestore())
        {
            Log.debug("AnimationResource", "this frame will need restore to previous !");

            if (previousImage == null)
            {
                // The snapshot texture is allocated empty at canvas size the first time any frame
                // needs it, and kept until reset.
                previousImage = new PageTexture(sizeX, sizeY, 1);
                previousImage.uploadBuffer(gl, 1, null);
            }

            // switch frambuffer to texture_previous image

            gl.glFramebufferTexture2D(previousImage.getTextureId());

            context.fillShader.setRenderSize(sizeX, sizeY, 0, 0, sizeX, sizeY);
            context.fillShader.setActive(gl);

            gl.glUniform1f(context.fillShader.alphaHandle, 1.0);

            textureImage.render(gl, context);

            gl.glFramebufferTexture2D(textureImage.getTextureId());
        }

        // The origin moves to the frame offset and the scissor limits writes to the frame
        // rectangle, so pixels outside this frame's area are left unchanged.
        gl.glTranslatef(gifFrameControl.offsetX, gifFrameControl.offsetY);
        gl.glScissor(gifFrameControl.offsetX, gifFrameControl.offsetY, gifFrameControl.width, gifFrameControl.height);

        // Frame pixels are blended over the canvas by their alpha from the palette lookup.
        gl.glBlendFunc(GL.GL_SRC_ALPHA, GL.GL_ONE_MINUS_SRC_ALPHA);

        context.textureShader.setRenderSize(sizeX, sizeY, 0, 0, sizeX, sizeY);
        context.textureShader.setActive(gl);

        // ----------- draws the indexed color texture through the palette

        TexturedShader shader = context.textureShader;

        // The draw is issued by hand here, so the matrix translation and scale are read back from
        // gl and pushed into the shader's uniforms.
        OpenGLUniformLocation  uniformTexture0Location = shader.shaderTranslationHandle;
        OpenGLUniformLocation  uniformTextureSize0Location = shader.shaderScaleHandle;
        int positionAttributeLocation = shader.positionAttribute;
        int texCoordAttributeLocation = shader.texCoordAttribute;

        double trX = gl.getCurrentTranslationX();
        double trY = gl.getCurrentTranslationY();
        double scX = gl.getCurrentScaleX();
        double scY = gl.getCurrentScaleY();

        gl.glUniform2f(uniformTexture0Location, trX, trY);
        gl.glUniform2f(uniformTextureSize0Location, scX, scY);

        OpenGLUniformLocation samplerUniform0Location = shader.sampler0Uniform;
        OpenGLUniformLocation samplerUniform1Location = shader.sampler1Uniform;

        // Sampler 0 reads the index image on texture unit 0, and sampler 1 reads the palette on
        // unit 1, matching the binds below.
        gl.glUniform1i(samplerUniform0Location, 0);
        gl.glUniform1i(samplerUniform1Location, 1);

        indexedColorTexture.bind(gl);
        indexedColorPalette.bindToUnit(gl, GL.GL_TEXTURE1);

        // The quad's vertex buffer is interleaved with 2 position floats followed by 2
        // texture-coordinate floats, giving a stride of 16 bytes and a texture-coordinate offset
        // of 8 bytes.
        gl.glBindBuffer(GL.GL_ARRAY_BUFFER, indexedColorTexture.vertexBuffer);
        gl.checkGLErrorDebugOnly("TextureImage.render.bindBuffer");

        gl.glEnableVertexAttribArray(positionAttributeLocation);
        gl.glVertexAttribPointer(positionAttributeLocation, 2, GL.GL_FLOAT, false, 2 * 2 * 4, 0);

        gl.glEnableVertexAttribArray(texCoordAttributeLocation);
        gl.glVertexAttribPointer(texCoordAttributeLocation, 2, GL.GL_FLOAT, false, 2 * 2 * 4, 2 * 4);

        // Four vertices drawn as a triangle strip form the single frame quad.
        gl.glDrawArrays(GL.GL_TRIANGLE_STRIP, 0, 4);

        // The buffer is unbound and the attributes disabled so that later draws do not inherit
        // this vertex layout.
        gl.glBindBuffer(GL.GL_ARRAY_BUFFER, null);

        gl.glDisableVertexAttribArray(texCoordAttributeLocation);
        gl.glDisableVertexAttribArray(positionAttributeLocation);

        indexedColorTexture.unbind(gl);

        // ----------

        gifPreviousFrameControl.copyStateFrom(gifFrameControl);

        // The default target is rebound before the matrix and viewport are restored, so the
        // caller's drawing goes back to the screen state it had.
        gl.glBindFramebuffer(null);

        gl.glPopMatrix();

        gl.glRestoreViewportAndScissor();
    }

    // -------------------------------------- loadTextureImage ---------------------------------------

    @Override
    public void loadTextureImage(GL gl)
    {
    }

    /**
     * Like loadTextureImage above, this does nothing: the texture comes only from handleAnimation
     * and renderIntoFrameBuffer, and loading starts in loadImage.
     */
    @Override
    public void prefetch(GL gl, RenderContext context)
    {
    }

    /**
     * Sets up the base image resource and empty playback state, then registers with Engine; no
     * loading starts until handleAnimation runs.
     */
    public AnimationResource(String name, String extension, CoordParser coordParser, int width, int height)
    {
        ImageResource_construct(this, name, extension, coordParser, width, height);

        Log.debug("AnimationResource", "NEW");

        animationData = null;
        gifDecoder = null;
        gifFrameControl = null;
        gifPreviousFrameControl = null;
        synchronGifFrame = null;
        synchronIterations = 0;

        initialClear = true;
        frameCounter = 0;
        frameTimestamp = 0;
        currentFrameDelay = 0;

        delayShutdownCounter = 0;

        animationManager = null;
        frameBuffer = null;

        previousImage = null;

        indexedColorTexture = null;
        indexedColorPalette = null;

        filler = null;
        fillerRect = null;
        fillerColor = null;

        // Allocated up front because the restart branches call reset on it and
        // renderIntoFrameBuffer reads it, even before any frame has been drawn.
        gifPreviousFrameControl = new FrameBase();

        // A unit rectangle, scaled per frame when background disposal is applied.
        fillerRect = new Rect(new Vector2D(0, 0), new Vector2D(1, 1));
        fillerColor = new Color(0, 0, 1, 1);

        frameBufferReady = false;
        isRendering = false;

        // Paired with the unregister calls in unload and in the failure branch of
        // updateFrameBuffer.
        Engine.getInstance().register(this);
    }

    /**
     * Per-call driver that returns false when the resource has failed or the texture was not
     * requested since the last call. Otherwise it advances loading and decoding and draws a frame
     * if one arrived, then returns true.
     */
    public boolean updateFrameBuffer(GL gl, RenderContext context)
    {
        // A failed resource frees its decoder and textures and unregisters itself; the framebuffer
        // stays until unload.
        if (state == 4)
        {
            resetDecoderToInvisible(gl, false);

            Log.debug("AnimationResource", "updateFrameBuffer state error - unregister");
            Engine.getInstance().unregister(this);
            return false;
        }

        // Idle path: once the counter passes delayInvisibleShutdown, decoding resources are
        // released without force and counting restarts. A later request rebuilds them from the
        // rewound animationData.
        if (!isRendering)
        {
            delayShutdownCounter++;

            if (delayShutdownCounter > delayInvisibleShutdown)
            {
                resetDecoderToInvisible(gl, false);

                delayShutdownCounter = 0;
            }

            return false;
        }

        delayShutdownCounter = 0;

        // Cleared before handleAnimation so that only a frame accepted in this call triggers a
        // draw pass.
        needFrameBufferUpdate = false;

        handleAnimation(gl);

        if (needFrameBufferUpdate)
        {
            if (gifFrameControl.isRestart)
            {
                Log.error("AnimationResource", "SHOULD NOT HAPPEN");
            }

            renderIntoFrameBuffer(gl, context);

            frameBufferReady = true;
        }

        // Cleared so the next call counts as idle unless textureImage is called again in between.
        isRendering = false;

        return true;
    }

    @Override
    public String toString()
    {
        String text = "AnimationResource: name: " + this.filename;
        if (this.fileExtension != null)
        {
            text += "." + this.fileExtension;
        }
        // The text combines name, optional extension, canvas size and the numeric state.
        text += "   size: " + this.sizeX + " x " + this.sizeY + "    state: " + state;
        return text;
    }

    /**
     * Advances one step of loading and playback on each call: it requests the file, checks for
     * load errors, builds the decoder and reads the canvas size. It then allocates textures and
     * accepts at most one frame from the manager thread or the inline decoder.
     */
    private void handleAnimation(GL gl)
    {
        // States 6 and 4 stop all further work here.
        if (state == 6 || state == 4)
        {
            return;
        }

        // The first call only starts the load; the result is checked on later calls.
        if (animationData == null)
        {
            Log.debug("AnimationResource", "loadTextureImage - decoded image still missing");
            loadImage();
            return;
        }

        // A load error code of 403 sets state 6, which loadImage logs as its own case; any other
        // code sets state 4, which makes the next updateFrameBuffer unregister.
        if (animationData.hasError())
        {
            StringBuilderUtils.logErrorCode(animationData.getErrorCode(), "unable to load animation - error ", "AnimationResource");
            if (animationData.getErrorCode() == 403)
            {
                state = 6;
            }
            else
            {
                state = 4;
            }

            return;
        }

        // Data still arriving: try again on the next call.
        if (!animationData.available())
        {
            return;
        }

        // The loader is dropped once the bytes are available.
        fileLoader = null;

        if (gifDecoder == null)
        {
            Log.debug("AnimationResource", "setup new gifdecoder");

            gifDecoder = new GifDecoder(animationData);
            // Data that fails the decoder's check marks the resource as failed before any frame
            // work.
            if (!gifDecoder.checkData())
            {
                Log.error("AnimationResource", "check gif animation failed");
                state = 4;
                return;
            }

            gifDecoder.startDecodeGif();

            // The frame count is timed only for the debug log.
            int stms = GL.getTime();
            int countFrames = gifDecoder.countFrames();
            int tms = GL.getTime() - stms;

            Log.debug("AnimationResource", ("GIF HAS " + countFrames + " FRAMES " + tms + " ms"));

            sizeX = gifDecoder.getWidth();
            sizeY = gifDecoder.getHeight();

            // A zero or negative canvas size is rejected before any texture is sized from it.
            if (sizeX <= 0 || sizeY <= 0)
            {
                Log.error("AnimationResource", "Gif width/height invalid " + sizeX + " x " + sizeY);
                state = 4;
                return;
            }

            gifFrameControl = new FrameBase();

            // In thread mode the manager starts and this call ends; textures are created on the
            // next call.
            if (useThread)
            {
                animationManager = new AnimationManager(gifDecoder);
                animationManager.start();
                return;
            }
        }

        if (gifDecoder.error)
        {
            Log.error("AnimationResource", "Gif parsing error state");
            state = 4;
            return;
        }

        // Textures are allocated at canvas size on first use: the canvas is uploaded as empty
        // storage, while the index texture's first upload is left to updateFrame.
        if (textureImage == null)
        {
            textureImage = new PageTexture(sizeX, sizeY, 1);
            textureImage.uploadBuffer(gl, 1, null);
        }

        if (indexedColorTexture == null)
        {
            indexedColorTexture = new PageTexture(sizeX, sizeY, 2);
        }

        if (indexedColorPalette == null)
        {
            indexedColorPalette = new TextureImage(gl, 256, 1);
        }

        GifFrame frame = null;

        // In thread mode at most one frame is taken per call. A restart marker resets timing,
        // clearing and the loop count instead of being drawn, and every taken frame is handed back
        // to the manager.
        if (useThread && animationManager != null)
        {
            frame = animationManager.getFrame();

            if (frame != null)
            {
                if (frame.isRestart)
                {
                    frameCounter = 0;
                    frameTimestamp = GL.getTime();
                    currentFrameDelay = 0;
                    initialClear = true;
                    gifPreviousFrameControl.reset();
                    synchronIterations += 1;
                }
                else
                {
                    updateFrame(gl, frame);
                }

                animationManager.returnProcessedFrame(frame);
            }

            return;
        }

        // synchron

        if (synchronGifFrame == null)
        {
            synchronGifFrame = new GifFrame(sizeX, sizeY);
        }

        frame = synchronGifFrame;

        // A positive loops value ends synchronous playback after that many passes, leaving the
        // last drawn frame on the canvas; 0 or less plays endlessly.
        if (gifDecoder.loops > 0 && synchronIterations >= gifDecoder.loops)
        {
            return;
        }

        // Waits for the current delay: with frameTimestamp 1000 and delay 100, a call at 1050
        // gives 50 − 100 < 0 and returns, while a call at 1100 reads the next frame.
        int timeMs = GL.getTime();
        int elapsedMs = timeMs - frameTimestamp;

        if (elapsedMs - currentFrameDelay < 0)
        {
            return;
        }

        // Status 1 rewinds the data and restarts decoding with a fresh canvas, counting one
        // completed pass; status 0 accepts the decoded frame; any other status does nothing this
        // call.
        int status = gifDecoder.readNextFrame(frame);
        if (status == 1)
        {
            gifDecoder.rewind();
            gifDecoder.checkData();
            gifDecoder.startDecodeGif();

            frameCounter = 0;
            frameTimestamp = timeMs;
            currentFrameDelay = 0;
            initialClear = true;
            gifPreviousFrameControl.reset();
            synchronIterations++;

        }
        else if (status == 0)
        {
            updateFrame(gl, frame);
        }
    }

    /**
     * Marks the texture as wanted before checking readiness, so the idle counter stays at zero
     * even while the first frame is still being decoded; it returns null on failure or until the
     * first draw pass.
     */
    @Override
    public PageTexture textureImage(GL gl, RenderContext renderContext)
    {
        if (this.state == 4)
        {
            return null;
        }

        isRendering = true;

        if (!frameBufferReady)
        {
            return null;
        }

        return textureImage != null ? textureImage : null;
    }

    /**
     * Frees all GPU textures and the decoding objects and rewinds animationData for reuse, while
     * keeping the framebuffer, filler and data. The force flag is passed on to the shutdown calls.
     */
    private void resetDecoderToInvisible(GL gl, boolean force)
    {
        if (animationData != null)
        {
            animationData.rewind();
        }

        if (textureImage != null)
        {
            textureImage.release(gl);
            textureImage = null;
        }

        if (indexedColorTexture != null)
        {
            indexedColorTexture.release(gl);
            indexedColorTexture = null;
        }

        if (indexedColorPalette != null)
        {
            indexedColorPalette.freeTexture(gl);
            indexedColorPalette = null;
        }

        if (previousImage != null)
        {
            previousImage.release(gl);
            previousImage = null;
        }

        // In thread mode the manager is shut down here, and the decoder's own shutdown below runs
        // only in synchronous mode.
        if (useThread && animationManager != null)
        {
            Log.debug("AnimationResource", "is invisible - shutdown animationmanager");
            animationManager.shutdown(force);
            animationManager = null;
        }

        if (!useThread)
        {
            if (synchronGifFrame != null)
            {
                synchronGifFrame.release();
                synchronGifFrame = null;
            }
        }

        if (gifDecoder != null)
        {
            Log.debug("AnimationResource", "is invisible - shutdown decoder");

            if (!useThread)
            {
                gifDecoder.shutdown(force);
            }

            gifDecoder = null;

            // Playback counters are reset only when a decoder existed, so the next decoder starts
            // from a cleared canvas and zero passes.
            frameCounter = 0;
            currentFrameDelay = 0;
            initialClear = true;
            gifFrameControl = null;
            synchronIterations = 0;
        }
    }

    /**
     * Full teardown: a forced reset, then the framebuffer, filler and data reference are dropped,
     * the resource unregisters from Engine, and the base class unloads.
     */
    @Override
    public boolean unload(GL gl)
    {
        Log.debug("AnimationResource", "UNLOAD");

        isRendering = false;

        resetDecoderToInvisible(gl, true);

        if (frameBuffer != null)
        {
            Log.debug("AnimationResource", "free framebuffer");
            gl.glDeleteFramebuffers(frameBuffer);
            frameBuffer = null;
        }

        if (filler != null)
        {
            filler.free(gl);
            filler = null;
        }

        // The data buffer is cleared explicitly only in synchronous mode; in both modes the
        // reference is dropped.
        if (animationData != null)
        {
            if (!useThread)
            {
                animationData.clear();
            }

            animationData = null;
        }

        fileLoader = null;

        Engine.getInstance().unregister(this);
        return super.unload(gl);
    }

    /**
     * Starts the binary load unless the resource has failed, is in state 6, or already holds data;
     * the name is built from filename plus the optional extension, so "intro" with "gif" becomes
     * "intro.gif".
     */
    @Override
    public void loadImage()
    {
        Log.debug("AnimationResource", "loadImage");

        if (this.state == 4)
        {
            Log.debug("AnimationResource", "loadImage - skip - there is an ERROR");
            return;
        }

        if (this.state == 6)
        {
            Log.error("AnimationResource", "loadImage - failed forbidden");
            return;
        }

        if (animationData != null)
        {
            return;
        }

        // The loader must be set before loadAnimation, which returns null without one.
        fileLoader = FileLoaderFactory.create();

        Log.debug("AnimationResource", "loadImage: start loading with prio " + loadingPriority);
        final String fileName = filename + (fileExtension != null ? "." + fileExtension : "");

        animationData = loadAnimation(fileName, loadingPriority);
    }

    /**
     * Accepts one decoded frame. It restarts the delay timer from now and uploads the palette and
     * index image, then flags a draw pass and records the frame's geometry and disposal for
     * renderIntoFrameBuffer.
     */
    private void updateFrame(GL gl, GifFrame frame)
    {
        frameTimestamp = GL.getTime();
        // For example, a frame delay of 80 with syncSlowDown 1 waits 80 before the next
        // synchronous read.
        currentFrameDelay = frame.delay * syncSlowDown;

        // The palette texture is created on the first palette and then overwritten in full, 256×1,
        // for later frames; frames without a palette keep the previous one.
        if (frame.colorPalette != null)
        {
            if (!indexedColorPalette.isValid())
            {
                indexedColorPalette.createTextureFromBuffer(gl, 1, frame.colorPalette);
            }
            else
            {
                indexedColorPalette.updateTextureFromBuffer(gl,
                                                            0, 0,
                                                            256,
                                                            1,
                                                            1,
                                                            frame.colorPalette);
            }
        }

        BufferData colorBuffer = frame.indexColorImage;
        if (colorBuffer != null)
        {
            // The first index upload sends the whole buffer when the frame covers the canvas.
            // Otherwise it allocates empty storage and writes the frame region at (0, 0); the
            // frame offset is applied later when drawing.
            if (!indexedColorTexture.isReady())
            {
                if (frame.width >= sizeX && frame.height >= sizeY)
                {
                    indexedColorTexture.uploadBuffer(gl, 2, frame.indexColorImage);
                }
                else
                {
                    indexedColorTexture.uploadBuffer(gl, 2, null);
                    indexedColorTexture.uploadRegion(gl,
                                                     0,
                                                     0,
                                                     frame.width,
                                                     frame.height,
                                                     2,
                                                     colorBuffer);
                }
            }
            else
            {
                indexedColorTexture.uploadRegion(gl,
                                                 0,
                                                 0,
                                                 frame.width,
                                                 frame.height,
                                                 2,
                                                 colorBuffer);
            }
        }
        else
        {
            // A frame without an index image is logged, but it still flags a draw pass and updates
            // the frame control.
            Log.error("AnimationResource", "invalid current frame");
        }

        needFrameBufferUpdate = true;

        gifFrameControl.copyStateFrom(frame);

        frameCounter++;
    }

    @Override
    public boolean abortLoading()
    {
        // Only logs, then defers to the base implementation.
        Log.debug("AnimationResource", "ABORT");
        return super.abortLoading();
    }

    // -------------------------------------------- helper -----------------------------------------------

    private ByteReader loadAnimation(String fileName, int loadingPriority)
    {
        // Without a loader this returns null, so animationData stays null and the next
        // handleAnimation calls loadImage again.
        if (fileLoader == null)
        {
            Log.error("AnimationResource", "loadBitmap state error - no fileloader");
            return null;
        }

        Log.debug("AnimationResource", "GIF: load binary");
        return fileLoader.loadBinary(fileName, loadingPriority);
    }

    // ------------------------------------ dynamic access by name ---------------------------------------

    @Override
    public double setNumberProperty(String field, double value, boolean useProperties)
    {
        // Sets numeric fields by name, truncating to int, so 2.7 stores 2 while the original
        // double is returned; null or unknown names are passed to the base class.
        if (field != null)
        {
            switch (field)
            {
                case "_frameTimestamp":
                    frameTimestamp = (int) value;
                    return value;
                case "_synchronIterations":
                    synchronIterations = (int) value;
                    return value;
                case "SYNC_SLOW_DOWN":
                    syncSlowDown = (int) value;
                    return value;
                case "_delayShutdownCounter":
                    delayShutdownCounter = (int) value;
                    return value;
                case "_currentFrameDelay":
                    currentFrameDelay = (int) value;
                    return value;
                case "_frameCounter":
                    frameCounter = (int) value;
                    return value;
                case "DELAY_INVISIBLE_SHUTDOWN":
                    delayInvisibleShutdown = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setNumberProperty(field, value, useProperties);
    }

    @Override
    public Object setProperty(String field, Object value, boolean useProperties)
    {
        // Assigns fields by name with direct casts, so a value of the wrong type throws
        // ClassCastException; boolean fields are cast to Boolean first, and "m_previous_image"
        // maps to previousImage.
        if (field != null)
        {
            switch (field)
            {
                case "_isRendering":
                    isRendering = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_frameBuffer":
                    frameBuffer = (OpenGLFrameBuffer) value;
                    return value;
                case "_frameTimestamp":
                    frameTimestamp = ValueConverter.toInt(value);
                    return value;
                case "_synchronIterations":
                    synchronIterations = ValueConverter.toInt(value);
                    return value;
                case "_gifPreviousFrameControl":
                    gifPreviousFrameControl = (FrameBase) value;
                    return value;
                case "_indexedColorTexture":
                    indexedColorTexture = (PageTexture) value;
                    return value;
                case "SYNC_SLOW_DOWN":
                    syncSlowDown = ValueConverter.toInt(value);
                    return value;
                case "_needFrameBufferUpdate":
                    needFrameBufferUpdate = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_delayShutdownCounter":
                    delayShutdownCounter = ValueConverter.toInt(value);
                    return value;
                case "_indexedColorPalette":
                    indexedColorPalette = (TextureImage) value;
                    return value;
                case "_currentFrameDelay":
                    currentFrameDelay = ValueConverter.toInt(value);
                    return value;
                case "_frameBufferReady":
                    frameBufferReady = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_frameCounter":
                    frameCounter = ValueConverter.toInt(value);
                    return value;
                case "_gifFrameControl":
                    gifFrameControl = (FrameBase) value;
                    return value;
                case "_fillerRect":
                    fillerRect = (Rect) value;
                    return value;
                case "_synchronGifFrame":
                    synchronGifFrame = (GifFrame) value;
                    return value;
                case "_animationData":
                    animationData = (ByteReader) value;
                    return value;
                case "_animationManager":
                    animationManager = (AnimationManager) value;
                    return value;
                case "_filler":
                    filler = (ColorRectangle) value;
                    return value;
                case "USE_THREAD":
                    useThread = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "DELAY_INVISIBLE_SHUTDOWN":
                    delayInvisibleShutdown = ValueConverter.toInt(value);
                    return value;
                case "_fillerColor":
                    fillerColor = (Color) value;
                    return value;
                case "_initialClear":
                    initialClear = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "m_previous_image":
                    previousImage = (PageTexture) value;
                    return value;
                case "_gifDecoder":
                    gifDecoder = (GifDecoder) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(field, value, useProperties);
    }

    @Override
    public Object getProperty(String field, boolean failIfMissing, boolean checkOnly, boolean useProperties)
    {
        // Field names return the current value, boxed for primitives; method names return a
        // MethodRef bound to this instance, for later use through invokeMethod.
        if (field != null)
        {
            switch (field)
            {
                case "loadAnimation":
                    return new MethodRef(this, "loadAnimation");
                case "_isRendering":
                    return isRendering;
                case "loadTextureImage":
                    return new MethodRef(this, "loadTextureImage");
                case "toString":
                    return new MethodRef(this, "toString");
                case "updateFrameBuffer":
                    return new MethodRef(this, "updateFrameBuffer");
                case "textureImage":
                    return new MethodRef(this, "textureImage");
                case "prefetch":
                    return new MethodRef(this, "prefetch");
                case "_frameBuffer":
                    return frameBuffer;
                case "_frameTimestamp":
                    return frameTimestamp;
                case "renderIntoFrameBuffer":
                    return new MethodRef(this, "renderIntoFrameBuffer");
                case "_synchronIterations":
                    return synchronIterations;
                case "unload":
                    return new MethodRef(this, "unload");
                case "_gifPreviousFrameControl":
                    return gifPreviousFrameControl;
                case "updateFrame":
                    return new MethodRef(this, "updateFrame");
                case "_indexedColorTexture":
                    return indexedColorTexture;
                case "SYNC_SLOW_DOWN":
                    return syncSlowDown;
                case "_needFrameBufferUpdate":
                    return needFrameBufferUpdate;
                case "_delayShutdownCounter":
                    return delayShutdownCounter;
                case "_indexedColorPalette":
                    return indexedColorPalette;
                case "_currentFrameDelay":
                    return currentFrameDelay;
                case "resetDecoderToInvisible":
                    return new MethodRef(this, "resetDecoderToInvisible");
                case "_frameBufferReady":
                    return frameBufferReady;
                case "_frameCounter":
                    return frameCounter;
                case "_gifFrameControl":
                    return gifFrameControl;
                case "_fillerRect":
                    return fillerRect;
                case "_synchronGifFrame":
                    return synchronGifFrame;
                case "_animationData":
                    return animationData;
                case "_animationManager":
                    return animationManager;
                case "loadImage":
                    return new MethodRef(this, "loadImage");
                case "_filler":
                    return filler;
                case "USE_THREAD":
                    return useThread;
                case "DELAY_INVISIBLE_SHUTDOWN":
                    return delayInvisibleShutdown;
                case "_fillerColor":
                    return fillerColor;
                case "abortLoading":
                    return new MethodRef(this, "abortLoading");
                case "_initialClear":
                    return initialClear;
                case "m_previous_image":
                    return previousImage;
                case "_gifDecoder":
                    return gifDecoder;
                case "handleAnimation":
                    return new MethodRef(this, "handleAnimation");
                default:
                    break;
            }
        }
        return super.getProperty(field, failIfMissing, checkOnly, useProperties);
    }

    @Override
    public double getNumberProperty(String field, boolean failIfMissing, boolean useProperties)
    {
        // Covers the same seven numeric names as setNumberProperty; anything else goes to the base
        // class.
        if (field != null)
        {
            switch (field)
            {
                case "_frameTimestamp":
                    return frameTimestamp;
                case "_synchronIterations":
                    return synchronIterations;
                case "SYNC_SLOW_DOWN":
                    return syncSlowDown;
                case "_delayShutdownCounter":
                    return delayShutdownCounter;
                case "_currentFrameDelay":
                    return currentFrameDelay;
                case "_frameCounter":
                    return frameCounter;
                case "DELAY_INVISIBLE_SHUTDOWN":
                    return delayInvisibleShutdown;
                default:
                    break;
            }
        }
        return super.getNumberProperty(field, failIfMissing, useProperties);
    }

    @Override
    public Object invokeMethod(String field, Object[] args)
    {
        // Dispatches by method name with positional, cast arguments. Overridden base methods go
        // through ValueConverter.callField, private ones are called directly, and void ones return
        // null.
        switch (field)
        {
            case "loadAnimation":
                return loadAnimation(ValueConverter.asString(args[0]), ValueConverter.toInt(args[1]));
            case "toString":
            case "abortLoading":
            case "unload":
            case "loadImage":
            case "loadTextureImage":
            case "prefetch":
            case "textureImage":
                return ValueConverter.callField(this, field, args);
            case "updateFrameBuffer":
                return updateFrameBuffer((GL) args[0], (RenderContext) args[1]);
            case "renderIntoFrameBuffer":
                renderIntoFrameBuffer((GL) args[0], (RenderContext) args[1]);
                return null;
            case "updateFrame":
                updateFrame((GL) args[0], (GifFrame) args[1]);
                return null;
            case "resetDecoderToInvisible":
                resetDecoderToInvisible((GL) args[0], ValueConverter.toBoolean((Boolean) args[1]));
                return null;
            case "handleAnimation":
                handleAnimation((GL) args[0]);
                return null;
            default:
                break;
        }
        return super.invokeMethod(field, args);
    }

    @Override
    public void addPropertyNames(PropertyWriter names)
    {
        // Lists the field names handled above in groups of four, plus USE_THREAD, then the base
        // class's names; method names are not listed.
        StringBuilderUtils.writeFourStrings(names, "_isRendering", "_fillerColor", "_fillerRect", "_filler");
        StringBuilderUtils.writeFourStrings(names, "_indexedColorPalette", "_indexedColorTexture", "m_previous_image", "_needFrameBufferUpdate");
        StringBuilderUtils.writeFourStrings(names, "_frameBufferReady", "_initialClear", "_frameBuffer", "_animationManager");
        StringBuilderUtils.writeFourStrings(names, "_currentFrameDelay", "_frameTimestamp", "_delayShutdownCounter", "_frameCounter");
        StringBuilderUtils.writeFourStrings(names, "_synchronIterations", "_synchronGifFrame", "SYNC_SLOW_DOWN", "_gifFrameControl");
        StringBuilderUtils.writeFourStrings(names, "_gifPreviousFrameControl", "_gifDecoder", "_animationData", "DELAY_INVISIBLE_SHUTDOWN");
        names.add("USE_THREAD");
        super.addPropertyNames(names);
    }
}
