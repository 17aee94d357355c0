package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * An image shown on a page (a page image level, an overlay, the buttons or annotation symbols of
 * a page): its name, the page it belongs to and its size in page pixels. Subclasses load and draw
 * it; the page renderer asks it for its texture, draws it scaled to the page and passes taps on.
 */
public class PageImage extends ModelBase implements CachedResource {
	public String name;
	public int pageIndex;
	public int width;
	public int height;
	/** image drawn above this one (from the overlay description) */
	public PageImage overlay;
	public boolean tapEnabled;
	/** set by render when the image was drawn */
	public boolean rendered;

	public PageImage() {
	}

	/** sets what every image has: name, page and expected size */
	public static void setup(PageImage anchor, String name, int pageIndex, int width, int height) {
		anchor.name = name;
		anchor.pageIndex = pageIndex;
		anchor.width = width;
		anchor.height = height;
		anchor.overlay = null;
		anchor.tapEnabled = false;
	}

	public static void initAnchor(PageImage anchor, String name, int pageIndex, int width, int height) {
		setup(anchor, name, pageIndex, width, height);
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	/** the texture to draw, null while it is not loaded */
	public PageTexture getTexture(GL gl, RenderContext ctx) {
		return null;
	}

	/** draws the image in page pixels (the caller has scaled to the display); true when drawn */
	public boolean render(GL gl, RenderContext ctx, Rect visibleRect, double scaleX, double scaleY, boolean animating, double alpha) {
		PageTexture texture = getTexture(gl, ctx);
		if (texture == null || texture.isEmpty() || texture.width <= 0 || texture.height <= 0) {
			return false;
		}
		ctx.shader.setActive(gl);
		gl.glUniform1f(ctx.shader.alphaHandle, alpha);
		gl.glPushMatrix();
		gl.glScalef(getWidth() > 0 ? getWidth() / (double) texture.width : 1, getHeight() > 0 ? getHeight() / (double) texture.height : 1);
		texture.draw(gl, ctx, 0, 0);
		gl.glPopMatrix();
		return true;
	}

	public void load(GL gl, RenderContext ctx) {
		getTexture(gl, ctx);
	}

	public boolean prefetch(GL gl) {
		return false;
	}

	public void prefetch(GL gl, RenderContext ctx) {
		load(gl, ctx);
	}

	public boolean wouldRender() {
		return true;
	}

	public boolean wouldRender(Rect area) {
		return intersects(area);
	}

	public boolean intersects(Rect rect) {
		return true;
	}

	/** the image is no longer shown by a page renderer */
	public void goesInvisible() {
	}

	public void release() {
		goesInvisible();
	}

	public boolean onTap() {
		return false;
	}

	public void handleTap() {
		onTap();
	}

	public boolean isSameImage(PageImage other) {
		return other == this;
	}

	public boolean hasError() {
		return false;
	}

	/** HTTP status of a failed load (403: not allowed), 0 otherwise */
	public int getStatusCode() {
		return 0;
	}

	public boolean isLoaded(GL gl) {
		return isLoaded();
	}

	public boolean unload(GL gl) {
		return true;
	}

	public void destroy(GL gl) {
		unload(gl);
		if (overlay != null) {
			overlay.destroy(gl);
			overlay = null;
		}
	}

	// CachedResource

	@Override
	public int getLevel() {
		return 0;
	}

	@Override
	public boolean isLoading() {
		return false;
	}

	@Override
	public boolean isLoaded() {
		return true;
	}

	@Override
	public void render(GL gl, RenderContext ctx) {
		render(gl, ctx, null, 1, 1, false, 1);
	}

	@Override
	public void abortLoading() {
	}

	@Override
	public void dispose(GL gl) {
		destroy(gl);
	}

	@Override
	public String toString() {
		return "PageImage " + name + " page " + pageIndex + " " + width + " x " + height;
	}
}
