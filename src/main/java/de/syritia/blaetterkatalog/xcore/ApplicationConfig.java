/*
 * Holds a catalog viewer's settings and lets them be read and written two ways: through typed
 * getters and setters, and through string keys and method names that the ModelBase overrides at
 * the bottom resolve. The keyed paths write fields directly. Checks in typed setters such as
 * setDensity, setShadow and setOverlayFadeSpeed therefore run only when those setters are called,
 * which includes calls made through invokeMethod. Background color works as a fade: an ARGB int is
 * unpacked into per-channel fractions, and each updateCurrentBackgroundColor call steps the
 * current channels toward the destination. A lazily created marker map feeds
 * insertAdditionalPageXmlMarkers, which substitutes bracketed keys in text.
 */
package de.syritia.blaetterkatalog.xcore;

import animation.PageCache;
import animation.Point2D;
import animation.Vector2D;
import animation.MethodRef;
import animation.ModelBase;
import animation.ValueConverter;
import animation.PropertyWriter;
import animation.AnnotationMap;
import animation.DrawAnnotationIterator;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.graphics.Color;

import app.util.StringBuilderUtils;

/**
 * A field exposed by key has a case in setProperty and getProperty, and numeric ones also have a
 * case in setNumberProperty and getNumberProperty; its key is also written in addPropertyNames. A
 * new keyed field needs an entry in each of these, or that path falls through to ModelBase. The
 * string switches match keys exactly, so case matters whatever the ignoreCase argument says; that
 * argument is only handed on to the superclass.
 */
public class ApplicationConfig extends ModelBase
{
	/**
	 * Returns a new Point2D of 40 by 30 on each call, so a caller may change it without affecting
	 * others. callMethod answers "pageCurlGridSize" with it.
	 */
	public static Point2D defaultPageCurlGridSize()
	{
		return new Point2D(40, 30);
	}

	/**
	 * Tag passed with every log call in this class: the rejected-density error, the density and
	 * annotation-tool info lines, and the not-implemented notices of the tool color and thickness
	 * setters.
	 */
	private static final String logTag = "ApplicationConfig";

	/**
	 * onlineCatalogURL is keyed as "_currentOnlineCatalogURL", not by its own name. catalogName
	 * has no typed accessor; it is reachable only through the "_catalogXmlName" key of setProperty
	 * and getProperty.
	 */
	private String onlineCatalogURL, catalogName;
	/**
	 * Has no typed accessor and no default. It stays null until setProperty("_screenSize") stores
	 * a Point2D, which is cast as is; getProperty returns that same reference.
	 */
	private Point2D screenSize;
	private String filesDirectory;
	private String catalogIdentifier;
	/**
	 * Starts at 1. setInitialLayout stores only 0 or 1, but the "_initialLayout" key writes any
	 * int, so the field can hold, say, 7 or -2. getInitialLayout folds such values back to 1 or 0,
	 * while getProperty and getNumberProperty return the raw number.
	 */
	private int initialLayout = 1;
	/**
	 * Scale factor, default 1. setDensity refuses anything under 0.5, but the "_density" key of
	 * setProperty and setNumberProperty stores any value unchecked.
	 */
	private double density = 1;
	/**
	 * Public and unvalidated. invokeMethod answers "applicationType" with it, and the "_appType"
	 * key reads and writes it.
	 */
	public int appType = 0;

	/**
	 * Fade target, one fraction in 0..1 per channel as produced by setDestinationBackgroundColor;
	 * the default is a 0.75 grey with alpha 0. The "_destinationBackgroundColorX" keys write
	 * single channels without range checks. These doubles are independent of the int
	 * destinationBackgroundColor field below.
	 */
	private double destinationBackgroundColorA = 0.0, destinationBackgroundColorR = 0.75, destinationBackgroundColorG = 0.75,
			destinationBackgroundColorB = 0.75;
	/**
	 * Fading color that updateCurrentBackgroundColor moves toward the destination; it starts as
	 * opaque white. setInitialBackgroundColor overwrites all four at once, so the next fade starts
	 * from that color rather than from wherever the previous fade stopped.
	 */
	private double currentBackgroundColorA = 1.0, currentBackgroundColorR = 1.0, currentBackgroundColorG = 1.0,
			currentBackgroundColorB = 1.0;

	// Annotations
	private int annotationConfigExtruderMiterLimit = 50;
	
	/**
	 * Default yellow at alpha 0.5. setAnnotationConfigSelectionLineColor replaces the whole Color
	 * from a hex string without forcing an alpha, unlike setSearchHighlightColor. The
	 * "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR" key stores a Color object as given.
	 */
	private Color annotationConfigSelectionLineColor = new Color(1.0, 1.0, 0.0, 0.5);
	/**
	 * Keyed as "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH"; no path checks its range.
	 */
	private double annotationConfigSelectionLineWidth = 3.0;
	 
	/**
	 * Marker defaults are 35 thick and yellow at alpha 0.3, keyed as "ANNOTATION_MARKER_THICKNESS"
	 * and "ANNOTATION_MARKER_COLOR". The hex setter stores a null Color when parsing yields null.
	 */
	private double annotationConfigMarkerThickness = 35.0;
	private Color  annotationConfigMarkerColor = new Color(1.0, 1.0, 0.0, 0.3);
	 
	/**
	 * Pencil defaults are 3 thick and red at alpha 0.8, keyed as "ANNOTATION_PENCIL_THICKNESS" and
	 * "ANNOTATION_PENCIL_COLOR". Like the marker color, the hex setter keeps whatever alpha
	 * parseHex returns.
	 */
	private double annotationConfigPencilThickness = 3.0;
	private Color  annotationConfigPencilColor = new Color(1.0, 0.0, 0.0, 0.8);
	/**
	 * Keyed as "ANNOTATION_MIN_POINT_DIST". It is stored and returned unchanged, with no lower
	 * bound on any path.
	 */
	private double annotationConfigMinPointDist = 5.0;
	
	/**
	 * Integer setting keyed as "ANNOTATION_PAGE_BORDER_SAFE_AREA"; setNumberProperty truncates a
	 * double such as 5.9 to 5.
	 */
	private int 
		annotationConfigPageBorderSafeArea = 5;

	/**
	 * Default 0.02. setOverlayFadeSpeed keeps it inside [0, 1] by ignoring values outside that
	 * range, while the "OVERLAY_FADE_SPEED" key writes any double.
	 */
	private double overlayFadeSpeed = 0.02;
	/**
	 * Both distances are ints. A double written by setNumberProperty is truncated toward zero, so
	 * 20.9 becomes 20 and -3.5 becomes -3.
	 */
	private int maxZoomedLongpressDistance = 3;
	private int minStartCurlDistance = 20;

	/**
	 * resetShadow copies these values into pageInnerEdgeShadowWidth and pageInnerEdgeShadow; they
	 * match those fields' initial values. They can be written through the
	 * "_pageInnerEdgeShadowWidthDefault" and "_pageInnerEdgeShadowDefault" keys, so resetShadow
	 * restores whatever they hold at call time, unclamped.
	 */
	private double pageInnerEdgeShadowWidthDefault = 0.075;
	private double pageInnerEdgeShadowDefault = 0.1;

	/**
	 * Default 30.0. A plain double with a getter, a setter and a "_flyInTime" key, none of which
	 * checks the value.
	 */
	private double flyInTime = 30.0;

	/**
	 * Int form of a destination color that only the "_destinationBackgroundColor" key reads and
	 * writes. setDestinationBackgroundColor and updateCurrentBackgroundColor work on the four
	 * channel doubles instead and leave this field alone.
	 */
	private int destinationBackgroundColor = 0x777777; // gray
	/**
	 * 0xFFFFFFFF does not fit a positive int, so the field holds -1. Only
	 * setInitialBackgroundColor unpacks this int into the current channels; the initializer here
	 * and the "_initialBackgroundColor" keys just store the number.
	 */
	private int initialBackgroundColor = 0xFFFFFFFF; // white
	/**
	 * Step added to or subtracted from each channel per updateCurrentBackgroundColor call. With
	 * 0.01, red going from 1.0 to 0.75 drops 0.01 a call and lands within 0.01 of 0.75 after about
	 * 25 calls. A speed of 0 freezes the fade.
	 */
	private double colorFadeInSpeed = 0.01;
	/**
	 * Written by setMaxMemoryHint and the "_maxMemoryHint" key and read back only by key;
	 * getMaxTexturesInCache does not consult it.
	 */
	private int maxMemoryHint = 0;

	/**
	 * Null until set by setStartPageId or the "_startPageId" key, while the start index below
	 * defaults to 0. The two are stored independently, and nothing here reconciles them.
	 */
	private String startPageId = null;
	private int startPageIndex = 0;

	/**
	 * Public, so they can also be written without any setter. Their keys differ from the field
	 * names. pageCurlingEnabled is keyed "_isPageCurlEnabled" and answers "isPageCurlingEnabled"
	 * in invokeMethod, and linksEnabled answers "areLinksEnabled". drawLinks, drawButtons and
	 * showLinksOnTapOnly answer invokeMethod under their own names.
	 */
	public boolean 
		pageCurlingEnabled = true,
		linksEnabled = true, drawLinks = true, drawButtons = true, showLinksOnTapOnly = false;
	
	/**
	 * Both default to yellow at alpha 0.5. Their hex setters reset alpha to 0.5 after parsing,
	 * while the "_searchHighlightColor" and "_fillRectColor" keys store a Color object with its
	 * own alpha.
	 */
	private Color searchHighlightColor = new Color(1.0, 1.0, 0.0, 0.5),
			fillRectColor = new Color(1.0, 1.0, 0.0, 0.5);
	
	/**
	 * Keyed as "_showAnnotationDrawings"; invokeMethod answers "isShowAnnotations" with it.
	 */
	public boolean showAnnotations = false;
	/**
	 * Keyed as "_annotationMarkerOverlap"; invokeMethod answers "isAnnotationsMarkerOverlap" with
	 * it.
	 */
	private boolean annotationsMarkerOverlap = true;

	/**
	 * Plain int with no range check. setAnnotationTool logs the number before storing it, and the
	 * "_annotationTool" key writes it without logging.
	 */
	private int annotationTool = 0;
	/**
	 * Null until set, so getAnnotationToolColor can return null. The setter logs a not-implemented
	 * notice but still stores the color, and the "_annotationDrawColor" key stores it without
	 * logging.
	 */
	private Color  annotationToolColor = null;
	/**
	 * Keyed as "_annotationDrawThickness". The setter logs the same kind of notice as the color
	 * setter and still stores the value.
	 */
	private double annotationToolThickness = 0.0;
	
	/**
	 * Null until set by its setter or the "_annotationSymbolResourceUrl" key.
	 */
	private String 
		annotationSymbolResourceUrl = null;

	/**
	 * The getter returns this very object, so a caller's changes show up here, and
	 * setAnnotationConfigPlaceSymbolOffset mutates it in place with set. The
	 * "ANNOTATION_PLACE_SYMBOL_OFFSET" key instead swaps in a new reference, after which an object
	 * handed out earlier no longer tracks the setting.
	 */
	private Vector2D 
		annotationConfigPlaceSymbolOffset = new Vector2D(0.0, 0.0);
	
	/**
	 * Has no typed setter. It is written only through the "_isPageScrollerDisabled" key or
	 * directly, and invokeMethod answers "isPageScrollerDisabled" with it.
	 */
	public boolean pageScrollerDisabled = false;

	/** strength (0..1) and width (share of the page width) of the shadow at the spine */
	public double pageCurlInnerShadow = 0.3, pageCurlInnerShadowWidth = 0.1;

	/**
	 * Template with "(*search_session*)" and "(*page_id*)" placeholders. This class only stores
	 * and returns it; nothing here fills in the placeholders.
	 */
	private String searchHighlightUrl =
	"details.php?jsessionid=(*search_session*)&pageid=(*page_id*)";

	private String tocFilename = "toc.xml";
	private boolean tocUsesPageName = false;
	/**
	 * The default "mm/" ends with a slash. A replacement via the "_multimediaImagePath" key is
	 * stored as given, with no slash added.
	 */
	private String multimediaImagePath = "mm/";
	
	/**
	 * Key-to-value pairs for insertAdditionalPageXmlMarkers; null means no substitution.
	 * setAdditionalPageXmlMarkerValue creates the map on first use. The
	 * "_additionalArtnoXmlMarker" key can replace it or set it back to null, which drops earlier
	 * entries.
	 */
	private AnnotationMap additionalArtnoXmlMarker = null;

	/**
	 * Grey and yellow defaults at alpha 0.3. The string setters force alpha to 0.3 after parsing,
	 * while setLinkColor and setLinkActiveColor take an explicit alpha.
	 */
	private Color linkColor = new Color(0.5, 0.5, 0.5, 0.3), linkActiveColor = new Color(0.8, 0.8, 0.0, 0.3);
	
	/**
	 * Plain flags with typed accessors and underscore keys; this class only stores and returns
	 * them.
	 */
	private boolean forcePostOnAdditionalPageXml = false,
					disableAdditionalPageXmlLoading = false;

	// PDF
	private int pdfTileSize = 1024;
	/**
	 * PDF flags, each false by default, alongside pdfTileSize at 1024. All are stored and returned
	 * without checks.
	 */
	private boolean preferLevelPdf = false, pdfRenderPossible = false, enableRasterFallback = false;
	/**
	 * Raw string, stored as given. getArtnoIdListSeparator returns "|" as a separate constant, and
	 * nothing here splits this string.
	 */
	private String additionalArticleNumbersToHighlight = null;

	// CACHE-SIZES

	private int 
		cacheSizeButtonPageImages = 24,
		cacheSizeButtonPageAnimations = 12,
		cacheSizeAnnotationImages = 24;


	public String getMultimediaImagePath()
	{
		return multimediaImagePath;
	}

	public void setTocUsesPageName(boolean tocUsesPageName)
	{
		this.tocUsesPageName = tocUsesPageName;
	}

	public boolean getTocUsesPageName()
	{
		return tocUsesPageName;
	}

	public void setTocFilename(String tocFilename)
	{
		this.tocFilename = tocFilename;
	}

	public String getTocFilename()
	{
		return tocFilename;
	}

	public String getStartPageId()
	{
		return startPageId;
	}

	public void setStartPageId(String startPageId)
	{
		this.startPageId = startPageId;
	}

	public void setSearchHighlightUrl(String url)
	{
		searchHighlightUrl = url;
	}

	public void setSearchHighlightColor(String color)
	{
		// As the check shows, parseHex can give null; then the field is null and
		// getSearchHighlightColor returns null. Otherwise any alpha from the parsed string is
		// replaced by 0.5.
		searchHighlightColor = Color.parseHex(color);
		if (searchHighlightColor != null)
			searchHighlightColor.alpha = 0.5;
	}

	public void setLinkColorString(String color)
	{
		// Same parse-then-force pattern as the highlight color, but with alpha 0.3. A null parse
		// result leaves linkColor null, which getLinkColor then returns.
		linkColor = Color.parseHex(color);
		if (linkColor != null)
			linkColor.alpha = 0.3;
	}

	public void setLinkActiveColorString(String color)
	{
		// The active link color gets the same 0.3 alpha override as linkColor, and a null parse
		// leaves it null.
		linkActiveColor = Color.parseHex(color);
		if (linkActiveColor != null)
			linkActiveColor.alpha = 0.3;
	}

	public void setFillRectColor(String color)
	{
		// The fill color is forced to alpha 0.5, like the search highlight.
		fillRectColor = Color.parseHex(color);
		if (fillRectColor != null)
			fillRectColor.alpha = 0.5;
	}

	public void setLinkColor(double r, double g, double b, double a)
	{
		// Builds a fresh Color from the four fractions, alpha included, so the caller's alpha is
		// kept, unlike in setLinkColorString.
		linkColor = new Color(r, g, b, a);
	}

	public Color getLinkColor()
	{
		return linkColor;
	}

	public void setLinkActiveColor(double r, double g, double b, double a)
	{
		// Same as setLinkColor, for the active color. invokeMethod passes its four arguments in
		// red, green, blue, alpha order.
		linkActiveColor = new Color(r, g, b, a);
	}

	public Color getLinkActiveColor()
	{
		return linkActiveColor;
	}

	public String getSearchHighlightUrl()
	{
		return searchHighlightUrl;
	}

	public Color getSearchHighlightColor()
	{
		return searchHighlightColor;
	}
	
	public Color getFillRectColor()
	{
		return fillRectColor;
	}

	public double getFlyInTime()
	{
		return flyInTime;
	}

	public void setFlyInTime(double flyInTime)
	{
		this.flyInTime = flyInTime;
	}

	public void setMaxMemoryHint(int maxMemoryHint)
	{
		this.maxMemoryHint = maxMemoryHint;
	}

	public int getMaxTexturesInCache()
	{
		// Fixed at 10, regardless of maxMemoryHint or any cache size field.
		return 10;
	}

	public int getStartPageIndex()
	{
		return startPageIndex;
	}

	public void setStartPageIndex(int startPageIndex)
	{
		this.startPageIndex = startPageIndex;
	}

	public void setBackgroundColorFadeInSpeed(double speed)
	{
		// Changes only the step size. A fade in progress continues from the current channels at
		// the new speed.
		colorFadeInSpeed = speed;
	}

	public int getCacheSizeAnnotationImages()
	{
		return cacheSizeAnnotationImages;
	}

	public void setCacheSizeAnnotationImages(int cacheSize)
	{
		cacheSizeAnnotationImages = cacheSize;
	}

	public int getCacheSizeButtonPageAnimations()
	{
		return cacheSizeButtonPageAnimations;
	}

	public void setCacheSizeButtonPageAnimations(int cacheSize)
	{
		cacheSizeButtonPageAnimations = cacheSize;
	}

	public int getCacheSizeButtonPageImages()
	{
		return cacheSizeButtonPageImages;
	}

	public void setCacheSizeButtonPageImages(int cacheSize)
	{
		cacheSizeButtonPageImages = cacheSize;
	}

	public String getCatalogIdentifier()
	{
		return catalogIdentifier;
	}

	public void setCatalogIdentifier(String catalogTypeIdentifier)
	{
		this.catalogIdentifier = catalogTypeIdentifier;
	}

	public void setAdditionalArticleNumbersToHighlight(String additionalArticleNumbersToHighlight)
	{
		this.additionalArticleNumbersToHighlight = additionalArticleNumbersToHighlight;
	}

	public String getAdditionalArticleNumbersToHighlight()
	{
		return additionalArticleNumbersToHighlight;
	}

	public boolean getPreferLevelPDF()
	{
		return preferLevelPdf;
	}

	public void setPreferLevelPDF(boolean preferLevelPdf)
	{
		this.preferLevelPdf = preferLevelPdf;
	}

	public boolean getPDFRenderPossible()
	{
		return pdfRenderPossible;
	}

	public void setPDFRenderPossible(boolean possible)
	{
		pdfRenderPossible = possible;
	}

	public boolean getEnableRasterFallback()
	{
		return enableRasterFallback;
	}

	public void setEnableRasterFallback(boolean enableRasterFallback)
	{
		this.enableRasterFallback = enableRasterFallback;
	}

	public int getPDFTileSize()
	{
		return pdfTileSize;
	}

	public void setPDFTileSize(int pdfTileSize)
	{
		this.pdfTileSize = pdfTileSize;
	}

	/**
	 * Sets the online catalog URL.
	 * 
	 * @param serverUrl The URL of the online catalog
	 */
	public void setOnlineCatalogURL(String serverUrl)
	{
		// setProperty also writes this field under the key "_currentOnlineCatalogURL".
		onlineCatalogURL = serverUrl;
	}

	/**
	 * Gets the online catalog URL.
	 * 
	 * @return The URL of the online catalog
	 */
	public String getOnlineCatalogURL()
	{
		return onlineCatalogURL;
	}

	public void setFilesDirectory(String directory)
	{
		// Stored unchanged, null included; the "_filesDirectory" key writes the same field.
		filesDirectory = directory;
	}

	/**
	 * Returns filesDirectory
	 */
	public String getFilesDirectory()
	{
		return filesDirectory;
	}

	/**
	 * Sets density; values below 0.5 are ignored
	 */
	public void setDensity(double density)
	{
		// The bound is inclusive: 0.5 is accepted, while 0.49 is logged and ignored, leaving the
		// previous density in place. The check lives only here, so the "_density" key can still
		// store smaller values.
		if (density < 0.5)
		{
			// Logs the rejected value through StringBuilderUtils with the class tag, then returns
			// before the assignment.
			StringBuilderUtils.logErrorMessage("ignore invalid density ",ValueConverter.asString(density), logTag);
			return;
		}
		this.density = density;
		// Logged only after a value has been accepted and stored.
		Log.info(logTag, "set density " + ValueConverter.asString(density));
	}

	/**
	 * Returns density
	 */
	public double getDensity()
	{
		return density;
	}

	/**
	 * Sets the catalogs initial layout
	 * 
	 * @param layout The set layout
	 */
	public void setInitialLayout(int layout)
	{
		// Folds any int to one of two values: 0 and negatives become 0, and any positive value
		// becomes 1, so setInitialLayout(2) stores 1.
		if (layout <= 0)
			initialLayout = 0;
		else
			initialLayout = 1;
	}

	/**
	 * Gets the catalogs initial layout
	 * 
	 * @return The set layout
	 */
	public int getInitialLayout()
	{
		// Folds again because keyed writes can leave other numbers in the field. For a raw 7 this
		// returns 1; for -2 it returns 0.
		if (initialLayout <= 0)
			return 0;
		else
			return 1;
	}

	public double getAnnotationConfigExtruderMiterLimit()
	{
		// The int field widens to double here. Through setNumberProperty, a written 49.8 is
		// truncated to 49 before it is stored.
		return annotationConfigExtruderMiterLimit;
	}

	public void setAnnotationConfigExtruderMiterLimit(int annotationConfigExtruderMiterLimit)
	{
		this.annotationConfigExtruderMiterLimit = annotationConfigExtruderMiterLimit;
	}
	
	public double getAnnotationConfigSelectionLineWidth()
	{
		return annotationConfigSelectionLineWidth;
	}

	public void setAnnotationConfigSelectionLineWidth(double annotationConfigSelectionLineWidth)
	{
		this.annotationConfigSelectionLineWidth = annotationConfigSelectionLineWidth;
	}

	public double getAnnotationConfigPencilThickness()
	{
		return annotationConfigPencilThickness;
	}

	public void setAnnotationConfigPencilThickness(double annotationConfigPencilThickness)
	{
		this.annotationConfigPencilThickness = annotationConfigPencilThickness;
	}

	public double getAnnotationConfigMarkerThickness()
	{
		return annotationConfigMarkerThickness;
	}

	public void setAnnotationConfigMarkerThickness(double annotationConfigMarkerThickness)
	{
		this.annotationConfigMarkerThickness = annotationConfigMarkerThickness;
	}

	public String getAnnotationSymbolResourceUrl()
	{
		return annotationSymbolResourceUrl;
	}

	public void setAnnotationSymbolResourceUrl(String annotationSymbolResourceUrl)
	{
		this.annotationSymbolResourceUrl = annotationSymbolResourceUrl;
	}

	public Color getAnnotationConfigSelectionLineColor()
	{
		return annotationConfigSelectionLineColor;
	}

	public void setAnnotationConfigSelectionLineColor(String colorString)
	{
		// The parsed Color is stored as is, alpha included, and a null parse leaves the field
		// null.
		this.annotationConfigSelectionLineColor = Color.parseHex(colorString);
	}

	public Color getAnnotationConfigPencilColor()
	{
		return annotationConfigPencilColor;
	}

	public void setAnnotationConfigPencilColor(String colorString)
	{
		// Replaces the default pencil color wholesale; no alpha is forced, unlike the link and
		// highlight setters.
		this.annotationConfigPencilColor = Color.parseHex(colorString);
	}

	public Color getAnnotationConfigMarkerColor()
	{
		return annotationConfigMarkerColor;
	}

	public void setAnnotationConfigMarkerColor(String colorString)
	{
		this.annotationConfigMarkerColor = Color.parseHex(colorString);
	}

	public Vector2D getAnnotationConfigPlaceSymbolOffset()
	{
		// Returns the live object, not a copy, so changes made through it alter the stored offset.
		return annotationConfigPlaceSymbolOffset;
	}

	public void setAnnotationConfigPlaceSymbolOffset(int x, int y)
	{
		// Updates the stored object in place, so references obtained earlier from the getter see
		// the new offset.
		this.annotationConfigPlaceSymbolOffset.set(x, y);
	}

	public int getAnnotationConfigPageBorderSafeArea()
	{
		return annotationConfigPageBorderSafeArea;
	}

	public void setAnnotationConfigPageBorderSafeArea(int annotationConfigPageBorderSafeArea)
	{
		this.annotationConfigPageBorderSafeArea = annotationConfigPageBorderSafeArea;
	}

	public double getAnnotationConfigMinPointDist()
	{
		return annotationConfigMinPointDist;
	}

	public void setAnnotationConfigMinPointDist(double annotationConfigMinPointDist)
	{
		this.annotationConfigMinPointDist = annotationConfigMinPointDist;
	}

	public double getOverlayFadeSpeed()
	{
		return overlayFadeSpeed;
	}

	public void setOverlayFadeSpeed(double overlayFadeSpeed)
	{
		// Accepts only values from 0 to 1 inclusive and silently ignores anything else: 1.0 is
		// stored, while 1.01 and -0.1 leave the old speed.
		if (!(overlayFadeSpeed < 0.0 || overlayFadeSpeed > 1.0))
			this.overlayFadeSpeed = overlayFadeSpeed;
	}


	public String getArtnoIdListSeparator()
	{
		// A fixed separator; it is not stored in a field and cannot be set.
		return "|";
	}

	public void setAdditionalPageXmlMarkerValue(String key, String value)
	{
		// Creates the map on the first call. Until a marker is set, the map stays null and
		// insertAdditionalPageXmlMarkers returns its input unchanged.
		if (additionalArtnoXmlMarker == null)
			additionalArtnoXmlMarker = new AnnotationMap();
		additionalArtnoXmlMarker.set(key, (Object) value);
	}

	/**
	 * Replaces every "[key]" marker in the given text with the stored value.
	 */
	public final String insertAdditionalPageXmlMarkers(String xml)
	{
		// With no markers set, the input comes back untouched, null included.
		if (additionalArtnoXmlMarker == null)
			return xml;

		// Walks the map through the iterator's hasNext and next members, which are called by name
		// through ValueConverter.callField. Each value next yields is used as a key.
		for (DrawAnnotationIterator iter = new DrawAnnotationIterator(additionalArtnoXmlMarker); ValueConverter.toBoolean((Boolean) ValueConverter.callField(iter, "hasNext", null));)
		{
			// The key is looked up again in the map; a missing or null value becomes an empty
			// string below.
			String curKey = ValueConverter.asString(ValueConverter.callField(iter, "next", null)), curValue = (String) additionalArtnoXmlMarker.get(curKey);

			// A null input stays null while the loop still runs. String.replace swaps every
			// occurrence: with "shop" mapped to "42", "a=[shop]&b=[shop]" becomes "a=42&b=42".
			// Keys are applied one after another, so a value that itself contains another key's
			// bracketed marker may be replaced again, depending on the iterator's order.
			if (xml != null)
				xml = xml.replace("[" + curKey + "]", curValue == null ? "" : curValue);
		}

		return xml;
	}


	public void setInitialBackgroundColor(int initialBackgroundColor)
	{
		// Keeps the packed int and also unpacks it into the current channels, so the fade jumps to
		// this color at once.
		this.initialBackgroundColor = initialBackgroundColor;
		// Each channel is its byte divided by 255. For 0x80FF0000, red is 255/255 = 1.0, and green
		// and blue are 0.
		currentBackgroundColorR = ((initialBackgroundColor >> 16) & 0xFF) / 255.0;
		currentBackgroundColorG = ((initialBackgroundColor >> 8) & 0xFF) / 255.0;
		currentBackgroundColorB = (initialBackgroundColor & 0xFF) / 255.0;
		// Alpha uses the unsigned shift, so a set top bit is not sign-extended. For 0x80FF0000 it
		// gives 128/255, about 0.502; for -1 (0xFFFFFFFF) it gives 1.0. A six-digit value such as
		// 0x777777 has a zero alpha byte and so yields alpha 0.
		currentBackgroundColorA = (initialBackgroundColor >>> 24) / 255.0;

	}

	public void setDestinationBackgroundColor(int color)
	{
		// Same unpacking as setInitialBackgroundColor, but into the destination channels only; the
		// current channels then move toward the result one step per updateCurrentBackgroundColor
		// call. The int destinationBackgroundColor field is not updated.
		destinationBackgroundColorR = ((color >> 16) & 0xFF) / 255.0;
		destinationBackgroundColorG = ((color >> 8) & 0xFF) / 255.0;
		destinationBackgroundColorB = (color & 0xFF) / 255.0;
		destinationBackgroundColorA = (color >>> 24) / 255.0;
	}


	public boolean getForcePostOnAdditionalPageXml()
	{
		return forcePostOnAdditionalPageXml;
	}

	public void setForcePostOnAdditionalPageXml(boolean allowed)
	{
		forcePostOnAdditionalPageXml = allowed;
	}

	public void setDisableAdditionalPageXmlLoading(boolean allowed)
	{
		disableAdditionalPageXmlLoading = allowed;
	}

	public boolean getDisableAdditionalPageXmlLoading()
	{
		return disableAdditionalPageXmlLoading;
	}

	/**
	 * Shadow at the page's inner edge: strength and width, each kept in [0, 1]
	 */
	public double pageInnerEdgeShadow = 0.1, pageInnerEdgeShadowWidth = 0.075;

	public void setShadow(double shadow, double width)
	{
		// Clamps both inputs into [0, 1] before storing, so setShadow(1.5, -0.2) stores strength 1
		// and width 0. The "_pageInnerEdgeShadow" and "_pageInnerEdgeShadowWidth" keys skip this
		// clamp.
		if (shadow < 0)
			shadow = 0;
		if (shadow > 1)
			shadow = 1;

		if (width < 0)
			width = 0;
		if (width > 1)
			width = 1;

		// Both fields are written together, only after both values have been clamped.
		pageInnerEdgeShadow = shadow;
		pageInnerEdgeShadowWidth = width;
	}

	public void resetShadow()
	{
		// Copies the default pair back. Those defaults are not clamped, so a default changed by
		// key to 2.0 is restored as 2.0.
		pageInnerEdgeShadow = pageInnerEdgeShadowDefault;
		pageInnerEdgeShadowWidth = pageInnerEdgeShadowWidthDefault;
	}

	public int getMaxZoomedLongpressDistance()
	{
		return maxZoomedLongpressDistance;
	}

	public void setMaxZoomedLongpressDistance(int maxZoomedLongpressDistance)
	{
		this.maxZoomedLongpressDistance = maxZoomedLongpressDistance;
	}

	public int getMinStartCurlDistance()
	{
		return minStartCurlDistance;
	}

	public void setMinStartCurlDistance(int minStartCurlDistance)
	{
		this.minStartCurlDistance = minStartCurlDistance;
	}

	public void setDrawButtons(boolean allowed)
	{
		this.drawButtons = allowed;
	}

	public void setDrawLinks(boolean allowed)
	{
		this.drawLinks = allowed;
	}
	
	public void setAnnotationTool(int tool)
	{
		// Logs each change at info level before storing; there is no range check.
		Log.info(logTag, "setAnnotationTool to pen "+tool);
		annotationTool = tool;
	}

	public int getAnnotationTool()
	{
		return annotationTool;
	}
	
	public void setShowLinksOnTapOnly(boolean showLinksOnTapOnly)
	{ 
		this.showLinksOnTapOnly = showLinksOnTapOnly;
	}
	
	public void setPageCurlingEnabled(boolean pageCurlingEnabled)
	{ 
		this.pageCurlingEnabled = pageCurlingEnabled;
	}
	
	public void setLinksEnabled(boolean linksEnabled)
	{
		this.linksEnabled = linksEnabled;
	}

	public void setAnnotationToolColor(Color color)
	{
		// Logs a not-implemented notice on every call, yet the assignment below still takes
		// effect, and getAnnotationToolColor returns the new color.
		Log.implement(logTag, "setAnnotationToolColor not yet implemented");
		this.annotationToolColor = color;
	}

	public void setAnnotationToolThickness(double thickness)
	{
		Log.implement(logTag, "setAnnotationToolThickness not yet implemented");
		this.annotationToolThickness = thickness;
	}

	public Color getAnnotationToolColor()
	{
		return annotationToolColor;
	}
	public double getAnnotationToolThickness()
	{
		return annotationToolThickness;
	}
	
	public void setShowAnnotations(boolean showAnnotations)
	{
		this.showAnnotations = showAnnotations;
	}

	public void setAnnotationsMarkerOverlap(boolean overlap)
	{
		this.annotationsMarkerOverlap = overlap;
	}

	public void setAdditionalDataUrl(String additionalDataUrl)
	{
		// Assigns a field declared further down. Instance fields are initialized during
		// construction, before any method can run, so the order of declarations does not matter
		// here.
		this.additionalDataUrl = additionalDataUrl;
	}
	
	public void setAdditionalDataUserAgent(String additionalDataUserAgent)
	{
		this.additionalDataUserAgent = additionalDataUserAgent;
	}

	public void setAdditionalDataHeaderKey(String additionalDataHeaderKey)
	{
		this.additionalDataHeaderKey = additionalDataHeaderKey;
	}

	public void setAdditionalDataHeaderValue(String additionalDataHeaderValue)
	{
		this.additionalDataHeaderValue = additionalDataHeaderValue;
	}

	public void setAdd2CartStockKey(String add2CartStockKey)
	{
		this.add2CartStockKey = add2CartStockKey;
	}

	/**
	 * These four start null and are only stored and returned; add2CartStockKey defaults to
	 * "stock". Each also has an underscore key in setProperty and getProperty.
	 */
	private String additionalDataUrl = null;
	private String additionalDataUserAgent = null;
	private String additionalDataHeaderKey = null;
	private String additionalDataHeaderValue = null;
	private String add2CartStockKey = "stock";
	// CONFIG GETTERS

	public double getDestinationBackgroundColorA()
	{
		// Returns the current alpha, the value updateCurrentBackgroundColor steps, not
		// destinationBackgroundColorA. The red, green and blue getters below do the same, so
		// reading them after each update gives the color as it fades. The destination channels
		// themselves can be read only through the "_destinationBackgroundColorX" keys.
		return currentBackgroundColorA;
	}

	public double getDestinationBackgroundColorR()
	{
		return currentBackgroundColorR;
	}

	public double getDestinationBackgroundColorG()
	{
		return currentBackgroundColorG;
	}

	public double getDestinationBackgroundColorB()
	{
		return currentBackgroundColorB;
	}

	/**
	 * Moves each current background channel one fade step towards its destination.
	 */
	public final void updateCurrentBackgroundColor()
	{
		// A channel moves by one colorFadeInSpeed step only when it lies more than one step from
		// its target. It therefore never overshoots, and it stops inside that band rather than
		// landing exactly on the target. With speed 0.01 and target 0.75, red goes from 1.0 to
		// 0.99, and stepping goes on until it is within 0.01 of 0.75. Once all channels are in
		// range, further calls change nothing.
		if (currentBackgroundColorR > destinationBackgroundColorR + colorFadeInSpeed)
			currentBackgroundColorR -= colorFadeInSpeed;
		else if (currentBackgroundColorR < destinationBackgroundColorR - colorFadeInSpeed)
			currentBackgroundColorR += colorFadeInSpeed;

		// Green, blue and alpha follow the same rule independently, so channels with different
		// distances to travel finish on different calls.
		if (currentBackgroundColorG > destinationBackgroundColorG + colorFadeInSpeed)
			currentBackgroundColorG -= colorFadeInSpeed;
		else if (currentBackgroundColorG < destinationBackgroundColorG - colorFadeInSpeed)
			currentBackgroundColorG += colorFadeInSpeed;

		if (currentBackgroundColorB > destinationBackgroundColorB + colorFadeInSpeed)
			currentBackgroundColorB -= colorFadeInSpeed;
		else if (currentBackgroundColorB < destinationBackgroundColorB - colorFadeInSpeed)
			currentBackgroundColorB += colorFadeInSpeed;

		// With the defaults, alpha starts at 1.0 and targets 0, so it needs about 100 calls to
		// come within 0.01 of 0. The color channels need about 25.
		if (currentBackgroundColorA > destinationBackgroundColorA + colorFadeInSpeed)
			currentBackgroundColorA -= colorFadeInSpeed;
		else if (currentBackgroundColorA < destinationBackgroundColorA - colorFadeInSpeed)
			currentBackgroundColorA += colorFadeInSpeed;
	}


	public int getOfflineResultPagesSearchLimit()
	{
		// This and the offline search getters below return fixed literals; no field, setter or key
		// changes them, and invokeMethod exposes each of them by name.
		return 100;
	}

	public int getOfflineDatabaseSearchLimit()
	{
		return 1000;
	}

	public int getOfflineSearchMode()
	{
		return 1;// default
	}

	public boolean getOfflineSearchUseWildcardForArtno()
	{
		return true;
	}

	public boolean getOfflineSearchEnableArtnoSearch()
	{
		return true;
	}

	public boolean getOfflineSearchAdditionalUnfilteredSearch()
	{
		return false;
	}

	public boolean getOfflineSearchUseLeadingWildcard()
	{
		return true;
	}

	public boolean getOfflineSearchUseTrailingWildcard()
	{
		return true;
	}

	public boolean getOfflineSearchStopAndCombineToEmpty()
	{
		return false;
	}

	public boolean getOfflineSearchCleanTokens()
	{
		return true;
	}

	public String getAdditionalDataUrl()
	{
		return additionalDataUrl;
	}

	public String getAdditionalDataUserAgent()
	{
		return additionalDataUserAgent;
	}

	public String getAdditionalDataHeaderKey()
	{
		return additionalDataHeaderKey;
	}

	public String getAdditionalDataHeaderValue()
	{
		return additionalDataHeaderValue;
	}

	public String getAdd2CartStockKey()
	{
		return add2CartStockKey;
	}


	//@formatter:off
	// Writes a numeric property by its key and returns the written value.
	@Override
	public final double setNumberProperty(String key, double value, boolean ignoreCase)
	{
		// A null key, or one without a case here, falls through to ModelBase. Int fields are
		// filled with a plain (int) cast, which drops the fraction toward zero (3.7 gives 3, -3.7
		// gives -3) and saturates outside the int range. The return value is the double as passed,
		// not what was stored. No typed setter runs, so the checks in setDensity,
		// setOverlayFadeSpeed, setShadow and setInitialLayout do not apply.
		if (key != null) switch(key)
		{
		case "ANNOTATION_EXTRUDER_MITER_LIMIT": this.annotationConfigExtruderMiterLimit = (int) value; return value;
		case "_pageInnerEdgeShadowDefault": this.pageInnerEdgeShadowDefault = value; return value;
		case "ANNOTATION_PENCIL_THICKNESS": this.annotationConfigPencilThickness = value; return value;
		case "_cacheSizeAnnotationImages": this.cacheSizeAnnotationImages = (int) value; return value;
		case "_pageInnerEdgeShadowWidthDefault": this.pageInnerEdgeShadowWidthDefault = value; return value;
		case "_minStartCurlDistance": this.minStartCurlDistance = (int) value; return value;
		case "_annotationTool": this.annotationTool = (int) value; return value;
		// Writing a current channel here changes the fading color directly; the next
		// updateCurrentBackgroundColor continues from this value.
		case "_currentBackgroundColorA": this.currentBackgroundColorA = value; return value;
		case "_currentBackgroundColorB": this.currentBackgroundColorB = value; return value;
		case "_currentBackgroundColorG": this.currentBackgroundColorG = value; return value;
		case "_currentBackgroundColorR": this.currentBackgroundColorR = value; return value;
		case "_initialLayout": this.initialLayout = (int) value; return value;
		// Stores only the int, without unpacking it into the current channels as
		// setInitialBackgroundColor does. Because the (int) cast saturates, passing 0xFFFFFFFF as
		// the double 4294967295 stores Integer.MAX_VALUE, 0x7FFFFFFF, not -1. The double -1 is
		// needed to set all four bytes.
		case "_initialBackgroundColor": this.initialBackgroundColor = (int) value; return value;
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH": this.annotationConfigSelectionLineWidth = value; return value;
		case "OVERLAY_FADE_SPEED": this.overlayFadeSpeed = value; return value;
		case "_cacheSizeButtonPageAnimations": this.cacheSizeButtonPageAnimations = (int) value; return value;
		case "ANNOTATION_MARKER_THICKNESS": this.annotationConfigMarkerThickness = value; return value;
		case "ANNOTATION_MIN_POINT_DIST": this.annotationConfigMinPointDist = value; return value;
		case "_maxZoomedLongpressDistance": this.maxZoomedLongpressDistance = (int) value; return value;
		// Unlike setDensity, this path enforces no minimum.
		case "_density": this.density = value; return value;
		case "_maxMemoryHint": this.maxMemoryHint = (int) value; return value;
		case "_pdfTileSize": this.pdfTileSize = (int) value; return value;
		case "_annotationDrawThickness": this.annotationToolThickness = value; return value;
		case "_flyInTime": this.flyInTime = value; return value;
		case "_destinationBackgroundColor": this.destinationBackgroundColor = (int) value; return value;
		case "_pageInnerEdgeShadowWidth": this.pageInnerEdgeShadowWidth = value; return value;
		case "ANNOTATION_PAGE_BORDER_SAFE_AREA": this.annotationConfigPageBorderSafeArea = (int) value; return value;
		case "_cacheSizeButtonPageImages": this.cacheSizeButtonPageImages = (int) value; return value;
		case "_colorFadeInSpeed": this.colorFadeInSpeed = value; return value;
		// Destination channels written here take effect on the next updateCurrentBackgroundColor;
		// no clamp to 0..1 applies.
		case "_destinationBackgroundColorA": this.destinationBackgroundColorA = value; return value;
		case "_destinationBackgroundColorB": this.destinationBackgroundColorB = value; return value;
		case "_destinationBackgroundColorG": this.destinationBackgroundColorG = value; return value;
		case "_destinationBackgroundColorR": this.destinationBackgroundColorR = value; return value;
		case "_appType": this.appType = (int) value; return value;
		// Unclamped, unlike setShadow, so 1.5 is stored as 1.5.
		case "_pageInnerEdgeShadow": this.pageInnerEdgeShadow = value; return value;
		case "_startPageIndex": this.startPageIndex = (int) value; return value;
		}
		
		// Keys not matched above are handed to the superclass with the same arguments, including
		// the keys of String, boolean and Color fields.
		return super.setNumberProperty(key, value, ignoreCase);
	}

	// Writes a property of any type by its key and returns the written value.
	@Override
	public final Object setProperty(String key, Object value, boolean ignoreCase)
	{
		// Returns the value as passed, not the converted one. Boolean keys cast straight to
		// Boolean, and Color, Vector2D, Point2D and AnnotationMap keys cast to their own type, so a
		// value of any other type throws ClassCastException. Numeric and string keys go through
		// ValueConverter. Null or unknown keys go to the superclass.
		if (key != null) switch(key)
		{
		// The numeric keys here mirror setNumberProperty but convert the Object through
		// ValueConverter, so the same field can be set either way.
		case "ANNOTATION_EXTRUDER_MITER_LIMIT": this.annotationConfigExtruderMiterLimit = ValueConverter.toInt(value); return value;
		case "_showLinksOnTapOnly": this.showLinksOnTapOnly = ValueConverter.toBoolean((Boolean) value); return value;
		case "_pageInnerEdgeShadowDefault": this.pageInnerEdgeShadowDefault = ValueConverter.toDouble(value); return value;
		case "_additionalDataHeaderValue": this.additionalDataHeaderValue = ValueConverter.asString(value); return value;
		case "ANNOTATION_PENCIL_THICKNESS": this.annotationConfigPencilThickness = ValueConverter.toDouble(value); return value;
		case "_fillRectColor": this.fillRectColor = (Color) value; return value;
		case "_cacheSizeAnnotationImages": this.cacheSizeAnnotationImages = ValueConverter.toInt(value); return value;
		case "_pageInnerEdgeShadowWidthDefault": this.pageInnerEdgeShadowWidthDefault = ValueConverter.toDouble(value); return value;
		case "_multimediaImagePath": this.multimediaImagePath = ValueConverter.asString(value); return value;
		case "_enableRasterFallback": this.enableRasterFallback = ValueConverter.toBoolean((Boolean) value); return value;
		case "_preferLevelPDF": this.preferLevelPdf = ValueConverter.toBoolean((Boolean) value); return value;
		case "_minStartCurlDistance": this.minStartCurlDistance = ValueConverter.toInt(value); return value;
		case "_annotationTool": this.annotationTool = ValueConverter.toInt(value); return value;
		case "_drawLinks": this.drawLinks = ValueConverter.toBoolean((Boolean) value); return value;
		case "_currentBackgroundColorA": this.currentBackgroundColorA = ValueConverter.toDouble(value); return value;
		case "_currentBackgroundColorB": this.currentBackgroundColorB = ValueConverter.toDouble(value); return value;
		case "_currentBackgroundColorG": this.currentBackgroundColorG = ValueConverter.toDouble(value); return value;
		case "_currentBackgroundColorR": this.currentBackgroundColorR = ValueConverter.toDouble(value); return value;
		case "_drawButtons": this.drawButtons = ValueConverter.toBoolean((Boolean) value); return value;
		case "_annotationSymbolResourceUrl": this.annotationSymbolResourceUrl = ValueConverter.asString(value); return value;
		// Stores the raw int; getInitialLayout still folds it to 0 or 1 when it is read.
		case "_initialLayout": this.initialLayout = ValueConverter.toInt(value); return value;
		// Stores the int without touching the current color channels.
		case "_initialBackgroundColor": this.initialBackgroundColor = ValueConverter.toInt(value); return value;
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR": this.annotationConfigSelectionLineColor = (Color) value; return value;
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH": this.annotationConfigSelectionLineWidth = ValueConverter.toDouble(value); return value;
		case "ANNOTATION_MARKER_COLOR": this.annotationConfigMarkerColor = (Color) value; return value;
		// Replacing the map discards any markers added earlier with
		// setAdditionalPageXmlMarkerValue; a null value turns substitution off.
		case "_additionalArtnoXmlMarker": this.additionalArtnoXmlMarker = (AnnotationMap) value; return value;
		case "_isPDFRenderPossible": this.pdfRenderPossible = ValueConverter.toBoolean((Boolean) value); return value;
		case "OVERLAY_FADE_SPEED": this.overlayFadeSpeed = ValueConverter.toDouble(value); return value;
		case "_cacheSizeButtonPageAnimations": this.cacheSizeButtonPageAnimations = ValueConverter.toInt(value); return value;
		case "_additionalDataUrl": this.additionalDataUrl = ValueConverter.asString(value); return value;
		case "_forcePostOnAdditionalPageXml": this.forcePostOnAdditionalPageXml = ValueConverter.toBoolean((Boolean) value); return value;
		case "ANNOTATION_MARKER_THICKNESS": this.annotationConfigMarkerThickness = ValueConverter.toDouble(value); return value;
		case "_catalogIdentifier": this.catalogIdentifier = ValueConverter.asString(value); return value;
		// Swaps the reference, whereas setAnnotationConfigPlaceSymbolOffset updates the existing
		// vector. A null value here makes the getter return null.
		case "ANNOTATION_PLACE_SYMBOL_OFFSET": this.annotationConfigPlaceSymbolOffset = (Vector2D) value; return value;
		case "_additionalDataHeaderKey": this.additionalDataHeaderKey = ValueConverter.asString(value); return value;
		case "ANNOTATION_MIN_POINT_DIST": this.annotationConfigMinPointDist = ValueConverter.toDouble(value); return value;
		case "_maxZoomedLongpressDistance": this.maxZoomedLongpressDistance = ValueConverter.toInt(value); return value;
		case "_searchHighlightColor": this.searchHighlightColor = (Color) value; return value;
		// Stores the value without the 0.5 minimum that setDensity applies.
		case "_density": this.density = ValueConverter.toDouble(value); return value;
		case "_currentOnlineCatalogURL": this.onlineCatalogURL = ValueConverter.asString(value); return value;
		case "_annotationMarkerOverlap": this.annotationsMarkerOverlap = ValueConverter.toBoolean((Boolean) value); return value;
		case "_additionalDataUserAgent": this.additionalDataUserAgent = ValueConverter.asString(value); return value;
		case "_maxMemoryHint": this.maxMemoryHint = ValueConverter.toInt(value); return value;
		case "_additionalArticleNumbersToHighlight": this.additionalArticleNumbersToHighlight = ValueConverter.asString(value); return value;
		case "_isPageScrollerDisabled": this.pageScrollerDisabled = ValueConverter.toBoolean((Boolean) value); return value;
		case "_pdfTileSize": this.pdfTileSize = ValueConverter.toInt(value); return value;
		case "_annotationDrawThickness": this.annotationToolThickness = ValueConverter.toDouble(value); return value;
		// Stores catalogName. This field does not affect invokeMethod("catalogXmlName"), which
		// always returns "catalog.xml".
		case "_catalogXmlName": this.catalogName = ValueConverter.asString(value); return value;
		case "_flyInTime": this.flyInTime = ValueConverter.toDouble(value); return value;
		case "_linkActiveColor": this.linkActiveColor = (Color) value; return value;
		case "_destinationBackgroundColor": this.destinationBackgroundColor = ValueConverter.toInt(value); return value;
		case "_disableAdditionalPageXmlLoading": this.disableAdditionalPageXmlLoading = ValueConverter.toBoolean((Boolean) value); return value;
		case "_add2CartStockKey": this.add2CartStockKey = ValueConverter.asString(value); return value;
		case "ANNOTATION_PENCIL_COLOR": this.annotationConfigPencilColor = (Color) value; return value;
		case "_filesDirectory": this.filesDirectory = ValueConverter.asString(value); return value;
		case "_pageInnerEdgeShadowWidth": this.pageInnerEdgeShadowWidth = ValueConverter.toDouble(value); return value;
		// The only writer of screenSize; the Point2D is kept by reference.
		case "_screenSize": this.screenSize = (Point2D) value; return value;
		case "_searchHighlightUrl": this.searchHighlightUrl = ValueConverter.asString(value); return value;
		case "ANNOTATION_PAGE_BORDER_SAFE_AREA": this.annotationConfigPageBorderSafeArea = ValueConverter.toInt(value); return value;
		case "_cacheSizeButtonPageImages": this.cacheSizeButtonPageImages = ValueConverter.toInt(value); return value;
		case "_tocUsesPageName": this.tocUsesPageName = ValueConverter.toBoolean((Boolean) value); return value;
		case "_linkColor": this.linkColor = (Color) value; return value;
		case "_colorFadeInSpeed": this.colorFadeInSpeed = ValueConverter.toDouble(value); return value;
		case "_showAnnotationDrawings": this.showAnnotations = ValueConverter.toBoolean((Boolean) value); return value;
		case "_destinationBackgroundColorA": this.destinationBackgroundColorA = ValueConverter.toDouble(value); return value;
		case "_destinationBackgroundColorB": this.destinationBackgroundColorB = ValueConverter.toDouble(value); return value;
		case "_destinationBackgroundColorG": this.destinationBackgroundColorG = ValueConverter.toDouble(value); return value;
		case "_destinationBackgroundColorR": this.destinationBackgroundColorR = ValueConverter.toDouble(value); return value;
		case "_appType": this.appType = ValueConverter.toInt(value); return value;
		// Stores the Color without the not-implemented log that setAnnotationToolColor writes.
		case "_annotationDrawColor": this.annotationToolColor = (Color) value; return value;
		case "_pageInnerEdgeShadow": this.pageInnerEdgeShadow = ValueConverter.toDouble(value); return value;
		case "_startPageId": this.startPageId = ValueConverter.asString(value); return value;
		case "_tocFilename": this.tocFilename = ValueConverter.asString(value); return value;
		case "_linksEnabled": this.linksEnabled = ValueConverter.toBoolean((Boolean) value); return value;
		case "_startPageIndex": this.startPageIndex = ValueConverter.toInt(value); return value;
		case "_isPageCurlEnabled": this.pageCurlingEnabled = ValueConverter.toBoolean((Boolean) value); return value;
		}
		
		// Null and unmatched keys reach ModelBase with the original arguments.
		return super.setProperty(key, value, ignoreCase);
	}
	
	// Returns a field value, or a method reference for method names.
	@Override
	public final Object getProperty(String memberName, boolean isReflectiveGet, boolean hasArguments, boolean isReflectiveCall)
	{ 
		// There are two kinds of answer. Keys that start with an underscore or are in upper case
		// return the field's current value. Other names return a new MethodRef on this object,
		// created afresh on each lookup. The boolean flags are not used by these cases and only
		// reach the superclass.
		if (memberName != null) switch(memberName)
		{
		case "setMaxMemoryHint": return new MethodRef(this, "setMaxMemoryHint");
		case "setFilesDirectory": return new MethodRef(this, "setFilesDirectory");
		case "setSearchHighlightUrl": return new MethodRef(this, "setSearchHighlightUrl");
		case "getOfflineSearchUseTrailingWildcard": return new MethodRef(this, "getOfflineSearchUseTrailingWildcard");
		case "setPageCurlingEnabled": return new MethodRef(this, "setPageCurlingEnabled");
		case "getFillRectColor": return new MethodRef(this, "getFillRectColor");
		case "setLinksEnabled": return new MethodRef(this, "setLinksEnabled");
		case "getDestinationBackgroundColorA": return new MethodRef(this, "getDestinationBackgroundColorA");
		case "getDestinationBackgroundColorB": return new MethodRef(this, "getDestinationBackgroundColorB");
		case "getDestinationBackgroundColorG": return new MethodRef(this, "getDestinationBackgroundColorG");
		case "getDestinationBackgroundColorR": return new MethodRef(this, "getDestinationBackgroundColorR");
		case "setPDFTileSize": return new MethodRef(this, "setPDFTileSize");
		// Primitive fields come back boxed, this int as an Integer. Colors, the offset vector and
		// the marker map come back as the stored objects themselves.
		case "ANNOTATION_EXTRUDER_MITER_LIMIT": return this.annotationConfigExtruderMiterLimit;
		case "_showLinksOnTapOnly": return this.showLinksOnTapOnly;
		case "_pageInnerEdgeShadowDefault": return this.pageInnerEdgeShadowDefault;
		case "setAnnotationConfigMarkerThickness": return new MethodRef(this, "setAnnotationConfigMarkerThickness");
		case "_additionalDataHeaderValue": return this.additionalDataHeaderValue;
		case "ANNOTATION_PENCIL_THICKNESS": return this.annotationConfigPencilThickness;
		case "getOfflineSearchUseWildcardForArtno": return new MethodRef(this, "getOfflineSearchUseWildcardForArtno");
		case "getOverlayFadeSpeed": return new MethodRef(this, "getOverlayFadeSpeed");
		case "updateCurrentBackgroundColor": return new MethodRef(this, "updateCurrentBackgroundColor");
		case "_fillRectColor": return this.fillRectColor;
		case "getDensity": return new MethodRef(this, "getDensity");
		case "_cacheSizeAnnotationImages": return this.cacheSizeAnnotationImages;
		case "getAdditionalArticleNumbersToHighlight": return new MethodRef(this, "getAdditionalArticleNumbersToHighlight");
		case "_pageInnerEdgeShadowWidthDefault": return this.pageInnerEdgeShadowWidthDefault;
		case "getLinkColor": return new MethodRef(this, "getLinkColor");
		case "getPDFRenderPossible": return new MethodRef(this, "getPDFRenderPossible");
		case "getAnnotationToolColor": return new MethodRef(this, "getAnnotationToolColor");
		// Several names here, such as this one, catalogXmlName, maxZoom and pageCurlGridSize, have
		// no Java method in this class. invokeMethod answers each of them with a fixed value or a
		// field.
		case "pageCurlEdgeAAStrength": return new MethodRef(this, "pageCurlEdgeAAStrength");
		case "setAnnotationConfigPageBorderSafeArea": return new MethodRef(this, "setAnnotationConfigPageBorderSafeArea");
		case "_multimediaImagePath": return this.multimediaImagePath;
		case "setTocUsesPageName": return new MethodRef(this, "setTocUsesPageName");
		case "setCacheSizeButtonPageImages": return new MethodRef(this, "setCacheSizeButtonPageImages");
		case "_enableRasterFallback": return this.enableRasterFallback;
		case "getEnableRasterFallback": return new MethodRef(this, "getEnableRasterFallback");
		case "getInitialLayout": return new MethodRef(this, "getInitialLayout");
		case "_preferLevelPDF": return this.preferLevelPdf;
		case "_minStartCurlDistance": return this.minStartCurlDistance;
		// isPageCurlingEnabled is a method name that invokeMethod answers from pageCurlingEnabled;
		// the field itself is keyed "_isPageCurlEnabled".
		case "isPageCurlingEnabled": return new MethodRef(this, "isPageCurlingEnabled");
		case "getMinStartCurlDistance": return new MethodRef(this, "getMinStartCurlDistance");
		case "setAnnotationConfigSelectionLineColor": return new MethodRef(this, "setAnnotationConfigSelectionLineColor");
		case "_annotationTool": return this.annotationTool;
		case "setAnnotationConfigSelectionLineWidth": return new MethodRef(this, "setAnnotationConfigSelectionLineWidth");
		case "_drawLinks": return this.drawLinks;
		case "getAdditionalDataHeaderValue": return new MethodRef(this, "getAdditionalDataHeaderValue");
		case "getAnnotationConfigMarkerThickness": return new MethodRef(this, "getAnnotationConfigMarkerThickness");
		case "pageCurlAutoCurlDuration": return new MethodRef(this, "pageCurlAutoCurlDuration");
		case "areLinksEnabled": return new MethodRef(this, "areLinksEnabled");
		case "_currentBackgroundColorA": return this.currentBackgroundColorA;
		case "_currentBackgroundColorB": return this.currentBackgroundColorB;
		case "_currentBackgroundColorG": return this.currentBackgroundColorG;
		case "_currentBackgroundColorR": return this.currentBackgroundColorR;
		case "catalogXmlName": return new MethodRef(this, "catalogXmlName");
		case "getAnnotationConfigPageBorderSafeArea": return new MethodRef(this, "getAnnotationConfigPageBorderSafeArea");
		case "applicationType": return new MethodRef(this, "applicationType");
		case "_drawButtons": return this.drawButtons;
		case "getAnnotationConfigPencilColor": return new MethodRef(this, "getAnnotationConfigPencilColor");
		case "_annotationSymbolResourceUrl": return this.annotationSymbolResourceUrl;
		case "getFilesDirectory": return new MethodRef(this, "getFilesDirectory");
		case "_initialLayout": return this.initialLayout;
		case "_initialBackgroundColor": return this.initialBackgroundColor;
		case "getCacheSizeAnnotationImages": return new MethodRef(this, "getCacheSizeAnnotationImages");
		case "setAnnotationConfigPencilColor": return new MethodRef(this, "setAnnotationConfigPencilColor");
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR": return this.annotationConfigSelectionLineColor;
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH": return this.annotationConfigSelectionLineWidth;
		case "getAnnotationConfigSelectionLineColor": return new MethodRef(this, "getAnnotationConfigSelectionLineColor");
		case "getAnnotationConfigSelectionLineWidth": return new MethodRef(this, "getAnnotationConfigSelectionLineWidth");
		case "setAnnotationConfigPencilThickness": return new MethodRef(this, "setAnnotationConfigPencilThickness");
		case "setFlyInTime": return new MethodRef(this, "setFlyInTime");
		case "getCacheSizeButtonPageAnimations": return new MethodRef(this, "getCacheSizeButtonPageAnimations");
		case "getAnnotationToolThickness": return new MethodRef(this, "getAnnotationToolThickness");
		case "setDisableAdditionalPageXmlLoading": return new MethodRef(this, "setDisableAdditionalPageXmlLoading");
		case "getMaxTexturesInCache": return new MethodRef(this, "getMaxTexturesInCache");
		case "ANNOTATION_MARKER_COLOR": return this.annotationConfigMarkerColor;
		case "setForcePostOnAdditionalPageXml": return new MethodRef(this, "setForcePostOnAdditionalPageXml");
		case "setInitialBackgroundColor": return new MethodRef(this, "setInitialBackgroundColor");
		case "_additionalArtnoXmlMarker": return this.additionalArtnoXmlMarker;
		case "getOfflineSearchEnableArtnoSearch": return new MethodRef(this, "getOfflineSearchEnableArtnoSearch");
		case "resetShadow": return new MethodRef(this, "resetShadow");
		case "_isPDFRenderPossible": return this.pdfRenderPossible;
		case "getForcePostOnAdditionalPageXml": return new MethodRef(this, "getForcePostOnAdditionalPageXml");
		case "OVERLAY_FADE_SPEED": return this.overlayFadeSpeed;
		case "setAdditionalPageXmlMarkerValue": return new MethodRef(this, "setAdditionalPageXmlMarkerValue");
		case "setStartPageIndex": return new MethodRef(this, "setStartPageIndex");
		case "getArtnoIdListSeparator": return new MethodRef(this, "getArtnoIdListSeparator");
		case "_cacheSizeButtonPageAnimations": return this.cacheSizeButtonPageAnimations;
		case "setAnnotationConfigPlaceSymbolOffset": return new MethodRef(this, "setAnnotationConfigPlaceSymbolOffset");
		case "setBackgroundColorFadeInSpeed": return new MethodRef(this, "setBackgroundColorFadeInSpeed");
		case "setOnlineCatalogURL": return new MethodRef(this, "setOnlineCatalogURL");
		case "_additionalDataUrl": return this.additionalDataUrl;
		case "getAdd2CartStockKey": return new MethodRef(this, "getAdd2CartStockKey");
		case "drawButtons": return new MethodRef(this, "drawButtons");
		case "_forcePostOnAdditionalPageXml": return this.forcePostOnAdditionalPageXml;
		case "ANNOTATION_MARKER_THICKNESS": return this.annotationConfigMarkerThickness;
		case "_catalogIdentifier": return this.catalogIdentifier;
		case "ANNOTATION_PLACE_SYMBOL_OFFSET": return this.annotationConfigPlaceSymbolOffset;
		case "setAnnotationToolThickness": return new MethodRef(this, "setAnnotationToolThickness");
		case "pageCurlFollowSpeed": return new MethodRef(this, "pageCurlFollowSpeed");
		case "_additionalDataHeaderKey": return this.additionalDataHeaderKey;
		case "pageCurlAutoCurlRadius": return new MethodRef(this, "pageCurlAutoCurlRadius");
		case "ANNOTATION_MIN_POINT_DIST": return this.annotationConfigMinPointDist;
		case "_maxZoomedLongpressDistance": return this.maxZoomedLongpressDistance;
		case "getAnnotationSymbolResourceUrl": return new MethodRef(this, "getAnnotationSymbolResourceUrl");
		case "_searchHighlightColor": return this.searchHighlightColor;
		case "setShowLinksOnTapOnly": return new MethodRef(this, "setShowLinksOnTapOnly");
		case "getSearchHighlightColor": return new MethodRef(this, "getSearchHighlightColor");
		case "getAnnotationConfigPencilThickness": return new MethodRef(this, "getAnnotationConfigPencilThickness");
		case "_density": return this.density;
		case "setAnnotationSymbolResourceUrl": return new MethodRef(this, "setAnnotationSymbolResourceUrl");
		case "getSearchHighlightUrl": return new MethodRef(this, "getSearchHighlightUrl");
		case "getDisableAdditionalPageXmlLoading": return new MethodRef(this, "getDisableAdditionalPageXmlLoading");
		case "setMaxZoomedLongpressDistance": return new MethodRef(this, "setMaxZoomedLongpressDistance");
		case "setAnnotationToolColor": return new MethodRef(this, "setAnnotationToolColor");
		case "getAnnotationConfigMarkerColor": return new MethodRef(this, "getAnnotationConfigMarkerColor");
		case "getPDFTileSize": return new MethodRef(this, "getPDFTileSize");
		case "setAnnotationConfigMarkerColor": return new MethodRef(this, "setAnnotationConfigMarkerColor");
		case "_currentOnlineCatalogURL": return this.onlineCatalogURL;
		case "getOfflineSearchUseLeadingWildcard": return new MethodRef(this, "getOfflineSearchUseLeadingWildcard");
		case "setAdditionalDataHeaderValue": return new MethodRef(this, "setAdditionalDataHeaderValue");
		case "setLinkColorString": return new MethodRef(this, "setLinkColorString");
		case "setLinkColor": return new MethodRef(this, "setLinkColor");
		case "setStartPageId": return new MethodRef(this, "setStartPageId");
		case "getMaxZoomedLongpressDistance": return new MethodRef(this, "getMaxZoomedLongpressDistance");
		case "isPageCurlEdgeAAEnabled": return new MethodRef(this, "isPageCurlEdgeAAEnabled");
		case "_annotationMarkerOverlap": return this.annotationsMarkerOverlap;
		case "getOfflineSearchStopAndCombineToEmpty": return new MethodRef(this, "getOfflineSearchStopAndCombineToEmpty");
		case "_additionalDataUserAgent": return this.additionalDataUserAgent;
		case "_maxMemoryHint": return this.maxMemoryHint;
		case "setTocFilename": return new MethodRef(this, "setTocFilename");
		case "_additionalArticleNumbersToHighlight": return this.additionalArticleNumbersToHighlight;
		case "getMultimediaImagePath": return new MethodRef(this, "getMultimediaImagePath");
		case "_isPageScrollerDisabled": return this.pageScrollerDisabled;
		case "_pdfTileSize": return this.pdfTileSize;
		case "_annotationDrawThickness": return this.annotationToolThickness;
		case "setPreferLevelPDF": return new MethodRef(this, "setPreferLevelPDF");
		case "setCacheSizeAnnotationImages": return new MethodRef(this, "setCacheSizeAnnotationImages");
		case "drawLinks": return new MethodRef(this, "drawLinks");
		case "_catalogXmlName": return this.catalogName;
		case "setAnnotationTool": return new MethodRef(this, "setAnnotationTool");
		case "getStartPageIndex": return new MethodRef(this, "getStartPageIndex");
		case "setDensity": return new MethodRef(this, "setDensity");
		case "_flyInTime": return this.flyInTime;
		case "getOfflineDatabaseSearchLimit": return new MethodRef(this, "getOfflineDatabaseSearchLimit");
		case "setAdditionalDataUrl": return new MethodRef(this, "setAdditionalDataUrl");
		// The bare name "pageInnerEdgeShadowWidth" yields a MethodRef, while
		// "_pageInnerEdgeShadowWidth" yields the number. invokeMethod returns the same field for
		// the bare name.
		case "pageInnerEdgeShadowWidth": return new MethodRef(this, "pageInnerEdgeShadowWidth");
		case "setFillRectColor": return new MethodRef(this, "setFillRectColor");
		case "_linkActiveColor": return this.linkActiveColor;
		case "setCatalogIdentifier": return new MethodRef(this, "setCatalogIdentifier");
		case "_destinationBackgroundColor": return this.destinationBackgroundColor;
		case "insertAdditionalPageXmlMarkers": return new MethodRef(this, "insertAdditionalPageXmlMarkers");
		case "_disableAdditionalPageXmlLoading": return this.disableAdditionalPageXmlLoading;
		case "setAnnotationConfigExtruderMiterLimit": return new MethodRef(this, "setAnnotationConfigExtruderMiterLimit");
		case "_add2CartStockKey": return this.add2CartStockKey;
		case "setEnableRasterFallback": return new MethodRef(this, "setEnableRasterFallback");
		case "ANNOTATION_PENCIL_COLOR": return this.annotationConfigPencilColor;
		case "setShadow": return new MethodRef(this, "setShadow");
		case "_filesDirectory": return this.filesDirectory;
		case "isAnnotationsMarkerOverlap": return new MethodRef(this, "isAnnotationsMarkerOverlap");
		case "_pageInnerEdgeShadowWidth": return this.pageInnerEdgeShadowWidth;
		case "setDestinationBackgroundColor": return new MethodRef(this, "setDestinationBackgroundColor");
		case "setMinStartCurlDistance": return new MethodRef(this, "setMinStartCurlDistance");
		// Null until setProperty stores a Point2D under this key.
		case "_screenSize": return this.screenSize;
		case "setCacheSizeButtonPageAnimations": return new MethodRef(this, "setCacheSizeButtonPageAnimations");
		case "_searchHighlightUrl": return this.searchHighlightUrl;
		case "getAdditionalDataHeaderKey": return new MethodRef(this, "getAdditionalDataHeaderKey");
		case "setAdditionalArticleNumbersToHighlight": return new MethodRef(this, "setAdditionalArticleNumbersToHighlight");
		case "ANNOTATION_PAGE_BORDER_SAFE_AREA": return this.annotationConfigPageBorderSafeArea;
		case "pageCurlGridSize": return new MethodRef(this, "pageCurlGridSize");
		case "maxZoom": return new MethodRef(this, "maxZoom");
		case "getOfflineSearchCleanTokens": return new MethodRef(this, "getOfflineSearchCleanTokens");
		case "getAnnotationConfigExtruderMiterLimit": return new MethodRef(this, "getAnnotationConfigExtruderMiterLimit");
		case "getOnlineCatalogURL": return new MethodRef(this, "getOnlineCatalogURL");
		case "pageCurlMaxAngle": return new MethodRef(this, "pageCurlMaxAngle");
		case "_cacheSizeButtonPageImages": return this.cacheSizeButtonPageImages;
		case "showLinksOnTapOnly": return new MethodRef(this, "showLinksOnTapOnly");
		case "setInitialLayout": return new MethodRef(this, "setInitialLayout");
		case "getAdditionalDataUrl": return new MethodRef(this, "getAdditionalDataUrl");
		case "setOverlayFadeSpeed": return new MethodRef(this, "setOverlayFadeSpeed");
		case "_tocUsesPageName": return this.tocUsesPageName;
		case "getCatalogIdentifier": return new MethodRef(this, "getCatalogIdentifier");
		case "getPreferLevelPDF": return new MethodRef(this, "getPreferLevelPDF");
		case "setAdditionalDataHeaderKey": return new MethodRef(this, "setAdditionalDataHeaderKey");
		case "getOfflineResultPagesSearchLimit": return new MethodRef(this, "getOfflineResultPagesSearchLimit");
		case "getOfflineSearchAdditionalUnfilteredSearch": return new MethodRef(this, "getOfflineSearchAdditionalUnfilteredSearch");
		case "getAnnotationTool": return new MethodRef(this, "getAnnotationTool");
		case "_linkColor": return this.linkColor;
		case "_colorFadeInSpeed": return this.colorFadeInSpeed;
		case "getLinkActiveColor": return new MethodRef(this, "getLinkActiveColor");
		case "getAdditionalDataUserAgent": return new MethodRef(this, "getAdditionalDataUserAgent");
		case "setDrawButtons": return new MethodRef(this, "setDrawButtons");
		case "_showAnnotationDrawings": return this.showAnnotations;
		case "getCacheSizeButtonPageImages": return new MethodRef(this, "getCacheSizeButtonPageImages");
		case "zoomTargetDoubleTap": return new MethodRef(this, "zoomTargetDoubleTap");
		case "_destinationBackgroundColorA": return this.destinationBackgroundColorA;
		case "_destinationBackgroundColorB": return this.destinationBackgroundColorB;
		case "_destinationBackgroundColorG": return this.destinationBackgroundColorG;
		case "_destinationBackgroundColorR": return this.destinationBackgroundColorR;
		case "_appType": return this.appType;
		case "_annotationDrawColor": return this.annotationToolColor;
		case "_pageInnerEdgeShadow": return this.pageInnerEdgeShadow;
		case "setSearchHighlightColor": return new MethodRef(this, "setSearchHighlightColor");
		case "setLinkActiveColorString": return new MethodRef(this, "setLinkActiveColorString");
		case "setAdditionalDataUserAgent": return new MethodRef(this, "setAdditionalDataUserAgent");
		case "setAnnotationsMarkerOverlap": return new MethodRef(this, "setAnnotationsMarkerOverlap");
		case "setShowAnnotations": return new MethodRef(this, "setShowAnnotations");
		case "setDrawLinks": return new MethodRef(this, "setDrawLinks");
		case "getStartPageId": return new MethodRef(this, "getStartPageId");
		case "getAnnotationConfigPlaceSymbolOffset": return new MethodRef(this, "getAnnotationConfigPlaceSymbolOffset");
		case "_startPageId": return this.startPageId;
		case "getFlyInTime": return new MethodRef(this, "getFlyInTime");
		case "pageInnerEdgeShadow": return new MethodRef(this, "pageInnerEdgeShadow");
		case "getTocUsesPageName": return new MethodRef(this, "getTocUsesPageName");
		case "getTocFilename": return new MethodRef(this, "getTocFilename");
		case "_tocFilename": return this.tocFilename;
		case "setAnnotationConfigMinPointDist": return new MethodRef(this, "setAnnotationConfigMinPointDist");
		case "getOfflineSearchMode": return new MethodRef(this, "getOfflineSearchMode");
		case "_linksEnabled": return this.linksEnabled;
		case "getAnnotationConfigMinPointDist": return new MethodRef(this, "getAnnotationConfigMinPointDist");
		case "_startPageIndex": return this.startPageIndex;
		case "isShowAnnotations": return new MethodRef(this, "isShowAnnotations");
		case "setPDFRenderPossible": return new MethodRef(this, "setPDFRenderPossible");
		case "isPageScrollerDisabled": return new MethodRef(this, "isPageScrollerDisabled");
		case "setAdd2CartStockKey": return new MethodRef(this, "setAdd2CartStockKey");
		case "setLinkActiveColor": return new MethodRef(this, "setLinkActiveColor");
		case "_isPageCurlEnabled": return this.pageCurlingEnabled;
		}
		// Unknown or null names are resolved by ModelBase.
		return super.getProperty(memberName, isReflectiveGet, hasArguments, isReflectiveCall);
	}
	
	// Reads a numeric property by its key.
	@Override
	public final double getNumberProperty(String key, boolean setValue, boolean ignoreCase)
	{
		// Int fields are returned widened to double, so whole numbers round-trip through
		// setNumberProperty unchanged. Keys of non-numeric fields, such as "_fillRectColor" or
		// "_drawLinks", are not matched here and go to ModelBase. setValue is passed on without
		// being used in these cases.
		if (key != null) switch(key)
		{
		case "ANNOTATION_EXTRUDER_MITER_LIMIT": return this.annotationConfigExtruderMiterLimit;
		case "_pageInnerEdgeShadowDefault": return this.pageInnerEdgeShadowDefault;
		case "ANNOTATION_PENCIL_THICKNESS": return this.annotationConfigPencilThickness;
		case "_cacheSizeAnnotationImages": return this.cacheSizeAnnotationImages;
		case "_pageInnerEdgeShadowWidthDefault": return this.pageInnerEdgeShadowWidthDefault;
		case "_minStartCurlDistance": return this.minStartCurlDistance;
		case "_annotationTool": return this.annotationTool;
		case "_currentBackgroundColorA": return this.currentBackgroundColorA;
		case "_currentBackgroundColorB": return this.currentBackgroundColorB;
		case "_currentBackgroundColorG": return this.currentBackgroundColorG;
		case "_currentBackgroundColorR": return this.currentBackgroundColorR;
		case "_initialLayout": return this.initialLayout;
		// Gives -1 for the default white, since the field holds 0xFFFFFFFF as a signed int.
		case "_initialBackgroundColor": return this.initialBackgroundColor;
		case "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH": return this.annotationConfigSelectionLineWidth;
		case "OVERLAY_FADE_SPEED": return this.overlayFadeSpeed;
		case "_cacheSizeButtonPageAnimations": return this.cacheSizeButtonPageAnimations;
		case "ANNOTATION_MARKER_THICKNESS": return this.annotationConfigMarkerThickness;
		case "ANNOTATION_MIN_POINT_DIST": return this.annotationConfigMinPointDist;
		case "_maxZoomedLongpressDistance": return this.maxZoomedLongpressDistance;
		case "_density": return this.density;
		case "_maxMemoryHint": return this.maxMemoryHint;
		case "_pdfTileSize": return this.pdfTileSize;
		case "_annotationDrawThickness": return this.annotationToolThickness;
		case "_flyInTime": return this.flyInTime;
		case "_destinationBackgroundColor": return this.destinationBackgroundColor;
		case "_pageInnerEdgeShadowWidth": return this.pageInnerEdgeShadowWidth;
		case "ANNOTATION_PAGE_BORDER_SAFE_AREA": return this.annotationConfigPageBorderSafeArea;
		case "_cacheSizeButtonPageImages": return this.cacheSizeButtonPageImages;
		case "_colorFadeInSpeed": return this.colorFadeInSpeed;
		case "_destinationBackgroundColorA": return this.destinationBackgroundColorA;
		case "_destinationBackgroundColorB": return this.destinationBackgroundColorB;
		case "_destinationBackgroundColorG": return this.destinationBackgroundColorG;
		case "_destinationBackgroundColorR": return this.destinationBackgroundColorR;
		case "_appType": return this.appType;
		case "_pageInnerEdgeShadow": return this.pageInnerEdgeShadow;
		case "_startPageIndex": return this.startPageIndex;
		}
		return super.getNumberProperty(key, setValue, ignoreCase);
	}

	// Calls a method by its name with arguments converted from script values.
	@Override
	public final Object invokeMethod(String methodName, Object[] args)
	{
		// One boxed 1.0 is shared by the cases that answer with a constant one. Cases read args by
		// index without a length check, so a caller must pass at least as many elements as the
		// case reads, up to four for setLinkColor and setLinkActiveColor. Setter cases return
		// null, and getter cases return their value boxed.
		Double one = 1.0;
		if (methodName != null) switch(methodName)
		{
		// Setters called here go through the typed methods, so their checks apply: setDensity's
		// minimum, setShadow's clamp, setOverlayFadeSpeed's range and setInitialLayout's folding.
		case "setMaxMemoryHint": setMaxMemoryHint(ValueConverter.toInt(args[0])); return null;
		case "setFilesDirectory": setFilesDirectory(ValueConverter.asString(args[0])); return null;
		case "setSearchHighlightUrl": setSearchHighlightUrl(ValueConverter.asString(args[0])); return null;
		case "getOfflineSearchUseTrailingWildcard": return getOfflineSearchUseTrailingWildcard();
		// Boolean arguments are cast to Boolean before conversion, so a string or a number there
		// throws ClassCastException.
		case "setPageCurlingEnabled": setPageCurlingEnabled(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getFillRectColor": return getFillRectColor();
		case "setLinksEnabled": setLinksEnabled(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getDestinationBackgroundColorA": return getDestinationBackgroundColorA();
		case "getDestinationBackgroundColorB": return getDestinationBackgroundColorB();
		case "getDestinationBackgroundColorG": return getDestinationBackgroundColorG();
		case "getDestinationBackgroundColorR": return getDestinationBackgroundColorR();
		case "setPDFTileSize": setPDFTileSize(ValueConverter.toInt(args[0])); return null;
		case "setAnnotationConfigMarkerThickness": setAnnotationConfigMarkerThickness(ValueConverter.toDouble(args[0])); return null;
		case "getOfflineSearchUseWildcardForArtno": return getOfflineSearchUseWildcardForArtno();
		case "getOverlayFadeSpeed": return getOverlayFadeSpeed();
		case "updateCurrentBackgroundColor": updateCurrentBackgroundColor(); return null;
		case "getDensity": return getDensity();
		case "getAdditionalArticleNumbersToHighlight": return getAdditionalArticleNumbersToHighlight();
		case "getLinkColor": return getLinkColor();
		case "getPDFRenderPossible": return getPDFRenderPossible();
		// Reads the field directly; the result equals getAnnotationToolColor().
		case "getAnnotationToolColor": return annotationToolColor;
		// Fixed value with no backing field; pageCurlFollowSpeed and zoomTargetDoubleTap answer
		// with the same shared 1.0.
		case "pageCurlEdgeAAStrength": return one;
		case "setAnnotationConfigPageBorderSafeArea": setAnnotationConfigPageBorderSafeArea(ValueConverter.toInt(args[0])); return null;
		case "setTocUsesPageName": setTocUsesPageName(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "setCacheSizeButtonPageImages": setCacheSizeButtonPageImages(ValueConverter.toInt(args[0])); return null;
		case "getEnableRasterFallback": return getEnableRasterFallback();
		case "getInitialLayout": return getInitialLayout();
		case "isPageCurlingEnabled": return pageCurlingEnabled;
		case "getMinStartCurlDistance": return getMinStartCurlDistance();
		case "setAnnotationConfigSelectionLineColor": setAnnotationConfigSelectionLineColor(ValueConverter.asString(args[0])); return null;
		case "setAnnotationConfigSelectionLineWidth": setAnnotationConfigSelectionLineWidth(ValueConverter.toDouble(args[0])); return null;
		case "getAdditionalDataHeaderValue": return getAdditionalDataHeaderValue();
		case "getAnnotationConfigMarkerThickness": return getAnnotationConfigMarkerThickness();
		// Boxes to an Integer 300, while other constant cases such as maxZoom return a Double, so
		// callers converting results must handle both types.
		case "pageCurlAutoCurlDuration": return 300;
		case "areLinksEnabled": return linksEnabled;
		case "catalogXmlName": return "catalog.xml";
		case "getAnnotationConfigPageBorderSafeArea": return getAnnotationConfigPageBorderSafeArea();
		case "applicationType": return appType;
		case "getAnnotationConfigPencilColor": return getAnnotationConfigPencilColor();
		case "getFilesDirectory": return getFilesDirectory();
		case "getCacheSizeAnnotationImages": return getCacheSizeAnnotationImages();
		case "setAnnotationConfigPencilColor": setAnnotationConfigPencilColor(ValueConverter.asString(args[0])); return null;
		case "getAnnotationConfigSelectionLineColor": return getAnnotationConfigSelectionLineColor();
		case "getAnnotationConfigSelectionLineWidth": return getAnnotationConfigSelectionLineWidth();
		case "setAnnotationConfigPencilThickness": setAnnotationConfigPencilThickness(ValueConverter.toDouble(args[0])); return null;
		case "setFlyInTime": setFlyInTime(ValueConverter.toDouble(args[0])); return null;
		case "getCacheSizeButtonPageAnimations": return getCacheSizeButtonPageAnimations();
		case "getAnnotationToolThickness": return getAnnotationToolThickness();
		case "setDisableAdditionalPageXmlLoading": setDisableAdditionalPageXmlLoading(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getMaxTexturesInCache": return getMaxTexturesInCache();
		case "setForcePostOnAdditionalPageXml": setForcePostOnAdditionalPageXml(ValueConverter.toBoolean((Boolean) args[0])); return null;
		// Goes through setInitialBackgroundColor, so, unlike the "_initialBackgroundColor" key, it
		// also resets the current channels.
		case "setInitialBackgroundColor": setInitialBackgroundColor(ValueConverter.toInt(args[0])); return null;
		case "getOfflineSearchEnableArtnoSearch": return getOfflineSearchEnableArtnoSearch();
		case "resetShadow": resetShadow(); return null;
		case "getForcePostOnAdditionalPageXml": return getForcePostOnAdditionalPageXml();
		// Takes two string arguments: the marker key first, then its value.
		case "setAdditionalPageXmlMarkerValue": setAdditionalPageXmlMarkerValue(ValueConverter.asString(args[0]), ValueConverter.asString(args[1])); return null;
		case "setStartPageIndex": setStartPageIndex(ValueConverter.toInt(args[0])); return null;
		case "getArtnoIdListSeparator": return getArtnoIdListSeparator();
		// Both arguments are converted to int before the in-place update of the offset vector.
		case "setAnnotationConfigPlaceSymbolOffset": setAnnotationConfigPlaceSymbolOffset(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1])); return null;
		case "setBackgroundColorFadeInSpeed": setBackgroundColorFadeInSpeed(ValueConverter.toDouble(args[0])); return null;
		case "setOnlineCatalogURL": setOnlineCatalogURL(ValueConverter.asString(args[0])); return null;
		case "getAdd2CartStockKey": return getAdd2CartStockKey();
		case "drawButtons": return drawButtons;
		case "setAnnotationToolThickness": setAnnotationToolThickness(ValueConverter.toDouble(args[0])); return null;
		case "pageCurlFollowSpeed": return one;
		// A Double constant of 0.25 that does not depend on any field.
		case "pageCurlAutoCurlRadius": return 0.25;
		case "getAnnotationSymbolResourceUrl": return getAnnotationSymbolResourceUrl();
		case "setShowLinksOnTapOnly": setShowLinksOnTapOnly(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getSearchHighlightColor": return getSearchHighlightColor();
		case "getAnnotationConfigPencilThickness": return getAnnotationConfigPencilThickness();
		case "setAnnotationSymbolResourceUrl": setAnnotationSymbolResourceUrl(ValueConverter.asString(args[0])); return null;
		case "getSearchHighlightUrl": return getSearchHighlightUrl();
		case "getDisableAdditionalPageXmlLoading": return getDisableAdditionalPageXmlLoading();
		case "setMaxZoomedLongpressDistance": setMaxZoomedLongpressDistance(ValueConverter.toInt(args[0])); return null;
		// The argument must already be a Color; it is cast, not parsed as in the hex string
		// setters.
		case "setAnnotationToolColor": setAnnotationToolColor((Color) args[0]); return null;
		case "getAnnotationConfigMarkerColor": return getAnnotationConfigMarkerColor();
		case "getPDFTileSize": return getPDFTileSize();
		case "setAnnotationConfigMarkerColor": setAnnotationConfigMarkerColor(ValueConverter.asString(args[0])); return null;
		case "getOfflineSearchUseLeadingWildcard": return getOfflineSearchUseLeadingWildcard();
		case "setAdditionalDataHeaderValue": setAdditionalDataHeaderValue(ValueConverter.asString(args[0])); return null;
		case "setLinkColorString": setLinkColorString(ValueConverter.asString(args[0])); return null;
		// Takes four arguments in red, green, blue, alpha order; the alpha is kept as given.
		case "setLinkColor": setLinkColor(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3])); return null;
		case "setStartPageId": setStartPageId(ValueConverter.asString(args[0])); return null;
		case "getMaxZoomedLongpressDistance": return getMaxZoomedLongpressDistance();
		// This case answers false; no field or key changes that.
		case "isPageCurlEdgeAAEnabled": return Boolean.FALSE;
		case "getOfflineSearchStopAndCombineToEmpty": return getOfflineSearchStopAndCombineToEmpty();
		case "setTocFilename": setTocFilename(ValueConverter.asString(args[0])); return null;
		case "getMultimediaImagePath": return getMultimediaImagePath();
		case "setPreferLevelPDF": setPreferLevelPDF(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "setCacheSizeAnnotationImages": setCacheSizeAnnotationImages(ValueConverter.toInt(args[0])); return null;
		case "drawLinks": return drawLinks;
		case "setAnnotationTool": setAnnotationTool(ValueConverter.toInt(args[0])); return null;
		case "getStartPageIndex": return getStartPageIndex();
		case "setDensity": setDensity(ValueConverter.toDouble(args[0])); return null;
		case "getOfflineDatabaseSearchLimit": return getOfflineDatabaseSearchLimit();
		case "setAdditionalDataUrl": setAdditionalDataUrl(ValueConverter.asString(args[0])); return null;
		case "pageInnerEdgeShadowWidth": return pageInnerEdgeShadowWidth;
		case "setFillRectColor": setFillRectColor(ValueConverter.asString(args[0])); return null;
		case "setCatalogIdentifier": setCatalogIdentifier(ValueConverter.asString(args[0])); return null;
		// Converts the argument with asString and returns the text with its markers replaced.
		case "insertAdditionalPageXmlMarkers": return insertAdditionalPageXmlMarkers(ValueConverter.asString(args[0]));
		case "setAnnotationConfigExtruderMiterLimit": setAnnotationConfigExtruderMiterLimit(ValueConverter.toInt(args[0])); return null;
		case "setEnableRasterFallback": setEnableRasterFallback(ValueConverter.toBoolean((Boolean) args[0])); return null;
		// Both values pass through setShadow's clamp on this path.
		case "setShadow": setShadow(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1])); return null;
		case "isAnnotationsMarkerOverlap": return annotationsMarkerOverlap;
		// Updates only the four destination channels; the keyed int destinationBackgroundColor
		// field stays as it was.
		case "setDestinationBackgroundColor": setDestinationBackgroundColor(ValueConverter.toInt(args[0])); return null;
		case "setMinStartCurlDistance": setMinStartCurlDistance(ValueConverter.toInt(args[0])); return null;
		case "setCacheSizeButtonPageAnimations": setCacheSizeButtonPageAnimations(ValueConverter.toInt(args[0])); return null;
		case "getAdditionalDataHeaderKey": return getAdditionalDataHeaderKey();
		case "setAdditionalArticleNumbersToHighlight": setAdditionalArticleNumbersToHighlight(ValueConverter.asString(args[0])); return null;
		case "pageCurlGridSize": return defaultPageCurlGridSize();
		// maxZoom answers 2.0 and pageCurlMaxAngle answers 50.0; neither can be configured.
		case "maxZoom": return 2.0;
		case "getOfflineSearchCleanTokens": return getOfflineSearchCleanTokens();
		case "getAnnotationConfigExtruderMiterLimit": return getAnnotationConfigExtruderMiterLimit();
		case "getOnlineCatalogURL": return getOnlineCatalogURL();
		case "pageCurlMaxAngle": return 50.0;
		case "showLinksOnTapOnly": return showLinksOnTapOnly;
		case "setInitialLayout": setInitialLayout(ValueConverter.toInt(args[0])); return null;
		case "getAdditionalDataUrl": return getAdditionalDataUrl();
		case "setOverlayFadeSpeed": setOverlayFadeSpeed(ValueConverter.toDouble(args[0])); return null;
		case "getCatalogIdentifier": return getCatalogIdentifier();
		case "getPreferLevelPDF": return getPreferLevelPDF();
		case "setAdditionalDataHeaderKey": setAdditionalDataHeaderKey(ValueConverter.asString(args[0])); return null;
		case "getOfflineResultPagesSearchLimit": return getOfflineResultPagesSearchLimit();
		case "getOfflineSearchAdditionalUnfilteredSearch": return getOfflineSearchAdditionalUnfilteredSearch();
		case "getAnnotationTool": return getAnnotationTool();
		case "getLinkActiveColor": return getLinkActiveColor();
		case "getAdditionalDataUserAgent": return getAdditionalDataUserAgent();
		case "setDrawButtons": setDrawButtons(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getCacheSizeButtonPageImages": return getCacheSizeButtonPageImages();
		case "zoomTargetDoubleTap": return one;
		case "setSearchHighlightColor": setSearchHighlightColor(ValueConverter.asString(args[0])); return null;
		case "setLinkActiveColorString": setLinkActiveColorString(ValueConverter.asString(args[0])); return null;
		case "setAdditionalDataUserAgent": setAdditionalDataUserAgent(ValueConverter.asString(args[0])); return null;
		case "setAnnotationsMarkerOverlap": setAnnotationsMarkerOverlap(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "setShowAnnotations": setShowAnnotations(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "setDrawLinks": setDrawLinks(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "getStartPageId": return getStartPageId();
		case "getAnnotationConfigPlaceSymbolOffset": return getAnnotationConfigPlaceSymbolOffset();
		case "getFlyInTime": return getFlyInTime();
		// Returns the shadow strength field, which is unclamped if it was written by key.
		case "pageInnerEdgeShadow": return pageInnerEdgeShadow;
		case "getTocUsesPageName": return getTocUsesPageName();
		case "getTocFilename": return getTocFilename();
		case "setAnnotationConfigMinPointDist": setAnnotationConfigMinPointDist(ValueConverter.toDouble(args[0])); return null;
		case "getOfflineSearchMode": return getOfflineSearchMode();
		case "getAnnotationConfigMinPointDist": return getAnnotationConfigMinPointDist();
		case "isShowAnnotations": return showAnnotations;
		case "setPDFRenderPossible": setPDFRenderPossible(ValueConverter.toBoolean((Boolean) args[0])); return null;
		case "isPageScrollerDisabled": return pageScrollerDisabled;
		case "setAdd2CartStockKey": setAdd2CartStockKey(ValueConverter.asString(args[0])); return null;
		case "setLinkActiveColor": setLinkActiveColor(ValueConverter.toDouble(args[0]), ValueConverter.toDouble(args[1]), ValueConverter.toDouble(args[2]), ValueConverter.toDouble(args[3])); return null;
		}
		// Unknown or null method names go to ModelBase with the original arguments.
		return super.invokeMethod(methodName, args);
	}

	// Registers the keys of all properties of this class.
	@Override
	public final void addPropertyNames(PropertyWriter writer)
	{
		// Writes this class's field keys four at a time, 76 key names in all, and then lets
		// ModelBase add its own. Method names answered by getProperty and invokeMethod are not
		// listed here, so a new keyed field needs its key added here to be enumerated.
		StringBuilderUtils.writeFourStrings(writer, "_additionalDataHeaderValue", "_additionalDataHeaderKey", "_additionalDataUserAgent", "_additionalDataUrl");
		StringBuilderUtils.writeFourStrings(writer, "_add2CartStockKey", "_cacheSizeAnnotationImages", "_cacheSizeButtonPageAnimations", "_cacheSizeButtonPageImages");
		StringBuilderUtils.writeFourStrings(writer, "_fillRectColor", "_additionalArticleNumbersToHighlight", "_catalogIdentifier", "_initialLayout");
		StringBuilderUtils.writeFourStrings(writer, "_enableRasterFallback", "_preferLevelPDF", "_pdfTileSize", "_isPDFRenderPossible");
		StringBuilderUtils.writeFourStrings(writer, "_disableAdditionalPageXmlLoading", "_forcePostOnAdditionalPageXml", "_linkActiveColor", "_linkColor");
		StringBuilderUtils.writeFourStrings(writer, "_additionalArtnoXmlMarker", "_filesDirectory", "_density", "_screenSize");
		StringBuilderUtils.writeFourStrings(writer, "_isPageScrollerDisabled", "_isPageCurlEnabled", "_pageInnerEdgeShadowWidth", "_pageInnerEdgeShadow");
		StringBuilderUtils.writeFourStrings(writer, "_catalogXmlName", "_multimediaImagePath", "_currentOnlineCatalogURL", "_appType");
		StringBuilderUtils.writeFourStrings(writer, "_destinationBackgroundColorA", "_destinationBackgroundColorB", "_destinationBackgroundColorG", "_destinationBackgroundColorR");
		StringBuilderUtils.writeFourStrings(writer, "_currentBackgroundColorA", "_currentBackgroundColorB", "_currentBackgroundColorG", "_currentBackgroundColorR");
		StringBuilderUtils.writeFourStrings(writer, "_tocUsesPageName", "_tocFilename", "_searchHighlightUrl", "ANNOTATION_EXTRUDER_MITER_LIMIT");
		StringBuilderUtils.writeFourStrings(writer, "ANNOTATION_SELECTED_ANNOTATION_LINE_COLOR", "ANNOTATION_SELECTED_ANNOTATION_LINE_WIDTH", "ANNOTATION_MARKER_THICKNESS", "ANNOTATION_MARKER_COLOR");
		StringBuilderUtils.writeFourStrings(writer, "ANNOTATION_PENCIL_THICKNESS", "ANNOTATION_PENCIL_COLOR", "ANNOTATION_MIN_POINT_DIST", "ANNOTATION_PAGE_BORDER_SAFE_AREA");
		StringBuilderUtils.writeFourStrings(writer, "ANNOTATION_PLACE_SYMBOL_OFFSET", "OVERLAY_FADE_SPEED", "_annotationSymbolResourceUrl", "_annotationDrawThickness");
		StringBuilderUtils.writeFourStrings(writer, "_annotationDrawColor", "_annotationTool", "_annotationMarkerOverlap", "_showAnnotationDrawings");
		StringBuilderUtils.writeFourStrings(writer, "_searchHighlightColor", "_showLinksOnTapOnly", "_drawButtons", "_drawLinks");
		StringBuilderUtils.writeFourStrings(writer, "_linksEnabled", "_maxZoomedLongpressDistance", "_minStartCurlDistance", "_pageInnerEdgeShadowWidthDefault");
		StringBuilderUtils.writeFourStrings(writer, "_pageInnerEdgeShadowDefault", "_flyInTime", "_destinationBackgroundColor", "_initialBackgroundColor");
		StringBuilderUtils.writeFourStrings(writer, "_colorFadeInSpeed", "_maxMemoryHint", "_startPageId", "_startPageIndex");
		// Called last, so this class's keys are written before those of ModelBase.
		super.addPropertyNames(writer);
	}
	//@formatter:on
}
