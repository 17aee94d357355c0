/*
 * Renders a PDF page as a grid of textures that fill in over repeated load calls. The constructor
 * fixes the grid from the page size times the retina scale. load drives everything: its first call
 * creates the PDF loader, and each later call starts a bitmap for every missing tile and uploads
 * the finished ones as far as the frame's GPU budget allows. prefetch, getTexture and render each
 * call load before they read the tiles, so drawing a frame also moves loading on. abortLoading
 * drops the loader and pending bitmaps but keeps uploaded tiles, while unload also releases those.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.PDFLoader;

/**
 * A page rendered from its PDF (pdfFilename.extension) in square tiles of tileSize pixels
 * (doubled for retina) over width x height page pixels. The PDF is loaded and opened first; then
 * each tile is rendered to a bitmap in the background and uploaded as its own texture.
 */
public class PdfTiledPageImage extends PageImage {
	private final String pdfUrl;
	private final int tileSize;
	private final int scale;
	private final int columns;
	private final int rows;
	private final PageTexture[] tiles;
	private final ImageData[] decoding;
	private PDFLoader loader;

	public PdfTiledPageImage(String prefix, String name, int pageNumber, int width, int height, int tileSize, boolean retina, String pdfFilename, String extension, CoordParser dataDir, int loadingPriority) {
		PageImage.setup(this, name, pageNumber, width, height);
		this.pdfUrl = extension != null ? pdfFilename + "." + extension : pdfFilename;
		this.scale = retina ? 2 : 1;
		this.tileSize = Math.max(1, tileSize);
		// Ceiling division. Example: width 1000, retina and tileSize 512 give 2000 pixels and
		// (2000+511)/512 = 4 columns; height 1400 gives 2800 pixels and 6 rows, so 24 tiles.
		this.columns = Math.max(1, (width * scale + this.tileSize - 1) / this.tileSize);
		this.rows = Math.max(1, (height * scale + this.tileSize - 1) / this.tileSize);
		this.tiles = new PageTexture[columns * rows];
		this.decoding = new ImageData[columns * rows];
	}

	/** one step per call: open the PDF, start decoding missing tiles, upload decoded ones */
	@Override
	public void load(GL gl, RenderContext ctx) {
		if (loader == null) {
			loader = FileLoaderFactory.create().createPDFLoader(pdfUrl, name, 1);
			// The first call only starts the loader; tiles wait until it reports available.
			return;
		}
		if (!loader.available() || loader.hasError()) {
			return;
		}
		// Tiles are stored row by row: with 4 columns, index 5 is column 1, row 1, at pixel (512,
		// 512) for tileSize 512.
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != null) {
				continue;
			}
			if (decoding[i] == null) {
				decoding[i] = new ImageData();
				decoding[i].bitmap = loader.generateTileBitmap((i % columns) * tileSize, (i / columns) * tileSize, tileSize, width * scale, height * scale);
			} else if (decoding[i].isReady() && gl.canDoAnotherGPUUploadInThisFrame()) {
				Point2D size = decoding[i].getSize();
				PageTexture texture = new PageTexture(size.pointX, size.pointY, 0);
				texture.partOfTiledImage = true;
				texture.upload(gl, decoding[i], false);
				tiles[i] = texture;
				// Filling tiles[i] and clearing decoding[i] together keeps a tile from being
				// decoded twice.
				decoding[i] = null;
			}
		}
	}

	@Override
	public boolean prefetch(GL gl) {
		load(gl, null);
		return isLoaded();
	}

	/** the first tile (the whole page when it fits one tile) */
	@Override
	public PageTexture getTexture(GL gl, RenderContext ctx) {
		load(gl, ctx);
		return tiles[0];
	}

	@Override
	public boolean render(GL gl, RenderContext ctx, Rect visibleRect, double scaleX, double scaleY, boolean animating, double alpha) {
		load(gl, ctx);
		boolean drawn = false;
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] == null || ctx == null) {
				continue;
			}
			ctx.shader.setActive(gl);
			gl.glUniform1f(ctx.shader.alphaHandle, alpha);
			gl.glPushMatrix();
			// Tile offsets are in scaled pixels, so with retina a tile at x 512 lands at page x
			// 256.
			gl.glScalef(1.0 / scale, 1.0 / scale);
			tiles[i].draw(gl, ctx, (i % columns) * tileSize, (i / columns) * tileSize);
			gl.glPopMatrix();
			drawn = true;
		}
		rendered = drawn;
		return drawn;
	}

	@Override
	public boolean hasError() {
		return loader != null && loader.hasError();
	}

	@Override
	public int getStatusCode() {
		return loader != null ? loader.getErrorCode() : 0;
	}

	@Override
	public boolean isLoading() {
		return !isLoaded() && !hasError();
	}

	@Override
	public boolean isLoaded() {
		for (PageTexture tile : tiles) {
			if (tile == null) {
				return false;
			}
		}
		return true;
	}

	@Override
	public void abortLoading() {
		if (loader != null) {
			loader.cancel();
			// With loader null, the next load call creates a new loader and loading starts over;
			// uploaded tiles stay.
			loader = null;
		}
		for (int i = 0; i < decoding.length; i++) {
			decoding[i] = null;
		}
	}

	@Override
	public boolean unload(GL gl) {
		abortLoading();
		for (int i = 0; i < tiles.length; i++) {
			if (tiles[i] != null) {
				tiles[i].release(gl);
				tiles[i] = null;
			}
		}
		return true;
	}
}
