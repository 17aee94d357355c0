/*
 * Holds one annotation row for a list, or a header row with no data. It converts between a JSON
 * object keyed by annotation id, such as {"a1":{"type":"note","text":"Hi"}}, and typed fields. One
 * constructor parses a whole JSON string with Gson and picks the entry for the given id, taking
 * the numeric type from the caller. Another takes an already parsed entry map and derives the type
 * from its "type" string. getJsonRepresentation rebuilds the same {id: {...}} shape through
 * getMapRepresentation, which writes only the fields that belong to the type.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AnnotationListItem {

    // annotations

    public static final int ANNOTATION_TYPE_UNKNOWN = 0;
    /**
     * getAnnotationTypeFromString maps "draw" to 1 and "note" to 2. Any other string maps to 0.
     */
    public static final int ANNOTATION_TYPE_DRAWING = 1;
    public static final int ANNOTATION_TYPE_NOTE = 2;

    /**
     * Header rows come from the boolean constructor, and all their annotation fields stay null.
     */
    private boolean isHeader;

    private String id;
    private String pageId;
    private String pageName;

    private int type;
    private String typeAsString;
    private String creationDate;
    private String modifiedDate;
    private String bounds;

    // drawing
    private ArrayList<Map<String, String>> strokes;

    // note
    private String position;
    private String symbolUrl;
    private String text;

    /**
     * Parsing and serializing share these keys, so a round trip keeps the same field names.
     */
    private static final String ANNOTATION_TYPE_JSON_KEY = "type";
    private static final String ANNOTATION_CREATED_JSON_KEY = "created";
    private static final String ANNOTATION_MODIFIED_JSON_KEY = "modified";
    private static final String ANNOTATION_BOUNDS_JSON_KEY = "bounds";
    private static final String ANNOTATION_STROKES_JSON_KEY = "strokes";
    private static final String ANNOTATION_POSITION_JSON_KEY = "position";
    private static final String ANNOTATION_SYMBOL_URL_JSON_KEY = "symbolUrl";
    private static final String ANNOTATION_TEXT_JSON_KEY = "text";

    public AnnotationListItem(boolean isHeader){
        this.isHeader = isHeader;
    }

    private Map<String, Object> getDataFromJSONDataString(String dataString) {
        Gson gson = new Gson();

        // Parsed into a raw Map, Gson gives nested objects as maps, arrays as ArrayList and
        // numbers as Double. So a numeric "bounds" or "text" value would fail the String casts
        // below with ClassCastException.
        Map<String, Object> result = gson.fromJson(dataString, Map.class);

        return result;
    }

    @SuppressWarnings("unchecked")
    private int getAnnotationTypeFromString(String typeAsString){
        // A missing "type" key gives null here, and switching on a null String throws
        // NullPointerException.
        switch (typeAsString){
            case "note":
                return ANNOTATION_TYPE_NOTE;
            case "draw":
                return ANNOTATION_TYPE_DRAWING;
            default:
                return ANNOTATION_TYPE_UNKNOWN;
        }
    }

    @SuppressWarnings("unchecked")
    public AnnotationListItem(int type, String annotationId, String pageId, String pageName, String dataString, int startIndex, int length){

        this.isHeader = false;

        Map<String, Object> dataMap = this.getDataFromJSONDataString(dataString);
        // annotationId must be a top-level key of dataString. Otherwise annotationData is null and
        // the next read throws NullPointerException.
        Map<String, Object> annotationData = (Map<String, Object>) dataMap.get(annotationId);

        this.id = annotationId;
        this.pageId = pageId;
        this.pageName = pageName;

        // The caller's type is stored as given and is not checked against the "type" string read
        // on the next line, so the two can disagree.
        this.type = type;
        this.typeAsString = (String) annotationData.get(ANNOTATION_TYPE_JSON_KEY);
        this.creationDate = (String) annotationData.get(ANNOTATION_CREATED_JSON_KEY);
        this.modifiedDate = (String) annotationData.get(ANNOTATION_MODIFIED_JSON_KEY);
        this.bounds = (String) annotationData.get(ANNOTATION_BOUNDS_JSON_KEY);
        // The cast is unchecked because of erasure. Entries are Gson maps, and their values are
        // only checked for being Strings when read.
        this.strokes = (ArrayList<Map<String, String>>) annotationData.get(ANNOTATION_STROKES_JSON_KEY);

        // note
        this.symbolUrl = (String) annotationData.get(ANNOTATION_SYMBOL_URL_JSON_KEY);
        this.position = (String) annotationData.get(ANNOTATION_POSITION_JSON_KEY);
        this.text = (String) annotationData.get(ANNOTATION_TEXT_JSON_KEY);
    }

    @SuppressWarnings("unchecked")
    public AnnotationListItem(Map<String, Object> annotationDataObject, String annotationId, String pageId, String pageName){
        this.id = annotationId;
        this.pageId = pageId;
        this.pageName = pageName;

        // For example, {"type":"draw"} sets type to 1 and typeAsString to "draw".
        this.type = getAnnotationTypeFromString((String) annotationDataObject.get(ANNOTATION_TYPE_JSON_KEY));
        this.typeAsString = (String) annotationDataObject.get(ANNOTATION_TYPE_JSON_KEY);
        this.creationDate = (String) annotationDataObject.get(ANNOTATION_CREATED_JSON_KEY);
        this.modifiedDate = (String) annotationDataObject.get(ANNOTATION_MODIFIED_JSON_KEY);
        this.bounds = (String) annotationDataObject.get(ANNOTATION_BOUNDS_JSON_KEY);

        strokes = (ArrayList<Map<String, String>>) annotationDataObject.get(ANNOTATION_STROKES_JSON_KEY);

        position = (String) annotationDataObject.get(ANNOTATION_POSITION_JSON_KEY);
        symbolUrl = (String) annotationDataObject.get(ANNOTATION_SYMBOL_URL_JSON_KEY);
        text = (String) annotationDataObject.get(ANNOTATION_TEXT_JSON_KEY);
    }

    public String getBounds() {
        return this.bounds;
    }

    public String getCreationDate() {
        return this.creationDate;
    }

    public String getId() {
        return this.id;
    }

    public String getJsonRepresentation() {

        Gson gson = new Gson();

        Map<String, Object> annotationMap = getMapRepresentation();

        String annotationAsJson = gson.toJson(annotationMap);

        return annotationAsJson;
    }

    public Map<String, Object> getMapRepresentation() {

        Map<String, Object> map = new HashMap<>();
        Map<String, Object> annotationDataMap = new HashMap<>();

        // Drawings write strokes, and notes write position, symbolUrl and text. Any other type
        // writes an empty entry, for example {"a1":{}} with id "a1".
        if (this.type == ANNOTATION_TYPE_DRAWING) {
            annotationDataMap.put(ANNOTATION_TYPE_JSON_KEY, typeAsString);
            annotationDataMap.put(ANNOTATION_CREATED_JSON_KEY, creationDate);
            annotationDataMap.put(ANNOTATION_MODIFIED_JSON_KEY, modifiedDate);
            annotationDataMap.put(ANNOTATION_BOUNDS_JSON_KEY, bounds);
            annotationDataMap.put(ANNOTATION_STROKES_JSON_KEY, strokes);
        }
        else if(this.type == ANNOTATION_TYPE_NOTE) {
            annotationDataMap.put(ANNOTATION_TYPE_JSON_KEY, typeAsString);
            annotationDataMap.put(ANNOTATION_CREATED_JSON_KEY, creationDate);
            annotationDataMap.put(ANNOTATION_MODIFIED_JSON_KEY, modifiedDate);
            annotationDataMap.put(ANNOTATION_BOUNDS_JSON_KEY, bounds);
            annotationDataMap.put(ANNOTATION_POSITION_JSON_KEY, position);
            annotationDataMap.put(ANNOTATION_SYMBOL_URL_JSON_KEY, symbolUrl);
            annotationDataMap.put(ANNOTATION_TEXT_JSON_KEY, text);
        }

        // The outer map has exactly one key, the id, which matches the shape the string
        // constructor reads.
        map.put(this.id, annotationDataMap);

        return map;
    }

    public String getModifiedDate() {
        return this.modifiedDate;
    }

    public String getPageId() {
        return this.pageId;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getPosition() {
        return this.position;
    }

    public ArrayList<Map<String, String>> getStrokes() {
        return this.strokes;
    }

    public String getSymbolUrl() {
        return this.symbolUrl;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public String getTypeAsString() {
        return this.typeAsString;
    }

    public boolean isHeader(){
        return this.isHeader;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public void setCreationDate(String creationDate) {
        this.creationDate = creationDate;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setModifiedDate(String modifiedDate) {
        this.modifiedDate = modifiedDate;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setStrokes(ArrayList<Map<String, String>> strokes) {
        this.strokes = strokes;
    }

    public void setSymbolUrl(String symbolUrl) {
        this.symbolUrl = symbolUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setType(int type) {
        // This does not update typeAsString. getMapRepresentation picks fields by this number but
        // writes typeAsString as the "type" value.
        this.type = type;
    }

    public void setTypeAsString(String typeAsString) {
        this.typeAsString = typeAsString;
    }
}
