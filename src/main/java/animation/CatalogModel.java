/*
 * Loads a catalog description file and turns it into a page list, one image description per detail
 * level, overlay descriptions, and the URLs for maps, article maps, the table of contents and the
 * new-products list. load() picks one of three URL modes: a direct catalog.xml link, a query URL
 * containing ".do?" and "catalogid=", or a catalog folder. It sets baseUrl and bkboModeDetected
 * and starts a string reader, and parse() later passes the loaded text to parseXml. parseXml reads
 * the dictionary, structure, overlays, articles and mapping in that order. makeUrl needs the mode
 * chosen by load, the overlays need the level count from parseStructure, and parseMapping passes
 * both description arrays to every PageModel. Afterwards the lookup methods answer id, name and
 * index queries, string-keyed property and invoke tables expose members by name, and shutdown
 * releases everything.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.FileUtil;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.PageArray;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.PageModel;
import app.util.StringBuilderUtils;

/***
 * CatalogModel - page catalog model
 * 
 * Describes the content of a catalog. 
 * 
 * **/

public final class CatalogModel extends ModelBase
{

	/**
	 * Preference codes: catalogPreference is compared against these four values. They default to
	 * 3, 2, 1 and 0, but the CATALOG_PREFERENCE_* property setters can overwrite them.
	 */
	private int catalogPreferenceRaster = 3;
	private int catalogPreferencePdf = 2;
	private int catalogPreferenceLarge = 1;
	private int catalogPreferenceNone = 0;

	/**
	 * Written only through the "_scaleFactor" property or the "setScaleFactor" invoke name.
	 */
	public double scaleFactor;

	/**
	 * One PageModel per page, in mapping order, built by parseMapping. It is null before parsing
	 * and again after shutdown.
	 */
	private PageModel[] pages;
	/**
	 * The loader started by load(). parse() clears it and sets it to null, and the error and
	 * availability checks read from it until then.
	 */
	private StringReader reader;
	/**
	 * First set by parseStructure in the catalog's units. parseXml then multiplies it by the
	 * display density, so after parsing it is in physical pixels.
	 */
	public double pageWidth;
	public double pageHeight;

	/**
	 * Filled from the thumb level's width and height, if there is a thumb level.
	 */
	private int minPageHeight = 0; 
	private int minPageWidth = 0; 

	public String tocUri;
	public String newProductsUri;

	/**
	 * Two entries: the button overlay at detail level detailLevelCount and the annotation overlay
	 * at detailLevelCount + 1, which places both just above the image levels.
	 */
	public ImageDescription[] pageOverlayDescriptions = null;
	/**
	 * Only set through the "m_page_hires_overlay_description" property. shutdown releases it when
	 * present.
	 */
	private ImageDescription pageHiresOverlayDescription = null;
	/**
	 * Ordered as thumb, normal, then at most one of raster, pdf or large. Missing levels leave no
	 * gap, so indices shift down.
	 */
	public ImageDescription[] pageImageDescriptions = null;

	/**
	 * Maps page id to page name and is filled lazily by pageNameById. Only successful lookups are
	 * stored.
	 */
	private AnnotationMap pageIdToNameCache = new AnnotationMap();
	/**
	 * Key/value pairs from the <dictionary> element, read by the getters for prefer_level,
	 * toc_enabled, highlight_url and the other keys.
	 */
	private AnnotationMap dictionary = new AnnotationMap();

	/**
	 * Set by load() when the URL contains both ".do?" and "catalogid=". It switches makeUrl from
	 * path joining to assembling query parameters.
	 */
	private boolean bkboModeDetected = false;
	/**
	 * Once true it stays true: hasError() returns early and never resets it.
	 */
	private boolean error = false;

	/**
	 * The prefix every makeUrl result is built on. In direct and folder mode it ends with "/". In
	 * query mode it is the query URL itself.
	 */
	private String baseUrl = null;
	/**
	 * Starts as the "none" code (0), because catalogPreferenceNone is initialised above this line.
	 * prefer_level in the dictionary can change it.
	 */
	private int catalogPreference = catalogPreferenceNone;
	/**
	 * During parseStructure this counts the built descriptions and hands out their level indices.
	 * After parsing it equals the number of stored image levels.
	 */
	private int detailLevelCount = 0;
	/**
	 * Ratio of the largest stored image width to the large level's declared width. It stays 1.0
	 * when the two match or when no large size is given.
	 */
	public double mapScaleFactor = 1.0; 
	public PageArray externalPageModel = null;
	/**
	 * Prefix for per-page map files. getMapUrl appends the page id and ".xml" to it.
	 */
	private String mapUrl = null;

	public String additionalPageXmlPath = null;

	/**
	 * Prefix for per-page article maps. It stays null when the catalog has no usable
	 * <article_map>, and getArticleMapUrl then returns null.
	 */
	private String articleMapUrl = null;
	public String articleSummaryUrl = null;
	public String articleSummaryUrlJson = null;

	public CatalogModel ()
	{
		// Both maps start empty, so dictionary getters return null and the cache misses until a
		// catalog is parsed.
		this.dictionary = new AnnotationMap();
		this.pageIdToNameCache = new AnnotationMap();
	}

	/**
	 * Read the catalog from an XML string.
	 * 
	 * @param xml xml string
	 * @param size size hint (used for preferred image sizes on retina displays)
	 * @return null: success otherwise -> error message
	 */
	private String parseXml (String xml,final Vector2D size)
	{
		// A null string means the reader delivered no text, which is reported as a load error
		// rather than a parse error.
		if (xml == null)
			return "error loading catalog.xml";

		// extract xml...
		XmlNode doc = null;
		try
		{
			// Any Throwable from the parser is turned into an error string that includes the
			// caught value, so malformed XML never escapes parseXml.
			doc = XmlNode.parse (xml);
		}
		catch (Throwable ex)
		{
			return "catalog.xml parse error: " + ValueConverter.asString(haxe.Exception.caught(ex).unwrap());
		}

		if (doc == null)
			return "catalog.xml parse error";

		// The first element is taken as the catalog root. All required sub-elements are looked up
		// under it.
		XmlNode catalogNode = doc.firstElement();

		if (catalogNode == null)
			return "catalog.xml parse error missing root element";

		int nodeType = catalogNode.nodeType;
		// Unlike the other checks, an unexpected root node type throws a RuntimeException. That
		// exception propagates out of parse() instead of being returned as a string.
		if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT)
			throw new RuntimeException("Invalid nodeType " + ValueConverter.asString(nodeType));


		// check for required sub elements...

		if (!StringUtil2.hasChildElement(catalogNode,"structure"))
			return "structure";

		// Each missing required element is reported by its bare name. For example, a <mapping>
		// without any <range> yields the error string "range".
		if (!StringUtil2.hasChildElement(XmlElements.getChild(catalogNode,"structure"), "detaillevel"))
			return "detaillevel";

		if (!StringUtil2.hasChildElement(catalogNode, "mapping"))
			return "mapping";	

		if (!StringUtil2.hasChildElement(XmlElements.getChild(catalogNode,"mapping"), "range"))
			return "range";


		// The dictionary is read before the structure because parseStructure uses
		// catalogPreference to choose among the raster, pdf and large levels.
		if (StringUtil2.hasChildElement(catalogNode, "dictionary"))
		{
			parseDictionary (XmlElements.getChild(catalogNode,"dictionary"));

			// "raster" and "rasterfari" both select raster, "large" selects large and "pdf"
			// selects pdf. Any other value only logs a warning and keeps the current preference.
			String p = (String) this.dictionary.get("prefer_level");
			if (p!=null)
			{
				if (ValueConverter.areEqual(p,"raster") ||
						ValueConverter.areEqual (p,"rasterfari"))
					this.catalogPreference = catalogPreferenceRaster;
				else if (ValueConverter.areEqual(p,"large"))
					this.catalogPreference = catalogPreferenceLarge;
				else if (ValueConverter.areEqual(p,"pdf"))
					this.catalogPreference = catalogPreferencePdf;
				else
					Log.warn("CatalogModel","ignore unknown prefer_level: " + p);
			}
		}

		// parse structure

		// structure holds the page descriptions (detail levels):
		// thumb, normal and one of raster, pdf or large

		String r = this.parseStructure (XmlElements.getChild(catalogNode,"structure"), size);
		// parseStructure returns a short error key such as "detaillevel.width". Parsing stops
		// there, so no overlays or pages are built.
		if (r!=null)
			return r;

		// set up the button overlay descriptions
		setupButtonOverlay();


		// parse article

		r = this.parseArticle (XmlElements.getChild(catalogNode,"structure"));
		// In the shown code parseArticle only returns null at its end, so this check never stops
		// parsing.
		if (r!=null)
			return r;


		// parse mapping

		r = this.parseMapping (XmlElements.getChild(catalogNode,"mapping"));
		// The mapping must come last: each PageModel receives pageImageDescriptions and
		// pageOverlayDescriptions, and the thumbnail URL is taken from the image levels.
		if (r!=null)
			return r;

		// Example: a 1024x768 page with density 2 becomes 2048x1536.
		double dpi = Application.getConfig().getDensity();
		this.pageWidth *= dpi;	// page size is given in DIPs
		this.pageHeight *= dpi;

		Log.debug("CatalogModel","dump " + this.detailLevelCount);
		// dump detail levels
		for (int i=0;i<this.detailLevelCount;i++)
		{
			Log.debug("CatalogModel","DumpLevel: " + this.pageImageDescriptions[i].toString());
		}

		return null;
	} // parseXml

	private void setupButtonOverlay()
	{
		// Setup button overlay

		this.pageOverlayDescriptions = new ImageDescription[2];
		String mapsRelPath = makeUrl("../",null);
		if (this.dictionary != null && this.dictionary.exists("map_image_path"))
		{
			// The dictionary value is used unchanged; makeUrl is not applied to it.
			mapsRelPath = (String) this.dictionary.get("map_image_path");
		}

		// button overlay descriptions
		this.pageOverlayDescriptions[0] = new ButtonsPageDescription (this.detailLevelCount, this, ValueConverter.asString(mapsRelPath), ValueConverter.asString(null));

		// overlay2 descriptions
		this.pageOverlayDescriptions[1] = new AnnotationsPageDescription(this.detailLevelCount+1, this, ValueConverter.asString(mapsRelPath), ValueConverter.asString(null));
	}

	/**
	 * Only runs when at least one <string> child exists. The dictionary is then replaced, which
	 * drops any entries it held before. Child elements without both "id" and "value" are skipped.
	 */
	private void parseDictionary (XmlNode xmlNode)
	{
		if (StringUtil2.hasChildElement(xmlNode,"string"))
		{
			this.dictionary = new AnnotationMap();

			PropertyWriter elems = XmlChildren.elementsNamed(xmlNode,"string");
			for (int n = 0; n < elems.length; n++)
			{
				XmlNode node = (XmlNode) elems.get(n);
				if (XmlAttributeHelper.hasAttribute(node,"id") && XmlAttributeHelper.hasAttribute(node,"value"))
				{
					String id = ValueConverter.asString(XmlAttributes.getAttribute(node,"id"));		// id  eg "prefer_level"
					String val = ValueConverter.asString(XmlAttributes.getAttribute(node,"value"));	// value eg "rasterfari"

					this.dictionary.set (id, val);
				}
			}
		}

	} // parseDictionary

	/**
	 * parse the mapping sub tree of the catalog.xml
	 *
	 * @param xmlNode
	 * @return null or specific error string
	 */
	private String parseMapping (XmlNode xmlNode)
	{
		// Two passes over the <range> elements. The first validates the attributes and sums the
		// page counts so the array can be sized. The second creates the pages. For example, ranges
		// with pages="4" and pages="2" give 6 pages, at indices 0 to 5.
		PropertyWriter mappingElems = XmlChildren.elementsNamed(xmlNode,"range");

		// 1st: count pages

		int i = 0 ;
		for (int n = 0; n < mappingElems.length; n++){
			XmlNode rangeNode = (XmlNode) mappingElems.get(n);

			// A range without id_start, nr_start or pages aborts the whole mapping with that
			// attribute's key, before any page is created.
			if (!XmlAttributeHelper.hasAttribute(rangeNode,"id_start"))
				return "range.id_start";

			if (!XmlAttributeHelper.hasAttribute(rangeNode,"nr_start"))
				return "range.nr_start";

			if (!XmlAttributeHelper.hasAttribute(rangeNode,"pages"))
				return "range.pages";

			String pagesStr = XmlAttributes.getAttribute(rangeNode,"pages");
			i += ValueConverter.toInt(StringUtil2.parseInt (pagesStr));
		}

		int pageCount = i;

		Log.debug("CatalogModel",pageCount + " pages");

		// An empty mapping, or page counts that sum to zero or less, is rejected with "pagecnt".
		if (pageCount <= 0)
			return "pagecnt";

		this.pages = new PageModel[pageCount];
		// A parallel list of Page records, filled alongside pages, for use by the external page
		// model.
		this.externalPageModel = PageArray.create();

		// 2nd: add pages to sequence

		i = 0;
		PropertyWriter elems = XmlChildren.elementsNamed(xmlNode,"range");
		for (int n = 0; n < elems.length; n++)
		{
			XmlNode node = (XmlNode) elems.get(n);
			// Each range starts from its own first id and name. i keeps counting across ranges, so
			// page indices are global.
			String pageId = XmlAttributes.getAttribute(node,"id_start");
			String pageName = XmlAttributes.getAttribute(node,"nr_start");
			Object cnt = StringUtil2.parseInt (XmlAttributes.getAttribute(node,"pages"));

			for (int k=0; k<ValueConverter.toInt(cnt); k++)
			{
				this.pages[i] = new PageModel (i,ValueConverter.asString(pageId),ValueConverter.asString(pageName), this.pageImageDescriptions,this.pageOverlayDescriptions);

				String imgUri;
				// The thumbnail URL comes from level 1 when more than two levels exist and level 1
				// is at most 650 pixels wide. Otherwise it comes from level 0. For example, with
				// thumb, a normal level 600 wide and pdf, the normal image is used.
				if (this.pageImageDescriptions.length > 2)
				{
					ImageDescription pageDesc = this.pageImageDescriptions[1];
					if (pageDesc.expectedSizeX <= 650)
						imgUri = pageDesc.getResourceUri(pageId);
					else
						imgUri = this.pageImageDescriptions[0].getResourceUri(pageId);
				}
				else
					imgUri = this.pageImageDescriptions[0].getResourceUri(pageId);

				Page pageInfo = Page.create();
				pageInfo.set (i, pageId, pageName, imgUri);
				this.externalPageModel.add (pageInfo);

				i++;

				// next

				pageId = Versions.incrementLastDigit (pageId);
				if (pageId == null) // somehow incrementLastDigit failed
				{
					Log.error("XCoreCatalogModel","invalid pagenumber " + pageId);
					return "pagenr";
				}

				pageName = Versions.bumpVersion (pageName);
			}
		}

		return null;
	}

	/**
	 * Sets articleMapUrl and the two summary URLs from optional elements under <structure>. If an
	 * element or its path attribute is missing, the field stays null.
	 */
	private String parseArticle (XmlNode xmlNode)
	{
		if (StringUtil2.hasChildElement(xmlNode, "article_map"))
		{
			XmlNode articleMapElem = XmlElements.getChild(xmlNode, "article_map");

			if (XmlAttributeHelper.hasAttribute(articleMapElem,"path"))
			{
				String path = XmlAttributes.getAttribute(articleMapElem,"path");
				// Only the exact value "true" makes the path absolute. Any other value resolves it
				// against baseUrl.
				boolean useAbsolutePath = (XmlAttributeHelper.hasAttribute(articleMapElem,"use_absolute_maps_path")
						&& ValueConverter.areEqual(XmlAttributes.getAttribute(articleMapElem, "use_absolute_maps_path"), "true"));

				if (useAbsolutePath)
					this.articleMapUrl = makeUrl (null, path);
				else
					this.articleMapUrl = makeUrl (path, null);

				// In query mode the URL ends in query parameters, so no slash is added there.
				if (!PageCache.endsWith(this.articleMapUrl,"/") && this.bkboModeDetected == false)
				{
					// Adds a trailing '/' if the path from the catalog.xml doesn't have one
					this.articleMapUrl = this.articleMapUrl + "/";
				}

				String name = "bk_";
				if (XmlAttributeHelper.hasAttribute(articleMapElem,"filename"))
					name = XmlAttributes.getAttribute(articleMapElem,"filename");
				this.articleMapUrl = this.articleMapUrl + name;
				Log.debug("CatalogModel", "Article-Map URL: " + this.articleMapUrl);
			}
		}

		if (StringUtil2.hasChildElement(xmlNode,"article_summary"))
		{
			XmlNode elem = XmlElements.getChild(xmlNode,"article_summary");

			if (XmlAttributeHelper.hasAttribute(elem,"path"))
			{
				String path = XmlAttributes.getAttribute(elem,"path");
				// Summary paths are always resolved relative to baseUrl, with no absolute option.
				this.articleSummaryUrl = makeUrl(path, null);
				Log.debug("CatalogModel", "Article-Summary URL 2: " + this.articleSummaryUrl);
			}
			if (XmlAttributeHelper.hasAttribute(elem,"json_path"))
			{
				String jsonPath = XmlAttributes.getAttribute(elem,"json_path");
				this.articleSummaryUrlJson = makeUrl (jsonPath, null);
				Log.debug("CatalogModel", "Article-Summary URL (JSON) 2: " + this.articleSummaryUrlJson);
			}
		}
		return null;
	}

	/**
	 * it is assumed when makeUrl is called, that either a relative or an absolute path has been
	 * discovered in the catalog.xml and that the baseUrl is known
	 *
	 * @param path relative path
	 * @param absolutePath 	: the path is to be used as-is, without basePath
	 * @return the url to access the file
	 */
	private String makeUrl (String path, String absolutePath)
	{
		// Whenever no URL can be built, the result falls back to baseUrl, so callers get a
		// non-null value whenever baseUrl is set.
		String ret = null;

		// normal path resolution/generation

		if (!this.bkboModeDetected)	// or direct mode...
		{
			// In direct and folder mode an absolute path wins over a relative one and is returned
			// unchanged.
			if (absolutePath !=null)
			{
				ret = absolutePath;
			}
			else if (path != null)
			{
				ret = this.baseUrl;

				if (PageCache.startsWith (path , "../"))
				{
					// retrieve the second-last slash part from the path, and return the rest of the path
					int lastidx = StringUtils.lastIndexOf (this.baseUrl, "/", this.baseUrl.length()-2);
					ret = StringUtils.substring(this.baseUrl,0, lastidx) + StringUtils.substring(path,2, path.length());
				}
				else
					ret = ret + path;
			}
			else
			{
				Log.error("CatalogModel", "makeurl error path miss: " + path + " " + absolutePath);
			}
		}

		else
		{
				// deal with bkbo mode

			// this is an appended catalogurl, so we assemble from the path and file parameter we need to have been initially set
			// get path and f from cat_url

			int spos, epos; // boundries of path and f extracted from cat_url

			// In query mode a relative path wins over an absolute one, the reverse of the order
			// above.
			String path2 = null;

			if (path != null)
				path2 = path;
			else if (absolutePath != null)
				path2 = absolutePath;

			if (path2 != null)
			{
				// The search needs "&path=" after position 0. The extracted parts keep their
				// leading "&" and stop before the next "&". For example,
				// "x.do?a=1&path=maps&f=bk_" yields "&path=maps" and "&f=bk_", and the result is
				// baseUrl + "&path=maps&f=bk_".
				spos = StringUtils.indexOf(path2, "&path=", null);
				if (spos > 0)
				{
					String pathPart = "";

				    epos = StringUtils.indexOf(path2, "&", Integer.valueOf(spos + 1));
					if (epos > 0)
						pathPart = StringUtils.substring(path2, spos, Integer.valueOf(epos));   // caution: substring expects the end position, substr expects length !
					else
						pathPart = StringUtils.substring(path2, spos, Integer.valueOf(path2.length())); // when it's the last part, then use remaining length

					String filePart = "";
				    // "&f=" is searched from the start of the string again, so it may appear
				    // before or after "&path=".
				    spos = StringUtils.indexOf(path2, "&f=", null);
					if (spos > 0)
					{
						epos = StringUtils.indexOf(path2, "&", Integer.valueOf(spos + 1));
						if (epos > 0)
							filePart = StringUtils.substring(path2, spos, Integer.valueOf(epos));
						else
							filePart = StringUtils.substring(path2, spos, Integer.valueOf(path2.length()));

						// A URL is only built when both the path and the file parameter are found.
						// Otherwise an error is logged and the baseUrl fallback below applies.
						ret = this.baseUrl + pathPart + filePart;
					}
					else
						Log.error("CatalogModel", "path but file not found in bkbo catalog.xml: " + path2);
				}
				else
					Log.error("CatalogModel", "makeurl bkbo detect miss: " + path2);
			}
			else
				Log.error("CatalogModel", "makeurl bkbo error path miss: " + path + " " + absolutePath);
		}

		if (ret==null)
			ret = this.baseUrl;

		return ret;
	}

	/**
	 * Clamps an index into the page range. With 10 pages, 12 becomes 9 and -3 becomes 0. With no
	 * pages the result is always 0. Also reachable through the "savePageIndex" invoke name.
	 */
	private int clampPageIndex (int pageIndex)
	{
		if (this.pageCount() <= 0)
			return 0;
		if (pageIndex >= this.pageCount())
			return this.pageCount() - 1;
		if (pageIndex < 0)
			return 0;

		return pageIndex;
	}

	/**
	 * Retrieve the ID of a page by name.
	 * 
	 * To retrieve the ID by index, use `catalog.pages[index].id'.
	 * 
	 * @param name name
	 * @return id or null
	 */
	public final String pageIdByName (String name)
	{
		// Linear scan: if names repeat, the first matching page wins. A name that matches nothing
		// is logged and gives null.
		if (this.pages==null)
			return null;

		for (PageModel page : this.pages)
		{
			if (ValueConverter.areEqual(page.pageName,name))
				return page.pageId;
		}

		Log.debug("CatalogModel","pageName " + name + " not found");
		return null;
	}

	/**
	 * Retrieve the name of a page by id.
	 * 
	 * To retrieve the name by index, use `catalog.pages[index].name'.
	 * 
	 * @param id id
	 * @return name or null
	 */
	public final String pageNameById (String id)
	{
		if (this.pages==null)
			return null;

		// The cache is checked before scanning. Only hits are stored, so an unknown id is scanned
		// and logged again on every call.
		final String cached = (String) this.pageIdToNameCache.get(id);
		if (cached != null)
			return cached;

		for (PageModel page : this.pages)
		{
			if (ValueConverter.areEqual(page.pageId,id))
			{
				String pageName = page.pageName;
				this.pageIdToNameCache.set (id, pageName);
				return pageName;
			}
		}

		Log.debug("CatalogModel","pageId " + id + " not found");
		return null;
	}


	/**
	 * Retrieves the index of a page by id.
	 *
	 * @param id page id
	 * @return index or -1
	 */
	public final int pageIndexByPageId (String id)
	{
		// A null id or missing pages give -1 without scanning. Otherwise the first page with an
		// equal id decides the index.
		if (id == null)
			return -1;

		if (null == this.pages)
			return -1;

		int index = 0;
		for (PageModel page : this.pages)
		{
			if (ValueConverter.areEqual(page.pageId, id))
				return index;
			index ++;
		}

		Log.debug("CatalogModel","pageId " + id + " not found");
		return -1;
	}


	/**
	 * Retrieves the index of a page by name.
	 *
	 * @param name page number
	 * @return index, -1 if not found
	 */
	public final int pageIndexByName (String name)
	{
		// Same scan as pageIndexByPageId, matching on pageName. For example, name "7" on the tenth
		// page returns 9.
		if (null == this.pages)
			return -1;

		int index = 0;
		for (PageModel page : this.pages)
		{
			if (ValueConverter.areEqual(page.pageName, name))
				return index;
			index ++;
		}

		Log.debug("CatalogModel","pageName " + name + " not found");
		return -1;
	}


	/**
	 * Retrieves the map url of a page.
	 *
	 * @param id page id
	 */
	public final String getMapUrl (String id)
	{
		return this.mapUrl + id + ".xml";
	}

	/**
	 * Retrieves the article-map url of a page.
	 *
	 * @param id page id
	 * @return article-map url string or null if article-map not available
	 */
	public final String getArticleMapUrl (String id)
	{
		// No article map was configured, so null is passed through to the caller.
		if (this.articleMapUrl == null)
		{
			return this.articleMapUrl;
		}
		return this.articleMapUrl + id + ".xml";
	}

	/**
	 * True if the catalog has an error.
	 * 
	 * @return boolean
	 */
	public final boolean hasError ()
	{
		// Reader errors are copied into the error flag, so hasError stays true even after parse()
		// drops the reader.
		if (this.error)
			return this.error;
		
		if (this.reader!=null && this.reader.hasError())
			this.error = true;
		
		return this.error;
	}

	/**
	 * True if the reader encountered a http error.
	 * @return boolean
	 */
	public final boolean isHttpError()
	{
		// Codes 400 to 599 count as HTTP errors, except 403, which isAuthError reports instead.
		// The two checks therefore never both return true.
		if (this.reader!=null && this.reader.hasError() && (this.reader.getErrorCode() >= 400 && this.reader.getErrorCode() <= 599) && (this.reader.getErrorCode() != 403))
			return true;
		return false;
	}

	/**
	 * True if the reader encountered an authentication error.
	 * @return boolean
	 */
	public final boolean isAuthError()
	{
		if (this.reader!=null && this.reader.hasError() && this.reader.getErrorCode() == 403)
			return true;
		return false;
	}

	public final boolean isReaderTimedOut()
	{
		// Of the reader's error codes, only -5 is reported as a timeout.
		if (this.reader!=null && this.reader.hasError() && this.reader.getErrorCode() == -5)
			return true;
		return false;
	}

	/**
	 * True if the catalog data is available from the reader.
	 * 
	 * @return boolean
	 */
	public final boolean available ()
	{
		// False both before load() and after parse(), because parse() sets the reader to null.
		if (this.reader==null)
			return false;
		
		return this.reader.available();
	}

	/**
	 * Retrieve the page count.
	 * 
	 * @return count, 0 if not available
	 */
	public final int pageCount ()
	{
		if (this.pages==null)
			return 0;
		
		return this.pages.length;
	}

	/**
	 * Retrieve the search highlight url.
	 * 
	 * @return url, null if not available
	 */
	public final String getSearchHighlightUrl ()
	{
		// Value of the dictionary key "highlight_url", or null when that key is absent.
		return (String) this.dictionary.get("highlight_url");
	}

	/**
	 * Check if the table of contents (TOC) is enabled for this catalog.
	 * 
	 * @return true if enabled
	 */
	public final boolean isTocEnabled()
	{
		// A missing key leaves the TOC enabled. Only "false" and "FALSE" disable it, so "False"
		// still counts as enabled.
		String enabled = (String) this.dictionary.get("toc_enabled");

		if (enabled == null)
			return true;
		if (ValueConverter.areEqual(enabled,"false"))
			return false;
		if (ValueConverter.areEqual(enabled,"FALSE"))
			return false;

		return true;
	}

	/**
	 * Retrieves the additional-content url.
	 *
	 * @return url, null if not available
	 */
	public final String getAdditionalContentUrl ()
	{
		// Value of the dictionary key "additional_content_url", or null when absent.
		return (String) this.dictionary.get("additional_content_url");
	}

	/**
	 * Getter for the CTA reference for productpage in multilingua catalogs.
	 *
	 * @return String Initial CTA reference
	 */
	public final String getCTATypeAdd2Cart()
	{
		// The key includes the square brackets, as written in the catalog dictionary.
		return (String) this.dictionary.get("[ADD2CART_CTA]");
	}

	/**
	 * Parse the catalog.
	 * 
	 * @param viewportSize size for preferred image sizes for retina displays  
	 * @return null = ok, or error string
	 */
	public final String parse (final Vector2D viewportSize)
	{
		// A null result means success, but also "nothing to parse yet" (an earlier error, or no
		// data available). Callers must check hasError() and available() to tell these apart.
		if (this.hasError())
			return null;

		if (!this.available())
			return null;

		String err = this.parseXml(this.reader.getString(), viewportSize);
		// The loaded text is released right after use. Setting the reader to null below makes
		// available() false, so parsing runs at most once per load.
		this.reader.clear();

		// the reader is released so the catalog is not parsed a 2nd time
		this.reader = null;

		return err;
	}

	public final PageModel page (int pageindex)
	{
		// Out-of-range or negative indices give null here, while pageNumberByIndex and
		// pageNameByIndex clamp instead.
		if (this.pages==null)
			return null;
		if (pageindex < 0)
			return null;
		if (pageindex >= this.pages.length)
			return null;
		return this.pages[pageindex];
	}

	/**
	 * Retrieve the page id of a page by index.
	 *
	 * @param pageIndex index
	 * @return id or null
	 */
	public final String pageNumberByIndex (int pageIndex)
	{
		if (this.pages==null)
			return null;

		// Clamping means an index past the end returns the last page's id. For example, index 50
		// with 10 pages returns the id of index 9.
		pageIndex = this.clampPageIndex (pageIndex);

		PageModel pmodel = this.pages[pageIndex];

		return pmodel.pageId;
	}

	
	/**
	 * Retrieve the page name of an pageIndex
	 * 
	 * The name is the name used in the table of contents, for example
	 * "7" or "1-2", opposed to the id, which is continuously increasing.
	 * 
	 * @param pageIndex index
	 * @return name or null
	 */
	public final String pageNameByIndex (int pageIndex)
	{
		if (this.pages==null)
			return null;

		// Clamps like pageNumberByIndex, so -1 gives the first page's name.
		pageIndex = this.clampPageIndex (pageIndex);

		PageModel pmodel = this.pages[pageIndex];

		return pmodel.pageName;
	}

	public final Page getExternalPageById(String id)
	{
		// Linear scan of the external Page list. It returns the first Page whose id equals the
		// given one, or null before parsing or after shutdown.
		if (this.externalPageModel == null)
			return null;
		final int size = this.externalPageModel.size();
		
		for (int i=0; i<size; i++)
		{
			Page p = this.externalPageModel.get(i);
			if (ValueConverter.areEqual (p.getPageId(), id))
				return p;
		}
		Log.debug("CatalogModel","pageId " + id + " not found in external page model");
		return null;
	}


	/**
	 * Load the catalog.
	 * 
	 * @param catalogXmlUrl url to catalog.xml
	 */
	public final void load(final String catalogXmlUrl)
	{
		String cat_url = catalogXmlUrl;

		// Without a URL the error flag is set and no reader is started, so parse() does nothing
		// and hasError() reports true.
		if (cat_url == null)
		{
			// assume direct url is not available
			Log.error("CatalogModel","invalid catalog url null - cannot start");
			this.error = true;
			return;
		}

		String slash = "/catalog.xml";
		String bkbo_control = ".do?";
		String bkbo_catalogid = "catalogid=";

		// if catalog_url ends with /catalog.xml keep catalog_url - else append /catalog.xml

		if (PageCache.endsWith (cat_url, slash))
		{
			// direct url found
			this.bkboModeDetected = false;
			this.baseUrl = cat_url;

			// cut the url after its last "/"
			int lastidx = StringUtils.lastIndexOf (cat_url, "/", null);
			this.baseUrl = StringUtils.substring(this.baseUrl, 0, Integer.valueOf(lastidx + 1));

			this.tocUri = this.makeUrl ("../menu/" + Application.getConfig().getTocFilename(), null);
			this.newProductsUri = this.makeUrl ("../menu/new_products.txt", null);
			Log.debug("CatalogModel","- mode direkt: " + this.baseUrl);
		}
		else if (StringUtils.indexOf(cat_url,bkbo_control,null) >= 0
				&& StringUtils.indexOf(cat_url,bkbo_catalogid,null) >= 0)
		{
			// Query mode needs both ".do?" and "catalogid=" in the URL. baseUrl keeps the whole
			// URL, and makeUrl appends "&path=" and "&f=" parts to it.
			this.bkboModeDetected = true;
			this.baseUrl = cat_url;

			Log.debug("CatalogModel","- mode bkbo");

			// The URL already names catalog.xml. The TOC and new-products URLs are derived by
			// replacing the first "f=catalog.xml" with the target file and the first "path=xml"
			// with "path=menu".
			if (StringUtils.indexOf(cat_url, "f=catalog.xml",null) > 0)
			{
				Log.debug("CatalogModel","- mode bkbo - direct link to catalog.xml");
				this.tocUri = cat_url;
				this.tocUri = PageCache.replaceFirst (this.tocUri , "f=catalog.xml" , "f=" + Application.getConfig().getTocFilename());
				this.tocUri = PageCache.replaceFirst (this.tocUri , "path=xml" , "path=menu");

				this.newProductsUri = cat_url;
				this.newProductsUri = PageCache.replaceFirst (this.newProductsUri , "f=catalog.xml" , "f=new_products.txt");
				this.newProductsUri = PageCache.replaceFirst (this.newProductsUri , "path=xml" , "path=menu");
			}
			else
			{
				// Without file parameters, the menu and xml parameters are appended. baseUrl stays
				// the URL without them, while the reader loads the assembled catalog URL.
				this.tocUri = cat_url + "&path=menu&f=" + Application.getConfig().getTocFilename();
				this.newProductsUri = cat_url + "&path=menu&f=new_products.txt";

				// assemble cat_url so we can detect the xml folder later
				cat_url = cat_url + "&path=xml&f=catalog.xml";
				Log.debug("CatalogModel","- mode bkbo - assembled link to catalog.xml: " + cat_url);
				Log.debug("CatalogModel","- mode bkbo - saved baseurl cat_url: " + this.baseUrl);
			}

		}
		else
		{
			this.bkboModeDetected = false;

			Log.debug("CatalogModel","- no bkbo - try to end with /xml/catalog.xml ");

			// cat_url should be in "http://host:port/catalogs/CATNO(_language)/xml/" format. Check if it ends with slash and xml. If not add them.
			if (!PageCache.endsWith (cat_url,"/"))
			{
				cat_url = cat_url + "/";
				Log.debug("CatalogModel","- add / " + cat_url);
			}

			if (!PageCache.endsWith (cat_url,"xml/"))
			{
				cat_url = cat_url + "xml/";
				Log.debug("CatalogModel","- add xml/ " + cat_url);
			}
			this.baseUrl = cat_url;
			cat_url = cat_url + "catalog.xml";

			this.tocUri = this.makeUrl ("../menu/" + Application.getConfig().getTocFilename(),null);
			this.newProductsUri = this.makeUrl ("../menu/new_products.txt",null);

			Log.debug("CatalogModel", "- assembled path to catalog.xml is " + cat_url);
		}

		// Loading runs in the reader. parse() can only proceed once available() reports the text.
		this.reader = FileLoaderFactory.create().loadString (cat_url, 1);
	} // load

	/**
	 * Releases every resource: the external page list, the reader, each PageModel, the dictionary
	 * and cache, and every non-null image, overlay and hi-res overlay description, which are shut
	 * down with the given GL. All of these fields are left null.
	 */
	public final void shutdown(GL gl)
	{
		if (this.externalPageModel != null)
			this.externalPageModel.shutdown();
		this.externalPageModel = null;

		this.reader = null;

		if (this.pages != null)
		{
			for (PageModel p : this.pages)
			{
				p.release();
			}
			this.pages = null;
		}
		
		this.dictionary = null;
		this.pageIdToNameCache = null;

		// shutdown all image descriptions

		if (this.pageImageDescriptions!=null)
		{
			for (int i=0;i<this.pageImageDescriptions.length;i++)
			{
				ImageDescription desc = this.pageImageDescriptions[i];
				if (desc != null)
					desc.shutdown(gl);
			}
		}
		this.pageImageDescriptions = null;

		if (this.pageOverlayDescriptions != null)
		{
			Log.debug("CatalogModel","shutdown overlay_descriptions");
			for (int i=0;i<this.pageOverlayDescriptions.length;i++)
			{
				ImageDescription desc = this.pageOverlayDescriptions[i];
				if (desc != null)
					desc.shutdown(gl);
			}
		}
		this.pageOverlayDescriptions = null;

		if (this.pageHiresOverlayDescription != null)
		{
			this.pageHiresOverlayDescription.shutdown(gl);
		}
		this.pageHiresOverlayDescription = null;
	} //shutdown

	/**
	 * Builds the map URL and the image descriptions for each detail level from <structure>. It
	 * then keeps thumb, normal and one of raster, pdf or large, and sets the page size and
	 * mapScaleFactor. It returns null on success or a short error key.
	 */
	private String parseStructure (XmlNode xmlNode,final Vector2D size)
	{
		// Defaults: map files named "bk_<id>.xml" under "../maps/", resolved relative to baseUrl.
		String guid = "bk_";
		String path = "../maps/";
		String useAbsolutePath = "false";

		// page_xml_filename, additional_page_xml_path and use_absolute_maps_path are only read
		// when page_xml_path is present. Otherwise they are ignored.
		boolean hasMapsPath = XmlAttributeHelper.hasAttribute(xmlNode,"page_xml_path");

		if (hasMapsPath)
		{
			path = XmlAttributes.getAttribute(xmlNode,"page_xml_path");

			if (XmlAttributeHelper.hasAttribute(xmlNode,"page_xml_filename"))
			{
				guid = XmlAttributes.getAttribute(xmlNode,"page_xml_filename");
			}

			if (XmlAttributeHelper.hasAttribute(xmlNode,"additional_page_xml_path"))
			{
				this.additionalPageXmlPath = XmlAttributes.getAttribute(xmlNode,"additional_page_xml_path");
			}

			if (XmlAttributeHelper.hasAttribute(xmlNode,"use_absolute_maps_path"))
			{
				useAbsolutePath = XmlAttributes.getAttribute(xmlNode,"use_absolute_maps_path");
			}
		}

		if (ValueConverter.areEqual("true", useAbsolutePath))
		{
			this.mapUrl = this.makeUrl (null, path);
		}
		else
		{
			this.mapUrl = this.makeUrl (path, null);
		}

		// only if baseUrl doesn't end with slash a slash is needed
		if (!(PageCache.endsWith(this.mapUrl,"/")) && this.bkboModeDetected == false)
		{
			this.mapUrl = this.mapUrl + "/";
		}


		this.mapUrl = this.mapUrl + guid;


		// get data from structure

		PropertyWriter structureElems = XmlChildren.elementsNamed(xmlNode,"detaillevel");

		XmlNode normalDetailLevel = null;
		XmlNode thumbDetailLevel = null;
		XmlNode largeDetailLevel = null;
		XmlNode pdfDetailLevel = null;
		XmlNode normalBghDetailLevel = null; // background
		XmlNode normalBgiDetailLevel = null; // iphone background
		XmlNode normalBAppDetailLevel = null;

		// Every detaillevel element, including unknown names, must carry name, width, height, path
		// or absolute_path, filename and extension. The first element that lacks one aborts with
		// that key.
		for (int n = 0; n < structureElems.length; n++)
		{
			XmlNode node = (XmlNode) structureElems.get(n);

			if (!XmlAttributeHelper.hasAttribute(node,"name"))
				return "detaillevel.name";

			if (!XmlAttributeHelper.hasAttribute(node,"width"))
				return "detaillevel.width";

			if (!XmlAttributeHelper.hasAttribute(node,"height"))
				return "detaillevel.height";

			if (!(XmlAttributeHelper.hasAttribute(node,"path") || XmlAttributeHelper.hasAttribute(node,"absolute_path")))
			{
				return "detaillevel.path/absolute_path";
			}

			if (!XmlAttributeHelper.hasAttribute(node,"filename"))
				return "detaillevel.filename";

			if (!XmlAttributeHelper.hasAttribute(node,"extension"))
				return "detaillevel.extension";

			// A later element with the same name replaces an earlier one. Unknown names pass
			// validation but are not used.
			if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"thumb"))
				thumbDetailLevel = node;

			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"normal"))
				normalDetailLevel = node;

			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"normal_app"))
			{
				// normal_app only stands in for normal when no normal was seen before it. It is
				// always kept as the offline fallback below.
				if (normalDetailLevel == null)
					normalDetailLevel = node;
				normalBAppDetailLevel = node;
			}

			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"large"))
				largeDetailLevel = node;

			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"norm_bgh_app"))
				normalBghDetailLevel = node;
			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"norm_bgi_app"))
			{
				// Same pattern as normal_app: norm_bgi_app fills the background slot only if
				// norm_bgh_app has not appeared, and is always kept as a fallback.
				if (normalBghDetailLevel == null)
					normalBghDetailLevel = node;
				normalBgiDetailLevel = node;
			}

			else if (ValueConverter.areEqual(XmlAttributes.getAttribute(node,"name"),"pdf_app"))
				pdfDetailLevel = node;
		}

		// levels: thumb, normal and optionally rasterfari, pdf or large;
		// the level specified in the prefer_level catalog.xml variable is preferred

		this.detailLevelCount = 0;

		SingleImageDesc thumbDescription = null;
		SingleImageDesc normalDescription = null;
		SingleImageDesc normalBghDescription = null;
		SingleImageDesc largeDescription = null;
		RasterfariImage rasterfariDescription = null;
		PdfImageResource pdfImageDescription = null;
		int imageWidth = 0;
		int imageHeight = 0;

		//
		//	Add thumb level description
		//

		if (thumbDetailLevel != null)
		{
			// The thumb size is also recorded as the minimum page size. The thumb takes level
			// index 0, because the counter was just reset.
			this.minPageWidth = StringBuilderUtils.getIntValue(thumbDetailLevel, "width");
			this.minPageHeight = StringBuilderUtils.getIntValue(thumbDetailLevel, "height");
			String pathUri = !XmlAttributeHelper.hasAttribute(thumbDetailLevel, "path") ? null : XmlAttributes.getAttribute(thumbDetailLevel, "path");
			String absPathUri = !XmlAttributeHelper.hasAttribute(thumbDetailLevel, "absolute_path") ? null : XmlAttributes.getAttribute(thumbDetailLevel, "absolute_path");

			thumbDescription = new SingleImageDesc(
					this.detailLevelCount,
					ValueConverter.asString(XmlAttributes.getAttribute(thumbDetailLevel, "name")),
					this.minPageWidth,
					this.minPageHeight,
					ValueConverter.asString(this.makeUrl(pathUri,absPathUri)),
					ValueConverter.asString(XmlAttributes.getAttribute(thumbDetailLevel, "filename")),
					ValueConverter.asString(XmlAttributes.getAttribute(thumbDetailLevel, "extension")),
					ValueConverter.asString(null),
					ValueConverter.toBoolean(true),
					1);
			this.detailLevelCount++;
		}

		//
		//	Add normal level description
		//

		if (normalDetailLevel != null)
		{
			String pathUri = ((!XmlAttributeHelper.hasAttribute(normalDetailLevel, "path")) ? null : XmlAttributes.getAttribute(normalDetailLevel, "path"));
			String absPathUri = ((!XmlAttributeHelper.hasAttribute(normalDetailLevel, "absolute_path")) ? null : XmlAttributes.getAttribute(normalDetailLevel, "absolute_path"));

			normalDescription= new SingleImageDesc(
					this.detailLevelCount,
					ValueConverter.asString(XmlAttributes.getAttribute(normalDetailLevel, "name")),
					StringBuilderUtils.getIntValue(normalDetailLevel, "width"),
					StringBuilderUtils.getIntValue(normalDetailLevel, "height"),
					ValueConverter.asString(this.makeUrl(pathUri,absPathUri)),
					ValueConverter.asString(XmlAttributes.getAttribute(normalDetailLevel, "filename")),
					ValueConverter.asString(XmlAttributes.getAttribute(normalDetailLevel, "extension")),
					ValueConverter.asString(null),
					ValueConverter.toBoolean(false),
					2);

			// If the normal image is missing offline, use the normal_app level if available
			String normalUrl = normalDescription.getResourceUri("1");
			// Page "1" is probed. If the normal image is missing while offline and a normal_app
			// level exists, the description is rebuilt from normal_app with the same level index.
			if (FileUtil.isOfflineAndNotExisting(normalUrl) && normalBAppDetailLevel != null)
			{
				String pathUriAlt = ((!XmlAttributeHelper.hasAttribute(normalBAppDetailLevel, "path")) ? null : XmlAttributes.getAttribute(normalBAppDetailLevel, "path"));
				String absPathUriAlt = ((!XmlAttributeHelper.hasAttribute(normalBAppDetailLevel, "absolute_path")) ? null : XmlAttributes.getAttribute(normalBAppDetailLevel, "absolute_path"));

				normalDescription= new SingleImageDesc(
						this.detailLevelCount,
						ValueConverter.asString(XmlAttributes.getAttribute(normalBAppDetailLevel, "name")),
						StringBuilderUtils.getIntValue(normalBAppDetailLevel, "width"),
						StringBuilderUtils.getIntValue(normalBAppDetailLevel, "height"),
						ValueConverter.asString(this.makeUrl(pathUriAlt,absPathUriAlt)),
						ValueConverter.asString(XmlAttributes.getAttribute(normalBAppDetailLevel, "filename")),
						ValueConverter.asString(XmlAttributes.getAttribute(normalBAppDetailLevel, "extension")),
						ValueConverter.asString(null),
						ValueConverter.toBoolean(false),
						2);
			}

			this.detailLevelCount++;
		}

		//
		//	Add background detail level
		//

		if (normalBghDetailLevel != null)
		{
			// The background level does not increment detailLevelCount and is never stored in
			// pageImageDescriptions. It only feeds the raster description.
			String pathUri = ((!XmlAttributeHelper.hasAttribute(normalBghDetailLevel, "path")) ? null : XmlAttributes.getAttribute(normalBghDetailLevel, "path"));
			String absPathUri = ((!XmlAttributeHelper.hasAttribute(normalBghDetailLevel, "absolute_path")) ? null : XmlAttributes.getAttribute(normalBghDetailLevel, "absolute_path"));

			normalBghDescription = new SingleImageDesc(
					this.detailLevelCount,
					ValueConverter.asString(XmlAttributes.getAttribute(normalBghDetailLevel, "name")),
					StringBuilderUtils.getIntValue(normalBghDetailLevel, "width"),
					StringBuilderUtils.getIntValue(normalBghDetailLevel, "height"),
					ValueConverter.asString(this.makeUrl(pathUri,absPathUri)),
					ValueConverter.asString(XmlAttributes.getAttribute(normalBghDetailLevel, "filename")),
					ValueConverter.asString(XmlAttributes.getAttribute(normalBghDetailLevel, "extension")),
					ValueConverter.asString(null),
					ValueConverter.toBoolean(false),
					3);

			String normalHCUrl = normalBghDescription.getResourceUri("1");
			// Same offline probe as for normal: a missing norm_bgh_app image switches to
			// norm_bgi_app when that level exists.
			if (FileUtil.isOfflineAndNotExisting(normalHCUrl) && normalBgiDetailLevel != null)
			{
				String pathUriAlt = ((!XmlAttributeHelper.hasAttribute(normalBgiDetailLevel, "path")) ? null : XmlAttributes.getAttribute(normalBgiDetailLevel, "path"));
				String absPathUriAlt = ((!XmlAttributeHelper.hasAttribute(normalBgiDetailLevel, "absolute_path")) ? null : XmlAttributes.getAttribute(normalBgiDetailLevel, "absolute_path"));

				normalBghDescription = new SingleImageDesc(
						this.detailLevelCount,
						ValueConverter.asString(XmlAttributes.getAttribute(normalBgiDetailLevel, "name")),
						StringBuilderUtils.getIntValue(normalBgiDetailLevel, "width"),
						StringBuilderUtils.getIntValue(normalBgiDetailLevel, "height"),
						ValueConverter.asString(this.makeUrl(pathUriAlt,absPathUriAlt)),
						ValueConverter.asString(XmlAttributes.getAttribute(normalBgiDetailLevel, "filename")),
						ValueConverter.asString(XmlAttributes.getAttribute(normalBgiDetailLevel, "extension")),
						ValueConverter.asString(null),
						ValueConverter.toBoolean(false),
						3);
			}

		}

		//
		//	Add Rasterfari level
		//

		boolean enableRasterfariMode =  (normalBghDescription != null
				&& StringUtil2.hasChildElement(xmlNode, "glyph_pages")
				&& StringUtil2.hasChildElement(xmlNode, "glyph_textures")
				&& StringUtil2.hasChildElement(xmlNode, "glyph_tiles"));

		// These stay 0 unless the raster attributes are read. Later they drive the large-size
		// check, the page size fallback and the retina decision.
		int glyphPageSizeX = 0;
		int glyphPageSizeY = 0;


		if (enableRasterfariMode)
		{
			// Raster mode also needs glyph_tiles to declare src, topLayerSrc, width, height and
			// tileSize. If any is missing, raster is dropped without an error.
			XmlNode tileNode    = XmlElements.getChild(xmlNode, "glyph_tiles");

			// check if declarations are complete
			enableRasterfariMode = enableRasterfariMode
			&& (XmlAttributeHelper.hasAttribute(tileNode, "src"))
			&& (XmlAttributeHelper.hasAttribute(tileNode, "topLayerSrc"))
			&& (XmlAttributeHelper.hasAttribute(tileNode, "width") && XmlAttributeHelper.hasAttribute(tileNode, "height"))
			&& (XmlAttributeHelper.hasAttribute(tileNode, "tileSize"));
		}

		if (enableRasterfariMode)
		{
			XmlNode pageNode    = XmlElements.getChild(xmlNode, "glyph_pages");
			XmlNode textureNode = XmlElements.getChild(xmlNode, "glyph_textures");
			XmlNode tileNode    = XmlElements.getChild(xmlNode, "glyph_tiles");

			// A complete set needs the pages template plus the textures' image, data and count
			// attributes. Retina and non-retina sets are checked separately.
			boolean nonRetinaAvailable = XmlAttributeHelper.hasAttribute(pageNode,"src");
			boolean retinaAvailable = XmlAttributeHelper.hasAttribute(pageNode,"srcRetina");

			nonRetinaAvailable = nonRetinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"imageSrc");
			nonRetinaAvailable = nonRetinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"dataSrc");
			nonRetinaAvailable = nonRetinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"nofTextures");

			retinaAvailable = retinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"imageSrcRetina");
			retinaAvailable = retinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"dataSrcRetina");
			retinaAvailable = retinaAvailable && XmlAttributeHelper.hasAttribute(textureNode,"nofTexturesRetina");

			if (retinaAvailable)
			{
				// The retina pages template is probed with "[id]" replaced by "1". If that file is
				// missing while offline, the retina set is treated as unavailable.
				String page = makeUrl(XmlAttributes.getAttribute(pageNode,"srcRetina"),null);
				String toTest = PageCache.replaceFirst(page, "[id]", "1");
				if (FileUtil.isOfflineAndNotExisting(toTest)) // File does not exists
				{
					retinaAvailable = false;
				}
			}
			else
			{
				Log.warn("CatalogModel", "Retina Rasterfari not available in CatalogModel");
			}

			String pagesSrcFilenameTemplate;
			String glyphsSrcFilenameTemplate;
			String glyphsDataFilenameTemplate;

			int bgSizeX = StringBuilderUtils.getIntValue(tileNode, "width");
			int bgSizeY = StringBuilderUtils.getIntValue(tileNode, "height");
			glyphPageSizeX = bgSizeX;
			glyphPageSizeY = bgSizeY;
			double density = Application.getConfig().getDensity();
			// Retina is wanted when the viewport in physical pixels exceeds the tile page size in
			// either direction. For example, a 1024x768 viewport at density 2 gives 2048x1536, and
			// 2048 exceeds a 1536-wide page.
			boolean displayIsRetina = (size.x * density) > bgSizeX || (size.y * density) > bgSizeY;

			// Order: retina when available and wanted, then non-retina, then retina even when not
			// wanted. With neither set complete, parsing fails.
			if (retinaAvailable && displayIsRetina)
			{
				Log.debug("CatalogModel", "Retina");
				pagesSrcFilenameTemplate  = makeUrl(      XmlAttributes.getAttribute(pageNode,"srcRetina"), null);
				glyphsSrcFilenameTemplate = makeUrl (XmlAttributes.getAttribute(textureNode, "imageSrcRetina"), null);
				glyphsDataFilenameTemplate = makeUrl  (XmlAttributes.getAttribute(textureNode, "dataSrcRetina"), null);
				retinaAvailable = true;
			}
			else if (nonRetinaAvailable)
			{
				Log.debug("CatalogModel", "Use no retina");
				pagesSrcFilenameTemplate  = makeUrl(XmlAttributes.getAttribute(pageNode, "src"), null);
				glyphsSrcFilenameTemplate = makeUrl (XmlAttributes.getAttribute(textureNode, "imageSrc"), null);
				glyphsDataFilenameTemplate= makeUrl (XmlAttributes.getAttribute(textureNode, "dataSrc"), null);
				retinaAvailable = false;
			}
			else if (retinaAvailable)
			{
				Log.debug("CatalogModel", "We do not want retina but only retina is available");
				pagesSrcFilenameTemplate  = makeUrl(XmlAttributes.getAttribute(pageNode,"srcRetina"), null);
				glyphsSrcFilenameTemplate = makeUrl (XmlAttributes.getAttribute(textureNode, "imageSrcRetina"), null);
				glyphsDataFilenameTemplate = makeUrl (XmlAttributes.getAttribute(textureNode, "dataSrcRetina"), null);
				retinaAvailable = true;
			}
			else
			{
				return "nonRetinaAvailable not avail";
			}

			//
			// only enable rasterfari if the first page is available
			//

			if (!FileUtil.isOfflineAndNotExisting(PageCache.replaceFirst(pagesSrcFilenameTemplate,"[id]","1")))
			{
				// Raster is only built when the first page of the chosen template exists or the
				// app is online. Otherwise it is skipped without an error and the level counter is
				// unchanged.
				TileLayerDescription bgTileDescription = new TileLayerDescription (
						11,
						ValueConverter.asString("rasterfari_bg_tiles "),
						bgSizeX,
						bgSizeY,
						ValueConverter.asString(makeUrl(XmlAttributes.getAttribute(tileNode,"src"),null)),
						StringBuilderUtils.getIntValue(tileNode, "tileSize"),
						3);

				// fg tile size is fixed
				TileLayerDescription fgTileDescription = new TileLayerDescription (
						12,
						ValueConverter.asString("rasterfari_fg_tiles "),
						bgSizeX,
						bgSizeY,
						ValueConverter.asString(makeUrl(XmlAttributes.getAttribute(tileNode,"topLayerSrc"),null)),
						512,
						3);

				// Takes the next level index. The background image description and both tile
				// layers are passed in, and retinaAvailable records which template set was chosen.
				rasterfariDescription = new RasterfariImage
				(
						this.detailLevelCount,
						ValueConverter.asString("glyph_page"),
						bgSizeX,
						bgSizeY,
						ValueConverter.toBoolean(retinaAvailable),
						normalBghDescription /*bgImageDescription*/,
						bgTileDescription,
						null,
						fgTileDescription,
						ValueConverter.asString(pagesSrcFilenameTemplate),
						ValueConverter.asString(glyphsSrcFilenameTemplate),
						ValueConverter.asString(glyphsDataFilenameTemplate),
						StringBuilderUtils.getIntValue(tileNode, "tileSize"),
						0
				);
				this.detailLevelCount++;
			}
		}

		//
		//	Add large level description
		//

		if (largeDetailLevel != null)
		{
			// width and height were already required for every level, so both are read here.
			// imageWidth is also used later for the page size and mapScaleFactor, even if the
			// large level is later dropped.
			imageWidth = XmlAttributeHelper.hasAttribute(largeDetailLevel, "width") ? StringBuilderUtils.getIntValue(largeDetailLevel, "width") : 0;
			imageHeight = XmlAttributeHelper.hasAttribute(largeDetailLevel, "height") ? StringBuilderUtils.getIntValue(largeDetailLevel, "height") : 0;

			if (glyphPageSizeX > 0 && glyphPageSizeY > 0) // RasterFari defined --> safety check
			{
				// The check runs before preferences are applied, so a mismatch aborts even when
				// large would be dropped. For example, a 1536x2048 raster with a 1536x2000 large
				// level fails.
				if (glyphPageSizeX != imageWidth || glyphPageSizeY != imageHeight)
				{
					return "raster.large size mismatch";
				}
			}

			// last check that size definition is fine
			if (imageWidth > 0 && imageHeight > 0)
			{
				// The level name is the node name, so a regular element gives the tag name
				// "detaillevel", not the name attribute.
				int nodeType = largeDetailLevel.nodeType;
				String levelName;
				if (nodeType == XmlNode.DOCUMENT)
					levelName = "Document";
				else
				{
					if (nodeType != XmlNode.ELEMENT)
						throw new RuntimeException("Bad node type, expected Element but found " + ValueConverter.asString(nodeType));
					levelName = largeDetailLevel.nodeName;
				}

				String pathUri = XmlAttributeHelper.hasAttribute(largeDetailLevel, "path")?XmlAttributes.getAttribute(largeDetailLevel, "path"):null;
				String absPathUri = XmlAttributeHelper.hasAttribute(largeDetailLevel, "absolute_path")?XmlAttributes.getAttribute(largeDetailLevel, "absolute_path"):null;

				largeDescription = new SingleImageDesc(
						this.detailLevelCount,
						ValueConverter.asString(levelName),
						imageWidth,
						imageHeight,
						ValueConverter.asString(this.makeUrl(pathUri,absPathUri)),
						ValueConverter.asString(XmlAttributes.getAttribute(largeDetailLevel, "filename")),
						ValueConverter.asString(XmlAttributes.getAttribute(largeDetailLevel, "extension")),
						ValueConverter.asString(null),
						ValueConverter.toBoolean(false),
						3);
				this.detailLevelCount++;
			}
			else
			{
				// A large level whose width or height is not positive aborts parsing.
				return "large.size.width.height.error";
			}
		}

		//
		//	Add pdf level description
		//

		if (pdfDetailLevel != null)
		{
			// PDF is only built when the platform config allows PDF rendering. Otherwise the level
			// is skipped with a warning.
			if (Application.getConfig().getPDFRenderPossible())
			{
				int pdfSrcWidth = XmlAttributeHelper.hasAttribute(pdfDetailLevel,"width") ? StringBuilderUtils.getIntValue(pdfDetailLevel, "width") : 0;
				int pdfSrcHeight = XmlAttributeHelper.hasAttribute(pdfDetailLevel,"height") ? StringBuilderUtils.getIntValue(pdfDetailLevel, "height") : 0;
				int pdfTileSize = Application.getConfig().getPDFTileSize();
				boolean usePdfRetina = false;

				// A non-positive configured tile size falls back to the larger source side. For
				// example, 1200x1600 gives 1600.
				if (pdfTileSize <= 0)
				{
					pdfTileSize = pdfSrcWidth > pdfSrcHeight ? pdfSrcWidth : pdfSrcHeight;
				}

				double density = Application.getConfig().getDensity();
				// Same retina test as for raster, measured against the PDF source size.
				boolean displayIsRetina = (size.x * density) > pdfSrcWidth || (size.y * density) > pdfSrcHeight;
				if (displayIsRetina)
				{
					Log.debug("CatalogModel", "We want to use PDF retina: " + ValueConverter.asString(size) + " > " + imageWidth + "x" + imageHeight + "   (" + ValueConverter.asString(density) + ")");
					usePdfRetina = true;
				}
				else
				{
					Log.debug("CatalogModel", "We do not want PDF retina: (" + ValueConverter.asString(size.x * density) + " x " + ValueConverter.asString(size.y * density) + ") < " + imageWidth + "x" + imageHeight + " (" + ValueConverter.asString(density) + ")");
				}

				if (XmlAttributeHelper.hasAttribute(pdfDetailLevel,"retina"))
				{
					// An explicit retina attribute overrides the size test: "true" turns retina on
					// and any other value turns it off.
					usePdfRetina = ValueConverter.areEqual(XmlAttributes.getAttribute(pdfDetailLevel,"retina"),"true");
					Log.info ("CatalogModel", "Overwrite PDF retina to " + ValueConverter.asString(usePdfRetina));
				}

				// Unlike the large level, a PDF level without a positive size is skipped silently,
				// without an error.
				if (pdfSrcWidth > 0 && pdfSrcHeight > 0)
				{
					int nodeType = pdfDetailLevel.nodeType;
					String levelName;
					if (nodeType == XmlNode.DOCUMENT)
						levelName = "Document";
					else
					{
						if (nodeType != XmlNode.ELEMENT)
							throw new RuntimeException("Bad node type, expected Element but found " + ValueConverter.asString(nodeType));
						levelName = pdfDetailLevel.nodeName;
					}

					String pathUri = XmlAttributeHelper.hasAttribute(pdfDetailLevel,"path")?XmlAttributes.getAttribute(pdfDetailLevel,"path"):null;
					String absPathUri = XmlAttributeHelper.hasAttribute(pdfDetailLevel,"absolute_path")?XmlAttributes.getAttribute(pdfDetailLevel,"absolute_path"):null;

					pdfImageDescription = new PdfImageResource(
							this.detailLevelCount,
							ValueConverter.asString(levelName),
							pdfSrcWidth,
							pdfSrcHeight,
							ValueConverter.asString(this.makeUrl(pathUri,absPathUri)),
							ValueConverter.asString(XmlAttributes.getAttribute(pdfDetailLevel, "filename")),
							ValueConverter.asString(XmlAttributes.getAttribute(pdfDetailLevel, "extension")),
							ValueConverter.asString(null),
							pdfTileSize,
							ValueConverter.toBoolean(usePdfRetina),
							4);

					this.detailLevelCount++;
				}
			}
			else
			{
				Log.warn("CatalogModel", "PDF level found but pdf rendering not possible on this plattform");
			}
		}

		// if both large and pdf are available, pdf is used unless large is preferred
		if (largeDescription != null && pdfImageDescription != null)
		{
			// Only prefer_level "large" keeps large over pdf. Both outcomes of getPreferLevelPDF
			// clear large.
			if (this.catalogPreference == catalogPreferenceLarge)
			{
				pdfImageDescription = null;
			}
			else
			{
				// prefer pdf even if "prefer_level" is not PDF - explicitly set to "large"  to disable raster fallback!
				if (!Application.getConfig().getPreferLevelPDF())
				{
					largeDescription = null;
				}
				else
				{
					largeDescription = null;
				}
			}
		}


		//site config/catalog has preference for the correct level
		if (rasterfariDescription != null)
		{
			if(pdfImageDescription != null)
			{
				// Raster against pdf: pdf survives when the preference is pdf, or when there is no
				// preference and the config prefers PDF. Otherwise raster survives.
				if (!(this.catalogPreference == catalogPreferencePdf || (Application.getConfig().getPreferLevelPDF() && this.catalogPreference == catalogPreferenceNone)))
					pdfImageDescription = null;
				else
					rasterfariDescription = null;
			}
			
			if (largeDescription != null)
			{
				// Raster against large: large survives when the preference is large, or when there
				// is no preference and raster fallback is enabled. Otherwise raster survives.
				if (!(this.catalogPreference == catalogPreferenceLarge || (Application.getConfig().getEnableRasterFallback()&& this.catalogPreference == catalogPreferenceNone)))
				{
					largeDescription = null;
				}
				else
					rasterfariDescription = null;
			}
		}

		//	Fill array of image descriptions
		if (this.detailLevelCount > 3)
			this.detailLevelCount = 3;

		Log.debug("CatalogModel","use " + this.detailLevelCount + " detail level");
		// The count from the blocks above can reach 4 when thumb, normal, raster and pdf are all
		// built, so it was capped at 3 first. Only one of raster, pdf or large is stored below, so
		// the array gets one slot for each of thumb, normal and that one that is present. The background level was never counted
		// because it is not stored here; it only feeds the raster description.
		this.pageImageDescriptions = new ImageDescription[(thumbDescription != null ? 1 : 0) + (normalDescription != null ? 1 : 0)
				+ ((rasterfariDescription != null || pdfImageDescription != null || largeDescription != null) ? 1 : 0)];

		// The counter is reused as the fill cursor. Its final value equals the array length, and
		// parseXml and setupButtonOverlay read it.
		this.detailLevelCount = 0;

		// Thumb, when present, takes slot 0. Without it, normal moves down to slot 0.
		if (thumbDescription != null)
		{
			this.detailLevelCount = 1;
			this.pageImageDescriptions[0] = thumbDescription;
		}

		if (normalDescription != null)
			this.pageImageDescriptions[this.detailLevelCount++] = normalDescription;
		
		// The preference steps leave at most one of these three. The chain still orders them
		// raster, pdf, large.
		if (rasterfariDescription != null)
		{
			Log.info("CatalogModel","use raster");
			this.pageImageDescriptions[this.detailLevelCount++] = rasterfariDescription;
		}
		else if (pdfImageDescription != null)
		{
			Log.info("CatalogModel","use pdf");
			this.pageImageDescriptions[this.detailLevelCount++] = pdfImageDescription;
		}
		else if (largeDescription != null)
		{
			Log.info("CatalogModel","use large");
			this.pageImageDescriptions[this.detailLevelCount++] = largeDescription;
		}

		int highestDetailLevel = this.pageImageDescriptions.length - 1;
		if (highestDetailLevel < 0)
			highestDetailLevel = 0;

		Log.debug("CatalogModel","highest detail level " + highestDetailLevel + " / " + this.detailLevelCount);
		ImageDescription largestImageDescription = this.pageImageDescriptions[highestDetailLevel];
		// Only the top level's index is corrected to its slot. For example, if thumb, normal,
		// raster (2) and pdf (3) were built and raster was dropped, pdf sits in slot 2 but was
		// created with 3.
		largestImageDescription.detailLevel = highestDetailLevel;
		int largestImageDescriptionWidth = largestImageDescription.expectedSizeX;

		Log.debug("CatalogModel","LargeWidth: " + imageWidth + " <> largestImageDescriptionWidth: " + largestImageDescriptionWidth);
		// Page size priority: the large level's declared size, then the raster page size, then the
		// top stored description's expected size.
		if (imageWidth > 0 && imageHeight > 0)
		{
			this.pageWidth = imageWidth;
			this.pageHeight = imageHeight;
		}
		else if (glyphPageSizeX > 0 && glyphPageSizeY > 0)
		{
			this.pageWidth = glyphPageSizeX;
			this.pageHeight = glyphPageSizeY;
		}
		else // fallback: use data from image description
		{
			ImageDescription desc = this.pageImageDescriptions[highestDetailLevel];
			this.pageWidth = desc.expectedSizeX;
			this.pageHeight = desc.expectedSizeY;

			Log.debug("CatalogModel", "large page size missing - use " + ValueConverter.asString(this.pageWidth) + "x" + ValueConverter.asString(this.pageHeight) + " instead as fallback");
		}

		// For example, a large level 1500 wide with a 3000-wide top description gives 2.0. With no
		// large size, imageWidth is 0 and the factor keeps its previous value, unless the top
		// width is also 0.
		if (imageWidth == largestImageDescriptionWidth)
		{
			this.mapScaleFactor = 1;
		}
		else if (imageWidth > 0)
		{
			this.mapScaleFactor = (double)largestImageDescriptionWidth / imageWidth;
			Log.debug("CatalogModel", "mapScaleFactor: " + ValueConverter.asString(this.mapScaleFactor));
		}

		return null;
	}//parseStructure

	/**
	 * Numeric writes by property name. The names differ from the field names, for example
	 * "_pageWidth". Integer fields truncate, so 2.9 becomes 2. Unknown names go to the base class.
	 */
	@Override
	public final double setNumberProperty(String name, double value, boolean applyForStructs)
	{
		if (name != null)
			switch (name) {
				case "_scaleFactor":
					this.scaleFactor = (double) value;
					return value;
				case "detailLevelCount":
					this.detailLevelCount = (int) value;
					return value;
				case "_pageWidth":
					this.pageWidth = (double) value;
					return value;
				case "_catalog_preference":
					this.catalogPreference = (int) value;
					return value;
				case "CATALOG_PREFERENCE_RASTER":
					this.catalogPreferenceRaster = (int) value;
					return value;
				case "CATALOG_PREFERENCE_LARGE":
					this.catalogPreferenceLarge = (int) value;
					return value;
				case "_minPageHeight":
					this.minPageHeight = (int) value;
					return value;
				case "_mapScaleFactor":
					this.mapScaleFactor = (double) value;
					return value;
				case "CATALOG_PREFERENCE_NONE":
					this.catalogPreferenceNone = (int) value;
					return value;
				case "CATALOG_PREFERENCE_PDF":
					this.catalogPreferencePdf = (int) value;
					return value;
				case "_pageHeight":
					this.pageHeight = (double) value;
					return value;
				case "_minPageWidth":
					this.minPageWidth = (int) value;
					return value;
			}
		return super.setNumberProperty(name, value, applyForStructs);
	}

	/**
	 * Object writes by property name. The casts throw ClassCastException when a value of the wrong
	 * type is given. Setting "_reader" or "_bkboModeDetected" changes what parse() and makeUrl do
	 * later.
	 */
	@Override
	public final Object setProperty(String name, Object value, boolean applyForStructs)
	{
		if (name != null)
			switch (name) {
				case "_pageIdToNameCache":
					this.pageIdToNameCache = (AnnotationMap) value;
					return value;
				case "_scaleFactor":
					this.scaleFactor = (double) ValueConverter.toDouble(value);
					return value;
				case "_error":
					this.error = (boolean) ValueConverter.toBoolean((Boolean) value);
					return value;
				case "_pages":
					this.pages = (PageModel[]) value;
					return value;
				case "article_map_url":
					this.articleMapUrl = (String) ValueConverter.asString(value);
					return value;
				case "m_page_overlay_descriptions":
					this.pageOverlayDescriptions = (ImageDescription[]) value;
					return value;
				case "detailLevelCount":
					this.detailLevelCount = (int) ValueConverter.toInt(value);
					return value;
				case "m_page_image_descriptions":
					this.pageImageDescriptions = (ImageDescription[]) value;
					return value;
				case "_bkboModeDetected":
					this.bkboModeDetected = (boolean) ValueConverter.toBoolean((Boolean) value);
					return value;
				case "article_summary_json_url":
					this.articleSummaryUrlJson = (String) ValueConverter.asString(value);
					return value;
				case "_pageWidth":
					this.pageWidth = (double) ValueConverter.toDouble(value);
					return value;
				case "_catalog_preference":
					this.catalogPreference = (int) ValueConverter.toInt(value);
					return value;
				case "_externalPageModel":
					this.externalPageModel = (PageArray) value;
					return value;
				case "CATALOG_PREFERENCE_RASTER":
					this.catalogPreferenceRaster = (int) ValueConverter.toInt(value);
					return value;
				case "CATALOG_PREFERENCE_LARGE":
					this.catalogPreferenceLarge = (int) ValueConverter.toInt(value);
					return value;
				case "additional_page_xml_path":
					this.additionalPageXmlPath = (String) ValueConverter.asString(value);
					return value;
				case "_newProductsUri":
					this.newProductsUri = (String) ValueConverter.asString(value);
					return value;
				case "_minPageHeight":
					this.minPageHeight = (int) ValueConverter.toInt(value);
					return value;
				case "map_url":
					this.mapUrl = (String) ValueConverter.asString(value);
					return value;
				case "article_summary_url":
					this.articleSummaryUrl = (String) ValueConverter.asString(value);
					return value;
				case "_dictionary":
					this.dictionary = (AnnotationMap) value;
					return value;
				case "_mapScaleFactor":
					this.mapScaleFactor = (double) ValueConverter.toDouble(value);
					return value;
				case "m_page_hires_overlay_description":
					this.pageHiresOverlayDescription = (ImageDescription) value;
					return value;
				case "_reader":
					this.reader = (StringReader) value;
					return value;
				case "_tocUri":
					this.tocUri = (String) ValueConverter.asString(value);
					return value;
				case "CATALOG_PREFERENCE_NONE":
					this.catalogPreferenceNone = (int) ValueConverter.toInt(value);
					return value;
				case "CATALOG_PREFERENCE_PDF":
					this.catalogPreferencePdf = (int) ValueConverter.toInt(value);
					return value;
				case "_baseUrl":
					this.baseUrl = (String) ValueConverter.asString(value);
					return value;
				case "_pageHeight":
					this.pageHeight = (double) ValueConverter.toDouble(value);
					return value;
				case "_minPageWidth":
					this.minPageWidth = (int) ValueConverter.toInt(value);
					return value;
			}
		return super.setProperty(name, value, applyForStructs);
	}

	/**
	 * Field names return the current value. Method names return a MethodRef bound to this object
	 * and that name, which is then run through invokeMethod. Some names are aliases with no method
	 * of their own, such as "getMapScale" and "savePageIndex".
	 */
	@Override
	public final Object getProperty(String name, boolean throwException, boolean isRead, boolean applyForStructs)
	{
		if (name != null)
			switch (name) {
				case "_pageIdToNameCache":
					return this.pageIdToNameCache;
				case "getMapScale":
					return new MethodRef(this,"getMapScale");
				case "getArticleSummaryUrlJson":
					return new MethodRef(this,"getArticleSummaryUrlJson");
				case "_scaleFactor":
					return this.scaleFactor;
				case "isAuthError":
					return new MethodRef(this,"isAuthError");
				case "_error":
					return this.error;
				case "_pages":
					return this.pages;
				case "isTocEnabled":
					return new MethodRef(this,"isTocEnabled");
				case "getNewProductsUri":
					return new MethodRef(this,"getNewProductsUri");
				case "pageIndexByPageId":
					return new MethodRef(this,"pageIndexByPageId");
				case "savePageIndex":
					return new MethodRef(this,"savePageIndex");
				case "parseMapping":
					return new MethodRef(this,"parseMapping");
				case "article_map_url":
					return this.articleMapUrl;
				case "m_page_overlay_descriptions":
					return this.pageOverlayDescriptions;
				case "detailLevelCount":
					return this.detailLevelCount;
				case "getArticleMapUrl":
					return new MethodRef(this,"getArticleMapUrl");
				case "getAditionalPageXmlPath":
					return new MethodRef(this,"getAditionalPageXmlPath");
				case "m_page_image_descriptions":
					return this.pageImageDescriptions;
				case "_bkboModeDetected":
					return this.bkboModeDetected;
				case "available":
					return new MethodRef(this,"available");
				case "pageOverlayImageDescriptions":
					return new MethodRef(this,"pageOverlayImageDescriptions");
				case "article_summary_json_url":
					return this.articleSummaryUrlJson;
				case "_pageWidth":
					return this.pageWidth;
				case "maxPageWidth":
					return new MethodRef(this,"maxPageWidth");
				case "parseDictionary":
					return new MethodRef(this,"parseDictionary");
				case "_catalog_preference":
					return this.catalogPreference;
				case "getSearchHighlightUrl":
					return new MethodRef(this,"getSearchHighlightUrl");
				case "getExternalPageById":
					return new MethodRef(this,"getExternalPageById");
				case "maxPageHeight":
					return new MethodRef(this,"maxPageHeight");
				case "set__bkboModeDetected":
					return new MethodRef(this,"set__bkboModeDetected");
				case "shutdown":
					return new MethodRef(this,"shutdown");
				case "minPageWidth":
					return new MethodRef(this,"minPageWidth");
				case "_externalPageModel":
					return this.externalPageModel;
				case "load":
					return new MethodRef(this,"load");
				case "page":
					return new MethodRef(this,"page");
				case "pageNameById":
					return new MethodRef(this,"pageNameById");
				case "parse":
					return new MethodRef(this,"parse");
				case "hasError":
					return new MethodRef(this,"hasError");
				case "CATALOG_PREFERENCE_RASTER":
					return this.catalogPreferenceRaster;
				case "CATALOG_PREFERENCE_LARGE":
					return this.catalogPreferenceLarge;
				case "additional_page_xml_path":
					return this.additionalPageXmlPath;
				case "_newProductsUri":
					return this.newProductsUri;
				case "getMapUrl":
					return new MethodRef(this,"getMapUrl");
				case "setScaleFactor":
					return new MethodRef(this,"setScaleFactor");
				case "_minPageHeight":
					return this.minPageHeight;
				case "getTocUri":
					return new MethodRef(this,"getTocUri");
				case "makeUrl":
					return new MethodRef(this,"makeUrl");
				case "map_url":
					return this.mapUrl;
				case "pageCount":
					return new MethodRef(this,"pageCount");
				case "pageImageDescriptions":
					return new MethodRef(this,"pageImageDescriptions");
				case "article_summary_url":
					return this.articleSummaryUrl;
				case "parseXml":
					return new MethodRef(this,"parseXml");
				case "getCTATypeAdd2Cart":
					return new MethodRef(this,"getCTATypeAdd2Cart");
				case "isHttpError":
					return new MethodRef(this,"isHttpError");
				case "getArticleSummaryUrl":
					return new MethodRef(this,"getArticleSummaryUrl");
				case "pageIdByName":
					return new MethodRef(this,"pageIdByName");
				case "pageNumberByIndex":
					return new MethodRef(this,"pageNumberByIndex");
				case "isReaderTimedOut":
					return new MethodRef(this,"isReaderTimedOut");
				case "_dictionary":
					return this.dictionary;
				case "_mapScaleFactor":
					return this.mapScaleFactor;
				case "parseArticle":
					return new MethodRef(this,"parseArticle");
				case "minPageHeight":
					return new MethodRef(this,"minPageHeight");
				case "getExternalPageModel":
					return new MethodRef(this,"getExternalPageModel");
				case "parseStructure":
					return new MethodRef(this,"parseStructure");
				case "getAdditionalContentUrl":
					return new MethodRef(this,"getAdditionalContentUrl");
				case "pageNameByIndex":
					return new MethodRef(this,"pageNameByIndex");
				case "m_page_hires_overlay_description":
					return this.pageHiresOverlayDescription;
				case "getSearchUrl":
					return new MethodRef(this,"getSearchUrl");
				case "_reader":
					return this.reader;
				case "_tocUri":
					return this.tocUri;
				case "setupButtonOverlay":
					return new MethodRef(this,"setupButtonOverlay");
				case "CATALOG_PREFERENCE_NONE":
					return this.catalogPreferenceNone;
				case "CATALOG_PREFERENCE_PDF":
					return this.catalogPreferencePdf;
				case "_baseUrl":
					return this.baseUrl;
				case "_pageHeight":
					return this.pageHeight;
				case "pageIndexByName":
					return new MethodRef(this,"pageIndexByName");
				case "_minPageWidth":
					return this.minPageWidth;
			}
		return super.getProperty(name, throwException, isRead, applyForStructs);
	}

	/**
	 * Numeric reads for the same twelve names that setNumberProperty accepts. Integer fields are
	 * widened to double.
	 */
	@Override
	public final double getNumberProperty(String name, boolean throwException, boolean applyForStructs)
	{
		double ret;
		if (name != null)
			switch (name) {
				case "_scaleFactor":
					ret = (double) this.scaleFactor;
					return ret;
				case "detailLevelCount":
					ret = (double) this.detailLevelCount;
					return ret;
				case "_pageWidth":
					ret = (double) this.pageWidth;
					return ret;
				case "_catalog_preference":
					ret = (double) this.catalogPreference;
					return ret;
				case "CATALOG_PREFERENCE_RASTER":
					ret = (double) this.catalogPreferenceRaster;
					return ret;
				case "CATALOG_PREFERENCE_LARGE":
					ret = (double) this.catalogPreferenceLarge;
					return ret;
				case "_minPageHeight":
					ret = (double) this.minPageHeight;
					return ret;
				case "_mapScaleFactor":
					ret = (double) this.mapScaleFactor;
					return ret;
				case "CATALOG_PREFERENCE_NONE":
					ret = (double) this.catalogPreferenceNone;
					return ret;
				case "CATALOG_PREFERENCE_PDF":
					ret = (double) this.catalogPreferencePdf;
					return ret;
				case "_pageHeight":
					ret = (double) this.pageHeight;
					return ret;
				case "_minPageWidth":
					ret = (double) this.minPageWidth;
					return ret;
			}
		return super.getNumberProperty(name, throwException, applyForStructs);
	}

	/**
	 * Dispatches by name with unchecked arguments, so too few arguments raise an array index
	 * exception. Several names read fields directly: "maxPageWidth" returns pageWidth,
	 * "getSearchUrl" reads the dictionary key "search_url", and "savePageIndex" runs
	 * clampPageIndex.
	 */
	@Override
	public final Object invokeMethod(String name,Object[] __args)
	{
		if (name != null)
			switch (name) {
				case "getMapScale":
					return (double) this.mapScaleFactor;
				case "getArticleSummaryUrlJson":
					return (String) this.articleSummaryUrlJson;
				case "isAuthError":
					return (boolean) this.isAuthError();
				case "isTocEnabled":
					return (boolean) this.isTocEnabled();
				case "getNewProductsUri":
					return (String) this.newProductsUri;
				case "pageIndexByPageId":
					return (int) this.pageIndexByPageId(ValueConverter.asString(__args[0]));
				case "savePageIndex":
					return (int) this.clampPageIndex(ValueConverter.toInt(__args[0]));
				case "parseMapping":
					return (String) this.parseMapping((XmlNode)__args[0]);
				case "getArticleMapUrl":
					return (String) this.getArticleMapUrl(ValueConverter.asString(__args[0]));
				case "getAditionalPageXmlPath":
					return (String) this.additionalPageXmlPath;
				case "available":
					return (boolean) this.available();
				case "pageOverlayImageDescriptions":
					return (ImageDescription[]) this.pageOverlayDescriptions;
				case "maxPageWidth":
					return (double) this.pageWidth;
				case "parseDictionary":
					this.parseDictionary((XmlNode)__args[0]);
					return null;
				case "getSearchHighlightUrl":
					return (String) this.getSearchHighlightUrl();
				case "getExternalPageById":
					return (Page) this.getExternalPageById(ValueConverter.asString(__args[0]));
				case "maxPageHeight":
					return (double) this.pageHeight;
				case "set__bkboModeDetected":
					// Switching the mode here changes how later makeUrl calls build URLs. URLs
					// already built are not rebuilt.
					return (boolean) (this.bkboModeDetected = ValueConverter.toBoolean((Boolean) __args[0]));
				case "shutdown":
					this.shutdown((GL)__args[0]);
					return null;
				case "minPageWidth":
					return (double) this.minPageWidth;
				case "load":
					this.load(ValueConverter.asString(__args[0]));
					return null;
				case "page":
					return (PageModel) this.page(ValueConverter.toInt(__args[0]));
				case "pageNameById":
					return (String) this.pageNameById(ValueConverter.asString(__args[0]));
				case "parse":
					return (String) this.parse((Vector2D)__args[0]);
				case "hasError":
					return (boolean) this.hasError();
				case "getMapUrl":
					return (String) this.getMapUrl(ValueConverter.asString(__args[0]));
				case "setScaleFactor":
					this.scaleFactor = ValueConverter.toDouble(__args[0]);
					return null;
				case "getTocUri":
					return (String) this.tocUri;
				case "makeUrl":
					return (String) this.makeUrl(ValueConverter.asString(__args[0]),ValueConverter.asString(__args[1]));
				case "pageCount":
					return (int) this.pageCount();
				case "pageImageDescriptions":
					return (ImageDescription[]) this.pageImageDescriptions;
				case "parseXml":
					return (String) this.parseXml(ValueConverter.asString(__args[0]), (Vector2D)__args[1]);
				case "getCTATypeAdd2Cart":
					return (String) this.getCTATypeAdd2Cart();
				case "isHttpError":
					return (boolean) this.isHttpError();
				case "getArticleSummaryUrl":
					return (String) this.articleSummaryUrl;
				case "pageIdByName":
					return (String) this.pageIdByName(ValueConverter.asString(__args[0]));
				case "pageNumberByIndex":
					return (String) this.pageNumberByIndex(ValueConverter.toInt(__args[0]));
				case "isReaderTimedOut":
					return (boolean) this.isReaderTimedOut();
				case "parseArticle":
					return (String) this.parseArticle((XmlNode)__args[0]);
				case "minPageHeight":
					return (double) this.minPageHeight;
				case "getExternalPageModel":
					return (PageArray) this.externalPageModel;
				case "parseStructure":
					return (String) this.parseStructure((XmlNode)__args[0], (Vector2D)__args[1]);
				case "getAdditionalContentUrl":
					return (String) this.getAdditionalContentUrl();
				case "pageNameByIndex":
					return (String) this.pageNameByIndex(ValueConverter.toInt(__args[0]));
				case "getSearchUrl":
					return (String) this.dictionary.get("search_url");
				case "setupButtonOverlay":
					this.setupButtonOverlay();
					return null;
				case "pageIndexByName":
					return (int) this.pageIndexByName(ValueConverter.asString(__args[0]));
			}
		return super.invokeMethod(name,__args);
	}

	/**
	 * Adds the thirty field-backed property names, then the base class names. Method names are not
	 * listed.
	 */
	@Override
	public final void addPropertyNames(PropertyWriter w)
	{
		w.add("detailLevelCount");
		w.add("_mapScaleFactor");
		w.add("_catalog_preference");
		w.add("CATALOG_PREFERENCE_RASTER");
		w.add("CATALOG_PREFERENCE_PDF");
		w.add("CATALOG_PREFERENCE_LARGE");
		w.add("CATALOG_PREFERENCE_NONE");
		w.add("article_summary_json_url");
		w.add("article_summary_url");
		w.add("article_map_url");
		w.add("additional_page_xml_path");
		w.add("map_url");
		w.add("_newProductsUri");
		w.add("_tocUri");
		w.add("_pageHeight");
		w.add("_pageWidth");
		w.add("_minPageHeight");
		w.add("_minPageWidth");
		w.add("_externalPageModel");
		w.add("_pages");
		w.add("_scaleFactor");
		w.add("m_page_overlay_descriptions");
		w.add("m_page_hires_overlay_description");
		w.add("m_page_image_descriptions");
		w.add("_pageIdToNameCache");
		w.add("_dictionary");
		w.add("_reader");
		w.add("_baseUrl");
		w.add("_error");
		w.add("_bkboModeDetected");
		super.addPropertyNames(w);
	}
}
