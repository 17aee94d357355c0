/*
 * Loads and parses the hotspot maps of one catalog page in up to three phases run one after
 * another: the page map, an optional additional page XML looked up by article numbers, and an
 * optional article map. One StringReader field serves whichever phase is in flight, and the
 * _loadingAdditionalData and _loadingArticleMapData flags tell parse() which parser to run on its
 * text. load() must run first; each later parse() call that finds data available consumes one
 * phase and starts loading the next, until isDone() reports true. Parsed areas build up in the
 * shared mapAreas array, which grows with each phase, and the count and lookup methods read it
 * only once loading is finished without error. setProperty, getProperty and invokeMethod expose
 * the fields and methods by name.
 */
package animation;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;

/**
 * Represents a (map.xml) map for a catalog-page
 *   - the map contains template-areas and optionally links
 * 
 * The map may be extended by an additional page xml and by an article-map
 * 
 * All maps are loaded and parsed asynchronously
 *   - load() starts loading the map.xml, parse() parses the loaded data and then starts loading the next one
 */
public final class MapModel extends ModelBase {

								/**
								 * Page-map link areas, then template areas, then any article-map
								 * link areas, in parse order. Slots are sized before filling, so a
								 * template node that is counted but yields no area leaves a null
								 * entry. This is why getTemplateAreas and shutdown check for null.
								 */
								public MapArea[] mapAreas;
								private CatalogModel _catalogModel;
								private String _articleMapUrl;
								/**
								 * Only one reader exists at a time. Each phase replaces it, and
								 * the parser that consumes it calls clear() afterwards.
								 */
								private StringReader _reader;
								private String _pageId;
								/**
								 * Set while the reader holds the additional page XML. parse()
								 * clears it before parsing, so each load is handled once.
								 */
								private boolean _loadingAdditionalData;
								/**
								 * Set while the reader holds the article map. It is cleared the
								 * same way as _loadingAdditionalData.
								 */
								private boolean _loadingArticleMapData;
								/**
								 * True when no article map is pending. It also gates errors: a
								 * page-map failure becomes a hard error only while this is true,
								 * so a pending article map can still load.
								 */
								private boolean _articleMapDone;
								/**
								 * Once set, parse() does nothing and load() does not start.
								 */
								private boolean _error;
								/**
								 * Set when the last phase finishes, or at once when the page id
								 * cannot be resolved.
								 */
								private boolean _done;

								public MapModel(CatalogModel catalogModel, int pageIndex) {
																this._catalogModel = catalogModel;
																// A null page number for the index means there is no
																// map to load. The model is created already failed
																// and finished, so pollers stop at once.
																var pageId = this._pageId = catalogModel.pageNumberByIndex(pageIndex);
																this._loadingAdditionalData = false;
																this._loadingArticleMapData = false;
																// Starts as true so that an early failure counts as
																// final. load() lowers it only when a separate
																// article map exists.
																this._articleMapDone = true;
																if (pageId == null) {
																				this._error = true;
																				this._done = true;
																} else {
																				this._error = false;
																				this._done = false;
																}
								}

								/**
								 * Starts the second phase. The flag must be set before the next
								 * parse() so that the reader's text goes to parseAdditionalPageXml
								 * rather than parseXml.
								 */
								private void _setupAdditionalDataLoading(String additionalUrl) {
																this._loadingAdditionalData = true;
																// The config decides between a POST request and a
																// plain load. Both pass the same trailing argument
																// of 1 used by every load in this class.
																if (Application.getConfig().getForcePostOnAdditionalPageXml())
																								this._reader = FileLoaderFactory.create().loadStringAsPost(additionalUrl, 1);
																else
																								this._reader = FileLoaderFactory.create().loadString(additionalUrl, 1);

								}

								/**
								 * Starts the last phase. parse() marks the model done after this
								 * reader's text is parsed, whether it succeeds or fails.
								 */
								private void _setupArticleMapLoading(String articleMapUrl) {
																this._loadingArticleMapData = true;
																this._reader = FileLoaderFactory.create().loadString(articleMapUrl, 1);
								}

								/**
								 * Returns null on success or an error string. It adds no areas; it
								 * only attaches extra data to existing link areas through
								 * parseAdditionalAreaData.
								 */
								private String parseAdditionalPageXml(String xml) {
																if (xml == null) return "error loading additional xml";

																XmlNode doc;
																try {
																								// Any parse exception becomes an error string that
																								// includes the caught error converted to text, so
																								// the polling loop keeps going instead of failing.
																								doc = XmlNode.parse(xml);
																} catch (Throwable e) {
																								return ("additional xml parse error: " + (ValueConverter.asString(haxe.Exception.caught(e).unwrap())));
																}

																if (doc == null) return "additional xml parse error";
																if (doc.firstElement() == null) return "additional xml empty";
																var pageNode = doc.firstElement();
																int nodeType = pageNode.nodeType;
																// Only document or element nodes get past this
																// point; any other type throws rather than returning
																// an error string.
																if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT)
																				throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", String.valueOf(nodeType));
																String nodeName;
																// A document node is named "Document", so it always
																// fails the "additional_page" check below.
																if (nodeType == XmlNode.DOCUMENT) {
																				nodeName = "Document";
																} else {
																				if (nodeType != XmlNode.ELEMENT)
																								throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(nodeType));
																				nodeName = pageNode.nodeName;
																}
																if (!ValueConverter.areEqual(nodeName, "additional_page")) return "additional_page node error";

																// A root without area children is still a success
																// and returns null.
																if (StringUtil2.hasChildElement(pageNode, "area")) {
																				var areaNodes = XmlChildren.elementsNamed(pageNode, "area");
																				for (int i = 0; i < areaNodes.length; i++) {
																								parseAdditionalAreaData((XmlNode) areaNodes.get(i));
																				}
																}

																return null;
								}

								/**
								 * Returns null on success or an error string. The root must be
								 * named "page". initOrUpdateMapAreas reserves slots first, then
								 * link areas fill them from the returned start index, and template
								 * areas follow where the links stopped.
								 */
								private String parseXml(String xml) {
																if (xml == null) return "error loading map.xml";

																XmlNode doc;
																try {
																								doc = XmlNode.parse(xml);
																} catch (Throwable e) {
																								return ("map.xml parse error: " + (ValueConverter.asString(haxe.Exception.caught(e).unwrap())));
																}

																if (doc == null) return "map.xml parse error";
																if (doc.firstElement() == null) return "map.xml empty";
																var pageNode = doc.firstElement();
																int nodeType = pageNode.nodeType;
																if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT)
																				throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", String.valueOf(nodeType));
																String nodeName;
																if (nodeType == XmlNode.DOCUMENT) {
																				nodeName = "Document";
																} else {
																				if (nodeType != XmlNode.ELEMENT)
																								throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(nodeType));
																				nodeName = pageNode.nodeName;
																}
																if (!ValueConverter.areEqual(nodeName, "page")) return "page node error";
																// A page with neither area nor elements children is
																// a valid empty map. mapAreas is left as it was,
																// which may be null.
																if (mapIsEmpty(pageNode)) return null;
																int startIndex = this.initOrUpdateMapAreas(pageNode);
																// Order matters: link areas take the first reserved
																// slots and template areas come after them. For 3
																// areas and 2 templates on a fresh map, links fill
																// 0..2 and templates fill 3..4.
																this.addTemplateAreasFromXml(pageNode, this.addLinkAreasFromXml(pageNode, startIndex));
																return null;
								}

								/**
								 * Same checks as parseXml, but every area child becomes an
								 * ArticleLinkArea appended after the existing entries. Template
								 * elements only affect the reserved count.
								 */
								private String parseArticleXml(String xml) {
																if (xml == null) return "error loading articlemap.xml";

																XmlNode doc;
																try {
																								doc = XmlNode.parse(xml);
																} catch (Throwable e) {
																								return ("articlemap.xml parse error: " + (ValueConverter.asString(haxe.Exception.caught(e).unwrap())));
																}

																if (doc == null) return "articlemap.xml parse error";
																if (doc.firstElement() == null) return "articlemap.xml empty";
																var pageNode = doc.firstElement();
																int nodeType = pageNode.nodeType;
																if (nodeType != XmlNode.DOCUMENT && nodeType != XmlNode.ELEMENT)
																				throw (RuntimeException) StringBuilderUtils.createException("Invalid nodeType ", String.valueOf(nodeType));
																String nodeName;
																if (nodeType == XmlNode.DOCUMENT) {
																				nodeName = "Document";
																} else {
																				if (nodeType != XmlNode.ELEMENT)
																								throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(nodeType));
																				nodeName = pageNode.nodeName;
																}
																if (!ValueConverter.areEqual(nodeName, "page")) return "page node error";
																if (mapIsEmpty(pageNode)) return null;
																int startIndex = this.initOrUpdateMapAreas(pageNode);
																// Template nodes counted by initOrUpdateMapAreas are
																// not filled here, so those slots stay null.
																this.addArticleLinkAreasFromXml(pageNode, startIndex);
																return null;
								}

								/**
								 * Writes one LinkArea per area child into consecutive slots from
								 * startIndex and returns the next free index. Invalid links are
								 * stored too, with their valid flag cleared.
								 */
								private int addLinkAreasFromXml(XmlNode pageNode, int startIndex) {
																int index = startIndex;
																var areaNodes = XmlChildren.elementsNamed(pageNode, "area");
																for (int i = 0; i < areaNodes.length; i++) {
																								var linkArea = MapModel.parseArea((XmlNode) areaNodes.get(i));
																								mapAreas[index] = linkArea;
																								index++;
																}
																return index;
								}

								/**
								 * Only non-null results of TemplateArea.create take a slot and
								 * advance the index. The returned index is where the next writer
								 * would start.
								 */
								private int addTemplateAreasFromXml(XmlNode pageNode, int startIndex) {
																int index = startIndex;
																if (StringUtil2.hasChildElement(pageNode, "elements")) {
																				var templateNodes = XmlChildren.elementsNamed(XmlElements.getChild(pageNode, "elements"), "template");
																				for (int i = 0; i < templateNodes.length; i++) {
																								var templateArea = TemplateArea.create(_catalogModel, (XmlNode) templateNodes.get(i));
																								if (templateArea != null) {
																												mapAreas[index] = templateArea;
																												index++;
																								}
																				}
																}

																return index;
								}

								/**
								 * Mirrors addLinkAreasFromXml but builds ArticleLinkArea instances
								 * through fromXml.
								 */
								private int addArticleLinkAreasFromXml(XmlNode pageNode, int startIndex) {
																int index = startIndex;
																var areaNodes = XmlChildren.elementsNamed(pageNode, "area");
																for (int i = 0; i < areaNodes.length; i++) {
																								var linkArea = ArticleLinkArea.fromXml((XmlNode) areaNodes.get(i));
																								mapAreas[index] = linkArea;
																								index++;
																}
																return index;
								}

								/**
								 * Parses the page-map reader text and clears the reader whatever
								 * the outcome. On failure, _error takes the value of
								 * _articleMapDone, so with an article map still pending the model
								 * stays error-free and parse() moves on to it.
								 */
								private boolean _handleParseDefaultMap() {
																var reader = _reader;
																boolean success = false;
																String xmlError = parseXml(reader.getString());
																reader.clear();
																if (xmlError != null) {
																				Log.warn("MapModel", "map parsing failed " + xmlError);
																				_error = _articleMapDone;
																} else {
																				success = true;
																}
																return success;
								}

								/**
								 * Returns the additional page XML URL, or null when it must not be
								 * loaded. Only maps with a valid add2cart link qualify. The
								 * catalog path wins over the config URL, and the URL must contain
								 * the [id_list] marker after position 0.
								 */
								private String _fetchAdditionalUrl() {
																String additionalUrl = null;
																if (_hasArtnoAreas()) {
																				String url = _catalogModel.additionalPageXmlPath;
																				if (url == null)
																								url = Application.getConfig().getAdditionalDataUrl();
																				additionalUrl = url;
																				if (additionalUrl != null) {
																								// The check uses > 0, so a URL that begins with the
																								// marker is treated the same as one without it.
																								// Example: a URL ending in "ids=[id_list]" with
																								// links A1 and B2 gets the marker replaced by "A1" +
																								// separator + "B2". The result then goes through the
																								// config's marker insertion.
																								if (StringUtils.indexOf(url, "[id_list]", null) > 0) {
																												var list = _getArtnoIdList();
																												if (list != null) {
																																String url2 = PageCache.replaceFirst(url, "[id_list]", list);
																																additionalUrl = Application.getConfig().insertAdditionalPageXmlMarkers(url2);
																												} else {
																																Log.warn("MapModel", "unexpected empty artno idlist from map");
																																additionalUrl = null;
																												}
																								} else {
																												// the url missed the id_list placeholder, ignore it
																												Log.warn("MapModel", "unable to use additional url (id_list marker missing): " + url);
																												additionalUrl = null;
																								}
																				}
																}

																return additionalUrl;
								}

								/**
								 * Joins the artNr of every valid add2cart link area with the
								 * config separator, in array order. For artNr values A1 and B2 and
								 * separator ",", it returns "A1,B2". With no such link it returns
								 * null.
								 */
								private String _getArtnoIdList() {
																String value = null;
																var areas = mapAreas;
																if (areas != null) {
																				for (var area : areas) {
																								if (area.isValid() && StringUtil2.isInstanceOf(area, LinkArea.class)) {
																												LinkArea link = (LinkArea) area;
																												if (ValueConverter.areEqual(link.clickBehaviour, "add2cart")) {
																																if (value == null)
																																				value = ("" + link.artNr);
																																else
																																				value = ("" + value + (Application.getConfig().getArtnoIdListSeparator()) + link.artNr);
																												}
																								}
																				}
																}

																return value;
								}

								/**
								 * Returns true at the first valid add2cart link. This gates the
								 * additional-URL lookup in _fetchAdditionalUrl.
								 */
								private boolean _hasArtnoAreas() {
																var areas = mapAreas;
																if (areas != null) {
																				for (var area : areas) {
																								if (area.isValid() && StringUtil2.isInstanceOf(area, LinkArea.class)) {
																												LinkArea link = (LinkArea) area;
																												if (ValueConverter.areEqual(link.clickBehaviour, "add2cart"))
																																return true;
																								}
																				}
																}
																return false;
								}

								/**
								 * Marks every valid link area with setFillRect(true) when its
								 * artNr equals one of the article numbers from the config. Empty
								 * pieces from the split are skipped, so "A1,,B2" checks only A1
								 * and B2.
								 */
								private void addAdditionalArticleNumbersToMap() {
																var areas = mapAreas;
																if (areas != null) {
																				var additionalArticleNumbers = Application.getConfig().getAdditionalArticleNumbersToHighlight();
																				if (additionalArticleNumbers != null && additionalArticleNumbers.length() > 0) {
																								var articleNumbers = StringUtils.split(additionalArticleNumbers, Application.getConfig().getArtnoIdListSeparator());
																								for (int i = 0; i < articleNumbers.length; i++) {
																												var artno = (String) articleNumbers.get(i);
																												if (artno.length() > 0) {
																																// Unlike most loops here, this one skips null slots
																																// before calling isValid.
																																for (var area : areas) {
																																				if (area != null && area.isValid() && StringUtil2.isInstanceOf(area, LinkArea.class)) {
																																								LinkArea link = (LinkArea) area;
																																								if (ValueConverter.areEqual(link.artNr, artno)) {
																																												area.setFillRect(true);
																																								}
																																				}
																																}
																												}
																								}
																				}
																}
								}

								/**
								 * Looks up the area's id attribute and matches it against the
								 * artNr of each valid link area. Every child element of the node
								 * is added to each matching link, so one id can enrich several
								 * links.
								 */
								private void parseAdditionalAreaData(XmlNode areaNode) {
																String id = null;
																if (XmlAttributeHelper.hasAttribute(areaNode, "id"))
																								id = XmlAttributes.getAttribute(areaNode, "id");
																if (id == null) {
																				Log.warn("MapModel", "invalid additional area data - no id");
																} else {
																				var areas = mapAreas;
																				for (var area : areas) {
																								if (area.isValid() && StringUtil2.isInstanceOf(area, LinkArea.class)) {
																												LinkArea link = (LinkArea) area;
																												if (ValueConverter.areEqual(link.artNr, id)) {
																																Object nodes = areaNode.elements();
																																while (ValueConverter.toBoolean((Boolean) ValueConverter.callField(nodes, "hasNext", null))) {
																																				var node = (XmlNode) ValueConverter.callField(nodes, "next", null);
																																				String nodeName;
																																				if (node.nodeType == XmlNode.DOCUMENT) {
																																								nodeName = "Document";
																																				} else {
																																								if (node.nodeType != XmlNode.ELEMENT)
																																												throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(node.nodeType));
																																								nodeName = node.nodeName;
																																				}
																																				// A value attribute takes priority over inner text.
																																				// If reading the inner text throws, the value stays
																																				// null and the entry is still added.
																																				String nodeValue = null;
																																				if (XmlAttributeHelper.hasAttribute(node, "value"))
																																								nodeValue = XmlAttributes.getAttribute(node, "value");
																																				else
																																								try {
																																												nodeValue = XmlInnerText.read(node);
																																								} catch (Throwable xe) {
																																								}
																																				link.addAdditionalData(nodeName, nodeValue);
																																}
																												}
																								}
																				}
																}
								}

								/**
								 * Treats a null node, or one with neither area nor elements
								 * children, as empty.
								 */
								private static boolean mapIsEmpty(XmlNode pageNode) {
																if (pageNode != null) {
																				return !StringUtil2.hasChildElement(pageNode, "area") && !StringUtil2.hasChildElement(pageNode, "elements");
																} else {
																				return true;
																}
								}

								/**
								 * Counts the slots this XML needs: every area child, plus template
								 * nodes that have the required fields and are visible now. It then
								 * creates or grows mapAreas and returns the index of the first new
								 * slot. Example: 5 existing entries and 4 new areas give a 9-slot
								 * array with insertion index 5.
								 */
								private int initOrUpdateMapAreas(XmlNode pageNode) {
																int requiredCount = XmlChildren.elementsNamed(pageNode, "area").length;
																if (StringUtil2.hasChildElement(pageNode, "elements")) {
																				var templateNodes = XmlChildren.elementsNamed(XmlElements.getChild(pageNode, "elements"), "template");
																				for (int i = 0; i < templateNodes.length; i++) {
																								var templateNode = (XmlNode) templateNodes.get(i);
																								if (TemplateArea.hasRequiredFields(templateNode) && TemplateArea.isVisibleNow(templateNode))
																												requiredCount++;
																				}
																}

																int insertionIndex;
																if (mapAreas == null) {
																				this.mapAreas = new MapArea[requiredCount];
																				insertionIndex = 0;
																} else {
																				var existingAreas = mapAreas;
																				insertionIndex = existingAreas.length;
																				// Existing entries are copied into the front of a
																				// new array, and the reference is swapped only after
																				// copying.
																				var combined = new MapArea[requiredCount + existingAreas.length];
																				int i = 0;
																				for (var area : existingAreas) {
																								combined[i] = area;
																								i++;
																				}

																				this.mapAreas = combined;
																}

																return insertionIndex;
								}

								/**
								 * Builds one LinkArea from an area element. The coordinate type
								 * defaults to "rect" when no type attribute is given. Child
								 * element names are matched case-insensitively against the known
								 * fields, and each known field is read from its id or value
								 * attribute.
								 */
								private static LinkArea parseArea(XmlNode xml) {
																var link = new LinkArea();
																String coordType = XmlAttributeHelper.hasAttribute(xml, "type") ? XmlAttributes.getAttribute(xml, "type") : "rect";
																if (XmlAttributeHelper.hasAttribute(xml, "coords")) {
																				var coords = XmlAttributes.getAttribute(xml, "coords");
																				link.setCoords(coords, coordType);
																}

																if (XmlAttributeHelper.hasAttribute(xml, "id"))
																				link.elementId = XmlAttributes.getAttribute(xml, "id");
																Object nodes = xml.elements();
																while (ValueConverter.toBoolean((Boolean) ValueConverter.callField(nodes, "hasNext", null))) {
																				var node = (XmlNode) ValueConverter.callField(nodes, "next", null);
																				String nodeName;
																				if (node.nodeType == XmlNode.DOCUMENT) {
																								nodeName = "Document";
																				} else {
																								if (node.nodeType != XmlNode.ELEMENT)
																												throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(node.nodeType));
																								nodeName = node.nodeName;
																				}
																				// Lowercasing applies only to the match; unknown
																				// elements keep their original name below.
																				var elementName = nodeName.toLowerCase();
																				if (ValueConverter.areEqual(elementName, "click_behaviour")) {
																								if (XmlAttributeHelper.hasAttribute(node, "id"))
																												link.setClickBehaviour(XmlAttributes.getAttribute(node, "id"));
																				} else if (ValueConverter.areEqual(elementName, "highlight_behaviour")) {
																								if (XmlAttributeHelper.hasAttribute(node, "id"))
																												link.setHighlightBehaviour(XmlAttributes.getAttribute(node, "id"));
																				} else if (ValueConverter.areEqual(elementName, "url")) {
																								if (XmlAttributeHelper.hasAttribute(node, "value"))
																												link.url = XmlAttributes.getAttribute(node, "value");
																				} else if (ValueConverter.areEqual(elementName, "page")) {
																								if (XmlAttributeHelper.hasAttribute(node, "value"))
																												link.page = XmlAttributes.getAttribute(node, "value");
																				} else if (ValueConverter.areEqual(elementName, "art_nr")) {
																								if (XmlAttributeHelper.hasAttribute(node, "value"))
																												link.artNr = XmlAttributes.getAttribute(node, "value");
																				} else if (ValueConverter.areEqual(elementName, "visiblefrom")) {
																								if (XmlAttributeHelper.hasAttribute(node, "value")) {
																												var value = XmlAttributes.getAttribute(node, "value");
																												link.setVisibleFrom(value);
																								}
																				} else if (ValueConverter.areEqual(elementName, "visibleto")) {
																								if (XmlAttributeHelper.hasAttribute(node, "value")) {
																												var value = XmlAttributes.getAttribute(node, "value");
																												link.setVisibleTo(value);
																								}
																				} else {
																								// unknown elements are kept as additional data under their original name
																								var attributeName = "Document";
																								if (node.nodeType != XmlNode.DOCUMENT) {
																												if (node.nodeType != XmlNode.ELEMENT)
																																throw (RuntimeException) StringBuilderUtils.createException("Bad node type, expected Element but found ", String.valueOf(node.nodeType));
																												attributeName = node.nodeName;
																								}
																								// Same value rule as in parseAdditionalAreaData: the
																								// value attribute first, otherwise inner text,
																								// otherwise null.
																								String nodeValue = null;
																								if (XmlAttributeHelper.hasAttribute(node, "value"))
																												nodeValue = XmlAttributes.getAttribute(node, "value");
																								else
																												try {
																																nodeValue = XmlInnerText.read(node);
																												} catch (Throwable e) {
																												}

																								link.addAdditionalData(attributeName, nodeValue);
																				}
																}

																// An invalid link is logged and flagged but still
																// returned, so it keeps its reserved slot. Later
																// scans filter it out with isValid.
																var linkError = link.checkValid();
																if (linkError != null) {
																				Log.warn("MapModel", "Link invalid: " + linkError);
																				link.valid = false;
																}
																return link;
								}

								/**
								 * Does nothing if the constructor already failed. The page map
								 * starts loading at once; the article map URL is only stored for
								 * later phases.
								 */
								public void load() {
																if (this._error)
																				return;
																var path = this._catalogModel.getMapUrl(this._pageId);
																this._reader = FileLoaderFactory.create().loadString(path, 1);
																var articleMapUrl = this._catalogModel.getArticleMapUrl(this._pageId);
																// An article map URL that is missing, or that is
																// just the page id plus ".xml", is treated as no
																// article map. For page id "12", "12.xml" is
																// skipped.
																if (articleMapUrl == null || ValueConverter.areEqual(articleMapUrl, this._pageId + ".xml"))
																				this._articleMapDone = true;
																else {
																				this._articleMapUrl = articleMapUrl;
																				this._articleMapDone = false;
																}
								}

								/**
								 * Before completion this returns hasError(), so a model that has
								 * failed counts as done. That call can also set _done as a side
								 * effect.
								 */
								public boolean isDone() {
																if (!this._done)
																								return this.hasError();
																return this._done;
								}

								/**
								 * Counts valid template areas only after completion without error;
								 * before that, or after shutdown clears the array, it returns 0.
								 */
								public int templateAreaCount() {
																boolean done = this.isDone();
																if (!done) return 0;
																done = this.hasError();
																if (done) return 0;
																var areas = this.mapAreas;
																if (areas == null) return 0;
																int i = 0;
																for (var area : areas) {
																				if (StringUtil2.isInstanceOf(area, TemplateArea.class) && area.isValid())
																								i++;
																}
																return i;
								}

								/**
								 * Sizes the result with templateAreaCount and fills it with the
								 * same filter, skipping null slots. An empty array is returned
								 * while loading or on error.
								 */
								public TemplateArea[] getTemplateAreas() {
																var templateAreaCount = templateAreaCount();
																var templateAreas = new TemplateArea[templateAreaCount];
																if (templateAreaCount == 0) return templateAreas;
																var i = 0;
																for (var area : mapAreas) {
																				if (area != null && area.isValid() && StringUtil2.isInstanceOf(area, TemplateArea.class)) {
																								templateAreas[i] = (TemplateArea) area;
																								i++;
																				}
																}

																return templateAreas;
								}

								/**
								 * Advances the loading state machine by one phase. It returns
								 * false without acting on error or while the reader has no data.
								 * Otherwise it parses the phase the flags select and queues the
								 * next load, or marks the model done. The result is true only when
								 * the phase just parsed succeeded.
								 */
								public boolean parse() {
																var done = this.hasError();
																if (done) return false;
																done = this.available();
																if (!done) return false;
																if (this._loadingAdditionalData || this._loadingArticleMapData) {
																				if (this._loadingAdditionalData) {
																								done = false;
																								Log.warn("MapModel", "_loadingAdditionalData");
																								// The flag is cleared before parsing, so the same
																								// reader text is never parsed twice.
																								this._loadingAdditionalData = false;
																								String result = parseAdditionalPageXml(this._reader.getString());
																								this._reader.clear();
																								// A failed additional XML is only logged; the
																								// article map phase still follows.
																								if (result != null) {
																												Log.warn("MapModel", "additional page xml parsing failed " + result);
																								} else {
																												done = true;
																								}
																								// start loading article map data
																								var url = this._articleMapUrl;
																								if (url == null) {
																												this._articleMapDone = true;
																												this._done = true;
																								} else {
																												this._setupArticleMapLoading(url);
																								}
																				} else if (this._loadingArticleMapData) {
																								done = false;
																								Log.warn("MapModel", "_loadingArticleMapData");
																								this._loadingArticleMapData = false;
																								String result = parseArticleXml(this._reader.getString());
																								this._reader.clear();
																								if (result != null) {
																												Log.warn("MapModel", "Error parsing article-map: '" + result + "'.");
																								} else {
																												done = true;
																								}
																								// The article map is the last phase, so the model is
																								// finished whether this parse succeeded or failed.
																								this._articleMapDone = true;
																								this._done = true;
																				}
																} else if (_handleParseDefaultMap()) {
																				done = true;
																				String additionalUrl = _fetchAdditionalUrl();
																				// The additional phase is skipped when no usable URL
																				// exists or the config disables it; control then
																				// goes straight to the article map or to completion.
																				if (additionalUrl == null || Application.getConfig().getDisableAdditionalPageXmlLoading()) {
																								// setup article-map loading
																								var url = this._articleMapUrl;
																								if (url == null) {
																												// done
																												this._articleMapDone = true;
																												this._done = true;
																								} else {
																												// load article-map
																												this._setupArticleMapLoading(url);
																								}
																				} else {
																								this._setupAdditionalDataLoading(additionalUrl);
																				}
																				// Highlighting runs right after the page map is
																				// parsed, before any additional or article data
																				// arrive. Article-map areas added later are not
																				// covered.
																				addAdditionalArticleNumbersToMap();
																} else {
																				// The page map failed. If _handleParseDefaultMap
																				// left _error false because an article map is
																				// pending, that map still loads.
																				done = false;
																				var url = this._articleMapUrl;
																				if (url != null) {
																								// load article-map
																								this._setupArticleMapLoading(url);
																				} else {
																								// done
																								this._articleMapDone = true;
																								this._done = true;
																				}
																}

																return done;
								}

																/**
								 * True when the parsed map holds at least one link area.
								 */
								public boolean hasLinks() {
																if (this.mapAreas == null)
																				return false;
																// Uses plain instanceof without a validity check, so
																// invalid links and ArticleLinkArea entries count if
																// they extend LinkArea.
																for (MapArea area : this.mapAreas)
																				if (area instanceof LinkArea)
																								return true;
																return false;
								}

								/**
								 * Has side effects. While _error is set, it copies _articleMapDone
								 * into _done and returns it. Otherwise a reader error becomes
								 * _error only when no article map is pending, so that failure does
								 * not end loading early.
								 */
								public boolean hasError() {
																if (this._error)
																				return this._done = this._articleMapDone;
																else {
																				var reader = this._reader;
																				if (reader != null && reader.hasError())
																								this._error = this._articleMapDone;
																				return this._error;
																}
								}

								/**
								 * Returns false when no reader exists, for example before load()
								 * or after shutdown().
								 */
								public boolean available() {
																var reader = this._reader;
																if (reader != null) return reader.available();
																return false;
								}

								/**
								 * Shuts down every non-null area and drops the references. After
								 * this, the count methods return 0 and available() returns false.
								 */
								public void shutdown() {
																var areas = this.mapAreas;
																if (areas != null) {
																				for (var area : areas) {
																								if (area != null)
																												area.shutdown();
																				}
																				this.mapAreas = null;
																}

																this._reader = null;
																this._catalogModel = null;
								}

								/**
								 * Returns the first valid add2cart link area whose matchesRect
								 * accepts the template's x, y, width and height, or null. Array
								 * order decides the winner when several links match.
								 */
								public LinkArea getMatchingLinkAreaForTemplateArea(TemplateArea templateArea) {
																if (templateArea == null) return null;
																var areas = this.mapAreas;
																if (areas == null) return null;
																for (var area : areas) {
																				// This loop calls isValid without a null check,
																				// unlike getTemplateAreas.
																				if (!area.isValid()) continue;
																				if (StringUtil2.isInstanceOf(area, LinkArea.class)) {
																								var la = (LinkArea) area;
																								if (ValueConverter.areEqual(la.clickBehaviour, "add2cart") && la.matchesRect(templateArea.x, templateArea.y, templateArea.width, templateArea.height))
																												return la;
																				}
																}
																return null;
								}

								@Override
								public Object setProperty(String name, Object value, boolean create) {
																if (name != null) {
																switch (name) {
																case "_error" -> {
																								_error = ValueConverter.toBoolean((Boolean) value);
																								return value;
																				}
																case "_articleMapUrl" -> {
																								_articleMapUrl = ValueConverter.asString(value);
																								return value;
																				}
																case "_done" -> {
																								_done = ValueConverter.toBoolean((Boolean) value);
																								return value;
																				}
																case "mapAreas" -> {
																								mapAreas = (MapArea[]) value;
																								return value;
																				}
																case "_loadingAdditionalData" -> {
																								_loadingAdditionalData = ValueConverter.toBoolean((Boolean) value);
																								return value;
																				}
																case "_catalogModel" -> {
																								_catalogModel = (CatalogModel) value;
																								return value;
																				}
																case "_loadingArticleMapData" -> {
																								_loadingArticleMapData = ValueConverter.toBoolean((Boolean) value);
																								return value;
																				}
																case "_articleMapDone" -> {
																								_articleMapDone = ValueConverter.toBoolean((Boolean) value);
																								return value;
																				}
																case "_pageId" -> {
																								_pageId = ValueConverter.asString(value);
																								return value;
																				}
																case "_reader" -> {
																								_reader = (StringReader) value;
																								return value;
																				}
																}
																}
																return super.setProperty(name, value, create);
								}

								@Override
								public Object getProperty(String name, boolean create, boolean flag1, boolean flag2) {
																if (name != null) {
																switch (name) {
																case "_pageId" -> {
																								return _pageId;
																				}
																case "templateAreaCount" -> {
																								return new MethodRef(this, "templateAreaCount");
																				}
																case "_loadingArticleMapData" -> {
																								return _loadingArticleMapData;
																				}
																case "_catalogModel" -> {
																								return _catalogModel;
																				}
																case "initOrUpdateMapAreas" -> {
																								return new MethodRef(this, "initOrUpdateMapAreas");
																				}
																case "_hasArtnoAreas" -> {
																								return new MethodRef(this, "_hasArtnoAreas");
																				}
																case "addTemplateAreasFromXml" -> {
																								return new MethodRef(this, "addTemplateAreasFromXml");
																				}
																case "_loadingAdditionalData" -> {
																								return _loadingAdditionalData;
																				}
																case "mapAreas" -> {
																								return mapAreas;
																				}
																case "_readerAvailable" -> {
																								return new MethodRef(this, "_readerAvailable");
																				}
																case "hasError" -> {
																								return new MethodRef(this, "hasError");
																				}
																case "parse" -> {
																								return new MethodRef(this, "parse");
																				}
																case "_done" -> {
																								return _done;
																				}
																case "parseAdditionalPageXml" -> {
																								return new MethodRef(this, "parseAdditionalPageXml");
																				}
																case "load" -> {
																								return new MethodRef(this, "load");
																				}
																case "_setupArticleMapLoading" -> {
																								return new MethodRef(this, "_setupArticleMapLoading");
																				}
																case "shutdown" -> {
																								return new MethodRef(this, "shutdown");
																				}
																case "addAdditionalArticleNumbersToMap" -> {
																								return new MethodRef(this, "addAdditionalArticleNumbersToMap");
																				}
																case "parseAdditionalAreaData" -> {
																								return new MethodRef(this, "parseAdditionalAreaData");
																				}
																case "_articleMapUrl" -> {
																								return _articleMapUrl;
																				}
																case "available" -> {
																								return new MethodRef(this, "available");
																				}
																case "addArticleLinkAreasFromXml" -> {
																								return new MethodRef(this, "addArticleLinkAreasFromXml");
																				}
																case "parseArticleXml" -> {
																								return new MethodRef(this, "parseArticleXml");
																				}
																case "isDone" -> {
																								return new MethodRef(this, "isDone");
																				}
																case "getTemplateAreas" -> {
																								return new MethodRef(this, "getTemplateAreas");
																				}
																case "_handleParseDefaultMap" -> {
																								return new MethodRef(this, "_handleParseDefaultMap");
																				}
																case "_setupAdditionalDataLoading" -> {
																								return new MethodRef(this, "_setupAdditionalDataLoading");
																				}
																case "_getArtnoIdList" -> {
																								return new MethodRef(this, "_getArtnoIdList");
																				}
																case "_error" -> {
																								return _error;
																				}
																case "linksCount" -> {
																								return new MethodRef(this, "linksCount");
																				}
																case "linkAreaCount" -> {
																								return new MethodRef(this, "linkAreaCount");
																				}
																case "_articleMapDone" -> {
																								return _articleMapDone;
																				}
																case "parseXml" -> {
																								return new MethodRef(this, "parseXml");
																				}
																case "parseArea" -> {
																								return new MethodRef(this, "parseArea");
																				}
																case "getMatchingLinkAreaForTemplateArea" -> {
																								return new MethodRef(this, "getMatchingLinkAreaForTemplateArea");
																				}
																case "addLinkAreasFromXml" -> {
																								return new MethodRef(this, "addLinkAreasFromXml");
																				}
																case "_reader" -> {
																								return _reader;
																				}
																case "mapIsEmpty" -> {
																								return new MethodRef(this, "mapIsEmpty");
																				}
																case "_fetchAdditionalUrl" -> {
																								return new MethodRef(this, "_fetchAdditionalUrl");
																				}
																}
																}

																return super.getProperty(name, create, flag1, flag2);
								}

								@Override
								public Object invokeMethod(String name, Object[] values) {
																if (name != null) {
																switch (name) {
																case "templateAreaCount":
																				return (int) this.templateAreaCount();
																case "initOrUpdateMapAreas":
																				return (int) this.initOrUpdateMapAreas((XmlNode) values[0]);
																case "_hasArtnoAreas":
																				return (boolean) this._hasArtnoAreas();
																case "addTemplateAreasFromXml":
																				return (int) this.addTemplateAreasFromXml((XmlNode) values[0], ValueConverter.toInt(values[1]));
																case "_readerAvailable":
																				return (boolean) this.available();
																case "hasError":
																				return (boolean) this.hasError();
																case "parse":
																				return (boolean) this.parse();
																case "parseAdditionalPageXml":
																				return (String) this.parseAdditionalPageXml(ValueConverter.asString(values[0]));
																case "load":
																				this.load();
																				return null;
																case "_setupArticleMapLoading":
																				this._setupArticleMapLoading(ValueConverter.asString(values[0]));
																				return null;
																case "shutdown":
																				this.shutdown();
																				return null;
																case "addAdditionalArticleNumbersToMap":
																				this.addAdditionalArticleNumbersToMap();
																				return null;
																case "parseAdditionalAreaData":
																				this.parseAdditionalAreaData((XmlNode) values[0]);
																				return null;
																case "available":
																				return (boolean) this.available();
																case "addArticleLinkAreasFromXml":
																				return (int) this.addArticleLinkAreasFromXml((XmlNode) values[0], ValueConverter.toInt(values[1]));
																case "parseArticleXml":
																				return (String) this.parseArticleXml(ValueConverter.asString(values[0]));
																case "isDone":
																				return (boolean) this.isDone();
																case "getTemplateAreas":
																				return (TemplateArea[]) this.getTemplateAreas();
																case "_handleParseDefaultMap":
																				return (boolean) this._handleParseDefaultMap();
																case "_setupAdditionalDataLoading":
																				this._setupAdditionalDataLoading(ValueConverter.asString(values[0]));
																				return null;
																case "_getArtnoIdList":
																				return (String) this._getArtnoIdList();
																// linksCount returns the full length of mapAreas,
																// which includes template areas and null slots, and
																// only after completion without error.
																case "linksCount": {
																				if (isDone() && !hasError()) {
																								var r = 0;
																								var areas = this.mapAreas;
																								if (areas != null)
																												r = areas.length;

																								return r;
																				} else {
																				return 0;
																				}
																}
																// linkAreaCount counts only valid entries that are
																// LinkArea instances, and is likewise 0 until
																// completion without error.
																case "linkAreaCount": {
																				if (isDone() && !hasError()) {
																								var r = 0;
																								var areas = this.mapAreas;
																								if (areas != null) {
																												int i = 0;
																												while (i < areas.length) {
																																var area = areas[i];
																																i++;
																																if (!area.isValid())
																																				continue;

																																if (StringUtil2.isInstanceOf(area, LinkArea.class))
																																				r++;
																												}
																								}

																								return r;
																				} else {
																				return 0;
																				}
																}
																case "parseXml":
																				return (String) this.parseXml(ValueConverter.asString(values[0]));
																case "getMatchingLinkAreaForTemplateArea":
																				return (LinkArea) this.getMatchingLinkAreaForTemplateArea((TemplateArea) values[0]);
																case "addLinkAreasFromXml":
																				return (int) this.addLinkAreasFromXml((XmlNode) values[0], ValueConverter.toInt(values[1]));
																case "parseArea":
																				return (LinkArea) MapModel.parseArea((XmlNode) values[0]);
																case "mapIsEmpty":
																				return (boolean) MapModel.mapIsEmpty((XmlNode) values[0]);
																case "_fetchAdditionalUrl":
																				return (String) this._fetchAdditionalUrl();
																}
																}
																return super.invokeMethod(name, values);
								}

								@Override
								public void addPropertyNames(PropertyWriter name) {
																StringBuilderUtils.writeFourStrings(name, "mapAreas", "_articleMapUrl", "_articleMapDone", "_loadingArticleMapData");
																StringBuilderUtils.writeFourStrings(name, "_loadingAdditionalData", "_done", "_error", "_reader");
																name.add("_pageId");
																name.add("_catalogModel");
																super.addPropertyNames(name);
								}
}
