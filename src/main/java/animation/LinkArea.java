/*
 * Represents a tappable link region on a page. It extends MapArea with a click target (a URL, a
 * page or an article number), free-form extra data and an optional visibility window. Coordinates
 * arrive as strings through setCoords, which builds the drawable vertices and a hit rectangle
 * widened by touchSizeFactor times the line width. checkValid must run after that to set the valid
 * flag, because matchesRect and containsPoint refuse every match until it is true. The property
 * and invoke methods expose fields and operations by string name, handling LinkArea's own names
 * and passing all others to MapArea.
 */
package animation;

import de.syritia.blaetterkatalog.xcore.binding.Log;
import de.syritia.blaetterkatalog.xcore.binding.StringMap;

public class LinkArea extends MapArea {

    private static final String LOG_TAG = "LinkArea";
    
    public String page;
    public String url;
    public String artNr;
    
    /**
     * Multiplier on lineWidth that sizes the hit-rectangle widening and the matchesRect tolerance.
     * reset sets it to 2, and numeric property writes truncate a double toward zero when storing
     * it.
     */
    private int touchSizeFactor;

    /**
     * Created lazily by addAdditionalData on the first non-null pair, so it stays null for links
     * without extra data. toStringMap and toStringMapComplete treat null as no entries.
     */
    public AnnotationMap additionalData;

    public String elementId;

    /**
     * Compared against the lowercase names gotolink, jump2page and add2cart. setClickBehaviour
     * lowercases its input, but the _clickBehaviour property write stores the value as given, so
     * only values that are already lowercase match when written that way.
     */
    public String clickBehaviour;
    private String highlightBehaviour;

    /**
     * Visibility bounds in the same units as the calendar's getTimeInMillis, checked by
     * checkValid. Zero means there is no bound on that side.
     */
    private double visibleFromTimeStamp;
    private double visibleToTimeStamp;

    /**
     * Skips both reset and the MapArea initialisation, so every field keeps its Java default
     * (touchSizeFactor 0, colours and config null) until reset or property writes fill them in.
     */
    public LinkArea(byte b) {
        super((byte) 0);
    }

    public LinkArea() {
        super((byte) 0);
        // Defaults are set here because super((byte) 0) does no initialisation of its own.
        reset(this);
    }

    /**
     * Restores defaults on an existing object: touch factor 2, MapArea's config-derived style and
     * flags via init_MapArea, no extra data and no visibility window. url, page, artNr, the
     * behaviours, elementId and rect are left as they were.
     */
    public static void reset(LinkArea l) {
        l.touchSizeFactor = 2;
        init_MapArea(l);
        l.additionalData = null;
        l.visibleFromTimeStamp = 0;
        l.visibleToTimeStamp = 0;
    }

    /**
     * Uses one amount, t = touchSizeFactor * lineWidth, in two steps: inflate with -t, then expand
     * with 2t. With the defaults 2 and 1.8, that is inflate(-3.6, -3.6) followed by expand(7.2,
     * 7.2). decreaseRectHitArea passes the same amounts with their signs flipped.
     */
    private void inflateRect() {
        rect = rect.inflate(-touchSizeFactor * lineWidth, -touchSizeFactor * lineWidth);
        rect = rect.expand(2 * touchSizeFactor * lineWidth, 2 * touchSizeFactor * lineWidth);
    }

    public final void setCoords(String coords, String shape) {
        // shape must be non-null. Lowercasing lets RECT or Poly match, and any other shape leaves
        // rect and area as they were.
        shape = shape.toLowerCase();
        if (ValueConverter.areEqual("rect", (Object) shape)) {
            rect = CoordParser.parseCoords(coords);
            // When CoordParser cannot read the coords, rect becomes null and area keeps its
            // earlier value, with no widening.
            if (rect != null) {
                initAreaForRect(rect);

                // Runs after the vertices are built. The drawn outline therefore follows the
                // parsed coordinates, while rect, which is used for hit testing, gets the touch
                // margin.
                inflateRect();
            }
        } else if (ValueConverter.areEqual("poly", (Object) shape)) {
            StringUtils.split(coords, ",");
            // Poly coords are a flat comma-separated x,y list; initAreaForPoly pairs the values
            // into vertices and sets polygon.
            initAreaForPoly(StringUtils.split(coords, ","));
        }
    }

    /**
     * str must be non-null. Lowercasing makes the stored value comparable with the lowercase names
     * tested in checkValid and toString.
     */
    public final void setClickBehaviour(String str) {
        clickBehaviour = str.toLowerCase();
    }

    public final void setHighlightBehaviour(String str) {
        highlightBehaviour = str.toLowerCase();
    }

    /**
     * The parsed value becomes the lower visibility bound; checkValid treats a value at or below
     * zero as no bound.
     */
    public final void setVisibleFrom(String date) {
        visibleFromTimeStamp = PageCache.parseVisibleTo(date);
    }

    public final void setVisibleTo(String date) {
        visibleToTimeStamp = PageCache.parseVisibleTo(date);
    }

    /**
     * A pair with a null key or a null value is dropped without creating the map.
     */
    public final void addAdditionalData(String key, String value) {
        if (key != null && value != null) {
            if (additionalData == null) {
                additionalData = new AnnotationMap();
            }
            additionalData.set(key, (Object) value);
        }
    }

    /**
     * Requires valid, so checkValid must have passed first, and it requires a rectangle, so an
     * area with a null rect never matches here. The tolerance is lineWidth * touchSizeFactor + 2,
     * which is 1.8 * 2 + 2 = 5.6 with the defaults.
     */
    public final boolean matchesRect(int x1, int y1, int x2, int y2) {
        if (!isValid()) {
            return false;
        }

        if (rect == null) {
            return false;
        }

        return rect.intersects(x1, y1, x2, y2, lineWidth * touchSizeFactor + 2);
    }

    /**
     * Returns an error text for the first missing requirement: no vertices, or a click behaviour
     * whose target field is null or empty. These early returns leave valid unchanged. Otherwise
     * valid is set from the visibility window and null is returned, even when the window hides the
     * link.
     */
    public final String checkValid() {
        if (area == null) {
            return "coords missing";
        }

        if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "gotolink") && (url == null || url.length() == 0)) {
            return "gotolink url missing";
        } else if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "jump2page") && (page == null || page.length() == 0)) {
            return "jump2page page missing";
        } else if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "add2cart") && (artNr == null || artNr.length() == 0)) {
            return "add2cart artnr missing";
        }

        // Set before the date checks so that either bound can clear it; a link with no window
        // stays valid.
        valid = true;

        // check dates
        if (visibleFromTimeStamp > 0 || visibleToTimeStamp > 0) {
            // visibility restricted
            double curTimeStamp = AppState.getInstance().calendar.getTimeInMillis();
            // Example: with from 1000, to 0 and a current time of 500, only this check fires, and
            // valid ends false while the method still returns null.
            if (visibleFromTimeStamp > 0 && curTimeStamp < visibleFromTimeStamp) {
                Log.debug(LOG_TAG, "Link not yet visible");
                valid = false;
            }
            if (visibleToTimeStamp > 0 && curTimeStamp > visibleToTimeStamp) {
                Log.debug(LOG_TAG, "Link not visible any more");
                valid = false;
            }
            if (valid) {
                Log.debug(LOG_TAG, "Link visible currently");
            }
        }

        return null;
    }

    /**
     * Copies the extra data as strings and adds art_nr when artNr is set, but only inside the
     * additionalData branch. With additionalData null and artNr 123, the result is an empty map.
     */
    public final StringMap toStringMap() {
        StringMap r = StringMap.create();
        if (additionalData != null) {
            r = StringMap.create();
            // hasNext and next are called by name through ValueConverter.callField. Each value is
            // cast to String, so the map may hold only strings; addAdditionalData stores only
            // strings.
            for (DrawAnnotationIterator it = new DrawAnnotationIterator(additionalData); ValueConverter.toBoolean((Boolean) ValueConverter.callField(it, "hasNext", null));) {
                final String key = ValueConverter.asString(ValueConverter.callField(it, "next", null));
                r.put(key, (String) additionalData.get(key));
            }

            if (artNr != null) {
                r.put("art_nr", artNr);
            }
        }
        return r;
    }

    /**
     * Makes the same copy as toStringMap, but art_nr is added whenever artNr is non-null. With
     * additionalData null and artNr 123, this yields a map holding only art_nr.
     */
    public final StringMap toStringMapComplete() {
        StringMap r = StringMap.create();
        if (additionalData != null) {

            r = StringMap.create();
            for (DrawAnnotationIterator it = new DrawAnnotationIterator(additionalData); ValueConverter.toBoolean((Boolean) ValueConverter.callField(it, "hasNext", null));) {
                final String key = ValueConverter.asString(ValueConverter.callField(it, "next", null));
                r.put(key, (String) additionalData.get(key));
            }
        }

        if (artNr != null) {
            r.put("art_nr", artNr);
        }

        return r;
    }

    /**
     * Any behaviour other than the three lowercase names, including null, yields unknown linkarea.
     */
    @Override
    public String toString() {
        if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "gotolink")) {
            return "gotolink " + url;
        } else if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "jump2page")) {
            return "jump2page " + page;
        } else if (ValueConverter.areEqual((Object) clickBehaviour, (Object) "add2cart")) {
            return "add2cart " + artNr;
        }
        return "unknown linkarea";

    }

    /**
     * Lists LinkArea's own property names first, then MapArea's.
     */
    @Override
    public void addPropertyNames(PropertyWriter q) {
        q.add("_visibleToTimeStamp");
        q.add("_visibleFromTimeStamp");
        q.add("_additionalData");
        q.add("_artnr");
        q.add("_page");
        q.add("_url");
        q.add("_highlightBehaviour");
        q.add("_clickBehaviour");
        q.add("_INCREASE_TOUCH_SIZE_FACTOR");
        q.add("_id");
        super.addPropertyNames(q);
    }

    /**
     * Numeric fast path for the three numeric fields. The switch narrows by the key's hash code
     * and equals confirms the exact name, so a colliding key and every other name go to MapArea.
     * touchSizeFactor is truncated, so 2.9 stores 2, but the value passed in (2.9) is what gets
     * returned.
     */
    @Override
    public final double setNumberProperty(String key, double value, boolean create) {
        switch (key != null ? key.hashCode() : 0) {
        case -1849096312:
            if (key.equals("_visibleToTimeStamp")) {
                visibleToTimeStamp = value;
                return value;
            }

            return super.setNumberProperty(key, value, create);
        case -598404849:
            if (key.equals("_INCREASE_TOUCH_SIZE_FACTOR")) {
                touchSizeFactor = (int) value;
                return value;
            }

            return super.setNumberProperty(key, value, create);
        case 1051812857:
            if (key.equals("_visibleFromTimeStamp")) {
                visibleFromTimeStamp = value;
                return value;
            }

            return super.setNumberProperty(key, value, create);
        }

        return super.setNumberProperty(key, value, create);
    }

    /**
     * Reads back the same three names as setNumberProperty, with touchSizeFactor widened to
     * double.
     */
    @Override
    public final double getNumberProperty(String key, boolean own, boolean setup) {
        switch (key != null ? key.hashCode() : 0) {
        case -1849096312:
            if (key.equals("_visibleToTimeStamp")) {
                return visibleToTimeStamp;
            }

            return super.getNumberProperty(key, own, setup);
        case -598404849:
            if (key.equals("_INCREASE_TOUCH_SIZE_FACTOR")) {
                return touchSizeFactor;
            }

            return super.getNumberProperty(key, own, setup);
        case 1051812857:
            if (key.equals("_visibleFromTimeStamp")) {
                return visibleFromTimeStamp;
            }

            return super.getNumberProperty(key, own, setup);
        }

        return super.getNumberProperty(key, own, setup);
    }

    /**
     * Converts loosely typed values with ValueConverter; _additionalData is cast directly, so a
     * value that is not an AnnotationMap throws ClassCastException. Unlike the setters, nothing
     * here is lowercased or parsed, and visibility values are taken as numbers, not as dates.
     */
    @Override
    public Object setProperty(String key, Object value, boolean create) {
        if (key != null) {
            switch (key) {
            case "_visibleToTimeStamp":
                visibleToTimeStamp = ValueConverter.toDouble(value);
                return value;
            case "_artnr":
                artNr = ValueConverter.asString(value);
                return value;
            case "_INCREASE_TOUCH_SIZE_FACTOR":
                touchSizeFactor = ValueConverter.toInt(value);
                return value;
            case "_id":
                elementId = ValueConverter.asString(value);
                return value;
            case "_url":
                url = ValueConverter.asString(value);
                return value;
            case "_clickBehaviour":
                clickBehaviour = ValueConverter.asString(value);
                return value;
            case "_page":
                page = ValueConverter.asString(value);
                return value;
            case "_additionalData":
                additionalData = (AnnotationMap) value;
                return value;
            case "_highlightBehaviour":
                highlightBehaviour = ValueConverter.asString(value);
                return value;
            case "_visibleFromTimeStamp":
                visibleFromTimeStamp = ValueConverter.toDouble(value);
                return value;
            default:
                break;
            }
        }

        return super.setProperty(key, value, create);
    }

    /**
     * Field names return the current values, with the timestamps and the touch factor boxed.
     * Operation names return a MethodRef bound to this object and match the names invokeMethod
     * accepts. Null or unknown keys go to MapArea.
     */
    @Override
    public Object getProperty(String key, boolean own, boolean setup, boolean raw) {
        if (key != null) {
            switch (key) {
            case "_artnr":
                return artNr;
            case "toString":
                return new MethodRef(this, "toString");
            case "decreaseRectHitArea":
                return new MethodRef(this, "decreaseRectHitArea");
            case "setHighlightBehaviour":
                return new MethodRef(this, "setHighlightBehaviour");
            case "_visibleToTimeStamp":
                return visibleToTimeStamp;
            case "checkValid":
                return new MethodRef(this, "checkValid");
            case "_INCREASE_TOUCH_SIZE_FACTOR":
                return touchSizeFactor;
            case "toStringMap":
                return new MethodRef(this, "toStringMap");
            case "increaseRectHitArea":
                return new MethodRef(this, "increaseRectHitArea");
            case "matchesRect":
                return new MethodRef(this, "matchesRect");
            case "setArtNr":
                return new MethodRef(this, "setArtNr");
            case "_highlightBehaviour":
                return highlightBehaviour;
            case "_clickBehaviour":
                return clickBehaviour;
            case "_additionalData":
                return additionalData;
            case "setUrl":
                return new MethodRef(this, "setUrl");
            case "toStringMapComplete":
                return new MethodRef(this, "toStringMapComplete");
            case "_id":
                return elementId;
            case "_url":
                return url;
            case "addAdditionalData":
                return new MethodRef(this, "addAdditionalData");
            case "setCoords":
                return new MethodRef(this, "setCoords");
            case "setVisibleTo":
                return new MethodRef(this, "setVisibleTo");
            case "_visibleFromTimeStamp":
                return visibleFromTimeStamp;
            case "_page":
                return page;
            case "setPage":
                return new MethodRef(this, "setPage");
            case "setId":
                return new MethodRef(this, "setId");
            case "setVisibleFrom":
                return new MethodRef(this, "setVisibleFrom");
            case "setClickBehaviour":
                return new MethodRef(this, "setClickBehaviour");
            default:
                break;
            }
        }

        return super.getProperty(key, own, setup, raw);
    }

    /**
     * Runs an operation by name, with positional args converted by ValueConverter; args must hold
     * as many entries as the call reads, such as four for matchesRect. setArtNr, setUrl, setPage
     * and setId assign directly, without the empty checks that checkValid applies later.
     */
    @Override
    public Object invokeMethod(String key, Object[] args) {
        if (key != null) {
            switch (key) {
            case "toString":
                return toString();
            case "decreaseRectHitArea":
                // Uses the signs opposite to inflateRect: inflate by +t, then expand by -2t, with
                // t = touchSizeFactor * lineWidth. rect must be non-null here.
                rect = rect.inflate(touchSizeFactor * lineWidth, touchSizeFactor * lineWidth);
                rect = rect.expand(-2 * touchSizeFactor * lineWidth, -2 * touchSizeFactor * lineWidth);
                return null;
            case "setHighlightBehaviour":
                setHighlightBehaviour(ValueConverter.asString(args[0]));
                return null;
            case "checkValid":
                return checkValid();
            case "toStringMap":
                return toStringMap();
            case "increaseRectHitArea":
                // Each call applies the widening once more to the current rect, on top of the
                // widening done by setCoords.
                inflateRect();
                return null;
            case "matchesRect":
                return matchesRect(ValueConverter.toInt(args[0]), ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]), ValueConverter.toInt(args[3]));
            case "setArtNr":
                artNr = ValueConverter.asString(args[0]);
                return null;
            case "setUrl":
                url = ValueConverter.asString(args[0]);
                return null;
            case "toStringMapComplete":
                return toStringMapComplete();
            case "addAdditionalData":
                addAdditionalData(ValueConverter.asString(args[0]), ValueConverter.asString(args[1]));
                return null;
            case "setCoords":
                setCoords(ValueConverter.asString(args[0]), ValueConverter.asString(args[1]));
                return null;
            case "setVisibleTo":
                setVisibleTo(ValueConverter.asString(args[0]));
                return null;
            case "setPage":
                page = ValueConverter.asString(args[0]);
                return null;
            case "setId":
                elementId = ValueConverter.asString(args[0]);
                return null;
            case "setVisibleFrom":
                setVisibleFrom(ValueConverter.asString(args[0]));
                return null;
            case "setClickBehaviour":
                setClickBehaviour(ValueConverter.asString(args[0]));
                return null;
            default:
                break;
            }
        }

        return super.invokeMethod(key, args);
    }
}
