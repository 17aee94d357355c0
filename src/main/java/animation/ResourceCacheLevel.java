/*
 * One level of the cache: a most-recently-used list of LevelResource entries, each tying a
 * ResourceKey to a resource that is created lazily. lookup finds an entry by key identity and
 * moves it, or inserts a new one, at the front. When the list is full it first evicts and unloads
 * the last entry. It calls the create callback only once an entry has been requested loadThreshold
 * times. Other methods reset the per-entry needed markers, abort and drop entries by key or by
 * marker, and unload everything in clearAll, and the state is also exposed by name through the
 * property and invokeMethod dispatch.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public final class ResourceCacheLevel extends ModelBase {
    // maximum number of entries that this level can hold.
    // when adding a new entry, and the count of entries is >= max_entries, the last used entry will be unloaded.
    public int maxEntries;

    // number of requests for a missing resource before it gets created
    private int loadThreshold;

    private PropertyWriter entries;
    /**
     * Identifies the level: getLevelId reads its getLevel value, new entries are stamped with that
     * value, and the key itself is passed to the create callback with each resource key.
     */
    private AnnotationStroke key;
    private ResourceCreateFunction resourceCreateFunction; /* callback to create the resource */
    /**
     * Level-wide counter reachable only through the ignored_request_count property; lookup counts
     * requests per entry instead.
     */
    private int ignoredRequestCount;

    /**
     * Parameter order is key, load threshold, maximum entries, callback; entries starts empty.
     */
    public ResourceCacheLevel(AnnotationStroke key, int load_threshold, int max_entries, ResourceCreateFunction load_func) {
        this.key = key;
        this.loadThreshold = load_threshold;
        this.maxEntries = max_entries;
        resourceCreateFunction = load_func;
        entries = new PropertyWriter();
    }

    /**
     * Gates the debug logging in lookup; toggled by setDebug or the DEBUG_RESOURCE_LEVEL property.
     */
    private boolean debugResourceLevel = false;
    public final void resetCurrentlyNeededMarker() {
        // Resets the marker that lookup sets on every entry it returns or creates.
        int e_count = entries.length;
        for(int i = 0;i<e_count; i++) {
            ((LevelResource) (entries.get(i))).resetCurrentlyNeededMarker();
        }
    }

    public final int getLevelId() {
        return key.getLevel();
    }

    /**
     * Matches entries by reference equality of the key, so an equal but distinct ResourceKey
     * object is not removed; each match has its loading aborted before it leaves the list.
     */
    public final void discardKey(GL gl, ResourceKey key) {
        int end = entries.length;
        for(int i = 0;i<end; i++) {
            if (entries.get(i) != null && ((LevelResource) (entries.get(i))).getKey() == key) {
                ((LevelResource) (entries.get(i))).abortLoading(gl);
                entries.remove((LevelResource) entries.get(i));
            }
        }
    }

    /**
     * Walks from the end toward the front so that removeRange at the current index only shifts
     * entries already visited. An entry whose abortLoadingIfCurrentlyNotNeeded returns true is
     * dropped and not counted; among the kept entries, any that is still loading makes the result
     * true. posx and posy go to each entry as given.
     */
    public final boolean removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(GL gl, int posx, int posy) {
        int end = entries.length;
        boolean still_loading = false;
        while (end-- > 0) {
            LevelResource e = (LevelResource) (entries.get(end));
            if (e.abortLoadingIfCurrentlyNotNeeded(gl, posx, posy)) {
                entries.removeRange(end, 1);
            } else if (e.isStillLoading()) {
                still_loading = true;
            }
        }
        return still_loading;
    }

    /**
     * Pops entries from the end until removeLast yields null and unloads each one. Afterwards
     * entries and the callback are null, so lookup, toString and the other methods that read
     * entries must not be called on this level again.
     */
    public final void clearAll(GL gl) {
        if (entries != null) {
            for(LevelResource levelResource = (LevelResource) entries.removeLast(); levelResource != null; levelResource = (LevelResource) entries.removeLast()) {
                levelResource.unload(gl);
            }
        }
        entries = null;
        resourceCreateFunction = null;
    }

    @Override
    public final String toString() {
        // Formats as "L", the level key, a space, the entry count, "/", the capacity and three
        // spaces; a key printing as 2 with 3 of 10 entries in use gives "L2 3/10   ".
        return ("" + (("L" + (key.toString()) + " " + entries.length + "/")) + maxEntries + "   ");
    }

    @Override
    public final double getNumberProperty(String name, boolean searchPrototypeChain, boolean forAssignment) {
        if (name == null) {
            return super.getNumberProperty(name, searchPrototypeChain, forAssignment);
        }
        switch(name) {
        case "_max_extries":
            return maxEntries;
        case "_load_threshold":
            return loadThreshold;
        case "ignored_request_count":
            return ignoredRequestCount;
        default:
            return super.getNumberProperty(name, searchPrototypeChain, forAssignment);
        }
    }

    @Override
    public final double setNumberProperty(String __prop_name, double value, boolean searchPrototypeChain) {
        if (__prop_name == null) {
            return super.setNumberProperty(__prop_name, value, searchPrototypeChain);
        }
        switch(__prop_name) {
        case "_max_extries":
            maxEntries = (int) value;
            break;
        case "_load_threshold":
            loadThreshold = (int) value;
            break;
        case "ignored_request_count":
            ignoredRequestCount = (int) value;
            break;
        default:
            return super.setNumberProperty(__prop_name, value, searchPrototypeChain);
        }
        return value;
    }

    /**
     * Returns the entry's resource, or null while the entry has been requested fewer than
     * loadThreshold times. Each request that finds no resource increments the entry's count, and
     * the callback runs once the count reaches loadThreshold. For example, with loadThreshold 3
     * and a count starting at 0, requests one and two return null and request three creates the
     * resource and returns it.
     */
    public final CachedResource lookup(GL gl, ResourceKey key) {
        LevelResource resource_to_unmark = null;


        // A null key is rejected before any entry is added or evicted.
        if (key == null) {
            Log.error("ResourceCacheLevel", "Resource not found for key null !");
            return null;
        }

        // search the right entry !
        if (debugResourceLevel) Log.debug("ResourceCacheLevel", "ResourceSearch search key: " + key.toString() + " in " + entries.length + " elements");
        LevelResource resource = null;
        {
            int size = entries.length;
            int i = 0;
            while (i<size) {
                // The comparison is by reference, not equals, so repeated requests must reuse the
                // same ResourceKey object to reach the same entry.
                if (((LevelResource) entries.get(i)).getKey() != key) {
                    if (debugResourceLevel) Log.debug("ResourceCacheLevel", "ignore different key: " + ValueConverter.asString(((LevelResource) entries.get(i)).getKey()) + " <> " + ValueConverter.asString(key));
                    i++;
                } else {
                    // An entry stamped with another level id is only logged; it is still returned.
                    if (((LevelResource) entries.get(i)).getLevelId() != this.key.getLevel()) {
                                Log.error("ResourceCacheLevel", "-------------------------- fatal error - level mismatch");
                    }
                    if (debugResourceLevel) Log.debug("ResourceCacheLevel", "ResourceSearch search level " + this.key.getLevel() + " with  " + ValueConverter.asString(key) + " FOUND");
                    resource = (LevelResource) entries.get(i);
                    break;
                }
            }
        }

        if (resource != null) {
            // move it to the top
            entries.remove(resource);
            entries.addFirst(resource);
            resource.setCurrentlyNeeded();
        } else {
            // entry not found, create new one
            if (debugResourceLevel) Log.debug("ResourceCacheLevel", "ResourceSearch level " + this.key.getLevel() + " with  " + ValueConverter.asString(key) + " NOT FOUND");
            // Eviction happens before insertion, so lookup never grows the list beyond maxEntries;
            // with maxEntries 2 and entries [B,A], a miss for C unloads A and leaves [C,B].
            if (entries.length >= maxEntries) {
                resource_to_unmark = (LevelResource) entries.removeLast();
                if (debugResourceLevel) {
                    Log.debug("ResourceCacheLevel", new StringBuilder("have too many entries while adding key ").append(key.toString()).append(" on level ").append(this.key.toString()).append(" drop and unload last used: ").append(resource_to_unmark.getId()).toString());
                }

                resource_to_unmark.unload(gl);
            }
            if (debugResourceLevel) Log.debug("ResourceCacheLevel", "CREATE NEW    ENTRY: " + this.key.getLevel() + " :: " + ValueConverter.asString(key));
            resource = new LevelResource(this.key.getLevel(), key);

            // Marked like a hit, so new and found entries carry the same needed marker.
            resource.setCurrentlyNeeded();

            entries.addFirst(resource);
        }

        if (resource.getResource() != null) {
            return resource.getResource();
        }

        // resource does not exist, check the ignore count

        resource.incIgnoredRequestCount();
        if (resource.getIgnoredRequestCount() < loadThreshold) {
            return null;
        }

        // The callback gets both the resource key and this level's key; its result is stored on
        // the entry, so later hits return a non-null result without another call.
        CachedResource createdResource = resourceCreateFunction.create(key, this.key);
        resource.setResource(createdResource);
        return createdResource;
    }

    @Override
    public final Object setProperty(String __prop_name, Object value, boolean searchPrototypeChain) {
        if (__prop_name == null) {
            return super.setProperty(__prop_name, value, searchPrototypeChain);
        }
        switch(__prop_name) {
        case "DEBUG_RESOURCE_LEVEL":
            debugResourceLevel = ValueConverter.toBoolean((Boolean)value);
            break;
        case "_entries":
            value = entries = (PropertyWriter) value;
            break;
        case "_levelKey":
            value = key = (AnnotationStroke) value;
            break;
        case "m_resource_create_function":
            value = resourceCreateFunction = (ResourceCreateFunction) value;
            break;
        case "_max_extries":
            maxEntries = ValueConverter.toInt(value);
            break;
        case "_load_threshold":
            loadThreshold = ValueConverter.toInt(value);
            break;
        case "ignored_request_count":
            ignoredRequestCount = ValueConverter.toInt(value);
            break;
        default:
            return super.setProperty(__prop_name, value, searchPrototypeChain);
        }
        return value;
    }

    @Override
    public final Object getProperty(String name, boolean writable, boolean recursive, boolean absolute) {
        if (name == null) {
            return super.getProperty(name, writable, recursive, absolute);
        }
        switch(name) {
        case "toString":
            return new MethodRef(this, "toString");
        case "resetCurrentlyNeededMarker":
            return new MethodRef(this, "resetCurrentlyNeededMarker");
        case "lookup":
            return new MethodRef(this, "lookup");
        case "_entries":
            return entries;
        case "_levelKey":
            return key;
        case "m_resource_create_function":
            return resourceCreateFunction;
        case "getMaxEntries":
            return new MethodRef(this, "getMaxEntries");
        case "DEBUG_RESOURCE_LEVEL":
            return debugResourceLevel;
        case "setDebug":
            return new MethodRef(this, "setDebug");
        case "unload_inactive":
            return new MethodRef(this, "unload_inactive");
        case "_max_extries":
            return maxEntries;
        case "_load_threshold":
            return loadThreshold;
        case "clearAll":
            return new MethodRef(this, "clearAll");
        case "getLevelId":
            return new MethodRef(this, "getLevelId");
        case "discardKey":
            return new MethodRef(this, "discardKey");
        case "discard_half_inactive":
            return new MethodRef(this, "discard_half_inactive");
        case "discard_inactive":
            return new MethodRef(this, "discard_inactive");
        case "loadThreshold":
            return new MethodRef(this, "loadThreshold");
        case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
            return new MethodRef(this, "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus");
        case "ignored_request_count":
            return ignoredRequestCount;
        case "add":
            return new MethodRef(this, "add");
        default:
            return super.getProperty(name, writable, recursive, absolute);
        }
    }

    @Override
    public final Object invokeMethod(String __call_name, Object[] args) {
        if (__call_name == null) {
            return super.invokeMethod(__call_name, args);
        }
        switch(__call_name) {
        case "lookup":
            return lookup((GL) args[0], (ResourceKey) args[1]);
        case "discardKey":
            {
                GL gl3 = (GL) args[0];
                ResourceKey key3 = (ResourceKey) args[1];
                {
                    int e_count = entries.length;
                    for(int i = 0;i<e_count; i++) {
                        if (entries.get(i) != null && ((LevelResource) (entries.get(i))).getKey() == key3) {
                            ((LevelResource) (entries.get(i))).abortLoading(gl3);
                            entries.remove((LevelResource) (entries.get(i)));
                        }
                    }
                    return null;
                }
            }
        case "clearAll":
            clearAll((GL)args[0]);
            return null;
        case "getMaxEntries":
            // Ignores any arguments and returns this level's capacity.
            return maxEntries;
        case "loadThreshold":
            return loadThreshold;
        case "setDebug":
            {
                debugResourceLevel = ValueConverter.toBoolean((Boolean)args[0]);
                return null;
            }
        case "discard_half_inactive":
            {
                Log.implement("ResourceCacheLevel", "discard_half_inactive");
                return null;
            }
        case "discard_inactive":
            {
                int e_count = entries.length;
                for(int i = 0;i<e_count; i++) {
                    if (((LevelResource) entries.get(i)).getResource() != null) {
                        entries.get(i);
                    }
                }
                return null;
            }
        case "unload_inactive":
            GL gl4 = (GL) args[0];
            {
                {
                    int e_count = entries.length;
                    for(int i = 0;i<e_count; i++) {
                        if (((LevelResource) entries.get(i)).getResource() != null) {
                            entries.get(i);
                        }
                    }
                    return null;
                }
            }
        case "getLevelId":
            return getLevelId();
        case "resetCurrentlyNeededMarker":
            resetCurrentlyNeededMarker();
            return null;
        case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
            GL gl = (GL) args[0];
            {
                int posx = ValueConverter.toInt(args[1]);
                {
                    int posy = ValueConverter.toInt(args[2]);
                    {
                        int end = entries.length;
                        boolean still_loading = false;
                        while (end-- > 0) {
                            LevelResource e = (LevelResource) (entries.get(end));
                            if (e.abortLoadingIfCurrentlyNotNeeded(gl, posx, posy)) {
                                entries.removeRange(end, 1);
                            } else {
                                if (e.isStillLoading()) {
                                    still_loading = true;
                                }
                            }
                        }
                        return still_loading;
                    }
                }
            }
        case "add":
            // Appends with add rather than addFirst as lookup does, and checks neither maxEntries
            // nor the entry's level id.
            entries.add((LevelResource)args[0]);
            return null;
        case "toString":
            return toString();
        default:
            return super.invokeMethod(__call_name, args);
        }
    }

    /**
     * Adds the seven property names of this class, then those of ModelBase.
     */
    @Override
    public final void addPropertyNames(PropertyWriter q) {
        StringBuilderUtils.writeFourStrings(q, "_entries", "m_resource_create_function", "ignored_request_count", "_max_extries");
        StringBuilderUtils.writeThreeStrings(q, "_load_threshold", "_levelKey", "DEBUG_RESOURCE_LEVEL");
        super.addPropertyNames(q);
    }
}
