/*
 * Models one page annotation, either a freehand drawing made of strokes or a note symbol placed at
 * a point, and keeps its grid position and bounding box in step with that content. Touch events
 * arrive through handleEvent, which, depending on the mode, starts, extends and finishes Drawing
 * strokes, places a note, or drags the whole annotation; each change re-runs refreshBounds and
 * stamps lastUpdated with GL time. Undo and redo only move the currentStroke index, so hidden
 * strokes stay in the list until a new stroke truncates them. getJson serialises the visible state
 * and clears the updated flag, while loadFromObject reads the same format back and marks the
 * annotation finalized so every stored stroke counts. The property and invokeMethod overrides
 * expose fields and methods to callers that address the model by string name.
 */
package de.syritia.blaetterkatalog.xcore.model;

import animation.PageImage;
import animation.AppState;
import animation.DataObject;
import animation.DateFormatter;
import animation.Drawing;
import animation.JsonWriter;
import animation.LineStroker;
import animation.MethodRef;
import animation.ModeConstants;
import animation.ModelBase;
import animation.PropertyWriter;
import animation.Rect;
import animation.StringUtil2;
import animation.StringUtils;
import animation.ValueConverter;
import animation.Vector2D;

import app.util.StringBuilderUtils;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

/**
 * Two fields drive most behaviour: finalized, which switches stroke counting from the
 * currentStroke index to the full list, and currentStroke, which is -1 while no stroke is visible
 * and otherwise the index of the last visible stroke.
 */
public class Annotation extends ModelBase
{
    /**
     * GL.getTime() value of the last change made by the editing methods; wasUpdatedSince compares
     * against it, and it stays 0 until the first change.
     */
    private int lastUpdated = 0;

    // for annotations and comment:
    public String annotationId;
    /**
     * handleEvent and loadFromObject only ever store MODE_FIRST or MODE_SECOND here; MODE_THIRD is
     * an event mode, though setProperty and setNumberProperty accept any int.
     */
    public int type; // animation.ModeConstants.MODE_FIRST for draw | animation.ModeConstants.MODE_SECOND for note symbols

    /** Error state for the anntatoion  */
    private boolean parseError = false;

    /**
     * Kept as text; loadFromObject copies the stored string unchanged and getJson writes it back,
     * with an empty string in place of null.
     */
    private String modified;

    /**
     * Set together with modified in the constructor and replaced by the stored value on load.
     */
    private String created;

    /** Is true when the annotation was loaded from data; then all strokes count. */
    private boolean finalized = false;

    /** Is true when the annotation was modified. */
    public boolean updated = false;

    /**
     * Set from configuration on a note tap and from symbolUrl on load; a loaded note without it is
     * marked as a parse error.
     */
    public String noteSymbolResourceUrl;
    /**
     * updateNoteText stores an empty string instead of null, while load and setProperty keep
     * whatever asString yields.
     */
    private String noteText;
    private PageImage noteSymbolImage;
    /**
     * Last drag point in move mode; (0,0) means no drag is in progress, it is set back to (0,0) on
     * up and tested before each move.
     */
    private Vector2D lastMovePoint;
    /**
     * Null until setNoteImageSize; while null, refreshBounds keeps the box built from the strokes.
     */
    private Vector2D noteSymbolSize;
    /**
     * Passed to each Drawing created here, both for new strokes and for loaded ones.
     */
    private LineStroker extruder;
    /**
     * Drawing objects in creation order; entries past currentStroke are undone strokes kept for
     * redo until a new stroke truncates them, and once finalized every entry counts.
     */
    private PropertyWriter strokes; // draw data
    public Vector2D position; // position in grid coordinates
    /**
     * Includes the margin added by refreshBounds; containsPoint hit-tests against it and drag
     * clamping keeps it near the display.
     */
    public Rect bounds; // bounds of the whole annotation in grid coordinates
    /**
     * Undo lowers and redo raises it, within -1 to strokes.length - 1.
     */
    private int currentStroke; // the displayed stroke index

    /**
     * Create an empty annotation of type draw
     */
    public Annotation(String annotationId, LineStroker extruder)
    {
        this.annotationId = annotationId;
        noteSymbolResourceUrl = null; // TODO default
        noteText = null;
        noteSymbolImage = null;
        lastMovePoint = new Vector2D(0, 0);
        noteSymbolSize = null;
        type = ModeConstants.MODE_FIRST; // type=draw default

        // Both timestamps share one formatted string, day.month.year followed by a 24-hour time
        // with seconds.
        modified = created = DateFormatter.format(AppState.now(), "%d.%m.%Y %H:%M:%S");
        // Zero-size box at the origin until the first refreshBounds.
        bounds = new Rect(new Vector2D(0, 0), new Vector2D(0, 0));

        this.extruder = extruder;
        position = new Vector2D(0, 0);
        strokes = new PropertyWriter();
        // With -1 no stroke is visible, so getStrokeCount returns 0 for a new annotation.
        currentStroke = -1;
    }

    /**
     * Recalculate the grid absolute bounding box for the annotation <br>
     * See also {@link #updatePosition()}
     */
    private void refreshBounds()
    {
        // start at the current position with an empty size
        bounds.setRect(position.x, position.y, 0, 0);
        // strokes is created in the constructor but can be replaced through setProperty, so it is
        // checked before use.
        if (strokes != null)
        {
            Drawing drawing;
            boolean valid = false;

            // Before finalization getStrokeCount excludes undone strokes, so hidden strokes do not
            // widen the box.
            for (int strokeIdx = 0, len = getStrokeCount(); strokeIdx < len; strokeIdx++)
            {
                drawing = getStroke(strokeIdx);
                // The first stroke replaces the placeholder box outright, so the old position does
                // not pull the box toward itself; later strokes are unioned in. With no strokes
                // the box stays a zero-size rect at position, and the centring step leaves
                // position unchanged.
                if (!valid)
                {
                    bounds.setTo(drawing.bounds);
                    valid = true;
                }
                else
                {
                    bounds.union(drawing.bounds);
                }
            }

            // keep the position in the middle of the bounding box
            updatePosition();
        }

        // the note symbol size is only known after setNoteImageSize
        if (noteSymbolSize != null)
        {
            // The symbol box replaces any stroke box and is centred on position with 5 units of
            // padding: position (100,50) and size (32,32) give x 79, y 29, width and height 42,
            // before the margin below.
            bounds.setRect(position.x - noteSymbolSize.x / 2.0 - 5.0,
                     position.y - noteSymbolSize.y / 2.0 - 5.0,
                     noteSymbolSize.x + 10,
                     noteSymbolSize.y + 10);
        }
        // add a margin around the bounds
        bounds.offset(-20, -20);
        // The margin is applied in every case, so the stored box, and the bounds that getJson
        // writes, include it.
        bounds.enlarge(40, 40);
    }

    /**
     * Set the grid position to the center of the bounding box.
     */
    private void updatePosition()
    {
        // The centre is copied into the existing position object rather than assigning a new one,
        // so holders of that reference see the update.
        position.copyFrom(bounds.getCenter());
    }

    /**
     * Maps null to an empty string for JSON output; also exposed by name as nn.
     */
    private static String orEmpty(String pString)
    {
        return (pString == null) ? "" : pString;
    }

    /**
     * Expects exactly "x,y"; null returns at once, and any other field count logs that count and
     * leaves position as it was.
     */
    private void parsePosition(String pPosition)
    {
        if (pPosition == null)
        {
            return;
        }

        PropertyWriter positions = StringUtils.split(pPosition, ",");
        if (positions.length != 2)
        {
            StringBuilderUtils.logErrorCode(positions.length, "error parsing position: ", "Annotation");
            return;
        }
        double x = StringUtil2.parseDouble((String) positions.get(0));
        double y = StringUtil2.parseDouble((String) positions.get(1));
        position.set(x, y);
    }

    /**
     * Reads "left,top,right,bottom" as written by getJson and converts it to origin plus size, so
     * "555,87,613,140" gives a rect at (555,87) of 58 by 53. A wrong field count logs and keeps
     * the old bounds.
     */
    private void parseBounds(String pBounds)
    {
        if (pBounds == null)
        {
            return;
        }

        PropertyWriter bounds_ = StringUtils.split(pBounds, ",");
        if (bounds_.length != 4)
        {
            StringBuilderUtils.logErrorCode(bounds_.length, "error parsing bounds: ", "Annotation");
            return;
        }
        double bounds_0 = StringUtil2.parseDouble((String) bounds_.get(0));
        double bounds_1 = StringUtil2.parseDouble((String) bounds_.get(1));
        double bounds_2 = StringUtil2.parseDouble((String) bounds_.get(2));
        double bounds_3 = StringUtil2.parseDouble((String) bounds_.get(3));
        bounds.setRect(bounds_0, bounds_1, bounds_2 - bounds_0, bounds_3 - bounds_1);
    }

    /**
     * The type argument is the requested mode and shadows the field; pState is 1 for down, 2 for
     * move and 3 for up. Draw and note modes also store the mode in this.type, while move mode
     * reads this.type to decide what to shift; the display, flip and multi-screen arguments only
     * matter for move clamping.
     */
    public final void handleEvent(int type, Vector2D pPoint, int pState, boolean pViewFlipped, Vector2D pDisplayBounds, boolean pMultiScreen)
    {
        Drawing drawing;

        if (type == animation.ModeConstants.MODE_SECOND)
        { // note
            // Only a tap picks up the configured symbol URL; other states just reposition the note
            // and keep the previous URL.
            if (pState == 1)
            { // tap: place a new note
                noteSymbolResourceUrl = Application.getConfig().getAnnotationSymbolResourceUrl();
            }
            this.type = animation.ModeConstants.MODE_SECOND;
            // The note sits at the touch point plus the configured symbol offset; with no strokes,
            // refreshBounds centres the box on it and leaves this position unchanged.
            position.set(pPoint.x + Application.getConfig().getAnnotationConfigPlaceSymbolOffset().x, pPoint.y + Application.getConfig().getAnnotationConfigPlaceSymbolOffset().y);
            refreshBounds();
            this.lastUpdated = GL.getTime();
            updated = true;
        }
        else if (type == animation.ModeConstants.MODE_FIRST)
        { // draw
            this.type = animation.ModeConstants.MODE_FIRST;
            if (pState == 1)
            { // down: begin a new drawing
                // finalize the current drawing in case the up event was missed
                if (currentStroke >= 0)
                {
                    ((Drawing) strokes.get(currentStroke)).finish();
                }

                // The tool is read from configuration when a stroke starts, so a tool change only
                // affects later strokes.
                drawing = new Drawing(extruder);
                drawing.begin(Application.getConfig().getAnnotationTool(), pPoint);

                // After undo, currentStroke is below the last index and the hidden strokes are
                // removed, so the new stroke directly follows the visible ones; with 5 strokes and
                // currentStroke 2, removal starts at index 3.
                if (currentStroke < strokes.length - 1)
                {
                    // truncate stroke-list after the current stroke when something is added
                    strokes.removeRange(currentStroke + 1, strokes.length - currentStroke);
                }
                // add's result minus one becomes the new index, making the new drawing the last
                // visible stroke.
                currentStroke = strokes.add(drawing)-1;
                refreshBounds();
                this.lastUpdated = GL.getTime();
                updated = true;
            }
            else if (pState == 2)
            { // moving
                // A move with no current stroke has nothing to extend, so it is logged and
                // ignored.
                if (currentStroke < 0)
                {
                    Log.warn("Annotation", "ignore touch move without current drawing");
                    return;
                }

                // Bounds and timestamps change only when the Drawing accepts the point.
                if (((Drawing) strokes.get(currentStroke)).addPoint(pPoint))
                {
                    refreshBounds();
                    this.lastUpdated = GL.getTime();
                    updated = true;
                }
                return;
            }
            else if (pState == 3)
            { // up
                // Without a current stroke an up event is logged and ignored; otherwise the stroke
                // is finished and stays current, so undo can still remove it.
                if (currentStroke < 0)
                {
                    Log.warn("Annotation", "ignore touch move without current drawing");
                    return;
                }

                ((Drawing) strokes.get(currentStroke)).finish();

                refreshBounds();
                this.lastUpdated = GL.getTime();
                updated = true;
            }
            else
            {
                // States other than 1 to 3 in draw mode are logged with their value and change
                // nothing.
                StringBuilderUtils.logErrorCode(pState, "unsupported event ", "Annotation");
            }
        }
        else if (type == animation.ModeConstants.MODE_THIRD)
        { // move the annotation
            if (pState == 1)
            { // down
                // For notes the stored point is shifted back by the same configured offset that
                // placement adds.
                if (this.type == ModeConstants.MODE_SECOND)
                { // store offset: tap point - real position
                    lastMovePoint.set(pPoint.x - Application.getConfig().getAnnotationConfigPlaceSymbolOffset().x, pPoint.y - Application.getConfig().getAnnotationConfigPlaceSymbolOffset().y);
                }
                else
                {
                    lastMovePoint.set(pPoint.x, pPoint.y);
                }
            }
            else if (pState == 2)
            { // moving
                // ignore moves without a preceding down event
                if (lastMovePoint.x != 0 || lastMovePoint.y != 0)
                {
                    // The delta is taken from the previous point, and lastMovePoint advances to
                    // the raw touch point before clamping, so a clamped part of one move is not
                    // carried into the next.
                    double dx_ = pPoint.x - lastMovePoint.x;
                    double dy_ = pPoint.y - lastMovePoint.y;

                    lastMovePoint.set(pPoint.x, pPoint.y);
                    // The vertical clamp keeps the bounds within 40 units outside the display:
                    // with top 10 and dy -60 the top would reach -50, so dy becomes -50 and the
                    // top lands on -40.
                    if (bounds.getTop() + dy_ < -40.0)
                    {
                        dy_ = -40.0 - bounds.getTop();
                    }
                    if (bounds.getBottom() + dy_ > pDisplayBounds.y + 40)
                    {
                        dy_ = pDisplayBounds.y + 40 - bounds.getBottom();
                    }
                    // X
                    if (!pViewFlipped)
                    {
                        if (bounds.getLeft() + dx_ < -40)
                        {
                            dx_ = -40 - bounds.getLeft();
                        }
                        if (bounds.getRight() + dx_ > pDisplayBounds.x + 40)
                        {
                            dx_ = pDisplayBounds.x + 40 - bounds.getRight();
                        }
                    }
                    else
                    {
                        // Flipped across multiple screens the right limit doubles to twice the
                        // width plus 40; a single flipped screen instead extends the left limit to
                        // minus the width minus 40.
                        if (pMultiScreen)
                        {
                            if (bounds.getLeft() + dx_ < -40)
                            {
                                dx_ = -40 - bounds.getLeft();
                            }
                            if (bounds.getRight() + dx_ > pDisplayBounds.x * 2 + 40)
                            {
                                dx_ = pDisplayBounds.x * 2 + 40 - bounds.getRight();
                            }
                        }
                        else
                        {
                            if (bounds.getLeft() + dx_ < -pDisplayBounds.x - 40)
                            {
                                dx_ = -pDisplayBounds.x - 40 - bounds.getLeft();
                            }
                            if (bounds.getRight() + dx_ > pDisplayBounds.x + 40)
                            {
                                dx_ = pDisplayBounds.x + 40 - bounds.getRight();
                            }
                        }
                    }

                    // Drawings move every stored stroke, undone ones included, so a later redo
                    // shows them in the same relative place; notes only have position and bounds
                    // to shift.
                    if (this.type == ModeConstants.MODE_FIRST)
                    {
                        drawing = null;
                        for (int stroke = 0, lenDrawings = strokes == null ? 0 : strokes.length; stroke < lenDrawings; stroke++)
                        {
                            drawing = (Drawing) strokes.get(stroke);
                            drawing.moveBy(dx_, dy_);
                        }
                    }

                    // Bounds and position shift by the clamped delta without calling
                    // refreshBounds, so margin and centre keep their computed values.
                    bounds.offset(dx_, dy_);
                    position.translate(dx_, dy_);

                    this.lastUpdated = GL.getTime();
                    updated = true;
                }
            }
            else if (pState == 3)
            { // up
                // Resetting to (0,0) marks the drag finished, so moves that arrive afterwards are
                // ignored.
                lastMovePoint.set(0, 0);
            }
        }
        else
        {
            // Unknown modes are logged with their value and change nothing.
            StringBuilderUtils.logErrorCode(type, "unsupported type ", "Annotation");
        }
    }

    /**
     * Get amount of drawn strokes. Once the annotation is finalized this includes all strokes,
     * otherwise only those up to the current stroke.
     *
     * @return number of strokes in the annotation.
     */
    public final int getStrokeCount()
    {
        // Example: with four strokes and two undos currentStroke is 1, so two strokes count; once
        // finalized, all four do.
        if (finalized)
        {
            return strokes.length;
        }
        else
        {
            return this.currentStroke + 1;
        }
    }

    /**
     * @return true when the annotation is not in an error state
     */
    public final boolean isValid()
    {
        // parseError is set only by loadFromObject or through setProperty.
        return !this.parseError;
    }

    public final boolean isDraw()
    {
        // Compares the stored mode, so a new annotation reports draw before any event or load.
        return type == animation.ModeConstants.MODE_FIRST;
    }

    public final boolean isNote()
    {
        return type == animation.ModeConstants.MODE_SECOND;
    }

    /**
     * Get the json representation of the annotation
     * Example:
     * {"id": {
     * "type": "draw",
     * "created":"<timestamp>",
     * "modified":"<timestamp>",
     * "bounds":"left,top,right,bottom",
     * "strokes": [
     * { "color":"ffff0000",
     * "thickness":3,
     * "data":"x,y;x,y;x,y"
     * }
     * ]}
     *
     * @return JSON
     * @see animation.Drawing#getData()
     */
    public final String getJson()
    {
        // This local list shadows the strokes field and receives only the visible strokes, up to
        // getStrokeCount.
        PropertyWriter strokes = new PropertyWriter();
        DataObject stroke;
        Drawing access_;
        for (int strokeIdx = 0, len = this.getStrokeCount(); strokeIdx < len; strokeIdx++)
        {
            access_ = getStroke(strokeIdx);
            // Empty DataObject that setField fills with the colour as hex, the thickness and the
            // point data string.
            stroke = new DataObject(new String[0], new Object[0], new String[0], new double[0]);
            ValueConverter.setField(stroke, "color", access_.color.toHex());
            ValueConverter.setField(stroke, "thickness", access_.thickness);
            ValueConverter.setField(stroke, "data", access_.getData());
            strokes.add(stroke);
        }

        DataObject obj = new DataObject(new String[0], new Object[0], new String[0], new double[0]);
        ValueConverter.setField(obj, "created", orEmpty(this.created));
        ValueConverter.setField(obj, "modified", orEmpty(this.modified));
        // Bounds are truncated to int and written as left,top,right,bottom, the format parseBounds
        // reads back.
        ValueConverter.setField(obj, "bounds", (int) bounds.getLeft() + "," + (int) bounds.getTop() + "," + (int) bounds.getRight() + "," + (int) bounds.getBottom());
        if (type == animation.ModeConstants.MODE_FIRST)
        {
            ValueConverter.setField(obj, "type", "draw");
            ValueConverter.setField(obj, "strokes", strokes);
        }
        else if (type == animation.ModeConstants.MODE_SECOND)
        {
            ValueConverter.setField(obj, "type", "note");
            // Notes write symbol URL, integer position and text; stroke data is left out for
            // notes.
            ValueConverter.setField(obj, "symbolUrl", orEmpty(this.noteSymbolResourceUrl));
            // TODO missing pin info
            ValueConverter.setField(obj, "position", (int) position.x + "," + (int) position.y);

            ValueConverter.setField(obj, "text", orEmpty(this.noteText));
        }
        else
        {
            // An unknown type returns null before updated is cleared, so the annotation stays
            // marked as changed.
            StringBuilderUtils.logErrorCode(type, "unsupported annotation type ", "Annotation");
            return null;
        }
        // Producing the JSON counts as saving, so serialising clears the updated flag.
        this.updated = false; // saved
        DataObject id = new DataObject(new String[0], new Object[0], new String[0], new double[0]);
        // The result is an object with one key, the annotation id, whose value is the body built
        // above.
        ModelBase.setDynamicField(id, this.annotationId, obj);
        JsonWriter writer = new JsonWriter(null, ValueConverter.asString(null));
        writer.write("", id);
        // After write, the writer's buffer holds the serialised text.
        return writer.buffer.toString();
    }

    public final int getCenterX()
    {
        // The int cast truncates toward zero, so -2.7 gives -2.
        return (int) this.position.x;
    }

    public final int getCenterY()
    {
        return (int) this.position.y;
    }

    public final boolean canUndo()
    {
        // Loaded annotations cannot be undone; undo may go down to -1, which hides every stroke.
        return !finalized && strokes.length > 0 && this.currentStroke >= 0;
    }

    public final void undo()
    {
        if (canUndo())
        {
            // Only the index moves; the stroke stays in the list for redo while the bounds shrink
            // to the visible strokes.
            currentStroke--;
            refreshBounds();
            this.lastUpdated = GL.getTime();
            updated = true;
             Log.info("Annotation", "UNDO: " + this.currentStroke + " / " + strokes.length);
        }
        else
        {
            Log.error("Annotation", "illegal call to undo");
        }
    }

    public final boolean canRedo()
    {
        // Redo is possible while hidden strokes remain past currentStroke.
        return !this.finalized && this.strokes.length > 0 && this.currentStroke < this.strokes.length - 1;
    }

    public final void redo()
    {
        if (canRedo())
        {
            currentStroke++;
            refreshBounds();
            this.lastUpdated = GL.getTime();
            updated = true;
            Log.info("Annotation", "REDO: " + this.currentStroke + " / " + strokes.length);
        }
        else
        {
            Log.error("Annotation", "illegal call to redo");
        }
    }

    /**
     * Shifts horizontally by pOffsetx with no clamping, moving every stored stroke, the position
     * and the bounds together.
     */
    public final void move(double pOffsetx)
    {
        bounds.offset(pOffsetx, 0);
        position.translate(pOffsetx, 0);

        if (strokes != null)
        {
            for (int strokeIdx = 0; strokeIdx < strokes.length; strokeIdx++)
            {
                Drawing stroke = (Drawing) strokes.get(strokeIdx);
                stroke.moveBy(pOffsetx, 0);
            }
        }
        this.lastUpdated = GL.getTime();
        updated = true;

        StringBuilderUtils.logDebugMessage("move by ", ValueConverter.asString(pOffsetx), "Annotation");
    }

    /**
     * @param pPosition the digital grid position to check for containing this anootation.
     * @return true when the point is inside the bounding box of the annotation.
     */
    public final boolean containsPoint(Vector2D pPosition)
    {
        // Hit test against the padded bounds, so points in the margin count as inside.
        return this.bounds.contains(pPosition);
    }

    public final void setNoteImageSize(Vector2D pSize)
    {
        // Only notes accept a symbol size; refreshBounds then rebuilds the box around position,
        // and lastUpdated is not advanced here.
        if (type == ModeConstants.MODE_SECOND)
        {
            noteSymbolSize = new Vector2D(pSize.x, pSize.y);
            refreshBounds();
            updated = true;
        }
        else
        {
            Log.error("Annotation", "setNoteSize invalid state");
        }
    }

    public final boolean wasUpdatedSince(int context)
    {
        // Inclusive comparison: an update stamped at the same time value as context counts.
        return (lastUpdated >= context);
    }

    public final Drawing getStroke(int index)
    {
        // Negative indices, including currentStroke at -1, return null without logging; indices
        // past the list log an error and return null.
        if (index < 0)
        {
            return null;
        }
        else if (index >= this.strokes.length)
        {
             Log.error("AnnotationModel", "getDrawing error " + index + " > " + this.currentStroke);
            return null;
        }
        else
        {
            return (Drawing) strokes.get(index);
        }
    }

    public final void setAnnotationId(String annotation_id)
    {
        this.annotationId = annotation_id;
        // Renaming marks the annotation changed and stamps the time.
        this.updated = true;
        this.lastUpdated = GL.getTime();
    }

    public final void updateNoteText(String noteText)
    {
        // Sets neither updated nor lastUpdated.
        this.noteText = (noteText == null) ? "" : noteText;
    }

    @Override
    public String toString()
    {
        if (type == animation.ModeConstants.MODE_FIRST)
        {
            int numDrawings = strokes.length;
            // Reports the full list length, undone strokes included, next to the current index.
            return "Annotation of type DRAW with " + numDrawings + " strokes - " + ((currentStroke < 0) ? "none active" : "# " + this.currentStroke + " is active");
        }
        else if (type == animation.ModeConstants.MODE_SECOND)
        {
            return "Annotation of type NOTE with symbol " + noteSymbolResourceUrl + " at position " + ValueConverter.asString(position);
        }
        else
        {
            return "Annotation of unknown type " + type;
        }
    }

    /**
     * Load additional information from a JSON string.
     * The argument value is the complete "id" with an annotation id.
     * <p>
     * <code>
     *  {"id":{"type":"draw","bounds":"555,87,613,140","strokes":[{"color":"ff1f1fff","data":"6.9950,-4.5435;23.4099,-1.9401"}]}}
     * </code>
     *
     * @param pObject the parsed annotation data
     */
    public final void loadFromObject(Object pObject)
    {
        // Null input is ignored without setting parseError or finalized.
        if (pObject == null)
        {
            return;
        }

        if (ModelBase.hasField(pObject, "type"))
        {
            final String TYPE = ValueConverter.asString(ValueConverter.getField(pObject, "type", false));
            if (TYPE == null)
            {
                // A missing or unknown type stops loading and leaves the annotation finalized and
                // in error, so isValid reports false and undo and redo stay disabled.
                this.parseError = true;
                this.finalized = true;
                Log.error("Annotation", "unable to parse object - type missing");
                return; // some error
            }
            if (ValueConverter.areEqual(TYPE, "draw"))
            {
                type = ModeConstants.MODE_FIRST;
            }
            else if (ValueConverter.areEqual(TYPE, "note"))
            {
                type = ModeConstants.MODE_SECOND;
            }
            else
            {
                this.parseError = true;
                this.finalized = true;
                Log.error("Annotation", "unable to parse object - type unknown");
                return;
            }
        }
        else
        {
            this.parseError = true;
            this.finalized = true;
            Log.error("Annotation", "unable to parse object - type missing");
            return;
        }

        // Optional fields are read only when present; absent ones keep their constructor values.
        if (ModelBase.hasField(pObject, "created"))
        {
            this.created = ValueConverter.asString(ValueConverter.getField(pObject, "created", false));
        }
        if (ModelBase.hasField(pObject, "modified"))
        {
            this.modified = ValueConverter.asString(ValueConverter.getField(pObject, "modified", false));
        }
        // Parsed bounds stand only if no strokes field follows, since refreshBounds then
        // recomputes them from the strokes.
        if (ModelBase.hasField(pObject, "bounds"))
        {
            this.parseBounds(ValueConverter.asString(ValueConverter.getField(pObject, "bounds", false)));
        }
        int strokesParsed = 0;

        if (ModelBase.hasField(pObject, "position"))
        {
            this.parsePosition(ValueConverter.asString(ValueConverter.getField(pObject, "position", false)));
        }
        if (ModelBase.hasField(pObject, "symbolUrl"))
        {
            this.noteSymbolResourceUrl = ValueConverter.asString(ValueConverter.getField(pObject, "symbolUrl", false));
        }
        if (ModelBase.hasField(pObject, "text"))
        {
            this.noteText = ValueConverter.asString(ValueConverter.getField(pObject, "text", false));
        }
        if (ModelBase.hasField(pObject, "strokes"))
        {
            // Loaded strokes are appended while currentStroke counts up from -1, so n strokes
            // loaded into an empty list leave it at n-1 with all visible.
            this.currentStroke = -1;
            PropertyWriter drawings = (PropertyWriter) ValueConverter.getField(pObject, "strokes", false);
            Drawing val;
            for (int drawingIdx = 0; drawingIdx < drawings.length; drawingIdx++)
            {
                Object obj = drawings.get(drawingIdx);
                val = new Drawing(extruder);
                val.load(obj);
                strokes.add(val);
                this.currentStroke++;
                strokesParsed = 1;
            }

            // Runs before finalized is set, so the stroke count still comes from currentStroke +
            // 1.
            refreshBounds();
        }

        // A note without symbolUrl, or a draw with no strokes, is marked invalid but still
        // finishes loading and is finalized.
        if ((type == animation.ModeConstants.MODE_SECOND) && (this.noteSymbolResourceUrl == null))
        {
            //parser error
            Log.error("Annotation", "error parsing annotation note - no symbolUrl");
            this.parseError = true;
        }
        if ((type == animation.ModeConstants.MODE_FIRST) && (0 == strokesParsed))
        {
            //parser error
            Log.error("Annotation", "error parsing annotation draw - no strokes");
            this.parseError = true;
        }

        // Freshly loaded data is not dirty, and finalized makes every stroke count and disables
        // undo and redo.
        this.updated = false;
        this.finalized = true;
    }

    @Override
    public final double setNumberProperty(String pField, double pValue, boolean strict)
    {
        if (pField != null)
        {
            switch (pField)
            {
                case "_currentStroke":
                    currentStroke = (int) pValue;
                    return pValue;
                case "_lastUpdated":
                    lastUpdated = (int) pValue;
                    return pValue;
                case "_type":
                    type = (int) pValue;
                    return pValue;
                default:
                    break;
            }
        }
        return super.setNumberProperty(pField, pValue, strict);
    }

    @Override
    public final Object setProperty(String pField, Object pValue, boolean strict)
    {
        if (pField != null)
        {
            switch (pField)
            {
                case "_annotationId":
                    annotationId = ValueConverter.asString(pValue);
                    return pValue;
                case "_noteSymbolSize":
                    noteSymbolSize = (Vector2D) pValue;
                    return pValue;
                case "_extruder":
                    extruder = (LineStroker) pValue;
                    return pValue;
                case "_lastMovePoint":
                    lastMovePoint = (Vector2D) pValue;
                    return pValue;
                case "_noteSymbolImage":
                    noteSymbolImage = (PageImage) pValue;
                    return pValue;
                case "_finalized":
                    finalized = ValueConverter.toBoolean((Boolean) pValue);
                    return pValue;
                case "_created":
                    created = ValueConverter.asString(pValue);
                    return pValue;
                case "_modified":
                    modified = ValueConverter.asString(pValue);
                    return pValue;
                case "_parseError":
                    parseError = ValueConverter.toBoolean((Boolean) pValue);
                    return pValue;
                case "_type":
                    type = ValueConverter.toInt(pValue);
                    return pValue;
                case "_strokes":
                    strokes = (PropertyWriter) pValue;
                    return pValue;
                case "_position":
                    position = (Vector2D) pValue;
                    return pValue;
                case "_lastUpdated":
                    lastUpdated = ValueConverter.toInt(pValue);
                    return pValue;
                case "_bounds":
                    bounds = (Rect) pValue;
                    return pValue;
                case "_currentStroke":
                    currentStroke = ValueConverter.toInt(pValue);
                    return pValue;
                case "_noteSymbolResourceUrl":
                    noteSymbolResourceUrl = ValueConverter.asString(pValue);
                    return pValue;
                case "_noteText":
                    noteText = ValueConverter.asString(pValue);
                    return pValue;
                case "_updated":
                    updated = ValueConverter.toBoolean((Boolean) pValue);
                    return pValue;
                default:
                    break;
            }
        }
        return super.setProperty(pField, pValue, strict);
    }

    @Override
    public final Object getProperty(String pField, boolean strict, boolean checkOnly, boolean viaAccessor)
    {
        if (pField != null)
        {
            switch (pField)
            {
                case "isAnnotationUndoPossible":
                    return new MethodRef(this, "isAnnotationUndoPossible");
                case "containsPoint":
                    return new MethodRef(this, "containsPoint");
                case "_annotationId":
                    return annotationId;
                case "_noteSymbolSize":
                    return noteSymbolSize;
                case "updateNoteText":
                    return new MethodRef(this, "updateNoteText");
                case "toString":
                    return new MethodRef(this, "toString");
                case "_extruder":
                    return extruder;
                case "_lastMovePoint":
                    return lastMovePoint;
                case "setAnnotationId":
                    return new MethodRef(this, "setAnnotationId");
                case "getPosition":
                    return new MethodRef(this, "getPosition");
                case "_noteSymbolImage":
                    return noteSymbolImage;
                case "loadFromObject":
                    return new MethodRef(this, "loadFromObject");
                case "undoLastAnnotationStroke":
                    return new MethodRef(this, "undoLastAnnotationStroke");
                case "isDraw":
                    return new MethodRef(this, "isDraw");
                case "isNote":
                    return new MethodRef(this, "isNote");
                case "parseBounds":
                    return new MethodRef(this, "parseBounds");
                case "_finalized":
                    return finalized;
                case "_created":
                    return created;
                case "isUpdated":
                    return new MethodRef(this, "isUpdated");
                case "_modified":
                    return modified;
                case "getJson":
                    return new MethodRef(this, "getJson");
                case "getType":
                    return new MethodRef(this, "getType");
                case "parsePosition":
                    return new MethodRef(this, "parsePosition");
                case "nn":
                    return new MethodRef(this, "nn");
                case "move":
                    return new MethodRef(this, "move");
                case "_parseError":
                    return parseError;
                case "_type":
                    return type;
                case "getBounds":
                    return new MethodRef(this, "getBounds");
                case "_strokes":
                    return strokes;
                case "redoLastAnnotationStroke":
                    return new MethodRef(this, "redoLastAnnotationStroke");
                case "getStroke":
                    return new MethodRef(this, "getStroke");
                case "_position":
                    return position;
                case "isAnnotationRedoPossible":
                    return new MethodRef(this, "isAnnotationRedoPossible");
                case "_lastUpdated":
                    return lastUpdated;
                case "setNoteImageSize":
                    return new MethodRef(this, "setNoteImageSize");
                case "getStrokeCount":
                    return new MethodRef(this, "getStrokeCount");
                case "_bounds":
                    return bounds;
                case "setSaved":
                    return new MethodRef(this, "setSaved");
                case "_currentStroke":
                    return currentStroke;
                case "handleEvent":
                    return new MethodRef(this, "handleEvent");
                case "_noteSymbolResourceUrl":
                    return noteSymbolResourceUrl;
                case "updatePosition":
                    return new MethodRef(this, "updatePosition");
                case "_noteText":
                    return noteText;
                case "getCenterX":
                    return new MethodRef(this, "getCenterX");
                case "getCenterY":
                    return new MethodRef(this, "getCenterY");
                case "updateBoundsAndPosition":
                    return new MethodRef(this, "updateBoundsAndPosition");
                case "wasUpdatedSince":
                    return new MethodRef(this, "wasUpdatedSince");
                case "getAnnotationId":
                    return new MethodRef(this, "getAnnotationId");
                case "getNoteSymbolResourceUrl":
                    return new MethodRef(this, "getNoteSymbolResourceUrl");
                case "isValid":
                    return new MethodRef(this, "isValid");
                case "_updated":
                    return updated;
                default:
                    break;
            }
        }
        return super.getProperty(pField, strict, checkOnly, viaAccessor);
    }

    @Override
    public final double getNumberProperty(String pField, boolean strict, boolean checkOnly)
    {
        if (pField != null)
        {
            switch (pField)
            {
                case "_currentStroke":
                    return currentStroke;
                case "_lastUpdated":
                    return lastUpdated;
                case "_type":
                    return type;
                default:
                    break;
            }
        }
        return super.getNumberProperty(pField, strict, checkOnly);
    }

    @Override
    public final Object invokeMethod(String pField, Object[] pArgs)
    {
        if (pField != null)
        {
            switch (pField)
            {
                case "isAnnotationUndoPossible":
                    return canUndo();
                case "containsPoint":
                    return containsPoint((Vector2D) pArgs[0]);
                case "updateNoteText":
                    updateNoteText(ValueConverter.asString(pArgs[0]));
                    return null;
                case "toString":
                    return toString();
                case "setAnnotationId":
                    setAnnotationId(ValueConverter.asString(pArgs[0]));
                    return null;
                case "getPosition":
                    return position;
                case "loadFromObject":
                    loadFromObject(pArgs[0]);
                    return null;
                case "undoLastAnnotationStroke":
                    undo();
                    return null;
                case "isDraw":
                    return isDraw();
                case "isNote":
                    return isNote();
                case "parseBounds":
                    parseBounds(ValueConverter.asString(pArgs[0]));
                    return null;
                case "isUpdated":
                    return updated;
                case "getJson":
                    return getJson();
                case "getType":
                    return type;
                case "parsePosition":
                    parsePosition(ValueConverter.asString(pArgs[0]));
                    return null;
                case "nn":
                    return orEmpty(ValueConverter.asString(pArgs[0]));
                case "move":
                    move(ValueConverter.toDouble(pArgs[0]));
                    return null;
                case "getBounds":
                    return bounds;
                case "redoLastAnnotationStroke":
                    redo();
                    return null;
                case "getStroke":
                    return getStroke(ValueConverter.toInt(pArgs[0]));
                case "isAnnotationRedoPossible":
                    return canRedo();
                case "setNoteImageSize":
                    setNoteImageSize((Vector2D) pArgs[0]);
                    return null;
                case "getStrokeCount":
                    return getStrokeCount();
                case "setSaved":
                    updated = false;
                    return null;
                case "handleEvent":
                    // Takes six arguments in order: mode, point, state, flipped flag, display size
                    // and multi-screen flag.
                    handleEvent(ValueConverter.toInt(pArgs[0]), (Vector2D) pArgs[1], ValueConverter.toInt(pArgs[2]), ValueConverter.toBoolean((Boolean) pArgs[3]), (Vector2D) pArgs[4], ValueConverter.toBoolean((Boolean) pArgs[5]));
                    return null;
                case "updatePosition":
                    updatePosition();
                    return null;
                case "getCenterX":
                    return getCenterX();
                case "getCenterY":
                    return getCenterY();
                case "updateBoundsAndPosition":
                    refreshBounds();
                    return null;
                case "wasUpdatedSince":
                    return wasUpdatedSince(ValueConverter.toInt(pArgs[0]));
                case "getAnnotationId":
                    return annotationId;
                case "getNoteSymbolResourceUrl":
                    return noteSymbolResourceUrl;
                case "isValid":
                    return isValid();
                default:
                    break;
            }
        }
        return super.invokeMethod(pField, pArgs);
    }

    @Override
    public final void addPropertyNames(PropertyWriter pNames)
    {
        StringBuilderUtils.writeFourStrings(pNames, "_finalized", "_parseError", "_position", "_extruder");
        StringBuilderUtils.writeFourStrings(pNames, "_lastUpdated", "_noteSymbolSize", "_noteSymbolImage", "_noteText");
        StringBuilderUtils.writeFourStrings(pNames, "_noteSymbolResourceUrl", "_lastMovePoint", "_updated", "_bounds");
        StringBuilderUtils.writeFourStrings(pNames, "_modified", "_created", "_currentStroke", "_strokes");
        pNames.add("_type");
        pNames.add("_annotationId");
        super.addPropertyNames(pNames);
    }
}
