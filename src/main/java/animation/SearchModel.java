/*
 * Runs a catalog search and manages its per-page highlights. load starts fetching the search
 * result XML. Callers then poll availableOrOnlineError and call parseOnlineOrTryOffline, which
 * parses the XML into searchResult and a set of result page ids. If the download fails, the XML is
 * rejected, or the result code marks an error and no result page matches a catalog page, parsing
 * falls back to an offline search. Highlights are then loaded lazily: handleHighlightsForPage
 * builds a highlight URL and caches one SearchHighlightsModel per page index, and
 * getHighlightsForPage reads the rectangles. The property and invoke overrides expose the fields
 * and methods by name.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.OfflineSearch;
import de.syritia.blaetterkatalog.xcore.binding.Page;
import de.syritia.blaetterkatalog.xcore.binding.SearchResult;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPage;
import de.syritia.blaetterkatalog.xcore.binding.SearchResultPageArray;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.PageModel;

public final class SearchModel extends ModelBase {
	private CatalogModel catalogModel;
	/**
	 * Query id of the last parsed online result, or of a result passed to setSearchResult; it is
	 * substituted into the session and query placeholders of highlight URLs.
	 */
	private String searchSessionId;
	/**
	 * Highlight models keyed by page index, created on demand by handleHighlightsForPage; shutdown
	 * clears the reader of each one before dropping the map.
	 */
	private HighlightMap highlights;
	private String searchUrl = null;
	/**
	 * Used as a set of page ids that have hits: every value is "", so only whether get returns
	 * non-null matters. It stays null until a result that contains pages has been parsed.
	 */
	private AnnotationMap searchResultPages = null;
	public SearchResult searchResult = null;
	private String query = null;
	/**
	 * Set when the offline fallback finishes, or as a side effect of hasError once error is true.
	 */
	private boolean done = false;
	private boolean error = false;
	/**
	 * Starts true and is set to false only when searchOffline runs.
	 */
	private boolean online;
	/**
	 * Loader created by load; it stays null until load is called, and the polling methods check it
	 * for this.
	 */
	private StringReader reader;
	public OfflineSearch offlineSearch;
	/**
	 * Set by parseXml when the result code is 100 or more, and cleared again when any result page
	 * matches a catalog page; when it is still true after parsing, the offline fallback runs.
	 */
	private boolean onlineSearchError;
	public SearchModel(CatalogModel paramCatalogModel) {
		this.catalogModel = paramCatalogModel;
		this.highlights = new HighlightMap();
		this.online = true;
		this.searchResult = null;
		this.reader = null;
		this.offlineSearch = null;
		this.onlineSearchError = false;
	}
	/**
	 * Returns null on success and a short error string otherwise; parseOnlineOrTryOffline treats
	 * any non-null value as a reason to search offline. On success it sets searchSessionId and
	 * searchResult, and when result pages are present it also rebuilds searchResultPages.
	 */
	private String parseXml(String paramString) {							
		if(paramString == null) {
			return "missing search result xml";
		}
		XmlNode _xmlDoc, _contentNode;
		String _error;								
		Log.debug("SearchModelParser", "start parsing search result xml: " + paramString);				
		try {
			_xmlDoc = XmlNode.parse(paramString);
		}
		catch(Throwable e) {
			_error = "xml parse error";
			return _error;
		}
		if(_xmlDoc == null) {
			_error = "xml";
			return _error;
		}				
		// This node-type check sits outside the try blocks, so its RuntimeException reaches the
		// caller instead of becoming an error string.
		_contentNode = _xmlDoc.firstElement();
		if(_contentNode.nodeType != XmlNode.DOCUMENT && _contentNode.nodeType != XmlNode.ELEMENT) {
			throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", ValueConverter.asString(_contentNode.nodeType));
		}
		String _nodeName;
		// A document node is named "Document", which never equals "searchresults", so that case
		// ends in the content node error below.
		if(_contentNode.nodeType == XmlNode.DOCUMENT) {
			_nodeName = "Document";
		}
		else if(_contentNode.nodeType == XmlNode.ELEMENT) {
			_nodeName = _contentNode.nodeName;
		}
		else {
			throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", ValueConverter.asString(_contentNode.nodeType));
		}
		Log.debug("SearchModelParser", (new StringBuilder()).append("start parsing fast xml ").append(_nodeName).toString());						
		if(!ValueConverter.areEqual(_nodeName, "searchresults")) {
			_error = (new StringBuilder()).append("content node error: ").append(_nodeName).toString();
			return _error;
		}										
		try {									
			SearchResultPageArray _resultpages = null;									
			// Holds the text of the optional version child, defaulting to "0"; it is later stored
			// as the server version, not as an error.
			String _errorstr = "0";			
			if(StringUtil2.hasChildElement(_contentNode, "version")) {
				_errorstr = XmlInnerText.read(XmlElements.getChild(_contentNode, "version"));
			}			
			int _errornr = 0, _hits, _scale;			
			double _time;
			// queryID, time and hits are required; when one is missing, the returned error is just
			// that child's name, such as "time".
			if(!StringUtil2.hasChildElement(_contentNode, "queryID")) {
				_error = "queryID";
				return _error;
			}												
			if(!StringUtil2.hasChildElement(_contentNode, "time")) {
				_error = "time";
				return _error;
			}
			if(!StringUtil2.hasChildElement(_contentNode, "hits")) {
				_error = "hits";
				return _error;
			}												
			if(StringUtil2.hasChildElement(_contentNode, "code")) {
				_errornr = ValueConverter.toInt(
						StringUtil2.parseInt(
								XmlInnerText.read(
										XmlElements.getChild(_contentNode, "code"))));
				Log.debug("SearchModelParser", (new StringBuilder()).append("resultcode: ").append(_errornr).toString());
			}									
			// A legacy errors child forces result code 400 when no code was given, so it counts as
			// an online error at the check below.
			if(StringUtil2.hasChildElement(_contentNode, "errors")) {
				Log.debug("SearchModelParser", "old search fallback - have result errors");
				if(_errornr == 0) {
					_errornr = 400;
				}
			}														
			if(_errornr >= 100) {
				onlineSearchError = true;
			}
			String _search_session = XmlInnerText.read(XmlElements.getChild(_contentNode, "queryID"));
			_time = StringUtil2.parseDouble(XmlInnerText.read(XmlElements.getChild(_contentNode, "time")));										
			// Times over 60 are treated as milliseconds: 250 becomes 0.25, while 45 stays 45.
			// _scale is only a temporary here and is reused as a counter later.
			if(_time > 60) {
				_scale = 1000;
				_time = _time / _scale;
			}
			searchSessionId = _search_session;			
			_hits = ValueConverter.toInt(
					StringUtil2.parseInt(
							XmlInnerText.read(
									XmlElements.getChild(_contentNode, "hits"))));															
			Log.debug("SearchModelParser", 
					(new StringBuilder()).append("search result: ").append(_errornr).append(" hits: ").append(_hits).append("  time: ").append(ValueConverter.asString(_time)).toString());																																									
			if(StringUtil2.hasChildElement(_contentNode, "resultpages")) {
				String _id, _text;
				XmlNode _resultpagesNode = XmlElements.getChild(_contentNode, "resultpages");
				if(StringUtil2.hasChildElement(_resultpagesNode, "result")) {					
					// The counting loop exists only for the log line; it always ends equal to the
					// number of result elements.
					_scale = 0;					
					for(int _i = 0, _c = XmlChildren.elementsNamed(_resultpagesNode, "result").length; _i < _c; ++_i) {
						++_scale;						
					}
					Log.debug("SearchModelParser", (new StringBuilder()).append("search resultPages: ").append(_scale).toString());					
					_resultpages = SearchResultPageArray.create();
					// searchResultPages is replaced only when result elements exist; otherwise the
					// previous set, or null, is kept.
					searchResultPages = new AnnotationMap();
					int _c, _i, _hitsperpage;
					Page _p;					
					int _idx = 0;															
					// Each result element supplies optional id, hitsperpage and text attributes;
					// when missing, these default to null, 0 and null.
					for(_i = 0, _c = XmlChildren.elementsNamed(_resultpagesNode, "result").length; _i < _c; ++_i) {
						XmlNode _resultpageNode = (XmlNode)XmlChildren.elementsNamed(_resultpagesNode, "result").get(_i);
						if(XmlAttributeHelper.hasAttribute(_resultpageNode, "id")) {
							_id = XmlAttributes.getAttribute(_resultpageNode, "id");
						}
						else {
							_id = null;
						}
						if(XmlAttributeHelper.hasAttribute(_resultpageNode, "hitsperpage")) {
							_hitsperpage = ValueConverter.toInt(
									StringUtil2.parseInt(
											XmlAttributes.getAttribute(_resultpageNode, "hitsperpage")));
						}
						else {
							_hitsperpage = 0;
						}
						if(XmlAttributeHelper.hasAttribute(_resultpageNode, "text")) {
							_text = XmlAttributes.getAttribute(_resultpageNode, "text");
						}
						else {
							_text = null;
						}
						_p = catalogModel.getExternalPageById(_id);						
						Log.debug("SearchModelParser", 
								(new StringBuilder()).append("search result page: ").append(_idx).append(" : ").append(ValueConverter.asString(_p)).append(" ").append(_id).append("  hitsperpage: ").append(_hitsperpage).toString());						
							// Every element is added even when no catalog page matches, in which
							// case the page is null and the id is still marked as a hit.
							SearchResultPage _searchResultPage = SearchResultPage.create();
							// A single match is enough to clear the error flag. For example, code
							// 400 with one known page is still accepted as an online result.
							if(_p != null) {
								onlineSearchError = false;
							}
							_searchResultPage.set(_p, _hitsperpage, _text);
							_resultpages.add(_searchResultPage);
							searchResultPages.set(_id, (Object) "");
							_idx++;										
					}
				}
				else {	/*else has no result */										
					Log.debug("SearchModelParser", "no result in resultpages");						
				}/*else has no result end*/
			}
			else {
				Log.debug("SearchModelParser", "no resultpages");								
			}									
			// The result is built even without resultpages, in which case its page array is null.
			searchResult = SearchResult.createSearchResult();
			searchResult.setResultCode(_errornr);
			searchResult.setQueryId(_search_session);
			searchResult.setHits(_hits);
			searchResult.setServerVersion(_errorstr);
			searchResult.setServerTime(_time);
			searchResult.setResultPages(_resultpages);													
			return null;
		} /* try end */
		catch(Throwable e) {
			_error = "xml parse error";
			return _error;
		}
	}
	
	/**
	 * Builds the highlight URL for one page id, or returns null when there is no search result or
	 * no configured URL. The application config takes precedence over the catalog. Absolute URLs
	 * skip resolution. Relative ones are resolved against searchUrl, depending on whether it
	 * contains /search.php, /search.jsp or neither. Placeholders are filled in last.
	 */
	private String buildHighlightUrlForPage(String paramString) {
		Log.debug("SearchModel", (new StringBuilder()).append("build highlight url for page ").append(paramString).toString());
		if(searchResult == null) {
			Log.debug("SearchModel", "invalid state - cannot load highlights as there is no search result");
			return null;
		}
		ApplicationConfig _config = Application.getConfig();
		String _url = _config.getSearchHighlightUrl();
		if(_url == null || _url.length() == 0) {
			_url = catalogModel.getSearchHighlightUrl();
			Log.debug("SearchModel", (new StringBuilder()).append("no highlight config - fallback to catalog.xml: ").append(_url).toString());
		}
		if(_url == null) {
			Log.warn("SearchModel", "unable to load highlights as highlight_url is missing in config and catalog.xml");
			return null;
		}
		if(!PageCache.startsWith(_url, "http://") && !PageCache.startsWith(_url, "https://")) {
			Log.debug("SearchModel", (new StringBuilder()).append("highlight url not absolute - check for phplucene replacement ").append(_url).toString());
			int _phpPhpLuceneIndex = StringUtils.indexOf(searchUrl, "/search.php", null);
			int _jspLuceneIndex = StringUtils.indexOf(searchUrl, "/search.jsp", null);
			// Leading "/" gets the origin of searchUrl. A URL in the same directory gets the
			// origin plus "/". Anything else gets the part of searchUrl up to the script.
			if(_phpPhpLuceneIndex >= 0) {
				if(PageCache.startsWith(_url, "/")) {
					_url = (new StringBuilder()).append(PageCache.extractOrigin(searchUrl)).append(_url).toString();						
				}
				else if(ValueConverter.areEqual(PageCache.extractDirectory(searchUrl), PageCache.extractDirectory(_url))) {
					_url = (new StringBuilder()).append(PageCache.extractOrigin(searchUrl)).append("/").append(_url).toString();						
				}
				else {
					_url = (new StringBuilder())
							.append(StringUtils.substring(searchUrl, 0, _phpPhpLuceneIndex + 1))
							.append(_url).toString();					
				}	
			}
			else if(_jspLuceneIndex >= 0) {
				// Any details.php URL is swapped for a fixed details.jsp template next to
				// search.jsp, with session and page placeholders that are filled in below.
				if(StringUtils.indexOf(_url, "details.php", null) >= 0) {
					_url = (new StringBuilder())
							.append(StringUtils.substring(searchUrl, 0, _jspLuceneIndex + 1))
							.append("details.jsp;jsessionid=(*search_session*)?pageid=(*page_id*)").toString();				
				}
				else if(PageCache.startsWith(_url, "/")) {
					_url = (new StringBuilder()).append(PageCache.extractOrigin(searchUrl)).append(_url).toString();						
				}
				else if(ValueConverter.areEqual(PageCache.extractDirectory(searchUrl), PageCache.extractDirectory(_url))) {
					_url = (new StringBuilder()).append(PageCache.extractOrigin(searchUrl)).append("/").append(_url).toString();						
				}
				else {
					_url = (new StringBuilder())
							.append(StringUtils.substring(searchUrl, 0, _jspLuceneIndex + 1))
							.append(_url).toString();					
				}
			}
			else {
				if(PageCache.startsWith(_url, "/")) {
					_url = (new StringBuilder()).append(PageCache.extractOrigin(searchUrl)).append(_url).toString();
				}
				else {
					// A details.php URL is first replaced by the catalog's highlight URL when one
					// exists; the origin and directory of searchUrl are then prefixed to whichever
					// URL remains.
					if(PageCache.startsWith(_url, "details.php")) {
						String _alternative = catalogModel.getSearchHighlightUrl();
						if(_alternative != null) {
							_url = _alternative;
						}
					}						
					_url = (new StringBuilder())
							.append(PageCache.extractOrigin(searchUrl))
							.append(PageCache.extractDirectory(searchUrl))
							.append(_url).toString();
				}
				// Only in this branch, a queryID parameter is added when missing; its placeholder
				// then receives searchSessionId below.
				if(StringUtils.indexOf(_url, "queryID", null) < 0) {
					_url = (new StringBuilder()).append(_url).append("&queryID=[extvar.queryid]").toString();
				}
			}
		}		
		// Each placeholder is replaced only at its first occurrence. The session id fills three
		// placeholder spellings, the page id fills two, and the catalog id comes from the config.
		_url = PageCache.replaceFirst(_url, "(*search_session*)", searchSessionId);
		_url = PageCache.replaceFirst(_url, "[extvar.jsessionid]", searchSessionId);
		_url = PageCache.replaceFirst(_url, "[extvar.queryid]", searchSessionId);
		_url = PageCache.replaceFirst(_url, "(*page_id*)", paramString);
		_url = PageCache.replaceFirst(_url, "(*page*)", paramString);		
		_url = PageCache.replaceFirst(_url, "(*catalog_id*)", _config.getCatalogIdentifier());
		Log.debug("SearchModel", (new StringBuilder()).append("highlight url: ").append(_url).toString());
		return _url;		
	}
	/**
	 * Completes offline result pages with index, name and thumbnail from the catalog page with the
	 * same id, and rebuilds searchResultPages from the matched ids. Unmatched pages stay in the
	 * array but are not marked, so no highlights are requested for them. Returns null when the
	 * result has no page array.
	 */
	private SearchResult updateSearchResultPageModel(SearchResult paramSearchResult) {
		Page _searchPage, _onlinePage;
		SearchResultPageArray _resultpages = paramSearchResult.getResultPages();
		if(_resultpages == null) {
			return null;
		}
		searchResultPages = new AnnotationMap();
		for(int _i = 0, _c1 = _resultpages.size(); _i < _c1; ++_i) {
			_searchPage = _resultpages.get(_i).getPage();
			_onlinePage = catalogModel.getExternalPageById(_searchPage.getPageId());
			if(_onlinePage == null) {
				Log.debug("SearchModel", (new StringBuilder()).append("unable to find offline result pageid ").append(_searchPage.getPageId()).toString());
			}
			else {
				_searchPage.setPageIndex(_onlinePage.getPageIndex());
				_searchPage.setPageName(_onlinePage.getPageName());
				_searchPage.setThumbUrl(_onlinePage.getThumbUrl());
				searchResultPages.set(_searchPage.getPageId(), (Object) "");
			}
		}
		return paramSearchResult;
	}
	/**
	 * Always marks the search as done. It returns true when the offline search produced a result,
	 * even one whose page array is missing and thus leaves searchResult null.
	 */
	private boolean searchOffline() {
		online = false;
		Log.debug("SearchModel", "Online search failed - try offline now");
		offlineSearch = OfflineSearch.create();
		SearchResult _searchResult = offlineSearch.search(query);
		if(_searchResult != null) {
			searchResult = updateSearchResultPageModel(_searchResult);
			error = false;
		}
		else {
			Log.debug("SearchModel", "Offline search failed too");
			error = true;
		}
		done = true;
		return !error;
	}	
	/**
	 * With useBaseUrl set, the query is appended verbatim, for example "…?q=" plus "shoes". Each
	 * call replaces the reader but does not reset done, error or the previous result.
	 */
	public final void load(String query, String baseUrl, boolean useBaseUrl) { 				
		this.query = query;
		if(useBaseUrl) {
			this.searchUrl = (new StringBuilder()).append(baseUrl).append(query).toString();
		}
		else {			
			this.searchUrl = baseUrl;
		}
		Log.debug("SearchModelParser", (new StringBuilder()).append("start loading search from ").append(searchUrl).toString());		
		StringReader _stringReader = FileLoaderFactory.create().loadString(searchUrl, 1);		
		this.reader = _stringReader;
	}
	/**
	 * The highlight readers are cleared before the map is dropped. Afterwards catalogModel and
	 * highlights are null, so methods that dereference them will throw NullPointerException.
	 */
	public final void shutdown() {
		MapIterator _iter;		
		query = null;
		searchResult = null;
		searchResultPages = null;
		catalogModel = null;
		searchUrl = null;
		_iter = new MapIterator(highlights);
		while(ValueConverter.toBoolean((Boolean) ValueConverter.callField(_iter, "hasNext", null))) {
			// The iterator yields map keys, which are page indices converted to int for the
			// lookup.
			SearchHighlightsModel _shm = (SearchHighlightsModel)highlights.get(ValueConverter.toInt(ValueConverter.callField(_iter, "next", null)));
			_shm.clearReader();			
		}
		highlights = null;
		offlineSearch = null;		
	}
	/**
	 * True once done is set or an error was recorded; hasError also sets done in that case.
	 */
	public final boolean isDone() {
		if(done) {
			return true;
		}
		else {
			return hasError();
		}				
	}
	public final boolean hasError() {
		if(error) {
			done = true;
			return true;
		}
		// Reached only when error is false, so this always returns false.
		return error;
	}
	/**
	 * Polling condition: true when parseOnlineOrTryOffline has something to act on, either a
	 * finished search, a failed download or data that has arrived.
	 */
	public final boolean availableOrOnlineError() {
		if(done) {//return true when done
			return true;
		}
		else if(reader == null) {//no load started				
			return false;
		}
		else if(reader.hasError()) {				
			return true;
		}
		else {
			return reader.available();			
		}
	}
	/**
	 * Returns false after an error or while the data is still arriving, and returns true for a
	 * result. Call it after load, normally once availableOrOnlineError is true. The reader is
	 * cleared after its string is taken, and a download error, parse error or flagged online error
	 * each lead to the offline search.
	 */
	public final boolean parseOnlineOrTryOffline() {
		if(hasError()) {
			return false;
		}
		else if(done) {
			return true;
		}		
		else if(reader != null && reader.hasError()) {
			return searchOffline();
		}
		else if(reader.available()) {
			String _xmlstr = reader.getString();
			reader.clear();
			String _error = parseXml(_xmlstr);			
			if(_error != null) {
				Log.warn("SearchModel", (new StringBuilder()).append("error parsing searchresult: ").append(_error).toString());
				return searchOffline();
			}	
			else if(onlineSearchError) {
				return searchOffline();
			}
			else {
				return true;
			}			
		}
		else {
			return false;
		}
	}
	/**
	 * starts loading highlight info for given page if necessary
	 * @return false if possible search result highlights have not been loaded yet; 
	 * 			in this case method must be called again later when blocked
	 */
	public final boolean handleHighlightsForPage(PageModel pageModel) {
		// Returns false while there is nothing to check yet, and true for pages without hits or
		// whose highlights are ready. A false result means the call must be repeated later.
		if(pageModel == null) {
			return false;
		}
		if(searchResult == null) {
			return false;
		}
		if(searchResultPages == null) {
			return false;
		}
		String _pageId = pageModel.pageId;
		// Pages that are not in the result need no highlight request.
		if(searchResultPages.get(_pageId) == null) {
			return true;
		}
		SearchHighlightsModel _model;
		// Highlight models are cached under pageModel.pageIndex, while result membership is looked up by
		// page id.
		_model = (SearchHighlightsModel)highlights.get(pageModel.pageIndex);
		// The model is created once per page index, and loading starts at once.
		// buildHighlightUrlForPage may return null, and that null is passed on unchanged.
		if(_model == null) {
			_model = new SearchHighlightsModel(ValueConverter.asString(_pageId), this);
			highlights.put(pageModel.pageIndex, _model);
			_model.loadFromUrl(buildHighlightUrlForPage(_pageId));
		}
		if(_model.isDone()) {
			return true;
		}
		else {
			// Parsing happens on the first call that sees the data available; later calls find the
			// model done.
			if(_model.available()) {
				_model.parse();
				return true;
			}
			else {
				return false;
			}
		}
	}
	/**
	 * 
	 * @return null if the page or its highlight model is missing; otherwise highlight array; empty array if no search results for given page available
	 */
	public final Rect[] getHighlightsForPage(PageModel pageModel) {
		// searchResultPages is not null-checked here, so call this only after
		// handleHighlightsForPage has returned true, which requires that set to exist.
		if(pageModel == null) {
			Log.warn("SearchModel", "unexpected error - no page");
			return null;
		}
		String _pageId = pageModel.pageId;
		
		if(searchResultPages.get(_pageId) == null) {
			return new Rect[0];
		}
		SearchHighlightsModel _model = (SearchHighlightsModel)highlights.get(pageModel.pageIndex);
		if(_model == null) {
			Log.warn("SearchModel", "unexpected error - no highlights");
			return null;
		}
		// Removing a failed model lets the next handleHighlightsForPage call create and load a
		// fresh one.
		if(_model.hasError()) {
			Log.warn("SearchModel", "highlight has error - no highlights");
			highlights.remove(pageModel.pageIndex);			
			return new Rect[0];
		}
		return _model.highlights;		
	}
	// dynamic write access to fields by name
	@Override
	public final Object setProperty(String paramString, Object paramValue, boolean paramFlag) {
		if(paramString != null) {
			switch(paramString) {
				case "_searchResult":
					searchResult = (SearchResult) paramValue;
					return paramValue;
				case "_offlineSearch":
					offlineSearch = (OfflineSearch) paramValue;
					return paramValue;
				case "_error":
					error = ValueConverter.toBoolean((Boolean) paramValue);
					return paramValue;
				case "_query":
					query = ValueConverter.asString(paramValue);
					return paramValue;
				case "_isOnline":
					online = ValueConverter.toBoolean((Boolean) paramValue);
					return paramValue;
				case "_done":
					done = ValueConverter.toBoolean((Boolean) paramValue);
					return paramValue;
				case "_searchUrl":
					searchUrl = ValueConverter.asString(paramValue);
					return paramValue;
				case "_onlineSearchError":
					onlineSearchError = ValueConverter.toBoolean((Boolean) paramValue);
					return paramValue;
				case "_catalogModel":
					catalogModel = (CatalogModel) paramValue;
					return paramValue;
				case "_highlights":
					highlights = (HighlightMap) paramValue;
					return paramValue;
				case "_reader":
					reader = (StringReader) paramValue;
					return paramValue;
				case "_searchSessionId":
					searchSessionId = ValueConverter.asString(paramValue);
					return paramValue;
				case "_searchResultPages":
					searchResultPages = (AnnotationMap) paramValue;
					return paramValue;
				default:
					break;
			}
		}
		return super.setProperty(paramString, paramValue, paramFlag);
	}
	// dynamic read access to fields and method closures by name
	@Override
	public final Object getProperty(String paramString, boolean paramFlag1, boolean paramFlag2, boolean paramFlag3) {
		if(paramString != null) {
			switch(paramString) {
				case "getOfflineSearch":
					return new MethodRef(this, "getOfflineSearch");
				case "_searchResult":
					return searchResult;
				case "getHighlightsForPage":
					return new MethodRef(this, "getHighlightsForPage");
				case "_offlineSearch":
					return offlineSearch;
				case "setSearchResult":
					return new MethodRef(this, "setSearchResult");
				case "_error":
					return error;
				case "_query":
					return query;
				case "parseOnlineOrTryOffline":
					return new MethodRef(this, "parseOnlineOrTryOffline");
				case "isDone":
					return new MethodRef(this, "isDone");
				case "_isOnline":
					return online;
				case "searchOffline":
					return new MethodRef(this, "searchOffline");
				case "shutdown":
					return new MethodRef(this, "shutdown");
				case "load":
					return new MethodRef(this, "load");
				case "_done":
					return done;
				case "hasError":
					return new MethodRef(this, "hasError");
				case "_searchUrl":
					return searchUrl;
				case "_onlineSearchError":
					return onlineSearchError;
				case "buildHighlightUrlForPage":
					return new MethodRef(this, "buildHighlightUrlForPage");
				case "_catalogModel":
					return catalogModel;
				case "parseXml":
					return new MethodRef(this, "parseXml");
				case "availableOrOnlineError":
					return new MethodRef(this, "availableOrOnlineError");
				case "updateSearchResultPageModel":
					return new MethodRef(this, "updateSearchResultPageModel");
				case "_highlights":
					return highlights;
				case "getSearchResult":
					return new MethodRef(this, "getSearchResult");
				case "_reader":
					return reader;
				case "_searchSessionId":
					return searchSessionId;
				case "_searchResultPages":
					return searchResultPages;
				case "handleHighlightsForPage":
					return new MethodRef(this, "handleHighlightsForPage");
				default:
					break;
			}
		}
		return super.getProperty(paramString, paramFlag1, paramFlag2, paramFlag3);
	}
	// dynamic method invocation by name
	@Override
	public final Object invokeMethod(String paramString, Object[] paramArgs) {
		if(paramString != null) {
			switch(paramString) {
				case "getOfflineSearch":
					return offlineSearch;
				case "getHighlightsForPage":
					return getHighlightsForPage((PageModel) paramArgs[0]);
				// Also adopts the result's query id as the session id used in highlight URLs; a
				// null result throws NullPointerException.
				case "setSearchResult":
					searchResult = (SearchResult) paramArgs[0];
					searchSessionId = searchResult.getQueryId();
					return null;
				case "parseOnlineOrTryOffline":
					return parseOnlineOrTryOffline();
				case "isDone":
					return isDone();
				case "searchOffline":
					return searchOffline();
				case "shutdown":
					shutdown();
					return null;
				case "load":
					load(ValueConverter.asString(paramArgs[0]), ValueConverter.asString(paramArgs[1]), ValueConverter.toBoolean((Boolean) paramArgs[2]));
					return null;
				case "hasError":
					return hasError();
				case "buildHighlightUrlForPage":
					return buildHighlightUrlForPage(ValueConverter.asString(paramArgs[0]));
				case "parseXml":
					return parseXml(ValueConverter.asString(paramArgs[0]));
				case "availableOrOnlineError":
					return availableOrOnlineError();
				case "updateSearchResultPageModel":
					return updateSearchResultPageModel((SearchResult) paramArgs[0]);
				case "getSearchResult":
					return searchResult;
				case "handleHighlightsForPage":
					return handleHighlightsForPage((PageModel) paramArgs[0]);
				default:
					break;
			}
		}
		return super.invokeMethod(paramString, paramArgs);
	}
	// lists the names of the dynamically accessible fields
	@Override
	public final void addPropertyNames(PropertyWriter paramNames) {
		// Lists the same 13 field names that setProperty and getProperty accept, before the
		// superclass adds its own.
		StringBuilderUtils.writeFourStrings(paramNames, "_highlights", "_searchUrl", "_offlineSearch", "_catalogModel");
		StringBuilderUtils.writeFourStrings(paramNames, "_searchResultPages", "_searchResult", "_query", "_searchSessionId");
		StringBuilderUtils.writeFourStrings(paramNames, "_onlineSearchError", "_isOnline", "_reader", "_done");
		paramNames.add("_error");
		super.addPropertyNames(paramNames);
	}
}
