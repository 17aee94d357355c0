/*
 * Builds, for each page, one image made of per-tile resources whose URLs come from filling the
 * pattern with the page id and each tile's column and row. createResourceForPage works out the
 * tile grid from the expected size and tileSize. TiledImage holds the tiles and passes each
 * render, load-state, abort and unload call on to all of them.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
 * A layer of a page cut into tiles of tileSize pixels; the tile files come from the url pattern,
 * where [id] stands for the page id and [x]/[y] for the tile's column and row (a pattern without
 * them names one file for the whole page).
 */
public class TileLayerDescription extends ImageResourceBase {
	private final String urlPattern;

	public TileLayerDescription(int level, String name, int width, int height, String urlPattern, int tileSize, int loadingPriority) {
		super();
		ImageResourceBase.ImageResourceBase_init(this, level, name, width, height, null, tileSize, loadingPriority);
		this.urlPattern = urlPattern;
	}

	@Override
	public PageImage createResourceForPage(PageModel page) {
		String pageUrl = PageCache.replaceFirst(urlPattern, "[id]", page.pageId);
		// Tiling applies only when the id-filled URL still contains [x] and tileSize is positive;
		// otherwise one resource covers the whole page.
		boolean tiled = StringUtils.indexOf(pageUrl, "[x]", null) >= 0 && tileSize > 0;
		// This is ceiling division, so the last column takes the remainder: with a width of 1000
		// and tileSize 256, (1000+255)/256 gives 4 columns.
		int columns = tiled ? (expectedSizeX + tileSize - 1) / tileSize : 1;
		int rows = tiled ? (expectedSizeY + tileSize - 1) / tileSize : 1;
		// Math.max keeps at least one entry in the array.
		AppSettings[] tiles = new AppSettings[Math.max(1, columns * rows)];
		for (int i = 0; i < tiles.length; i++) {
			// Tiles are stored row by row: with 4 columns, index 5 is x=1, y=1.
			int x = i % columns, y = i / columns;
			String url = PageCache.replaceFirst(PageCache.replaceFirst(pageUrl, "[x]", String.valueOf(x)), "[y]", String.valueOf(y));
			// Edge tiles are clipped to the size that remains: in the 1000/256 example, column 3
			// is 1000-768=232 pixels wide.
			int w = tiled ? Math.min(tileSize, expectedSizeX - x * tileSize) : expectedSizeX;
			int h = tiled ? Math.min(tileSize, expectedSizeY - y * tileSize) : expectedSizeY;
			tiles[i] = new AppSettings(name + " " + x + "," + y, page.pageIndex, w, h, url, null, null, 0, loadingPriority);
		}
		// An untiled page passes 0 as the tile size, so its single tile is drawn at offset 0,0.
		return createAddOverlay(page, new TiledImage(name, page.pageIndex, expectedSizeX, expectedSizeY, tiles, columns, tiled ? tileSize : 0));
	}

	/** the tiles of one page, drawn at their offsets */
	static final class TiledImage extends PageImage {
		private final AppSettings[] tiles;
		private final int columns;
		private final int tileSize;

		TiledImage(String name, int pageIndex, int width, int height, AppSettings[] tiles, int columns, int tileSize) {
			PageImage.setup(this, name, pageIndex, width, height);
			this.tiles = tiles;
			this.columns = columns;
			this.tileSize = tileSize;
		}

		@Override
		public boolean render(de.syritia.blaetterkatalog.xcore.binding.GL gl, RenderContext ctx, Rect visibleRect, double scaleX, double scaleY, boolean animating, double alpha) {
			boolean drawn = false;
			for (int i = 0; i < tiles.length; i++) {
				gl.glPushMatrix();
				// Each tile draws at its own grid offset; the push/pop pair restores the matrix
				// before the next tile.
				gl.glTranslatef((i % columns) * tileSize, (i / columns) * tileSize);
				// The non-short-circuit |= renders every tile, and the result is true if any tile
				// drew.
				drawn |= tiles[i].render(gl, ctx, visibleRect, scaleX, scaleY, animating, alpha);
				gl.glPopMatrix();
			}
			rendered = drawn;
			return drawn;
		}

		@Override
		public PageTexture getTexture(de.syritia.blaetterkatalog.xcore.binding.GL gl, RenderContext ctx) {
			// Only the first tile's texture is returned.
			return tiles[0].getTexture(gl, ctx);
		}

		@Override
		public boolean isLoaded() {
			for (AppSettings tile : tiles) {
				if (!tile.isLoaded()) {
					return false;
				}
			}
			return true;
		}

		@Override
		public boolean isLoading() {
			// A layer counts as loading while not every tile is loaded and no tile has failed.
			return !isLoaded() && !hasError();
		}

		@Override
		public boolean hasError() {
			for (AppSettings tile : tiles) {
				if (tile.hasError()) {
					return true;
				}
			}
			return false;
		}

		@Override
		public void abortLoading() {
			for (AppSettings tile : tiles) {
				tile.abortLoading();
			}
		}

		@Override
		public boolean unload(de.syritia.blaetterkatalog.xcore.binding.GL gl) {
			for (AppSettings tile : tiles) {
				tile.unload(gl);
			}
			// Returns true whatever the tiles return.
			return true;
		}
	}
}
