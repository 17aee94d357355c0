/*
 * Draws one page of a paged document with OpenGL. It keeps up to ten page images looked up from an
 * image cache and cross-fades newer images over older ones using a per-slot counter, then draws a
 * placeholder, an inner shadow, link areas, search highlights, annotations and overlay images.
 * setPage swaps in a page and drops the held images and sub-renderer state. render is called for
 * the image pass and can be called again as an annotation pass, which reads the didRenderImage
 * flag left by the latest image pass. The property and invokeMethod overrides expose fields and
 * methods by string name to the ModelBase dispatch.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class PageRenderer extends ModelBase {
    private static boolean sharedFlagOne;
    private static boolean sharedFlagTwo;
    
    /**
     * Overlay image slots, sized one in the constructor, which caps how many overlays a single
     * pass can place.
     */
    private IndexedPagePair[] lastDisplayedOverlayPageImages;
    /**
     * Set only by the image pass. The annotation pass reads whatever the latest image pass left
     * here, so annotations and annotation overlays appear only once an image pass has drawn
     * something.
     */
    private boolean didRenderImage;
    /**
     * Page image slots. After each image pass, the valid entries sit together from slot 0, oldest
     * first, and each entry's index field serves as its fade-in counter, capped at 1024.
     */
    private IndexedPagePair[] lastDisplayedPageImages;
    /**
     * Zero after setPage or invalidate. While it is zero, the next image pass marks every loaded
     * image as fully faded in; each image pass then adds one, capped at 1024.
     */
    private int totalRenderCount;
    private LinkAreaRenderer linkAreaRenderer;
    private SearchHighlightsRenderer searchHighlightsRenderer;
    /**
     * Highlight rectangles waiting to be handed to searchHighlightsRenderer. They are set by
     * setHighlights and cleared once render passes them on.
     */
    private Rect[] searchHighlights;
    
    /**
     * Render timer state: 0 means not started, 1 means started by render, and 2 means stopped
     * after slot 2 drew. setPage resets it to 0 for a new page.
     */
    private int timerState;
    /**
     * The page given to the constructor, used only to size emptyPageRenderer. displayedPage is the
     * page actually drawn.
     */
    private PageModel page;
    private AnnotationRenderer annotationRenderer;
    
    /**
     * Holds the display rectangle saved by setAnnotationRenderTranslation, so a later call with a
     * null rectangle can restore it.
     */
    private Rect annotationRenderTranslation = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
    /**
     * Passed on as pageType == 0 to the empty-page renderer's mode.
     */
    private int pageType;
    
    private boolean horizontallyFlipped;
    
    /**
     * Target rectangle in GL coordinates. render translates to its origin and scales each image
     * and the page to its size.
     */
    public Rect displayRect = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));
    
    private EmptyPageRenderer emptyPageRenderer;
    /**
     * Source of page images, looked up per page and detail level on every pass.
     */
    private RasterfariPageScript imageCache;
    /**
     * Null makes render return 1 at once, and makes fullyLoaded report true.
     */
    public PageModel displayedPage;

    /**
     * Every slot is filled with an empty pair up front, so later loops can call valid() on any
     * entry without a null check. The empty-page renderer takes its size from p, so p must be
     * non-null.
     */
    public PageRenderer(RasterfariPageScript imageCache, PageModel p,final  int type) {
        this.imageCache = imageCache;
        this.page = p;
        this.pageType = 1;
        this.lastDisplayedPageImages = new IndexedPagePair[10];
        this.lastDisplayedPageImages[0] = new IndexedPagePair();
        this.lastDisplayedPageImages[1] = new IndexedPagePair();
        this.lastDisplayedPageImages[2] = new IndexedPagePair();
        this.lastDisplayedPageImages[3] = new IndexedPagePair();
        this.lastDisplayedPageImages[4] = new IndexedPagePair();
        this.lastDisplayedPageImages[5] = new IndexedPagePair();
        this.lastDisplayedPageImages[6] = new IndexedPagePair();
        this.lastDisplayedPageImages[7] = new IndexedPagePair();
        this.lastDisplayedPageImages[8] = new IndexedPagePair();
        this.lastDisplayedPageImages[9] = new IndexedPagePair();
        this.lastDisplayedOverlayPageImages = new IndexedPagePair[1];
        for (int i = 0; i <= 0; i++) {
            this.lastDisplayedOverlayPageImages[0] = new IndexedPagePair();
        }
        this.emptyPageRenderer = new EmptyPageRenderer(this.page.getWidth(), this.page.getHeight(), ValueConverter.toBoolean(this.pageType == 0));
        this.linkAreaRenderer = new LinkAreaRenderer();
        this.searchHighlightsRenderer = new SearchHighlightsRenderer();
        this.annotationRenderer = new AnnotationRenderer();
    }

    /**
     * Each sub-renderer is released once and then set to null, so a second call does nothing for
     * them. After this the slot arrays are null as well, so setPage, a render with a page, or
     * onTap would dereference null.
     */
    public final void release(final GL gl) {
        if (this.emptyPageRenderer != null) {
            this.emptyPageRenderer.release(gl);
            this.emptyPageRenderer = null;
        }
        if (this.linkAreaRenderer != null) {
            this.linkAreaRenderer.release(gl);
            this.linkAreaRenderer = null;
        }
        if (this.searchHighlightsRenderer != null) {
            this.searchHighlightsRenderer.release(gl);
            this.searchHighlightsRenderer = null;
        }
        if (this.annotationRenderer != null) {
            this.annotationRenderer.release(gl);
            this.annotationRenderer = null;
        }
        this.searchHighlights = null;
        this.lastDisplayedPageImages = null;
        this.lastDisplayedOverlayPageImages = null;
    }

    public final void setPage(final PageModel page, final int pageType) {
        // pageType is stored even when the page is unchanged, but the empty-page renderer only
        // receives it when the page changes.
        this.pageType = pageType;
        // Passing the same page again keeps the cached images, their fade counters and the
        // renderer state.
        if (this.displayedPage == page) {
            return;
        }
        this.timerState = 0;
        // displayedPage is set before resetFadingOverlayAlpha runs at the end, so it is the new
        // page's alpha that gets reset, and nothing is reset when page is null.
        this.displayedPage = page;
        {
            int i = 0;
            final int length = this.lastDisplayedPageImages.length;
            // Every held image is released before its slot is cleared. Without this, images from
            // the previous page would stay referenced and could be matched as kept images on the
            // next pass.
            while (i < length) {
                ++i;
                if (this.lastDisplayedPageImages[i - 1].valid()) {
                    this.lastDisplayedPageImages[i - 1].page.release();
                }
                this.lastDisplayedPageImages[i - 1].clear();
            }
        }
        for (int i = 0, length2 = this.lastDisplayedOverlayPageImages.length; i < length2; ++i) {
            if (this.lastDisplayedOverlayPageImages[i].valid()) {
                this.lastDisplayedOverlayPageImages[i].page.release();
            }
            this.lastDisplayedOverlayPageImages[i].clear();
        }
        // Zeroing the count makes the first image pass on the new page show already loaded images
        // at full strength instead of fading them in.
        this.totalRenderCount = 0;
        this.emptyPageRenderer.updatePageType(pageType == 0);
        this.resetLinkAreaRenderer();
        this.searchHighlightsRenderer.initialized = false;
        this.resetAnnotationRenderer();
        this.resetFadingOverlayAlpha();
    }

    public final void setDisplayRect(final Rect rect, final boolean flag) {
        // With the flag set, left and top are rounded by adding 0.5 and truncating, so 10.6
        // becomes 11 and 10.4 becomes 10. Truncation goes toward zero, so -0.7 becomes 0. The size
        // is copied unrounded either way.
        if (flag) {
            this.displayRect.setBounds((int)(rect.getLeft() + 0.5),
                    (int)(rect.getTop() + 0.5), rect.size.x,
                    rect.size.y);
        } else {
            this.displayRect.setBounds(rect.origin.x, rect.origin.y,
                    rect.size.x, rect.size.y);
        }
    }

    public final boolean isLeftPage() {
        return (this.displayedPage != null) && this.displayedPage.isLeftPage();
    }

    public final boolean isRightPage() {
        return (this.displayedPage != null) && this.displayedPage.isRightPage();
    }

    /**
     * Only valid slots are checked, so a page with no held images counts as loaded. A single valid
     * image that is not yet loaded makes the result false.
     */
    public final boolean fullyLoaded() {
        if (this.displayedPage == null) {
            return true;
        }
        int i = 0;
        final int length = this.lastDisplayedPageImages.length;
        while (i < length) {
            ++i;
            if (this.lastDisplayedPageImages[i - 1].valid()) {
                if (!this.lastDisplayedPageImages[i - 1].page.isLoaded(null)) {
                    return false;
                }
            }
        }
        return true;
    }

    public final void resetAnnotationRenderer() {
        if (this.annotationRenderer != null) {
            this.annotationRenderer.reset();
        }
    }

    public final void resetLinkAreaRenderer() {
        if (this.linkAreaRenderer != null) {
            this.linkAreaRenderer.reset();
        }
    }

    /** the next render shows the loaded images at once, without fading them in again */
    public final void invalidate() {
        this.totalRenderCount = 0;
        this.resetFadingOverlayAlpha();
    }

    public final void resetFadingOverlayAlpha() {
        if (this.displayedPage != null) {
            this.displayedPage.fadingOverlayAlpha = 0;
        }
    }

    /**
     * Dropping pending rectangles and marking the renderer uninitialized makes needsHighlights
     * report true again, which starts a new needsHighlights, setHighlights and render cycle.
     */
    public final void resetHighlights() {
        if (this.searchHighlightsRenderer != null) {
            this.searchHighlightsRenderer.initialized = false;
        }
        this.searchHighlights = null;
    }

    public final boolean needsHighlights() {
        // True only when nothing is pending and the renderer has not yet received rectangles.
        // After setHighlights stores rectangles, it turns false until render hands them on, and
        // then stays false through the initialized flag.
        return (this.searchHighlights == null) && !this.searchHighlightsRenderer.initialized;
    }

    /**
     * handleTap is called on every tap-enabled image held in the base slots and the overlay slots.
     * The base loop requires valid(), while the overlay loop checks only for a non-null page.
     */
    public final void onTap(final double x, final double y) {
        for (int i = 0, length = this.lastDisplayedPageImages.length; i < length; ++i) {
            if (this.lastDisplayedPageImages[i].valid()) {
                final PageImage cachedResource = this.lastDisplayedPageImages[i].page;
                if (cachedResource != null) {
                    if (cachedResource.tapEnabled) {
                        cachedResource.getWidth();
                        this.displayRect.getWidth();
                        cachedResource.getHeight();
                        this.displayRect.getHeight();
                        cachedResource.handleTap();
                    }
                }
            }
        }
        int i = 0;
        for (int length = this.lastDisplayedOverlayPageImages.length; i < length; ++i) {
            final PageImage tappedResource = this.lastDisplayedOverlayPageImages[i].page;
            if (tappedResource != null) {
                if (tappedResource.tapEnabled) {
                    tappedResource.getWidth();
                    this.displayRect.getWidth();
                    tappedResource.getHeight();
                    this.displayRect.getHeight();
                    tappedResource.handleTap();
                }
            }
        }
    }

    /**
     * Returns 1 with no page, 2 for an annotation pass on a page without an annotation layer, 403
     * when a fetched image reported that status, and 0 otherwise. The image pass draws images,
     * placeholder, shadow, links, highlights and non-link overlays. The annotation pass draws
     * annotations and AnnotationsPageDescription overlays. The three matrix pushes are matched by the three pops at
     * the end; both early returns come before the first push.
     */
    public final int render(final GL gl, final RenderContext renderContext, final boolean overlayMode, final boolean skipOverlays, final boolean showHighlights, final boolean annotationPass, final double contentScale) {
        GL.getTime();
        if (this.displayedPage == null) {
            return 1;
        }
        // Both early returns happen before any timer start or matrix push, so they leave GL state
        // untouched.
        if (annotationPass && !this.displayedPage.hasAnnotationLayer()) {
            return 2;
        }
        // The timer starts on the first render of a page and is stopped further down when slot 2
        // first draws, so it spans from first render to the third image in the slot order.
        if (this.timerState == 0) {
            gl.startTimer("RenderPage " + this.displayedPage.pageIndex);
            this.timerState = 1;
        }
        final ApplicationConfig config = Application.getConfig();
        // First of three matrix pushes. After this translation, all drawing uses coordinates
        // relative to the display rectangle's origin.
        gl.glPushMatrix();
        gl.glTranslatef(this.displayRect.origin.x, this.displayRect.origin.y);
        gl.checkGLErrorDebugOnly("PageRenderer.render.start");
        int result = 0;
        final double pageWidth = this.displayedPage.getWidth();
        final double pageHeight = this.displayedPage.getHeight();
        // Used only for the Rasterfari alpha floor and the slot-skipping rule in the draw loop.
        final double scale = this.displayedPage.getScale(this.displayRect);
        if (!annotationPass) {
            final ImageDescription[] data;
            int i = (data = this.displayedPage.images).length;
            int j = 0;
            int hasRasterfariImage = 0;
            // Stops at the first RasterfariImage description. j is incremented before the element
            // is read, so data[j - 1] is the current entry.
            while (true) {
                final boolean flag = j < i;
                if (!flag) {
                    break;
                }
                ++j;
                if (StringUtil2.isInstanceOf(data[j - 1], RasterfariImage.class)) {
                    hasRasterfariImage = 1;
                    break;
                }
            }
            this.didRenderImage = false;
            this.horizontallyFlipped = false;
            // Counts the leading valid slots, which are the images kept from the previous pass
            // because valid entries are always packed from slot 0. After setPage this count is 0.
            int firstNonValidIndex = 0;
            for (int k = 0, length2 = this.lastDisplayedPageImages.length; k < length2; ++k, ++firstNonValidIndex) {
                if (!this.lastDisplayedPageImages[k].valid()) {
                    break;
                }
            }
            int insertIndex = firstNonValidIndex;
            // Newly looked-up images are appended after the kept ones, and descriptions whose
            // lookup returns null are skipped. The kept images plus those looked up must fit in
            // the ten slots. A 403 result is recorded, but that image is still placed in a slot.
            for (int l = 0, length3 = data.length; l < length3; ++l) {
                final ImageDescription imageDescription = data[l];
                final PageImage image;
                if ((image = (PageImage)this.imageCache.lookup(gl, this.displayedPage, imageDescription.detailLevel)) != null) {
                    if (image.hasError()) {
                        if (image.getStatusCode() == 403) {
                            result = 403;
                        }
                    }
                    this.lastDisplayedPageImages[insertIndex].set(0, image);
                    ++insertIndex;
                }
            }
            // Carry the fade counter of a kept image over to its matching new image, release the others.
            for (int oldIndex = 0; oldIndex < firstNonValidIndex; ++oldIndex) {
                final IndexedPagePair indexedPagePair = this.lastDisplayedPageImages[oldIndex];
                IndexedPagePair indexedPagePair2 = null;
                for (int index = firstNonValidIndex, length4 = this.lastDisplayedPageImages.length; index < length4; ++index) {
                    if (this.lastDisplayedPageImages[index].valid()) {
                        if (indexedPagePair.page.isSameImage(this.lastDisplayedPageImages[index].page)) {
                            indexedPagePair2 = this.lastDisplayedPageImages[index];
                            break;
                        }
                    }
                }
                // An old entry with a matching new image is left unreleased and only lends its
                // counter, so the new image does not fade in again. Unmatched old images are
                // released here, before the shift below overwrites their slots.
                if (indexedPagePair2 == null) {
                    indexedPagePair.page.release();
                } else {
                    indexedPagePair2.index = indexedPagePair.index;
                }
            }
            // Move the newly fetched images to the front.
            for (int index2 = 0, length5 = this.lastDisplayedPageImages.length; index2 < length5; ++index2) {
                // Each slot takes the entry firstNonValidIndex places after it, and the tail is
                // cleared. For example, with 2 kept and 3 new images in slots 2 to 4, the new ones
                // move to slots 0 to 2 and slots 3 to 9 are cleared.
                if (index2 + firstNonValidIndex < this.lastDisplayedPageImages.length) {
                    this.lastDisplayedPageImages[index2].copyFrom(this.lastDisplayedPageImages[index2 + firstNonValidIndex]);
                } else {
                    this.lastDisplayedPageImages[index2].clear();
                }
            }
            // 20 is the fully-faded value used by the draw loop, so right after setPage or
            // invalidate, loaded images skip the fade.
            if (this.totalRenderCount == 0) {
                for (int index3 = 0, length6 = this.lastDisplayedPageImages.length; index3 < length6; ++index3) {
                    if (this.lastDisplayedPageImages[index3].valid()) {
                        if (this.lastDisplayedPageImages[index3].page.isLoaded(null)) {
                            this.lastDisplayedPageImages[index3].index = 20;
                        }
                    }
                }
            }
            // Draw from the last slot down; a counter below 20 means the image is still fading in.
            int fullyFadedCount = 0;
            int newestSlot = -1;
            int newerFadeCount;
            // The loop starts at the highest valid slot, which holds the newest image. It stops
            // once two drawn images had already reached 20, or earlier through the break at the
            // end.
            for (int slot = this.lastDisplayedPageImages.length - 1; slot >= 0; --slot) {
                if (fullyFadedCount >= 2) {
                    break;
                }
                final IndexedPagePair entry = this.lastDisplayedPageImages[slot];
                if (!entry.valid()) {
                    continue;
                }
                if (newestSlot == -1) {
                    newestSlot = slot;
                }
                final PageImage page = entry.page;
                // Maps image pixels onto the display rectangle: a display width of 500 over an
                // image width of 1000 gives scaleX 0.5. This push is popped within the same
                // iteration.
                final double scaleX = this.displayRect.getWidth() / page.getWidth();
                final double scaleY = this.displayRect.getHeight() / page.getHeight();
                gl.glPushMatrix();
                gl.glScalef(scaleX, scaleY);
                gl.checkGLErrorDebugOnly("PageRenderer.render.lod");
                if (slot == newestSlot) {
                    newerFadeCount = 0;
                }
                else {
                    // Slots are packed, so slot + 1 is valid whenever this slot is below
                    // newestSlot.
                    newerFadeCount = this.lastDisplayedPageImages[slot + 1].index;
                }
                // Each older image fades out as the next newer one fades in. A newer counter of 5
                // gives 1 - 5/20 = 0.75, a counter of 20 or more gives 0, and the newest slot
                // always gets 1.
                final double fade = 1.0 - Math.min(newerFadeCount, 20) / 20.0;
                double alpha = fade;
                if (hasRasterfariImage != 0) {
                    alpha = fade;
                    // With a Rasterfari image and a page scale below 1, slot 1 is drawn at alpha 1
                    // - scale or more. For example, scale 0.4 with fade 0.25 gives alpha 0.6.
                    if (slot == 1) {
                        final double pageScale = scale;
                        alpha = fade;
                        if (pageScale < 1.0) {
                            final double minAlpha = 1.0 - Math.min(pageScale, 1.0);
                            alpha = fade;
                            if (fade < minAlpha) {
                                alpha = minAlpha;
                            }
                        }
                    }
                }
                final boolean rendered = page.render(gl, renderContext, this.displayRect, scaleX, scaleY, false, alpha);
                if (rendered) {
                    this.didRenderImage = true;
                    if (slot == 2) {
                        if (this.timerState == 1) {
                            this.timerState = 2;
                            gl.stopTimer("RenderPage " + this.displayedPage.pageIndex);
                        }
                    }
                }
                gl.checkGLErrorDebugOnly("Pagerenderer.render.page_image.render");
                gl.glPopMatrix();
                // fullyFadedCount uses the counter as it was before this draw, while the break
                // below uses the incremented value. So an image at 19 that renders becomes 20 and
                // ends the loop.
                if (rendered) {
                    if (entry.index >= 20) {
                        ++fullyFadedCount;
                    }
                }
                if (rendered) {
                    entry.index = (int)Math.min(entry.index + 1, 1024.0);
                }
                // When zoomed out with a Rasterfari image, slots 2 and up never end the loop, so
                // lower slots keep being drawn until the two-image limit or a fully faded slot
                // below 2.
                if (hasRasterfariImage != 0 && slot >= 2 && scale < 1.0) {
                    continue;
                }
                // This break also applies to an entry that failed to render, as long as its
                // counter is already 20 or more.
                if (entry.index >= 20) {
                    break;
                }
            }
            // Capped so that repeated passes cannot overflow the int. Only the image pass counts.
            this.totalRenderCount = (int)Math.min(this.totalRenderCount + 1, 1024.0);
        }
        // Second push: scales page units to the display rectangle, so the placeholder, shadow,
        // links and overlays line up with the page size and not the image size.
        final double pageScaleX = this.displayRect.getWidth() / pageWidth;
        final double pageScaleY = this.displayRect.getHeight() / pageHeight;
        gl.glPushMatrix();
        gl.glScalef(pageScaleX, pageScaleY);
        gl.glEnable(3042);
        gl.glBlendFunc(770, 771);
        if (!annotationPass) {
            // Initialized lazily, on the first image pass that needs it.
            if (!this.emptyPageRenderer.initialized) {
                this.emptyPageRenderer.init(gl);
            }
            // The placeholder is drawn only when no image rendered in this pass. The inner shadow
            // is drawn on every image pass.
            if (!this.didRenderImage) {
                this.emptyPageRenderer.renderEmptyPage(gl, renderContext, 0);
            }
            this.emptyPageRenderer.renderInnerShadow(gl, renderContext);
        }
        // Third push: contentScale applies only to links, highlights and annotations, and is
        // popped before the overlays are drawn.
        gl.glPushMatrix();
        gl.glScalef(contentScale, contentScale);
        if (!annotationPass) {
            final boolean showLinks = this.displayedPage.isLinkable() && this.displayedPage.mapModel.hasLinks() && Application.getConfig().linksEnabled;
            // Links need an image drawn in this pass, the config flags, and a linkable page that
            // has map links. The renderer is initialized with the map areas on first use.
            if (config.drawLinks && this.didRenderImage && config.linksEnabled && showLinks) {
                if (!this.linkAreaRenderer.initialized) {

                    this.linkAreaRenderer.init(gl, this.displayedPage.mapModel.mapAreas);
                }
                this.linkAreaRenderer.render(gl, renderContext);
            }
            if (!skipOverlays && showHighlights) {
                // Pending rectangles are handed over once and then dropped, so later passes draw
                // from the renderer's own state.
                if (!this.searchHighlightsRenderer.initialized) {
                    if (this.searchHighlights != null) {
                        this.searchHighlightsRenderer.init(gl, this.searchHighlights);
                        this.searchHighlights = null;
                    }
                }
                this.searchHighlightsRenderer.render(gl, renderContext);
            }
        }
        if (annotationPass) {
            final AnnotationModel annotations = this.displayedPage.annotationModel;
            final boolean hasAnnotations = annotations != null && annotations.hasAnnotations();
            // didRenderImage here comes from the latest image pass, since the annotation pass
            // never sets it. The model is updated before each render so changes appear on the same
            // pass.
            if (config.showAnnotations && this.didRenderImage && hasAnnotations) {
                if (!this.annotationRenderer.initialized) {
                    this.annotationRenderer.init(gl, annotations);
                }
                this.annotationRenderer.update(gl, annotations, false);
                this.annotationRenderer.render(gl, renderContext, annotations, this.displayedPage.getFadingOverlayAlpha());
            }
        }
        gl.glPopMatrix();
        gl.checkGLErrorDebugOnly("pagerender.render.done");
        if (!skipOverlays) {
            // Overlay slots not filled in this pass are released and cleared below, so an entry
            // left by the other pass is not drawn.
            final ImageDescription[] overlayImages = this.displayedPage.overlayImages;
            if (overlayImages != null) {
                final boolean showOverlays = config.drawButtons && this.didRenderImage;
                int overlayIndex = 0;
                final ImageDescription[] array;
                // Included descriptions whose lookup returns non-null are written to consecutive
                // overlay slots starting at 0.
                for (int count = (array = overlayImages).length, idx = 0; idx < count; ++idx) {
                    final ImageDescription description = array[idx];
                    // The annotation pass takes only AnnotationsPageDescription descriptions, and only when an
                    // image was drawn. The image pass takes all other descriptions when buttons
                    // are enabled.
                    final boolean include = annotationPass ? (this.didRenderImage && StringUtil2.isInstanceOf(description, AnnotationsPageDescription.class)) : (showOverlays && !StringUtil2.isInstanceOf(description, AnnotationsPageDescription.class));
                    if (include) {
                        final PageImage overlayImage = (PageImage)this.imageCache.lookup(gl, this.displayedPage, description.detailLevel);
                        if (overlayImage != null) {
                            this.lastDisplayedOverlayPageImages[overlayIndex].set(0, overlayImage);
                            ++overlayIndex;
                        }
                    }
                }
                for (int n16 = overlayIndex, n17 = this.lastDisplayedOverlayPageImages.length; n16 < n17; ++n16) {
                    if (this.lastDisplayedOverlayPageImages[n16].valid()) {
                        this.lastDisplayedOverlayPageImages[n16].page.release();
                    }
                    this.lastDisplayedOverlayPageImages[n16].clear();
                }
                // This reduces to didRenderImage in the annotation pass and to showOverlays in the
                // image pass, the same gates used to fill the slots.
                if ((!annotationPass || this.didRenderImage) && (annotationPass || showOverlays)) {
                    for (int n14 = 0, n15 = this.lastDisplayedOverlayPageImages.length; n14 < n15; ++n14) {
                        final IndexedPagePair indexedPagePair4 = this.lastDisplayedOverlayPageImages[n14];
                        if (indexedPagePair4.valid()) {
                            final PageImage page2 = indexedPagePair4.page;
                            final int imageWidth = page2.getWidth();
                            final int imageHeight = page2.getHeight();
                            final double overlayScaleX = this.displayRect.getWidth() / imageWidth;
                            final double overlayScaleY = this.displayRect.getHeight() / imageHeight;
                            // Overlays receive the caller's overlayMode and the page's fading
                            // overlay alpha instead of the per-slot fade used for page images.
                            if (page2.render(gl, renderContext, this.displayRect, overlayScaleX, overlayScaleY, overlayMode, this.displayedPage.getFadingOverlayAlpha())) {
                                indexedPagePair4.index = (int)Math.min(indexedPagePair4.index + 1, 1024.0);
                            }
                        }
                    }
                }
            }
        }
        // This pops the page-size scale. The last pop undoes the translation pushed at the start,
        // while the per-slot and contentScale pushes were already popped where they were made.
        gl.glPopMatrix();
        gl.glDisable(3042);
        gl.glEnable(2929);
        gl.glPopMatrix();
        return result;
    }

    public final void setHighlights(final Rect[] searchHighlights) {
        if (!this.searchHighlightsRenderer.initialized) {
            this.searchHighlights = searchHighlights;
        }
    }

    @Override
    public final double setNumberProperty(final String name, final double value, final boolean flag) {
        if (name != null) {
            switch (name) {
                case "m_total_render_count": {
                    this.totalRenderCount = (int)value;
                    return value;
                }
                case "timerStarted": {
                    this.timerState = (int)value;
                    return value;
                }
                case "_page_type": {
                    this.pageType = (int)value;
                    return value;
                }
            }
        }
        return super.setNumberProperty(name, value, flag);
    }

    @Override
    public final Object setProperty(final String name, Object o, final boolean flag) {
        if (name != null) {
            switch (name) {
                case "m_last_displayed_overlay_pageimages": {
                    this.lastDisplayedOverlayPageImages = (IndexedPagePair[])o;
                    return o;
                }
                case "did_render_image": {
                    this.didRenderImage = ValueConverter.toBoolean((Boolean)o);
                    return o;
                }
                case "m_last_displayed_pageimages": {
                    this.lastDisplayedPageImages = (IndexedPagePair[])o;
                    return o;
                }
                case "_linkAreaRenderer": {
                    this.linkAreaRenderer = (LinkAreaRenderer)o;
                    return o;
                }
                case "_searchHighlightsRenderer": {
                    this.searchHighlightsRenderer = (SearchHighlightsRenderer)o;
                    return o;
                }
                case "_searchHighlightsForRenderer": {
                    this.searchHighlights = (Rect[])o;
                    return o;
                }
                case "_annotationRenderer": {
                    this.annotationRenderer = (AnnotationRenderer)o;
                    return o;
                }
                case "_annotationRenderTranslation": {
                    this.annotationRenderTranslation = (Rect)o;
                    return o;
                }
                case "_page_type": {
                    this.pageType = ValueConverter.toInt(o);
                    return o;
                }
                case "_page": {
                    this.displayedPage = (PageModel)o;
                    return o;
                }
                case "_h_flip": {
                    this.horizontallyFlipped = ValueConverter.toBoolean((Boolean)o);
                    return o;
                }
                case "timerStarted": {
                    this.timerState = ValueConverter.toInt(o);
                    return o;
                }
                case "_displayRect": {
                    this.displayRect = (Rect)o;
                    return o;
                }
                case "_emptyPageAndInnerShadowRenderer": {
                    this.emptyPageRenderer = (EmptyPageRenderer)o;
                    return o;
                }
                case "m_total_render_count": {
                    this.totalRenderCount = ValueConverter.toInt(o);
                    return o;
                }
                case "m_image_cache": {
                    this.imageCache = (RasterfariPageScript)o;
                    return o;
                }
                case "page": {
                    this.page = (PageModel)o;
                    return o;
                }
            }
        }
        return super.setProperty(name, o, flag);
    }

    @Override
    public final Object getProperty(final String name, final boolean flag, final boolean flag2, final boolean flag3) {
        if (name != null) {
            switch (name) {
                case "m_last_displayed_overlay_pageimages": {
                    return this.lastDisplayedOverlayPageImages;
                }
                case "did_render_image": {
                    return this.didRenderImage;
                }
                case "m_last_displayed_pageimages": {
                    return this.lastDisplayedPageImages;
                }
                case "_linkAreaRenderer": {
                    return this.linkAreaRenderer;
                }
                case "_searchHighlightsRenderer": {
                    return this.searchHighlightsRenderer;
                }
                case "_searchHighlightsForRenderer": {
                    return this.searchHighlights;
                }
                case "_annotationRenderer": {
                    return this.annotationRenderer;
                }
                case "_annotationRenderTranslation": {
                    return this.annotationRenderTranslation;
                }
                case "_page_type": {
                    return this.pageType;
                }
                case "_page": {
                    return this.displayedPage;
                }
                case "_h_flip": {
                    return this.horizontallyFlipped;
                }
                case "timerStarted": {
                    return this.timerState;
                }
                case "_displayRect": {
                    return this.displayRect;
                }
                case "_emptyPageAndInnerShadowRenderer": {
                    return this.emptyPageRenderer;
                }
                case "m_total_render_count": {
                    return this.totalRenderCount;
                }
                case "m_image_cache": {
                    return this.imageCache;
                }
                case "page": {
                    return this.page;
                }
                case "render": {
                    return new MethodRef(this, "render");
                }
                case "setPage": {
                    return new MethodRef(this, "setPage");
                }
                case "setDisplayRect": {
                    return new MethodRef(this, "setDisplayRect");
                }
                case "isLeftPage": {
                    return new MethodRef(this, "isLeftPage");
                }
                case "isRightPage": {
                    return new MethodRef(this, "isRightPage");
                }
                case "fullyLoaded": {
                    return new MethodRef(this, "fullyLoaded");
                }
                case "resetAnnotationRenderer": {
                    return new MethodRef(this, "resetAnnotationRenderer");
                }
                case "resetLinkAreaRenderer": {
                    return new MethodRef(this, "resetLinkAreaRenderer");
                }
                case "resetFadingOverlayAlpha": {
                    return new MethodRef(this, "resetFadingOverlayAlpha");
                }
                case "resetHighlights": {
                    return new MethodRef(this, "resetHighlights");
                }
                case "setAnnotationRenderTranslation": {
                    return new MethodRef(this, "setAnnotationRenderTranslation");
                }
                case "getPageIndex": {
                    return new MethodRef(this, "getPageIndex");
                }
                case "needsHighlights": {
                    return new MethodRef(this, "needsHighlights");
                }
                case "setHighlights": {
                    return new MethodRef(this, "setHighlights");
                }
                case "onTap": {
                    return new MethodRef(this, "onTap");
                }
                case "setHorizontallyFlipped": {
                    return new MethodRef(this, "setHorizontallyFlipped");
                }
                case "shutdown": {
                    return new MethodRef(this, "shutdown");
                }
                case "getPage": {
                    return new MethodRef(this, "getPage");
                }
                case "displayRect": {
                    return new MethodRef(this, "displayRect");
                }
            }
        }
        return super.getProperty(name, flag, flag2, flag3);
    }

    @Override
    public final double getNumberProperty(final String name, final boolean flag, final boolean flag2) {
        if (name != null) {
            switch (name) {
                case "m_total_render_count": {
                    return this.totalRenderCount;
                }
                case "timerStarted": {
                    return this.timerState;
                }
                case "_page_type": {
                    return this.pageType;
                }
            }
        }
        return super.getNumberProperty(name, flag, flag2);
    }

    @Override
    public final Object invokeMethod(final String name, final Object[] args) {
        if (name != null) {
            switch (name) {
                case "setPage": {
                    this.setPage((PageModel)args[0], ValueConverter.toInt(args[1]));
                    return null;
                }
                case "setDisplayRect": {
                    this.setDisplayRect((Rect)args[0], ValueConverter.toBoolean((Boolean)args[1]));
                    return null;
                }
                case "fullyLoaded": {
                    return this.fullyLoaded();
                }
                case "resetAnnotationRenderer": {
                    this.resetAnnotationRenderer();
                    return null;
                }
                case "resetLinkAreaRenderer": {
                    this.resetLinkAreaRenderer();
                    return null;
                }
                case "resetFadingOverlayAlpha": {
                    this.resetFadingOverlayAlpha();
                    return null;
                }
                case "resetHighlights": {
                    this.resetHighlights();
                    return null;
                }
                // A non-null rectangle saves the current display rectangle, then replaces it with
                // the given one offset by the two values. A null rectangle restores the saved one.
                // A second non-null call before restoring overwrites the saved rectangle.
                case "setAnnotationRenderTranslation": {
                    final Rect displayRect = (Rect)args[0];
                    final double offsetX = ValueConverter.toDouble(args[1]);
                    final double offsetY = ValueConverter.toDouble(args[2]);
                    if (displayRect == null) {
                        this.displayRect.copyFrom(this.annotationRenderTranslation);
                    } else {
                        this.annotationRenderTranslation.copyFrom(this.displayRect);
                        this.displayRect.copyFrom(displayRect);
                        this.displayRect.offset(offsetX, offsetY);
                    }
                    return null;
                }
                case "getPageIndex": {
                    // -1 is returned when no page is displayed.
                    int pageIndex = -1;
                    if (this.displayedPage != null) {
                        pageIndex = this.displayedPage.pageIndex;
                    }
                    return pageIndex;
                }
                case "isLeftPage": {
                    return this.isLeftPage();
                }
                case "setHighlights": {
                    this.setHighlights((Rect[])args[0]);
                    return null;
                }
                case "onTap": {
                    this.onTap(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]));
                    return null;
                }
                case "isRightPage": {
                    return this.isRightPage();
                }
                case "shutdown": {
                    // Runs release, so the instance cannot render afterwards.
                    this.release((GL)args[0]);
                    return null;
                }
                case "setHorizontallyFlipped": {
                    ValueConverter.toBoolean((Boolean)args[0]);
                    return null;
                }
                case "getPage": {
                    return this.displayedPage;
                }
                case "needsHighlights": {
                    return this.needsHighlights();
                }
                case "render": {
                    // Seven arguments in order: gl, context, overlayMode, skipOverlays,
                    // showHighlights, annotationPass and contentScale. The int result is boxed.
                    return this.render((GL)args[0], (RenderContext)args[1], ValueConverter.toBoolean((Boolean)args[2]), ValueConverter.toBoolean((Boolean)args[3]), ValueConverter.toBoolean((Boolean)args[4]), ValueConverter.toBoolean((Boolean)args[5]), ValueConverter.toDouble(args[6]));
                }
                case "displayRect": {
                    return this.displayRect;
                }
            }
        }
        return super.invokeMethod(name, args);
    }

    @Override
    public final void addPropertyNames(final PropertyWriter propertyWriter) {
        StringBuilderUtils.writeFourStrings(propertyWriter, "timerStarted", "m_total_render_count", "m_last_displayed_overlay_pageimages", "m_last_displayed_pageimages");
        StringBuilderUtils.writeFourStrings(propertyWriter, "_annotationRenderer", "_searchHighlightsForRenderer", "_searchHighlightsRenderer", "_linkAreaRenderer");
        StringBuilderUtils.writeFourStrings(propertyWriter, "did_render_image", "_emptyPageAndInnerShadowRenderer", "_page", "_displayRect");
        StringBuilderUtils.writeFourStrings(propertyWriter, "_annotationRenderTranslation", "_page_type", "page", "m_image_cache");
        propertyWriter.add("_h_flip");
        super.addPropertyNames(propertyWriter);
    }
}
