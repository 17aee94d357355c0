/*
 * Keeps an ordered list of cache levels, each a ResourceCacheLevel sharing one resource-creation
 * callback. A lookup starts at a requested level index and searches downward until some level
 * yields a resource. initialize must set up the empty list before addLevel appends levels, and
 * levels are addressed by their position in that list, not by their level id. discard_all clears
 * every level and sets the list to null, after which the level-dependent operations log an error
 * and return null, false or nothing. The operations are also reachable by name through
 * getProperty, setProperty and invokeMethod, which dispatch on string keys and cast positional
 * arguments.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class ResourceCache extends ModelBase {
   /**
    * Holds the levels in the order addLevel appended them; an index into this list is the level
    * argument of lookup, lookup_no_lod and discard. Null once discard_all has run.
    */
   private PropertyWriter levels;
   /**
    * Passed to each level when addLevel creates it; replacing it later through setProperty does
    * not reach levels that already exist.
    */
   private ResourceCreateFunction createFunction;

   /**
    * Acts as the constructor and must run before any other method, since every method treats a
    * null level list as a destroyed cache.
    */
   public static void initialize(ResourceCache obj, ResourceCreateFunction create_function) {
      obj.debugCache = false;
      obj.levels = new PropertyWriter();
      obj.createFunction = create_function;
   }

   /**
    * Enables the debug logging in lookup and lookup_no_lod; set through setDebug or the
    * DEBUG_CACHE property.
    */
   private boolean debugCache;
   public final void resetCurrentlyNeededMarker() {
      if (levels == null) {
         Log.error("ResourceCache", "resetCurrentlyNeededMarker - resourcecache destructed - no levels any more");
         return;
      }
      // Clears, in every level, the marker that lookup sets on each entry it returns or creates.
      for(int level_counter = 0;level_counter < levels.length;level_counter++) {
         ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
         l.resetCurrentlyNeededMarker();
      }
   }

   /**
    * Walks from the requested index down to index 0 and returns the first non-null result. A
    * level's lookup has side effects even when it returns null: it inserts or moves the entry to
    * the front and counts the request toward its load threshold. Example: level 2 with levels
    * [A,B,C]; C returns null because its threshold is not reached, B returns a resource, so B's
    * resource is returned and A is never asked.
    */
   public final CachedResource lookup(GL gl, ResourceKey key, int level) {if (debugCache) StringBuilderUtils.logDebugMessage("lookup key :", key.toString(), "ResourceCache");

       if (levels == null) {
         Log.error("ResourceCache", "lookup - resourcecache destructed - no levels any more");
         return null;
      }

      // Rejects negative indices and slots without a level; nothing is searched and null is
      // returned.
      if (level < 0 || level > levels.length || levels.get(level) == null) {
          StringBuilderUtils.logErrorCode(level, "lookup for unknown level ", "ResourceCache");
         return null;
      }

      int search_level = level;
      while (search_level >= 0) {
        if (debugCache) Log.debug("ResourceCache", "search in level " + search_level + " for resource with key " + key.toString());

         if (levels.get(search_level) != null) {
            CachedResource r = ((ResourceCacheLevel) (levels.get(search_level))).lookup(gl, key);
            if (r != null) {
               if (debugCache) Log.debug("ResourceCache", "search in level " + search_level + " for pageimage with id " + key.toString() + " found resource !");
               return r;
            } else {
               if (debugCache) Log.debug("ResourceCache", "Resource on level " + search_level + " still does not exist");
            }
         } else {
            Log.error("ResourceCache", "Level " + search_level + " is NULL - this should not happen");
         }
         search_level--;
      }
      return null;
   }

   /**
    * Unloads every entry of every level, empties the list and then drops it; the final assignment
    * also runs when the list is already null, so a second call just does nothing.
    */
   public final void discard_all(GL gl) {
      if (levels != null) {
         for(int level_counter = 0;level_counter < levels.length;level_counter++) {
            ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
            l.clearAll(gl);
         }
         // Removing entries one by one empties the list object itself, so a holder of the same
         // list obtained through getProperty("m_levels") also sees it empty.
         while (levels.length > 0) {
            levels.removeLast();
         }
      }
      levels = null;
   }

   @Override
   public String toString() {
      // Produces "CacheState: " followed by each level's count/capacity summary in index order.
      String result = "CacheState: ";
      if (levels == null) {
         Log.error("ResourceCache", "toString - resourcecache destructed - no levels any more");
         return "ResourceCache destructed";
      }

      for(int level_counter = 0;level_counter < levels.length;level_counter++) {
         ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
         result = ("" + result + (l.toString()));
      }
      return result;
   }

   /**
    * Searches by level id (the AnnotationStroke's getLevel value), not by list index; returns null
    * if the cache is destroyed or no level has that id.
    */
   private ResourceCacheLevel levelForLevelId(AnnotationStroke level_id) {
      if (levels == null) {
         Log.error("ResourceCache", "levelForLevelId - resourcecache destructed - no levels any more");
         return null;
      }

      for(int level_counter = 0;level_counter < levels.length;level_counter++) {
         ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
         if (l.getLevelId() == level_id.getLevel()) {
            return l;
         }
      }
      return null;
   }

   /**
    * Refuses a second level with an existing level id and logs an error instead. The new level is
    * appended, so its index equals the number of levels added before it.
    */
   public final void addLevel(AnnotationStroke level_id, int max_entries, int load_threshold) {
      if (levels == null) {
         Log.error("ResourceCache", "addLevel - resourcecache destructed - no levels any more");
         return;
      }

      if (levelForLevelId(level_id) != null) {
         Log.error("ResourceCache", "addLevel: unable to add level " + level_id.toString() + " already exists !");
         return;
      }

      ResourceCacheLevel l = new ResourceCacheLevel(level_id, max_entries, load_threshold, createFunction);
      levels.add(l);
   }

   /**
    * Asks only the level at the given index, with no fallback to lower indices; a null from that
    * level, such as while its load threshold is not reached, is returned as is.
    */
   public final CachedResource lookup_no_lod(GL gl, ResourceKey resource_key, int level) {
      if (debugCache) StringBuilderUtils.logDebugMessage("lookup key: ", resource_key.toString(), "ResourceCache");
      if (levels == null) {
         Log.error("ResourceCache", "lookup_no_lod - resourcecache destructed - no levels any more");
         return null;
      }
      if (level < 0 || level > levels.length || levels.get(level) == null) {
          StringBuilderUtils.logErrorCode(level, "lookup for unknown level ", "ResourceCache");
         return null;
      }

      CachedResource r = ((ResourceCacheLevel) (levels.get(level))).lookup(gl, resource_key);
      if (r != null) {
         if (debugCache) Log.debug("ResourceCache", "search in level " + level + " for pageimage with key " + resource_key.toString() + " found resource !");
         return r;
      }
      return null;
   }

   /**
    * Asks every level to drop entries whose loading can be aborted and reports whether any
    * remaining entry is still loading. The |= form still calls each level after one has reported
    * true, so every level is pruned.
    */
   public final boolean removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(GL gl, int posx, int posy) {
      if (levels == null) {
         Log.error("ResourceCache", "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus - resourcecache destructed - no levels any more");
         return false;
      }

      boolean still_loading = false;
      for(int level_counter = 0;level_counter < levels.length;level_counter++) {
         ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
         still_loading |= l.removeResourcesWithAreStillNotLoadedAndGetLoadingStatus(gl, posx, posy);
      }
      return still_loading;
   }

   /**
    * Handled names return the stored value; a null or unknown name is passed to ModelBase.
    */
   @Override
   public final Object setProperty(String __prop_name, Object value, boolean searchPrototypeChain) {
      if (__prop_name == null) {
         return super.setProperty(__prop_name, value, searchPrototypeChain);
      }
      switch(__prop_name) {
      case "DEBUG_CACHE":
         debugCache = ValueConverter.toBoolean((Boolean)value);
         break;
      case "m_create_function":
         value = createFunction = (ResourceCreateFunction) value;
         break;
      case "m_levels":
         value = levels = (PropertyWriter) value;
         break;
      default:
         return super.setProperty(__prop_name, value, searchPrototypeChain);
      }
      return value;
   }

   /**
    * Method names yield MethodRef objects whose names match the cases handled by invokeMethod;
    * field names yield the current field values.
    */
   @Override
   public Object getProperty(String name, boolean writable, boolean recursive, boolean absolute) {
      if (name == null) {
         return super.getProperty(name, writable, recursive, absolute);
      }
      switch(name) {
      case "DEBUG_CACHE":
         return debugCache;
      case "discard":
         return new MethodRef(this, "discard");
      case "discard_all":
         return new MethodRef(this, "discard_all");
      case "toString":
         return new MethodRef(this, "toString");
      case "resetCurrentlyNeededMarker":
         return new MethodRef(this, "resetCurrentlyNeededMarker");
      case "lookup":
         return new MethodRef(this, "lookup");
      case "lookup_no_lod":
         return new MethodRef(this, "lookup_no_lod");
      case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
         return new MethodRef(this, "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus");
      case "levelForLevelId":
         return new MethodRef(this, "levelForLevelId");
      case "addLevel":
         return new MethodRef(this, "addLevel");
      case "onMemoryPressure":
         return new MethodRef(this, "onMemoryPressure");
      case "getMaxEntries":
         return new MethodRef(this, "getMaxEntries");
      case "discardKey":
         return new MethodRef(this, "discardKey");
      case "setDebug":
         return new MethodRef(this, "setDebug");
      case "m_create_function":
         return createFunction;
      case "m_levels":
         return levels;
      default:
         return super.getProperty(name, writable, recursive, absolute);
      }
   }

   @Override
   public Object invokeMethod(final String __call_name, Object[] args) {
      if (__call_name == null) {
          return super.invokeMethod(__call_name, args);
      }
      switch(__call_name) {
          case "lookup":
              return lookup((GL) args[0], (ResourceKey) args[1], ValueConverter.toInt(args[2]));
          case "lookup_no_lod":
              return lookup_no_lod((GL) args[0], (ResourceKey) args[1], ValueConverter.toInt(args[2]));
          case "resetCurrentlyNeededMarker":
              resetCurrentlyNeededMarker();
              return null;

          case "removeResourcesWithAreStillNotLoadedAndGetLoadingStatus":
              return removeResourcesWithAreStillNotLoadedAndGetLoadingStatus((GL) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
          case "addLevel":
              addLevel((AnnotationStroke) args[0], ValueConverter.toInt(args[1]), ValueConverter.toInt(args[2]));
              return null;
          case "toString":
              return toString();
          case "levelForLevelId":
              return levelForLevelId((AnnotationStroke) args[0]);

          // Aborts and removes one key in the single level at the given index; an index out of
          // range or an empty slot is ignored without a log.
          case "discard":
              GL gl = (GL) args[0];
              ResourceKey key = (ResourceKey) args[1];
              int level = ValueConverter.toInt(args[2]);
              {
                  {
                  if (levels == null) {
                      Log.error("ResourceCache", "discard - resourcecache destructed - no levels any more");
                      return null;
                  }
                   if (level >= 0 && level <= levels.length && levels.get(level) != null) {
                       ((ResourceCacheLevel) (levels.get(level))).discardKey(gl, key);
                  }

                  return null;
             }
          }
          case "discard_all":
              {
                  discard_all((GL)args[0]);
                  return null;
             }
          // Removes the key from every level, unlike discard, which touches one index.
          case "discardKey":
              GL gl3 = (GL) args[0];
              {
                  ResourceKey key3 = (ResourceKey) args[1];
                  {
                  if (levels == null) {
                     Log.error("ResourceCache", "discardKey - resourcecache destructed - no levels any more");
                     return null;
                  }

                  for(int level_counter = 0;level_counter < levels.length;level_counter++) {
                     ResourceCacheLevel l = (ResourceCacheLevel) (levels.get(level_counter));
                     l.discardKey(gl3, key3);
                  }
                  return null;
             }
          }
          // Returns 0 both for a destroyed cache and for an unknown index, so a 0 result cannot be
          // told apart from a level configured with no capacity.
          case "getMaxEntries":
              int level3 = ValueConverter.toInt(args[0]);
              {
                  {
                  int result = 0;

                  if (levels == null) {
                     Log.error("ResourceCache", "getMaxEntries - resourcecache destructed - no levels any more");
                  } else if (level3 >= 0 && level3 <= levels.length && levels.get(level3) != null) {
                      result = ((ResourceCacheLevel) (levels.get(level3))).maxEntries;
                  }
                  return result;
             }
          }
          case "setDebug":
              debugCache = ValueConverter.toBoolean((Boolean)args[0]);
              return null;
          case "onMemoryPressure":
              {
                  {
                  if (levels == null) {
                     Log.error("ResourceCache", "onMemoryPressure - resourcecache destructed - no levels any more");
                     return null;
                  }

                  for(int level_counter = 0;level_counter < levels.length;level_counter++) {
                     levels.get(level_counter);
                      Log.implement("ResourceCacheLevel", "discard_half_inactive");
                  }
                  return null;
              }
          }
          default:
              return super.invokeMethod(__call_name, args);
      }
   }

   /**
    * Adds this class's three property names before those of ModelBase.
    */
   @Override
   public final void addPropertyNames(PropertyWriter q) {
       StringBuilderUtils.writeThreeStrings(q, "m_create_function", "m_levels", "DEBUG_CACHE");
       super.addPropertyNames(q);
   }
}
