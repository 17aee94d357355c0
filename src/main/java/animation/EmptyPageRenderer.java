package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

/**
 * Draws a page whose images are not there yet (a plain sheet of the page's size) and the inner
 * shadow at the spine: at the right edge of a left page, at the left edge of a right page.
 */
public final class EmptyPageRenderer {
	private static final Color PAGE_COLOR = new Color(1, 1, 1, 1);
	private static final Color SHADOW_COLOR = new Color(0, 0, 0, 1);
	private static final int SHADOW_STEPS = 8;

	private final double width;
	private final double height;
	private boolean leftPage;
	public boolean initialized;

	public EmptyPageRenderer(double width, double height, boolean leftPage) {
		this.width = width;
		this.height = height;
		this.leftPage = leftPage;
	}

	public void init(GL gl) {
		this.initialized = true;
	}

	public void updatePageType(boolean leftPage) {
		this.leftPage = leftPage;
	}

	public void renderEmptyPage(GL gl, RenderContext ctx, int style) {
		double[] xy = {0, height, width, height, 0, 0, width, 0};
		ColorRectangle.drawVertices(gl, ctx, xy, 4, GL.GL_TRIANGLE_STRIP, PAGE_COLOR, 1);
	}

	/** bands from the spine inwards, darkest at the spine (strength and width from the config) */
	public void renderInnerShadow(GL gl, RenderContext ctx) {
		double strength = Application.getConfig().pageCurlInnerShadow;
		double shadowWidth = width * Application.getConfig().pageCurlInnerShadowWidth;
		if (strength <= 0 || shadowWidth <= 0) {
			return;
		}
		double step = shadowWidth / SHADOW_STEPS;
		for (int i = 0; i < SHADOW_STEPS; i++) {
			double x0 = leftPage ? width - (i + 1) * step : i * step;
			double[] xy = {x0, height, x0 + step, height, x0, 0, x0 + step, 0};
			ColorRectangle.drawVertices(gl, ctx, xy, 4, GL.GL_TRIANGLE_STRIP, SHADOW_COLOR, strength * (1.0 - i / (double) SHADOW_STEPS) / SHADOW_STEPS * 2);
		}
	}

	public void release(GL gl) {
		this.initialized = false;
	}
}
