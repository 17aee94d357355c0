package animation;

/**
 * An image level cut into square tiles: level, page size in pixels (tileCountX x tileCountY),
 * tile edge, where its files lie (prefix/directory, filename, extension, urlPrefix).
 */
public class ImageResourceBase extends ImageDescription {
	public int level;
	public String prefix;
	public int tileCountX;
	public int tileCountY;
	public int tileSize;
	public String directory;
	public String filename;
	public String fileExtension;
	public String urlPrefix;

	public static void ImageResourceBase_init(ImageResourceBase res, int level, String name, int sizeX, int sizeY, String prefix, int tileSize, int loadingPriority) {
		ImageDescription.setDescription(res, level, name, sizeX, sizeY, loadingPriority);
		res.level = level;
		res.prefix = prefix;
		res.tileCountX = sizeX;
		res.tileCountY = sizeY;
		res.tileSize = tileSize;
	}
}
