/*
 * Keeps the annotations of one catalog page in two id-keyed maps, one for draw annotations and one
 * for note annotations, plus a sorted list of the draw annotation ids. Annotations arrive in two
 * ways. They can be loaded: load() starts a reader, callers poll available() or isDone(), and
 * parse() turns the JSON text into Annotation objects. They can also come from input through
 * handleEvent, addAnnotation, selectAnnotation, unselectAnnotation, deleteAnnotation and
 * cancelDrawAnnotation. A single currentAnnotation field holds the annotation being edited, and
 * selecting one also builds a MapArea outline from its bounds. State changes stamp lastUpdated
 * through markUpdated, which wasUpdatedSince compares against, and the property and invoke
 * overrides expose fields and methods by string name.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.FileLoaderFactory;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringReader;
import de.syritia.blaetterkatalog.xcore.model.Annotation;
import app.util.StringBuilderUtils;

public final class AnnotationModel extends ModelBase {
    /**
     * Scratch value holding the latest GL.getTime() reading taken by markUpdated; apart from the
     * property accessors, nothing else reads it.
     */
    private int newLastUpdated;
    /**
     * Set by load() and read by available(), hasError() and parse(); parse clears it and sets it
     * to null before decoding, and shutdown nulls it too.
     */
    private StringReader reader;
    /**
     * Latched by hasError once the reader reports an error, and never reset here except through
     * setProperty; while it is set, load() does nothing.
     */
    private boolean error;
    /**
     * Only setProperty("_done") writes this flag, so a successful parse alone does not make
     * isDone() return true.
     */
    private boolean done;
    private String pageId;
    /**
     * Maps id strings to draw annotations; each path here that adds or removes an entry
     * (handleEvent, parse, addAnnotation, cancelDrawAnnotation, deleteAnnotation) then calls
     * updateDrawAnnotationArray so drawAnnotationsSorted matches it.
     */
    private AnnotationMap drawAnnotations;
    public PropertyWriter drawAnnotationsSorted;
    public AnnotationMap noteAnnotations;
    /**
     * Counter that createAnnotationId turns into the next id string; starts at 1, and parse moves
     * it past the largest id it loads.
     */
    private int nextAnnotationId;
    /**
     * Outline of the selected annotation; non-null only after a successful selectAnnotation and
     * until unselect, save, cancel, delete or shutdown clears it.
     */
    public MapArea selectedAnnotationArea;
    /**
     * Change stamp compared by wasUpdatedSince; starts at construction time and is rewritten by
     * markUpdated.
     */
    private int lastUpdated;
    public Annotation currentAnnotation;
    private boolean isLeftPage;
    /**
     * Page size and isLeftPage are handed unchanged to every Annotation.handleEvent call.
     */
    private Vector2D pageSize;
    /**
     * A single stroker passed to each Annotation created by handleEvent and parse.
     */
    private LineStroker extruder;

    /**
     * Builds an empty model for one page; nothing is loaded until load() and parse() are called.
     */
    public AnnotationModel(String pageId2, boolean isLeftPage2, double pageSizeWidth, double pageSizeHeight) {
        this.pageId = pageId2;
        this.drawAnnotations = new AnnotationMap();
        this.drawAnnotationsSorted = new PropertyWriter();
        this.noteAnnotations = new AnnotationMap();
        this.nextAnnotationId = 1;
        this.selectedAnnotationArea = null;
        this.lastUpdated = GL.getTime();
        this.currentAnnotation = null;
        this.isLeftPage = isLeftPage2;
        this.pageSize = new Vector2D(pageSizeWidth, pageSizeHeight);
        // The miter limit comes from the application config; the other three stroker arguments are
        // fixed values.
        this.extruder = new LineStroker(Application.getConfig().getAnnotationConfigExtruderMiterLimit(), 20.0d, ValueConverter.asString("bevel"), ValueConverter.asString("none"));
    }

    // Stores the current time; if it is not newer than the last update, the update stamp is set one past it.
    private void markUpdated() {
        this.newLastUpdated = GL.getTime();
        // Worked cases: with lastUpdated 500, a reading of 500 gives 501, a reading of 498 gives
        // 499 (the stamp can move back), and a reading of 700 gives 700.
        if (this.newLastUpdated <= this.lastUpdated) {
            this.lastUpdated = this.newLastUpdated + 1;
        } else {
            this.lastUpdated = this.newLastUpdated;
        }
    }

    /**
     * Returns the counter as a decimal string and then advances it: with the counter at 7 it
     * returns "7" and leaves 8; the maps are not checked for an existing entry with that id.
     */
    private String createAnnotationId() {
        String id = "" + this.nextAnnotationId;
        this.nextAnnotationId++;
        return id;
    }

    // Rebuilds the sorted list of draw annotation ids.
    private void updateDrawAnnotationArray() {
        this.drawAnnotationsSorted = null;
        this.drawAnnotationsSorted = new PropertyWriter();
        // Walks the draw map through DrawAnnotationIterator with dynamic hasNext/next calls,
        // converting each returned value to a string before adding it.
        DrawAnnotationIterator it = new DrawAnnotationIterator(this.drawAnnotations);
        while (ValueConverter.toBoolean((Boolean) ValueConverter.callField(it, "hasNext", null))) {
            this.drawAnnotationsSorted.add(ValueConverter.asString(ValueConverter.callField(it, "next", null)));
        }
        // The comparator is created on first use and cached in AnnotationIdComparator's static
        // instance field, so every model shares one.
        PropertyWriter sorted = this.drawAnnotationsSorted;
        AnnotationIdComparator comparator = AnnotationIdComparator.instance;
        if (comparator == null) {
            comparator = new AnnotationIdComparator();
            AnnotationIdComparator.instance = comparator;
        }
        // Orders the fresh list with that comparator; because a new PropertyWriter is built each
        // time, anyone holding the old list keeps the old contents.
        ModelBase.sort(sorted, comparator);
    }

    /**
     * Copies a reader error into the sticky error flag, so the result stays true after parse or
     * shutdown has dropped the reader.
     */
    private boolean hasError() {
        if (this.reader != null && this.reader.hasError()) {
            this.error = true;
        }
        return this.error;
    }

    /**
     * When nothing is current, a new annotation is created with the next id and filed by event
     * code: MODE_FIRST goes into the draw map and rebuilds the sorted ids, and MODE_SECOND goes
     * into the note map. Any other code is logged, yet the annotation still becomes current
     * without being stored in either map.
     */
    public final void handleEvent(int event, Vector2D coords, int annotationAliveTime, boolean endAnnotation) {
        if (this.currentAnnotation == null) {
            String newAnnotationId = createAnnotationId();
            this.currentAnnotation = new Annotation(ValueConverter.asString(newAnnotationId), this.extruder);
            if (event == ModeConstants.MODE_FIRST) {
                this.drawAnnotations.set(newAnnotationId, this.currentAnnotation);
                updateDrawAnnotationArray();
            } else if (event == ModeConstants.MODE_SECOND) {
                this.noteAnnotations.set(newAnnotationId, this.currentAnnotation);
            } else {
                StringBuilderUtils.logErrorCode(event, "unknown annotation type ", "AnnotationModel");
            }
            markUpdated();
        }
        // Every event, including the one that created the annotation, is forwarded to the current
        // annotation together with page size and side.
        this.currentAnnotation.handleEvent(event, coords, annotationAliveTime, endAnnotation, this.pageSize, this.isLeftPage);
        // For MODE_THIRD, when a selection outline exists and the annotation reports a change, the
        // outline is rebuilt from the new bounds and the stamp is renewed.
        if (event == ModeConstants.MODE_THIRD && this.selectedAnnotationArea != null && this.currentAnnotation.updated) {
            this.selectedAnnotationArea.initAreaForRect(this.currentAnnotation.bounds);
            markUpdated();
        }
    }

    /**
     * The id is used only in the log message. With deleteSelected set, the current reference is
     * dropped without removing the annotation from its map, and null is returned.
     */
    public final Annotation unselectAnnotation(String id, boolean deleteSelected) {
        if (this.currentAnnotation != null) {
            this.selectedAnnotationArea = null;
            if (deleteSelected) {
                this.currentAnnotation = null;
            }
            markUpdated();
            // With deleteSelected false, saveCurrentAnnotation clears the same fields again,
            // stamps again, and returns the annotation only when its updated flag is set.
            return deleteSelected ? null : saveCurrentAnnotation();
        } else if (deleteSelected) {
            return null;
        } else {
            StringBuilderUtils.logErrorMessage("unselectAnnotation cannot unselect as nothing is selected ", id, "AnnotationModel");
            return null;
        }
    }

    /**
     * Requests this page's annotations for the configured catalog identifier; a second call
     * replaces any previous reader.
     */
    public final void load() {
        if (!this.error) {
            this.reader = FileLoaderFactory.create().loadAnnotations(Application.getConfig().getCatalogIdentifier(), this.pageId);
        }
    }

    /**
     * True once the done flag is set or the reader has failed; after a successful parse the reader
     * is null, so this stays false unless the error flag or done is set.
     */
    public final boolean isDone() {
        if (this.done) {
            return true;
        }
        return hasError();
    }

    /**
     * False before load() and after parse() has consumed the reader.
     */
    public final boolean available() {
        if (this.reader != null) {
            return this.reader.available();
        }
        return false;
    }

    /**
     * Returns false with no effect while data is not ready or an error is latched, so callers poll
     * it.
     */
    public final boolean parse() {
        if (hasError() || !available()) {
            return false;
        }
        try {
            // The reader is read, cleared and nulled before decoding, so later calls return false
            // through available() even if the JSON fails to parse.
            String content = this.reader.getString();
            this.reader.clear();
            this.reader = null;
            // The root object is keyed by annotation id, and each value holds one annotation's
            // data for Annotation.loadFromObject.
            Object rootMap = new JsonParser(ValueConverter.asString(content)).parse();
            PropertyWriter keys = ModelBase.fieldsOf(rootMap);
            Log.debug("AnnotationModel", "Loaded " + keys.length + " annotations on page " + this.pageId);
            for (int i = 0; i < keys.length; i++) {
                String key = (String) keys.get(i);
                int annotationId = ValueConverter.toInt(StringUtil2.parseInt(key));
                // Tracks the largest loaded id; together with the increment after the loop, keys
                // "3" and "9" with the counter at 1 give 9 and then 10, so the next new id is
                // "10".
                if (annotationId > this.nextAnnotationId) {
                    this.nextAnnotationId = annotationId;
                }
                Annotation annotation = new Annotation(ValueConverter.asString(key), this.extruder);
                annotation.loadFromObject(ModelBase.fieldOf(rootMap, key));
                // Invalid entries are logged and dropped; a valid entry that is neither draw nor
                // note is skipped without a log.
                if (!annotation.isValid()) {
                    Log.warn("AnnotationModel", "    ignore invalid annotation " + ValueConverter.asString(ModelBase.fieldOf(rootMap, key)));
                } else if (annotation.isDraw()) {
                    this.drawAnnotations.set(key, annotation);
                } else if (annotation.isNote()) {
                    this.noteAnnotations.set(key, annotation);
                }
            }
            // The sorted ids are rebuilt once, after all entries are stored.
            updateDrawAnnotationArray();
            this.nextAnnotationId++;
        } catch (Throwable e) {
            StringBuilderUtils.logDebugMessage("error parse json: ", ValueConverter.asString(haxe.Exception.caught(e).unwrap()), "AnnotationModel");
            return false;
        }
        markUpdated();
        return true;
    }

    public final boolean hasAnnotations() {
        // True if either map has at least one entry.
        return !hasDrawAnnotations() ? hasNoteAnnotations() : true;
    }

    public final boolean hasDrawAnnotations() {
        AnnotationMap annotationMap = this.drawAnnotations;
        // Emptiness is tested by asking a fresh iterator whether it has a first element; a map
        // nulled by shutdown counts as empty.
        return annotationMap != null ? ValueConverter.toBoolean((Boolean) ValueConverter.callField(new DrawAnnotationIterator(annotationMap), "hasNext", null)) : false;
    }

    public final boolean hasNoteAnnotations() {
        AnnotationMap annotationMap = this.noteAnnotations;
        // Uses DrawAnnotationIterator on the note map, the same way hasDrawAnnotations does on the
        // draw map.
        return annotationMap != null ? ValueConverter.toBoolean((Boolean) ValueConverter.callField(new DrawAnnotationIterator(annotationMap), "hasNext", null)) : false;
    }

    /**
     * Removes the current annotation from the map its type names, whether it was just drawn or
     * selected from the stored ones, then clears current and selection and stamps.
     */
    public final void cancelDrawAnnotation() {
        if (this.currentAnnotation == null) {
            Log.debug("AnnotationModel", "nothing to cancel");
        } else {
            if (this.currentAnnotation.isDraw()) {
                this.drawAnnotations.remove(this.currentAnnotation.annotationId);
                updateDrawAnnotationArray();
            } else if (this.currentAnnotation.isNote()) {
                this.noteAnnotations.remove(this.currentAnnotation.annotationId);
            } else {
                StringBuilderUtils.logErrorMessage("cancel: unknown annotation type ", this.currentAnnotation.toString(), "AnnotationModel");
            }
            this.currentAnnotation = null;
            this.selectedAnnotationArea = null;
            markUpdated();
        }
    }

    /**
     * Clears current and selection and stamps in every non-null case; the annotation is returned
     * only when its updated flag is set, otherwise null.
     */
    public final Annotation saveCurrentAnnotation() {
        if (this.currentAnnotation == null) {
            return null;
        }
        Annotation annotation = this.currentAnnotation;
        this.currentAnnotation = null;
        this.selectedAnnotationArea = null;
        markUpdated();
        if (!annotation.updated) {
            Log.debug("AnnotationModel", "saveCurrentAnnotation not needed as annotation was not updates");
            return null;
        }
        return annotation;
    }

    /**
     * Undo and redo queries return false, and the actions do nothing, while no annotation is
     * current.
     */
    public final boolean isAnnotationUndoPossible() {
        if (this.currentAnnotation == null) {
            return false;
        }
        return this.currentAnnotation.canUndo();
    }

    public final void undoLastAnnotationStroke() {
        if (this.currentAnnotation != null) {
            this.currentAnnotation.undo();
        }
    }

    public final boolean isAnnotationRedoPossible() {
        if (this.currentAnnotation == null) {
            return false;
        }
        return this.currentAnnotation.canRedo();
    }

    public final void redoLastAnnotationStroke() {
        if (this.currentAnnotation != null) {
            this.currentAnnotation.redo();
        }
    }

    public final boolean isAnnotationSelected() {
        return this.selectedAnnotationArea != null;
    }

    /**
     * Zero when nothing is selected, otherwise the outline's point count.
     */
    public final int selectedAnnotationRenderPoints() {
        if (this.selectedAnnotationArea == null) {
            return 0;
        }
        return this.selectedAnnotationArea.getPointCount();
    }

    /**
     * Returns a new empty array without a selection, otherwise the outline's own area array.
     */
    public final Vector2D[] getSelectedAnnotationPoints() {
        if (this.selectedAnnotationArea == null) {
            return new Vector2D[0];
        }
        return this.selectedAnnotationArea.area;
    }

    /**
     * After this the maps and extruder are null; getDrawAnnotation, deleteAnnotation,
     * addAnnotation and handleEvent use them without null checks, so they must not be called
     * afterwards.
     */
    public final void shutdown() {
        this.reader = null;
        this.drawAnnotations = null;
        this.noteAnnotations = null;
        this.currentAnnotation = null;
        this.selectedAnnotationArea = null;
        this.extruder = null;
    }

    /**
     * Returns the first note annotation, in iterator order, whose shape contains the point; draw
     * annotations are never tested here.
     */
    public final Annotation checkAnnotationTap(Vector2D coords) {
        if (this.noteAnnotations == null) {
            return null;
        }
        NoteAnnotationIterator it = new NoteAnnotationIterator(this.noteAnnotations);
        while (ValueConverter.toBoolean((Boolean) ValueConverter.callField(it, "hasNext", null))) {
            Annotation annotation = (Annotation) ValueConverter.callField(it, "next", null);
            if (annotation.containsPoint(coords)) {
                return annotation;
            }
        }
        return null;
    }

    /**
     * Logs a warning and returns false when nothing is selected.
     */
    public final boolean isAnnotationSelectedAndContainsPoint(Vector2D point) {
        if (this.selectedAnnotationArea != null) {
            return this.selectedAnnotationArea.containsPoint(point);
        }
        Log.warn("AnnotationModel", "unexpected no selected annotation area");
        return false;
    }

    /**
     * With lastUpdated 1200, since 1200 gives true at once, while since 1201 falls through to the
     * current annotation's own change check.
     */
    public final boolean wasUpdatedSince(int since) {
        if (this.lastUpdated >= since) {
            return true;
        }
        return this.currentAnnotation != null && this.currentAnnotation.wasUpdatedSince(since);
    }

    @Override
    public final String toString() {
        return "AnnotationModel " + (hasAnnotations() ? " annotations" : " no annotations");
    }

    /**
     * The draw map is searched before the note map; a missing id is logged and yields null.
     */
    public final Annotation getAnnotation(String annotationId) {
        if (this.drawAnnotations != null && this.drawAnnotations.exists(annotationId)) {
            return (Annotation) this.drawAnnotations.get(annotationId);
        }
        if (this.noteAnnotations != null && this.noteAnnotations.exists(annotationId)) {
            return (Annotation) this.noteAnnotations.get(annotationId);
        }
        Log.warn("AnnotationModel", "getAnnotation id not found " + annotationId);
        return null;
    }

    /**
     * Unlike getAnnotation, this performs no existence check and logs nothing for a missing id.
     */
    public final Annotation getDrawAnnotation(String annotationId) {
        return (Annotation) this.drawAnnotations.get(annotationId);
    }

    /**
     * Looks in the draw map first and rebuilds the sorted ids only for a draw deletion. Current
     * annotation and selection are cleared and the stamp renewed even when the id is not found.
     */
    public final void deleteAnnotation(String annotationId) {
        boolean found = false;
        if (this.drawAnnotations.exists(annotationId)) {
            StringBuilderUtils.logDebugMessage("delete draw annotation ", annotationId, "AnnotationModel");
            if (!this.drawAnnotations.remove(annotationId)) {
                StringBuilderUtils.logErrorMessage("deleteAnnotation failed - unable to delete draw ", annotationId, "AnnotationModel");
            }
            updateDrawAnnotationArray();
            found = true;
        } else if (this.noteAnnotations.exists(annotationId)) {
            StringBuilderUtils.logDebugMessage("delete note annotation ", annotationId, "AnnotationModel");
            if (!this.noteAnnotations.remove(annotationId)) {
                StringBuilderUtils.logErrorMessage("deleteAnnotation failed - unable to delete note  ", annotationId, "AnnotationModel");
            }
            found = true;
        }
        if (!found) {
            StringBuilderUtils.logErrorMessage("unable to delete annotation - id not found ", annotationId, "AnnotationModel");
        }
        StringBuilderUtils.logDebugMessage("deleteAnnotation - have still note annotations: ", ValueConverter.asString(hasNoteAnnotations()), "AnnotationModel");
        this.selectedAnnotationArea = null;
        this.currentAnnotation = null;
        markUpdated();
    }

    /**
     * Refuses while another annotation is current, so callers must unselect, save or cancel first.
     */
    public final boolean selectAnnotation(String annotationId) {
        if (this.currentAnnotation != null) {
            Log.error("AnnotationModel", "selectAnnotation cannot select " + annotationId + " as another is still active");
            return false;
        }
        // On a missing id, getAnnotation returns null, which leaves currentAnnotation null as
        // before.
        this.currentAnnotation = getAnnotation(annotationId);
        if (this.currentAnnotation == null) {
            StringBuilderUtils.logErrorMessage("selectAnnotation annotation not found ", annotationId, "AnnotationModel");
            return false;
        }
        // The selection outline takes its line width and color from the config and starts from the
        // annotation's current bounds.
        this.selectedAnnotationArea = new MapArea();
        this.selectedAnnotationArea.lineWidth = Application.getConfig().getAnnotationConfigSelectionLineWidth();
        this.selectedAnnotationArea.color = Application.getConfig().getAnnotationConfigSelectionLineColor();
        this.selectedAnnotationArea.valid = true;
        StringBuilderUtils.logDebugMessage("selectAnnotation bounds: ", ValueConverter.asString(this.currentAnnotation.bounds), "AnnotationModel");
        this.selectedAnnotationArea.initAreaForRect(this.currentAnnotation.bounds);
        markUpdated();
        return true;
    }

    /**
     * The annotation's own id is replaced with a fresh one from the counter so it cannot collide
     * with ids handed out here. An annotation that is neither draw nor note still uses up an id
     * and renews the stamp, but is not stored.
     */
    public final void addAnnotation(Annotation annotation) {
        String newAnnotationId = createAnnotationId();
        Log.debug("AnnotationModel", "add    update annotationid to " + newAnnotationId);
        annotation.setAnnotationId(newAnnotationId);
        if (annotation.isDraw()) {
            Log.debug("AnnotationModel", "add    valid DRAW annotation " + newAnnotationId + ": " + ValueConverter.asString(annotation));
            this.drawAnnotations.set(newAnnotationId, annotation);
            updateDrawAnnotationArray();
        } else if (annotation.isNote()) {
            Log.debug("AnnotationModel", "add    valid NOTE annotation " + newAnnotationId + ": " + ValueConverter.asString(annotation));
            this.noteAnnotations.set(newAnnotationId, annotation);
        }
        markUpdated();
    }

    @Override
    public final double setNumberProperty(String field, double value, boolean throwErrors) {
        if (field != null) {
            switch (field) {
                case "_nextAnnotationId":
                    this.nextAnnotationId = (int) value;
                    return value;
                case "_lastUpdated":
                    this.lastUpdated = (int) value;
                    return value;
                case "_newLastUpdated":
                    this.newLastUpdated = (int) value;
                    return value;
                default:
                    break;
            }
        }
        return super.setNumberProperty(field, value, throwErrors);
    }

    @Override
    public final Object setProperty(String field, Object value, boolean throwErrors) {
        if (field != null) {
            switch (field) {
                case "_drawAnnotations":
                    this.drawAnnotations = (AnnotationMap) value;
                    return value;
                case "_noteAnnotations":
                    this.noteAnnotations = (AnnotationMap) value;
                    return value;
                case "_selectedAnnotationArea":
                    this.selectedAnnotationArea = (MapArea) value;
                    return value;
                case "_extruder":
                    this.extruder = (LineStroker) value;
                    return value;
                case "_error":
                    this.error = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_currentAnnotation":
                    this.currentAnnotation = (Annotation) value;
                    return value;
                case "_newLastUpdated":
                    this.newLastUpdated = ValueConverter.toInt(value);
                    return value;
                case "_done":
                    this.done = ValueConverter.toBoolean((Boolean) value);
                    return value;
                case "_drawAnnotationsSorted":
                    this.drawAnnotationsSorted = (PropertyWriter) value;
                    return value;
                case "_pageSize":
                    this.pageSize = (Vector2D) value;
                    return value;
                case "_lastUpdated":
                    this.lastUpdated = ValueConverter.toInt(value);
                    return value;
                case "_nextAnnotationId":
                    this.nextAnnotationId = ValueConverter.toInt(value);
                    return value;
                case "_pageId":
                    this.pageId = ValueConverter.asString(value);
                    return value;
                case "_reader":
                    this.reader = (StringReader) value;
                    return value;
                case "_isLeftPage":
                    this.isLeftPage = ValueConverter.toBoolean((Boolean) value);
                    return value;
                default:
                    break;
            }
        }
        return super.setProperty(field, value, throwErrors);
    }

    @Override
    public final Object getProperty(String field, boolean throwErrors, boolean isInternal, boolean isFunc) {
        if (field != null) {
            switch (field) {
                case "cancelDrawAnnotation":
                    return new MethodRef(this, "cancelDrawAnnotation");
                case "_drawAnnotations":
                    return this.drawAnnotations;
                case "isAnnotationUndoPossible":
                    return new MethodRef(this, "isAnnotationUndoPossible");
                case "_noteAnnotations":
                    return this.noteAnnotations;
                case "saveCurrentAnnotation":
                    return new MethodRef(this, "saveCurrentAnnotation");
                case "_selectedAnnotationArea":
                    return this.selectedAnnotationArea;
                case "getAnnotation":
                    return new MethodRef(this, "getAnnotation");
                case "toString":
                    return new MethodRef(this, "toString");
                case "_extruder":
                    return this.extruder;
                case "getDrawAnnotation":
                    return new MethodRef(this, "getDrawAnnotation");
                case "isAnnotationSelectedAndContainsPoint":
                    return new MethodRef(this, "isAnnotationSelectedAndContainsPoint");
                case "setUpdated":
                    return new MethodRef(this, "setUpdated");
                case "addAnnotation":
                    return new MethodRef(this, "addAnnotation");
                case "_error":
                    return this.error;
                case "getNoteAnnotations":
                    return new MethodRef(this, "getNoteAnnotations");
                case "selectAnnotation":
                    return new MethodRef(this, "selectAnnotation");
                case "undoLastAnnotationStroke":
                    return new MethodRef(this, "undoLastAnnotationStroke");
                case "isDone":
                    return new MethodRef(this, "isDone");
                case "hasAnnotations":
                    return new MethodRef(this, "hasAnnotations");
                case "_currentAnnotation":
                    return this.currentAnnotation;
                case "available":
                    return new MethodRef(this, "available");
                case "_newLastUpdated":
                    return this.newLastUpdated;
                case "checkAnnotationTap":
                    return new MethodRef(this, "checkAnnotationTap");
                case "shutdown":
                    return new MethodRef(this, "shutdown");
                case "load":
                    return new MethodRef(this, "load");
                case "_done":
                    return this.done;
                case "parse":
                    return new MethodRef(this, "parse");
                case "hasError":
                    return new MethodRef(this, "hasError");
                case "isAnnotationSelected":
                    return new MethodRef(this, "isAnnotationSelected");
                case "createAnnoationId":
                    return new MethodRef(this, "createAnnoationId");
                case "_drawAnnotationsSorted":
                    return this.drawAnnotationsSorted;
                case "redoLastAnnotationStroke":
                    return new MethodRef(this, "redoLastAnnotationStroke");
                case "getPageId":
                    return new MethodRef(this, "getPageId");
                case "getCurrentAnnotation":
                    return new MethodRef(this, "getCurrentAnnotation");
                case "isAnnotationRedoPossible":
                    return new MethodRef(this, "isAnnotationRedoPossible");
                case "unselectAnnotation":
                    return new MethodRef(this, "unselectAnnotation");
                case "_pageSize":
                    return this.pageSize;
                case "getLastUpdated":
                    return new MethodRef(this, "getLastUpdated");
                case "_lastUpdated":
                    return this.lastUpdated;
                case "getAnnotationSelectedArea":
                    return new MethodRef(this, "getAnnotationSelectedArea");
                case "deleteAnnotation":
                    return new MethodRef(this, "deleteAnnotation");
                case "getSelectedAnnotationPoints":
                    return new MethodRef(this, "getSelectedAnnotationPoints");
                case "hasDrawAnnotations":
                    return new MethodRef(this, "hasDrawAnnotations");
                case "getDrawAnnotationIds":
                    return new MethodRef(this, "getDrawAnnotationIds");
                case "hasNoteAnnotations":
                    return new MethodRef(this, "hasNoteAnnotations");
                case "handleEvent":
                    return new MethodRef(this, "handleEvent");
                case "_nextAnnotationId":
                    return this.nextAnnotationId;
                case "_pageId":
                    return this.pageId;
                case "_reader":
                    return this.reader;
                case "selectedAnnotationRenderPoints":
                    return new MethodRef(this, "selectedAnnotationRenderPoints");
                case "wasUpdatedSince":
                    return new MethodRef(this, "wasUpdatedSince");
                case "_isLeftPage":
                    return this.isLeftPage;
                case "updateDrawAnnotationArray":
                    return new MethodRef(this, "updateDrawAnnotationArray");
                default:
                    break;
            }
        }
        return super.getProperty(field, throwErrors, isInternal, isFunc);
    }

    @Override
    public final double getNumberProperty(String field, boolean throwErrors, boolean isInternal) {
        if (field != null) {
            switch (field) {
                case "_nextAnnotationId":
                    return this.nextAnnotationId;
                case "_lastUpdated":
                    return this.lastUpdated;
                case "_newLastUpdated":
                    return this.newLastUpdated;
                default:
                    break;
            }
        }
        return super.getNumberProperty(field, throwErrors, isInternal);
    }

    @Override
    public final Object invokeMethod(String field, Object[] args) {
        if (field == null) {
            return super.invokeMethod(field, args);
        }
        switch (field) {
            case "hasError":
                return hasError();
            case "isAnnotationUndoPossible":
                return isAnnotationUndoPossible();
            case "isAnnotationRedoPossible":
                return isAnnotationRedoPossible();
            case "saveCurrentAnnotation":
                return saveCurrentAnnotation();
            case "wasUpdatedSince":
                return wasUpdatedSince(ValueConverter.toInt(args[0]));
            case "getLastUpdated":
                return this.lastUpdated;
            case "setUpdated":
                markUpdated();
                return null;
            case "addAnnotation":
                addAnnotation((Annotation) args[0]);
                return null;
            case "isAnnotationSelectedAndContainsPoint":
                return isAnnotationSelectedAndContainsPoint((Vector2D) args[0]);
            case "getNoteAnnotations":
                return this.noteAnnotations;
            case "unselectAnnotation":
                return unselectAnnotation(ValueConverter.asString(args[0]), ValueConverter.toBoolean((Boolean) args[1]));
            case "getAnnotation":
                return getAnnotation(ValueConverter.asString(args[0]));
            case "selectedAnnotationRenderPoints":
                return selectedAnnotationRenderPoints();
            case "selectAnnotation":
                return selectAnnotation(ValueConverter.asString(args[0]));
            case "getDrawAnnotation":
                return getDrawAnnotation(ValueConverter.asString(args[0]));
            case "getAnnotationSelectedArea":
                return this.selectedAnnotationArea;
            case "getSelectedAnnotationPoints":
                return getSelectedAnnotationPoints();
            case "isAnnotationSelected":
                return isAnnotationSelected();
            case "hasDrawAnnotations":
                return hasDrawAnnotations();
            case "deleteAnnotation":
                deleteAnnotation(ValueConverter.asString(args[0]));
                return null;
            case "hasAnnotations":
                return hasAnnotations();
            case "handleEvent":
                handleEvent(ValueConverter.toInt(args[0]), (Vector2D) args[1], ValueConverter.toInt(args[2]), ValueConverter.toBoolean((Boolean) args[3]));
                return null;
            case "getCurrentAnnotation":
                return this.currentAnnotation;
            case "toString":
                return toString();
            case "shutdown":
                shutdown();
                return null;
            case "cancelDrawAnnotation":
                cancelDrawAnnotation();
                return null;
            case "load":
                load();
                return null;
            case "hasNoteAnnotations":
                return hasNoteAnnotations();
            case "redoLastAnnotationStroke":
                redoLastAnnotationStroke();
                return null;
            case "undoLastAnnotationStroke":
                undoLastAnnotationStroke();
                return null;
            case "updateDrawAnnotationArray":
                updateDrawAnnotationArray();
                return null;
            case "getDrawAnnotationIds":
                // Returns the current sorted id list; it is replaced, not changed in place, on
                // each rebuild.
                return this.drawAnnotationsSorted;
            case "checkAnnotationTap":
                return checkAnnotationTap((Vector2D) args[0]);
            case "parse":
                return parse();
            case "getPageId":
                return this.pageId;
            case "createAnnoationId":
                return createAnnotationId();
            case "available":
                return available();
            case "isDone":
                return isDone();
            default:
                return super.invokeMethod(field, args);
        }
    }

    @Override
    public final void addPropertyNames(PropertyWriter fields) {
        StringBuilderUtils.writeFourStrings(fields, "_pageSize", "_isLeftPage", "_extruder", "_nextAnnotationId");
        StringBuilderUtils.writeFourStrings(fields, "_newLastUpdated", "_lastUpdated", "_selectedAnnotationArea", "_currentAnnotation");
        StringBuilderUtils.writeFourStrings(fields, "_noteAnnotations", "_drawAnnotationsSorted", "_drawAnnotations", "_pageId");
        StringBuilderUtils.writeThreeStrings(fields, "_done", "_error", "_reader");
        super.addPropertyNames(fields);
    }
}
