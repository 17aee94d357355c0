/*
 * Wraps one ImageResource as a PageImage. init runs PageImage.setup, then asks the overridable
 * createImageResource for the resource. Every other method forwards to that resource, and a null
 * resource counts as not loaded, not loading and without error. prefetch starts the texture load
 * and reports whether it has finished. The status code is 403 only for an authorisation error,
 * else 0.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.GL;

/**
 * A page image loaded from one file (filename.extension under dataDir) through an
 * ImageResource; subclasses choose the resource (createImageResource).
 */
public class AppSettings extends PageImage {
	public ImageResource imageResource;

	public AppSettings() {
	}

	public AppSettings(String name, int pageIndex, int expectedSizeX, int expectedSizeY, String filename, String extension, CoordParser dataDir, int destinationFormat, int loadingPriority) {
		init(this, name, pageIndex, expectedSizeX, expectedSizeY, filename, extension, dataDir, destinationFormat, loadingPriority);
	}

	/**
	 * createImageResource is a virtual call on image, so a subclass override chooses the resource.
	 * When it runs from the AppSettings constructor, the subclass's own field initializers have
	 * not run yet.
	 */
	public static void init(AppSettings image, String name, int pageIndex, int expectedSizeX, int expectedSizeY, String filename, String extension, CoordParser dataDir, int destinationFormat, int loadingPriority) {
		PageImage.setup(image, name, pageIndex, expectedSizeX, expectedSizeY);
		image.imageResource = image.createImageResource(filename, extension, dataDir, destinationFormat, loadingPriority);
	}

	public ImageResource createImageResource(String filename, String extension, CoordParser dataDir, int destinationFormat, int loadingPriority) {
		return new ImageResource(filename, extension, dataDir, destinationFormat, loadingPriority);
	}

	/** expected size, else the loaded size */
	@Override
	public int getWidth() {
		// A positive expected width wins. With width 0 and a resource of sizeX 512, the result is
		// 512. Without a resource, the expected value is returned even when it is 0.
		return width > 0 || imageResource == null ? width : imageResource.sizeX;
	}

	@Override
	public int getHeight() {
		return height > 0 || imageResource == null ? height : imageResource.sizeY;
	}

	@Override
	public PageTexture getTexture(GL gl, RenderContext ctx) {
		return imageResource != null ? imageResource.textureImage(gl, ctx) : null;
	}

	public void bindTexture(GL gl, RenderContext ctx) {
		PageTexture texture = getTexture(gl, ctx);
		if (texture != null) {
			texture.bind(gl);
		}
	}

	@Override
	public boolean prefetch(GL gl) {
		if (imageResource != null) {
			imageResource.loadTextureImage(gl);
		}
		// The result is true only once the resource reports loaded, so an early call returns false
		// while loading goes on.
		return isLoaded();
	}

	@Override
	public boolean hasError() {
		return imageResource != null && imageResource.is_error();
	}

	@Override
	public int getStatusCode() {
		return imageResource != null && imageResource.is_auth_error() ? 403 : 0;
	}

	@Override
	public boolean isLoading() {
		// Loading means a resource exists and has none of the three end states: loaded, error or
		// aborted.
		return imageResource != null && !imageResource.is_loaded() && !imageResource.is_error() && !imageResource.is_aborted();
	}

	@Override
	public boolean isLoaded() {
		return imageResource != null && imageResource.is_loaded();
	}

	@Override
	public boolean isSameImage(PageImage other) {
		// Two distinct AppSettings are the same image when both have a resource and their
		// filenames match via ValueConverter.areEqual. The same object always matches, even
		// without a resource.
		return other == this || (other instanceof AppSettings && imageResource != null && ((AppSettings) other).imageResource != null
				&& ValueConverter.areEqual(imageResource.filename, ((AppSettings) other).imageResource.filename));
	}

	@Override
	public void abortLoading() {
		if (imageResource != null) {
			imageResource.abortLoading();
		}
	}

	@Override
	public boolean unload(GL gl) {
		// With no resource there is nothing to free, so unloading counts as successful.
		return imageResource == null || imageResource.unload(gl);
	}

	@Override
	public String toString() {
		return "AppSettings " + name + " " + imageResource;
	}
}
