/*
 * Describes one catalog image at a detail level: its name, expected pixel size, loading priority
 * and an optional overlay description. createResourceForPage turns these values into a PageImage
 * for a given page. createAddOverlay then attaches the overlay description's own resource, which
 * repeats the process, so a chain of descriptions yields a chain of overlay images. shutdown walks
 * the same chain. String-keyed property and method accessors mirror the fields and helpers for
 * script-style callers.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

/**
	Bilder innerhalb des Catalogs und deren Level
*/
public class ImageDescription extends BaseController implements AnnotationStroke  {
	/**
	 * Returned by getLevel and written by the "setLevel" and "m_detail_level" entry points.
	 */
	public int detailLevel;
	public String name;
	public int expectedSizeX, expectedSizeY;
	public int loadingPriority;
	
	public ImageDescription() {
	}
	
	@Override
	public final int getLevel() {
		return detailLevel;
	}
	
	// 1 for images smaller than 200 x 200, else 0
	public final int getPreferredImageDestinationFormat() {
		// Both dimensions must be below 200, so 150 x 250 gives 0 while 199 x 199 gives 1.
		if (this.expectedSizeX < 200 && this.expectedSizeY < 200) {
			return 1;
		}
		return 0;
	}
		
	/**
	 * Assigns all five fields in one call; the overlay description is left as it is.
	 */
	public static void setDescription(ImageDescription anImageDescription, int aDetailLevel, String aName, int anExpectedSizeX, int anExpectedSizeY, int aLoadingPriority) {
		anImageDescription.name = aName;
		anImageDescription.expectedSizeX = anExpectedSizeX;
		anImageDescription.expectedSizeY = anExpectedSizeY;
		anImageDescription.loadingPriority = aLoadingPriority;
		anImageDescription.detailLevel = aDetailLevel;
	}
	
	/**
	 * Returns null for every level in this class.
	 */
	public String getResourceUri (final String level) {
		return null;
	}
	
	public void shutdown (final GL gl) {
		// Shuts the overlay chain down recursively and then drops the reference, so a second call
		// does nothing.
		if (overlayDesc != null) { 
			overlayDesc.shutdown(gl);
		}
		overlayDesc = null;
	}

	@Override
	public String toString() {
		return "ImageDescription: "+name + " ("+detailLevel+")" + "  expected_size: "+expectedSizeX + " x "+expectedSizeY;
	}

	// make this a CachedResource with a keyname
	public PageImage createResourceForPage(PageModel forPageModel) {
		// Each call builds a new parser, passes fixed string arguments, and derives the
		// destination format from the current expected size.
		CoordParser losgehts = new CoordParser();
		String xxyy = "xx";
		String zero = "yy";
		PageImage result = new AppSettings(ValueConverter.asString(name), forPageModel.pageIndex, expectedSizeX, expectedSizeY, ValueConverter.asString(xxyy), ValueConverter.asString(zero), losgehts, getPreferredImageDestinationFormat(), loadingPriority);
		// The overlay, if any, is attached before the image is returned.
		return createAddOverlay(forPageModel,result);
	}
	
	public final PageImage createAddOverlay (final PageModel forPageModel,PageImage stdImage) {
		// Without an overlay description, the image passes through unchanged. Otherwise the
		// overlay's own createResourceForPage runs and attaches any further overlays in turn.
		if (overlayDesc != null) {
			StringBuilderUtils.logDebugMessage("create and setOverlay for ", toString(), "ImageDescription");
			PageImage overlay = overlayDesc.createResourceForPage(forPageModel);
			stdImage.overlay = overlay;
		}
		return stdImage;
	}
	
	/**
	 * Changes what getPreferredImageDestinationFormat returns for images created afterwards.
	 */
	public void updateExpectedSize(int newExpectedSizeX, int newExpectedSizeY) {
		expectedSizeX = newExpectedSizeX;
		expectedSizeY = newExpectedSizeY;
	}

	@Override
	public double setNumberProperty(String field, double value, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					// The cast truncates, e.g. 199.9 becomes 199, which then counts as below 200.
					expectedSizeX = (int) value;
					return value;
				case "m_expected_size_y":
					expectedSizeY = (int) value;
					return value;
				case "m_loading_priority":
					loadingPriority = (int) value;
					return value;
				case "m_detail_level":
					detailLevel = (int) value;
					return value;
				default:
					break;
			}
		}
		return super.setNumberProperty(field, value, handleProperties);
	}

	@Override
	public Object setProperty(String field, Object value, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					expectedSizeX = ValueConverter.toInt(value);
					return value;
				case "m_expected_size_y":
					expectedSizeY = ValueConverter.toInt(value);
					return value;
				case "m_loading_priority":
					loadingPriority = ValueConverter.toInt(value);
					return value;
				case "m_overlay_desc":
					overlayDesc = (ImageDescription) value;
					return value;
				case "m_name":
					name = ValueConverter.asString(value);
					return value;
				case "m_detail_level":
					detailLevel = ValueConverter.toInt(value);
					return value;
				default:
					break;
			}
		}
		return super.setProperty(field, value, handleProperties);
	}

	@Override
	public Object getProperty(String field, boolean throwErrors, boolean isCheck, boolean handleProperties) {
		if (field != null) {
			// Several names, such as "getName", "setLevel" and "setOverlay", exist only as
			// MethodRef targets, and their behaviour is defined in invokeMethod.
			switch (field) {
				case "m_expected_size_x":
					return expectedSizeX;
				case "m_expected_size_y":
					return expectedSizeY;
				case "toString":
					return new MethodRef(this, "toString");
				case "createAddOverlay":
					return new MethodRef(this, "createAddOverlay");
				case "m_loading_priority":
					return loadingPriority;
				case "m_overlay_desc":
					return overlayDesc;
				case "m_name":
					return name;
				case "updateExpectedSize":
					return new MethodRef(this, "updateExpectedSize");
				case "m_detail_level":
					return detailLevel;
				case "createResourceForPage":
					return new MethodRef(this, "createResourceForPage");
				case "shutdown":
					return new MethodRef(this, "shutdown");
				case "getName":
					return new MethodRef(this, "getName");
				case "getPreferredImageDestinationFormat":
					return new MethodRef(this, "getPreferredImageDestinationFormat");
				case "getResourceUri":
					return new MethodRef(this, "getResourceUri");
				case "expectedSizeX":
					return new MethodRef(this, "expectedSizeX");
				case "expectedSizeY":
					return new MethodRef(this, "expectedSizeY");
				case "setLevel":
					return new MethodRef(this, "setLevel");
				case "setOverlay":
					return new MethodRef(this, "setOverlay");
				case "getLevel":
					return new MethodRef(this, "getLevel");
				default:
					break;
			}
		}
		return super.getProperty(field, throwErrors, isCheck, handleProperties);
	}

	@Override
	public double getNumberProperty(String field, boolean throwErrors, boolean handleProperties) {
		if (field != null) {
			switch (field) {
				case "m_expected_size_x":
					return expectedSizeX;
				case "m_expected_size_y":
					return expectedSizeY;
				case "m_loading_priority":
					return loadingPriority;
				case "m_detail_level":
					return detailLevel;
				default:
					break;
			}
		}
		return super.getNumberProperty(field, throwErrors, handleProperties);
	}

	@Override
	public Object invokeMethod(String field, Object[] args) {
		if (field != null) {
			// "setOverlay" replaces the overlay reference without shutting down the previous one,
			// and "getName" and "getLevel" return the fields directly.
			switch (field) {
				case "toString":
					return toString();
				case "createAddOverlay":
					return createAddOverlay((PageModel) args[0], (PageImage) args[1]);
				case "updateExpectedSize":
					updateExpectedSize(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]));
					return null;
				case "createResourceForPage":
					return createResourceForPage((PageModel) args[0]);
				case "shutdown":
					shutdown((GL) args[0]);
					return null;
				case "getName":
					return name;
				case "getPreferredImageDestinationFormat":
					return getPreferredImageDestinationFormat();
				case "getResourceUri":
					return getResourceUri(ValueConverter.asString(args[0]));
				case "expectedSizeX":
					return expectedSizeX;
				case "expectedSizeY":
					return expectedSizeY;
				case "setLevel":
					detailLevel = ValueConverter.toInt(args[0]);
					return null;
				case "setOverlay":
					overlayDesc = (ImageDescription) args[0];
					return null;
				case "getLevel":
					return detailLevel;
				default:
					break;
			}
		}
		return super.invokeMethod(field, args);
	}
	
	@Override
	public void addPropertyNames (PropertyWriter pWriter) {
		// Registers the six property names handled by the setters before the parent adds its own.
		StringBuilderUtils.writeFourStrings(pWriter, "m_overlay_desc", "m_detail_level", "m_expected_size_y", "m_expected_size_x");
		pWriter.add("m_loading_priority");
		pWriter.add("m_name");
		super.addPropertyNames(pWriter);
	}
	
	/**
	 * Null when the image has no overlay; otherwise it is the next description in the overlay
	 * chain.
	 */
	private ImageDescription overlayDesc;
	
}
