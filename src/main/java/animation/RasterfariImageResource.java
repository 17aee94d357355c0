package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * A rasterfari page: up to four image layers (low and high resolution background, then low and
 * high resolution foreground) drawn over each other, each scaled to the page's size; the glyph
 * data (codebook, glyphPath) belongs to the page for its text layer.
 */
public class RasterfariImageResource extends PageImage {
	private final PageImage[] layers;
	public final PageCache codebook;
	public final String glyphPath;
	public final boolean retinaGlyphs;

	public RasterfariImageResource(String name, int pageIndex, int width, int height, boolean retinaGlyphs, PageImage lowresBackground, PageImage hiresBackground,
			PageImage lowresForeground, PageImage hiresForeground, PageCache codebook, CoordParser dataDir, String glyphPath, int tileSize, int loadingPriority) {
		PageImage.setup(this, name, pageIndex, width, height);
		this.layers = new PageImage[] {lowresBackground, hiresBackground, lowresForeground, hiresForeground};
		this.codebook = codebook;
		this.glyphPath = glyphPath;
		this.retinaGlyphs = retinaGlyphs;
	}

	@Override
	public boolean render(GL gl, RenderContext ctx, Rect visibleRect, double scaleX, double scaleY, boolean animating, double alpha) {
		boolean drawn = false;
		for (PageImage layer : layers) {
			if (layer == null || layer.getWidth() <= 0 || layer.getHeight() <= 0) {
				continue;
			}
			gl.glPushMatrix();
			gl.glScalef(getWidth() / (double) layer.getWidth(), getHeight() / (double) layer.getHeight());
			drawn |= layer.render(gl, ctx, visibleRect, scaleX, scaleY, animating, alpha);
			gl.glPopMatrix();
		}
		rendered = drawn;
		return drawn;
	}

	/** the most detailed layer's texture that is there */
	@Override
	public PageTexture getTexture(GL gl, RenderContext ctx) {
		for (int i = layers.length - 1; i >= 0; i--) {
			PageTexture texture = layers[i] != null ? layers[i].getTexture(gl, ctx) : null;
			if (texture != null) {
				return texture;
			}
		}
		return null;
	}

	@Override
	public boolean isLoaded() {
		for (PageImage layer : layers) {
			if (layer != null && !layer.isLoaded()) {
				return false;
			}
		}
		return true;
	}

	@Override
	public boolean isLoading() {
		return !isLoaded() && !hasError();
	}

	@Override
	public boolean hasError() {
		for (PageImage layer : layers) {
			if (layer != null && layer.hasError()) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void abortLoading() {
		for (PageImage layer : layers) {
			if (layer != null) {
				layer.abortLoading();
			}
		}
	}

	@Override
	public boolean unload(GL gl) {
		for (PageImage layer : layers) {
			if (layer != null) {
				layer.destroy(gl);
			}
		}
		return true;
	}
}
