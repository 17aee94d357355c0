/*
 * Loads the highlight rectangles for one page, either from an offline search index or by fetching
 * and parsing an XML search result. loadFromUrl starts the work: with an offline search it fills
 * highlights at once, otherwise it starts a string load held in watchfulReader. Callers then poll
 * available, hasError and isDone and call parse, which reads the XML once, fills highlights and
 * sets done. The done and errorx flags are shared by these methods: hasError can set done, and
 * every error path sets both. invokeMethod, getProperty and setProperty expose the same members by
 * string name.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.IntArray;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.SearchHighlights;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;

public final class SearchHighlightsModel extends ModelBase
{
	/**
	 * Stays null until a load fills it; a slot stays null where a highlight had no coords
	 * attribute or an offline rect was invalid.
	 */
	public Rect[] highlights;

	private boolean done = false;
	private boolean errorx = false;
	private SearchModel searchModel;
	private String pageIndex;

	/**
	 * The pending load between loadFromUrl and parse; parse clears its content but leaves the
	 * field set, while clearReader also nulls it.
	 */
	private StringReader watchfulReader;

	/**
	 * Returns null on success or a short error text on failure, and fills highlights as a side
	 * effect; parse passes the loaded XML text itself as the argument.
	 */
	private String parseHighlightsXml(String highlightUrl)
	{
		if (highlightUrl == null) return "missing search result xml";
		Log.debug("SearchHighlightsModelParser", "start parsing search highlight result xml: " + highlightUrl);

		XmlNode savedXml;
		XmlNode xpathResult;

		// Any throwable from parsing is turned into an error string instead of propagating.
		try { // exceptions
			savedXml = XmlNode.parse(highlightUrl);
		} catch (Throwable e) {
			return "xml parse error";
		}
		if (savedXml == null) return "xml";

		// These node-type checks sit outside the try blocks, so an unexpected node type throws out
		// of parse instead of becoming an error string.
		xpathResult = savedXml.firstElement();
		int nodeType = xpathResult.nodeType;
		if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT)
		{
			throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", ValueConverter.asString(nodeType));
		}
		// name of the root node: "Document" for a document node, else the element name
		String rootName;
		if (nodeType == XmlNode.DOCUMENT)
		{
			rootName = "Document";
		}
		else if (nodeType == XmlNode.ELEMENT)
		{
			rootName = xpathResult.nodeName;
		}
		else
		{
			throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", ValueConverter.asString(nodeType));
		}
		StringBuilderUtils.logDebugMessage("start parsing fast xml ", rootName, "SearchHighlightsModelParser");
		// Only a "searchdetails" root is accepted; a document node gets the name "Document" and so
		// is rejected here.
		if (!ValueConverter.areEqual(rootName, "searchdetails")) return ("content node error: " + rootName);

		try { // exceptions
			// The version text is read but not kept.
			if (StringUtil2.hasChildElement(xpathResult, "version")) XmlInnerText.read(XmlElements.getChild(xpathResult, "version"));
			int code = 0;
			double time = 0.0;
			XmlNode highlightsNode = null;

			// queryID and time are required, and a missing one returns the tag name as the error
			// text.
			if (!StringUtil2.hasChildElement(xpathResult, "queryID")) {
				return "queryID";
			}
			if (!StringUtil2.hasChildElement(xpathResult, "time")) {
				return "time";
			}

			if (StringUtil2.hasChildElement(xpathResult, "code"))
			{
				Object code_ = StringUtil2.parseInt(XmlInnerText.read(XmlElements.getChild(xpathResult, "code")));
				code = ValueConverter.toInt(code_);
			}

			if (StringUtil2.hasChildElement(xpathResult, "errors"))
			{
				Log.debug("SearchHighlightsModelParser", "old search fallback - have result errors");
				// An errors element with no explicit code sets the code to 400; the code is only
				// logged afterwards.
				if (code == 0) code = 400;
			}
			XmlInnerText.read(XmlElements.getChild(xpathResult, "queryID"));
			Object time_ = StringUtil2.parseDouble(XmlInnerText.read(XmlElements.getChild(xpathResult, "time")));
			time = (double)time_;
			// Values above 60 are taken as milliseconds: a time of 250 becomes 0.25, while 45
			// stays 45.
			if (time > 60.0) time = time / 1000;
			Log.debug("SearchHighlightsModelParser", "highlight result: " + code + " time: " + ValueConverter.asString(time));

			if (StringUtil2.hasChildElement(xpathResult, "highlights"))
			{
				highlightsNode = XmlElements.getChild(xpathResult, "highlights");
				if (XmlAttributeHelper.hasAttribute(highlightsNode, "page"))
				{
					String highlightPage = XmlAttributes.getAttribute(highlightsNode, "page");
					// A page attribute that differs from pageIndex rejects the whole result; if
					// the attribute is absent, any page is accepted.
					if (!ValueConverter.areEqual(highlightPage, pageIndex)) {
						Log.warn("SearchHighlightsModelParser", "fatal error - requested highlights for " + pageIndex + " but got them for " + highlightPage);
						return "wrong page highlight result";
					}
				}
				if (StringUtil2.hasChildElement(highlightsNode, "highlight"))
				{
					PropertyWriter highlightsCollection = XmlChildren.elementsNamed(highlightsNode, "highlight");
					int highlightsCount = 0;
					// Counts the highlight elements one by one, so the count equals the collection
					// length.
					for (int hiIndex = 0; hiIndex < highlightsCollection.length; hiIndex++)
					{
						highlightsCollection.get(hiIndex);
						highlightsCount++;
					}
					int highlightCount = highlightsCount;
					Log.debug("SearchHighlightsModelParser", "search highlights: " + highlightCount);
					if (highlightCount > 0)
					{
						// The old format is only checked when exactly one highlight element
						// exists: its coords attribute holds several rectangles separated by ";".
						// For example "a;b;c" gives three rects, and the method returns at once.
						if (highlightCount == 1)
						{
							highlightsCollection = XmlChildren.elementsNamed(highlightsNode, "highlight");
							for (int hiIndex2 = 0; hiIndex2 < highlightsCollection.length; hiIndex2++)
							{
								XmlNode highlightNode2 = (XmlNode) highlightsCollection.get(hiIndex2);
								// A lone highlight with no coords, or with coords lacking ";",
								// falls through to the one-rect-per-element path below.
								if (!XmlAttributeHelper.hasAttribute(highlightNode2, "coords")) continue;
								if (StringUtils.indexOf(XmlAttributes.getAttribute(highlightNode2, "coords"), ";", null) >= 0) {
									PropertyWriter coordsList = null;
									Log.debug("SearchHighlightsModelParser", "using old format");
									coordsList = StringUtils.split(XmlAttributes.getAttribute(highlightNode2, "coords"), ";");
									int coordCount = coordsList.length;
									Log.debug("SearchHighlightsModelParser", "found " + coordCount + " coords using old format");
									highlights = new Rect[coordCount];
									int rIndex2 = 0;
									for (int ciIndex2 = 0; ciIndex2 < coordsList.length; ciIndex2++)
									{
										String coords = (String) coordsList.get(ciIndex2);
										Log.debug("SearchHighlightsModelParser", "handle old format coord: " + coords);
										highlights[rIndex2] = CoordParser.parseCoords(coords);
										rIndex2++;
									}
									/* EO each coords */
									return null;
								}
							}
						}
						/* EO has a highlight with old coord format */
						highlights = new Rect[highlightCount];
						// rIndex advances even when coords are missing, so each array slot matches
						// its element's position and the skipped slot stays null.
						PropertyWriter highlightsCollection2 = XmlChildren.elementsNamed(highlightsNode, "highlight");
						int rIndex = 0;
						for (int hiIndex3 = 0; hiIndex3 < highlightsCollection2.length; hiIndex3++)
						{
							XmlNode highlightNode3 = (XmlNode) highlightsCollection2.get(hiIndex3);
							if (XmlAttributeHelper.hasAttribute(highlightNode3, "coords")) {
								String coords2 = XmlAttributes.getAttribute(highlightNode3, "coords");
								Rect rect = CoordParser.parseCoords(coords2);
								highlights[rIndex] = rect;
							}
							rIndex++;
						}
					}
				}
				else
				{
					Log.debug("SearchHighlightsModelParser", "no result in resultpages");
				}
			}
			else
			{
				Log.debug("SearchHighlightsModelParser", "no resultpages");
			}
		} catch (Throwable e) {
			return "xml parse error";
		}
		return null;
	}

	/**
	 * Only stores the page and search model; no loading starts until loadFromUrl.
	 */
	public SearchHighlightsModel(String identifier, SearchModel searchModel_)
	{
		pageIndex = identifier;
		highlights = null;
		searchModel = searchModel_;
		watchfulReader = null;
	}

	/**
	 * Finishes synchronously: it sets done in both branches and sets errorx only when the offline
	 * search has nothing for this page.
	 */
	private void loadOfflineHighlights()
	{
		Log.debug("SearchHighlightsModel", "get offline highlights");
		SearchHighlights offlineHighlights = searchModel.offlineSearch.getHighlights(pageIndex);
		if (offlineHighlights != null)
		{
			int offlineHighlightCount = offlineHighlights.getHighlightCount();
			highlights = new Rect[offlineHighlightCount];
			int offlineHighlightIndex = 0;
			for (int offlineHighlightIndex_ = offlineHighlightIndex; offlineHighlightIndex_ < offlineHighlightCount; offlineHighlightIndex_++)
			{
				IntArray offlineRect = offlineHighlights.getHighlightRect((int)offlineHighlightIndex_);
				// An entry that is null or does not have exactly four values is skipped with a
				// warning, and its slot stays null.
				if ((offlineRect == null) || (offlineRect.size() != 4)) {
					Log.warn("SearchHighlightsModel", "invalid offline highlight " + ValueConverter.asString(offlineRect));
					continue;
				}
				Vector2D position = new Vector2D(offlineRect.get(0), offlineRect.get(1));
				// Each entry is read as two corner points and turned into position plus size:
				// 10,20,50,60 gives position (10,20) and size (40,40).
				Vector2D size = new Vector2D(offlineRect.get(2) - offlineRect.get(0), offlineRect.get(3) - offlineRect.get(1));
				Rect rect = new Rect(position, size);
				highlights[offlineHighlightIndex_] = rect;
			}
			/* EO each rect */
			this.errorx = false;
		}
		else
		{
			StringBuilderUtils.logDebugMessage("have no offline search highlights for page ", pageIndex, "SearchHighlightsModel");
			this.errorx = true;
		}
		this.done = true;
	}

	// loads the highlights, from the offline search if there is one
	public final void loadFromUrl(String highlightUrl)
	{
		// With an offline search the URL is ignored and the result is ready on return.
		if (searchModel.offlineSearch != null)
		{
			loadOfflineHighlights();
			return;
		}
		StringBuilderUtils.logDebugMessage("start loading search from ", highlightUrl, "SearchHighlightsModel");
		// A null URL finishes at once as an error, so isDone and hasError report it without any
		// reader.
		if (highlightUrl == null)
		{
			Log.warn("SearchHighlightsModel", "no highlight url");
			this.done = true;
			this.errorx = true;
			return;
		}
		// Only starts the load; the text is fetched later through available and parse.
		StringReader reader = FileLoaderFactory.create().loadString(highlightUrl, 1);
		watchfulReader = reader;
	}

	/**
	 * Frees the pending load; the "shutdown" name maps here.
	 */
	public final void clearReader()
	{
		if (watchfulReader != null)
		{
			watchfulReader.clear();
			watchfulReader = null;
		}
	}


	/**
	 * A failed load also counts as done, because when done is not set this falls back to hasError.
	 */
	public final boolean isDone()
	{
		if (!this.done)
		{
			return this.hasError();
		}
		return true;
	}

	/**
	 * Latches a reader error into errorx and done, so later calls return true without asking the
	 * reader again.
	 */
	public final boolean hasError()
	{
		if (this.errorx)
		{
			this.done = true;
			return true;
		}
		else
		{
			StringReader reader = this.watchfulReader;
			if ((reader != null) && reader.hasError())
			{
				this.errorx = true;
				this.done = true;
			}
			return this.errorx;
		}
	}

	/**
	 * True once done, including after an error or an offline load; false before any load has
	 * started.
	 */
	public final boolean available()
	{
		if (this.done) return true;
		StringReader reader = this.watchfulReader;
		if (reader == null) return false;
		return reader.available();
	}

	/**
	 * Steps run in this order so a finished or failed model never reads the reader again. Once
	 * done is set this returns true even if errorx is set, so only hasError tells success from
	 * failure.
	 */
	public final boolean parse()
	{
		if (this.done) return true;
		if (this.hasError()) return false;
		if (this.available() == false) return false;
		StringReader reader = this.watchfulReader;
		String xml = reader.getString();
		String error = this.parseHighlightsXml(xml);
		// The reader's content is freed whether or not parsing succeeded.
		reader.clear();
		if (error != null)
		{
			this.errorx = true;
			this.done = true;
			Log.warn("SearchHighlightsModel", "error parsing higlights: " + error);
			return false;
		}
		else
		{
			this.done = true;
			return true;
		}
	}

	/**
	 * Dispatches calls by name, and unknown or null names go to the superclass. "parseXml" and
	 * "load" read args[0] as a string, and boolean results come back boxed.
	 */
	@Override
	public final Object invokeMethod(String methodName, Object[] args)
	{
		Object result = null;
		if (methodName != null)
		{
			switch (methodName)
			{
				case "isDone":
				{
					result = this.isDone();
					return result;
				}
				case "shutdown":
				{
					this.clearReader();
					return null;
				}
				case "hasError":
				{
					result = this.hasError();
					return result;
				}
				case "parse":
				{
					result = this.parse();
					return result;
				}
				case "parseXml":
				{
					result = this.parseHighlightsXml(ValueConverter.asString(args[0]));
					return result;
				}
				case "getHighlights":
				{
					result = this.highlights;
					return result;
				}
				case "getOfflineSearchHighlights":
				{
					this.loadOfflineHighlights();
					return null;
				}
				case "available":
				{
					result = this.available();
					return result;
				}
				case "load":
				{
					this.loadFromUrl(ValueConverter.asString(args[0]));
					return null;
				}
			}
		}
		return super.invokeMethod(methodName, args);
	}

	/**
	 * Method names return a MethodRef bound to this instance; the underscore names return the raw
	 * field values.
	 */
	@Override
	public final Object getProperty(String name, boolean isValue, boolean isFunction, boolean isStatic)
	{
		Object result = null;
		if (name != null)
		{
			switch (name)
			{
				case "isDone":
				{
					result = new MethodRef(this, "isDone");
					return result;
				}
				case "_searchModel":
				{
					result = this.searchModel;
					return result;
				}
				case "shutdown":
				{
					result = new MethodRef(this, "shutdown");
					return result;
				}
				case "parse":
				{
					result = new MethodRef(this, "parse");
					return result;
				}
				case "hasError":
				{
					result = new MethodRef(this, "hasError");
					return result;
				}
				case "available":
				{
					result = new MethodRef(this, "available");
					return result;
				}
				case "_done":
				{
					result = this.done;
					return result;
				}
				case "_error":
				{
					result = this.errorx;
					return result;
				}
				case "parseXml":
				{
					result = new MethodRef(this, "parseXml");
					return result;
				}
				case "_pageIndex":
				{
					result = this.pageIndex;
					return result;
				}
				case "_reader":
				{
					result = this.watchfulReader;
					return result;
				}
				case "_highlights":
				{
					result = this.highlights;
					return result;
				}
				case "getHighlights":
				{
					result = new MethodRef(this, "getHighlights");
					return result;
				}
				case "load":
				{
					result = new MethodRef(this, "load");
					return result;
				}
				case "getOfflineSearchHighlights":
				{
					result = new MethodRef(this, "getOfflineSearchHighlights");
					return result;
				}
			}
		}
		return super.getProperty(name, isValue, isFunction, isStatic);
	}

	/**
	 * Values are cast without checks, so a value of the wrong type throws ClassCastException;
	 * names not listed here go to the superclass.
	 */
	@Override
	public final Object setProperty(String name, Object value, boolean isStatic)
	{
		if (name != null)
		{
			switch (name)
			{
				case "_searchModel":
				{
					this.searchModel = (SearchModel) value;
					return value;
				}
				case "_done":
				{
					this.done = ValueConverter.toBoolean((Boolean) value);
					return value;
				}
				case "_error":
				{
					this.errorx = ValueConverter.toBoolean((Boolean) value);
					return value;
				}
				case "_pageIndex":
				{
					this.pageIndex = ValueConverter.asString(value);
					return value;
				}
				case "_reader":
				{
					this.watchfulReader = (StringReader) value;
					return value;
				}
				case "_highlights":
				{
					this.highlights = (Rect[]) value;
					return value;
				}
			}
		}
		return super.setProperty(name, value, isStatic);
	}

	/**
	 * Lists the six underscore fields that getProperty and setProperty handle here, ahead of the
	 * superclass names.
	 */
	@Override
	public final void addPropertyNames(PropertyWriter w)
	{
		StringBuilderUtils.writeFourStrings(w, "_highlights", "_searchModel", "_pageIndex", "_reader");
		w.add("_done");
		w.add("_error");
		super.addPropertyNames(w);
	}


}
