/*
 * Keeps a list of RasterfariCodebookPage objects ordered from most to least recently requested,
 * and supplies static string and time parsing helpers. page() looks a page up by id and replaces
 * one that reports an error. It moves a found page to the front and marks it used, or creates and
 * prepends a new one, and loads the page when a GL controller is given. Marks last until
 * resetUsedMarks clears them, and trimCache evicts from the back of the list but stops at the
 * first page still marked. The list order and the marks together therefore decide what stays.
 * shutdown releases every page and leaves the cache without a list.
 */
package animation;

import app.util.StringBuilderUtils;
import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.binding.GL;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class PageCache extends ModelBase {

  private boolean retinaGlyphs;
  private CoordParser textureDir;
  private String descFilenamePattern;
  private CoordParser descDir;
  /**
   * Pages, most recently requested first. page() keeps at most one entry per id because it removes
   * a found page before adding it again.
   */
  private PropertyWriter pages;
  private String textureFilenamePattern;
  private int loadingPriority;

  public PageCache(boolean retinaGlyphs, CoordParser textureDir, String textureFilenamePattern, CoordParser descDir, String descFilenamePattern, int loadingPriority) {
    this.retinaGlyphs = retinaGlyphs;
    this.textureDir = textureDir;
    this.textureFilenamePattern = textureFilenamePattern;
    this.descDir = descDir;
    this.descFilenamePattern = descFilenamePattern;
    this.loadingPriority = loadingPriority;
    this.pages = new PropertyWriter();
  }

  /**
   * Replaces only the first occurrence: replaceFirst("a-b-c", "-", "+") gives "a+b-c". A missing
   * substring returns the input unchanged, and a null replacement deletes the match.
   */
  public static String replaceFirst(String input, String substring, String replacement) {
    if (input == null) return null;
    int idx = StringUtils.indexOf(input, substring, null);
    if (idx < 0) return input;
    if (replacement == null) replacement = "";
    return ("" + (StringUtils.substring(input, 0, Integer.valueOf(idx))) + replacement + (StringUtils.substring(input, idx + substring.length(), null)));
  }

  public static boolean startsWith(String text, String prefix) {
    return text == null?false: StringUtils.indexOf(text, prefix, null) == 0;
  }

  public static boolean endsWith(String text, String suffix) {
    return text == null?false: text.length() >= suffix.length() && StringUtils.lastIndexOf(text, suffix, null) == text.length() - suffix.length();
  }

  public static String extractOrigin(String url) {
    if (url == null) {
      return null;
    } else if (!startsWith(url, "http://") && !startsWith(url, "https://")) {
      return null;
    } else {
      int idx = StringUtils.indexOf(url, "/", Integer.valueOf(8));
      return idx == -1?url: StringUtils.substring(url, 0, Integer.valueOf(idx));
    }
  }

  public static String extractDirectory(String url) {
    if (url == null) return null;
    else {
      // For an http(s) url the scheme and host are dropped along with the slash after them, and a
      // url with no path becomes "/".
      if (startsWith(url, "http://") || startsWith(url, "https://")) {
        int pos = StringUtils.indexOf(url, "/", Integer.valueOf(8));
        if (pos == -1) {
          url = "/";
        } else {
          url = StringUtils.substring(url, pos + 1, null);
        }
      }

      int idxEnd = StringUtils.lastIndexOf(url, "/", null);
      // Keeps the text up to and including the last slash and ensures a leading slash: "a/b/c.xml"
      // gives "/a/b/", while no slash or a last slash at index 0 or 1 gives "/".
      String p = idxEnd > 1? StringUtils.substring(url, 0, Integer.valueOf(idxEnd + 1)) : "/";
      return !startsWith(p, "/")? ("/" + p): p;
    }
  }

  /**
   * Returns milliseconds. Text with "-" or ":" is read as a date-time and other text as a count of
   * seconds, so "90" gives 90000. Null input returns 0, and a parse that throws is logged as a
   * warning instead of propagating.
   */
  public static double parseVisibleTo(String timeStr) {
    double result = 0.0D;
    if (timeStr == null) return 0.0D;
    else {
      try {
        if (StringUtils.indexOf(timeStr, "-", null) >= 0 || StringUtils.indexOf(timeStr, ":", null) >= 0) {
          // The first "T" of an ISO-style stamp becomes a space before parsing.
          timeStr = replaceFirst(timeStr, "T", " ");
          // add missing seconds to "yyyy-MM-dd HH:mm"
          if (timeStr.length() == 16) {
            timeStr = timeStr.concat(":00");
          }

          AppState parsed = AppState.parse(timeStr);
          result = parsed.calendar.getTimeInMillis();
          Log.debug("LinkArea","parseTimestampToMillis: " + timeStr + " : " + ValueConverter.asString(Double.valueOf(result)) + " = " + parsed.toString());
        } else {
          // plain number of seconds
          result = StringUtil2.parseDouble(timeStr) * 1.0E3D;
          Log.debug("LinkArea","parse link visibleTo: " + timeStr + " : " + ValueConverter.asString(Double.valueOf(result)));
        }
      } catch (Throwable e) {
        Log.warn("LinkArea","unable to parse timestamp " + timeStr);
      }

      return result;
    }
  }

  public void trimCache(GL gl) {
    int maxPages = Application.getConfig().getMaxTexturesInCache();
    int count = this.pages.length;
    // Nothing is evicted when the configured limit is 0 or 1. With a limit of 10 and 13 pages, at
    // most 3 pages are removed from the back.
    if (maxPages > 1 && count > maxPages) {
      int excess = count - maxPages;

      // evict from the tail (least recently used) until a page in use is reached
      for (int i = 0; i < excess; ++i) {
        RasterfariCodebookPage last = (RasterfariCodebookPage)this.pages.get(this.pages.length - 1);
        // Eviction stops at the first used page from the back, even if unused pages remain nearer
        // the front, so fewer than excess pages may go.
        if (last.currentlyUsed) break;

        RasterfariCodebookPage removed = (RasterfariCodebookPage)this.pages.removeLast();
        if (removed != null) {
          removed.shutdown(gl);
        }
      }
    }

  }

  /**
   * Clears every page's used mark; until then, pages marked by page() stop trimCache from evicting
   * past them.
   */
  public void resetUsedMarks() {
    int count = this.pages.length;
    for (int i = 0; i < count; ++i) {
      ((RasterfariCodebookPage)this.pages.get(i)).currentlyUsed = false;
    }

  }

  public void shutdown(GL gl) {
    if (this.pages != null) {
      int i = 0;
      int count = this.pages.length;
      while (i < count) {
        RasterfariCodebookPage page = (RasterfariCodebookPage)this.pages.get(i++);
        if (page != null) {
          page.shutdown(gl);
        }
      }
    }

    // pages becomes null, so page(), pageForId, trimCache and resetUsedMarks must not be called
    // afterwards; a second shutdown skips the loop.
    this.pages = null;
  }

  public RasterfariCodebookPage page(GL controller, RenderContext rc, int pageId) {
    RasterfariCodebookPage page = this.pageForId(pageId);
    // A page that reports an error is removed and shut down, then replaced below by a new page
    // with the same id.
    if (page != null && page.error) {
      this.pages.remove(page);
      page.shutdown(controller);
      page = null;
    }

    if (page != null) {
      page.currentlyUsed = true;
      // Removing and then calling addFirst moves the page to the front, which keeps it farthest
      // from trimCache's end of the list.
      this.pages.remove(page);
      this.pages.addFirst(page);
    } else {
      page = new RasterfariCodebookPage(pageId, this.textureDir, ValueConverter.asString(this.textureFilenamePattern), this.descDir, ValueConverter.asString(this.descFilenamePattern), ValueConverter.toBoolean(Boolean.valueOf(this.retinaGlyphs)), this.loadingPriority);
      this.pages.addFirst(page);
    }

    // load is called on every request that has a controller, for cached and new pages alike. With
    // a null controller the page is only found or created.
    if (controller != null) {
      page.load(controller, rc);
    }

    return page;
  }

  public RasterfariCodebookPage pageForId(int pageId) {
    PropertyWriter ptrs = this.pages;
    int i = 0;

    // A linear scan that returns the first page with the id, or null if there is none.
    while (i < ptrs.length) {
      RasterfariCodebookPage page = (RasterfariCodebookPage)ptrs.get(i++);
      if (page.pageId == pageId) {
        return page;
      }
    }

    return null;
  }

  @Override
  public double setNumberProperty(String key, double value, boolean ignoreUndefined) {
    if (key != null && key.hashCode() == -1398335783 && key.equals("m_loading_priority")) {
      this.loadingPriority = (int)value;
      return value;
    }
    return super.setNumberProperty(key, value, ignoreUndefined);
  }

  @Override
  public Object setProperty(String key, Object value, boolean ignoreUndefined) {
    if (key != null) {
      switch (key) {
        case "m_retinaGlyphs": this.retinaGlyphs = ValueConverter.toBoolean((Boolean)value); return value;
        case "m_loading_priority": this.loadingPriority = ValueConverter.toInt(value); return value;
        case "m_texture_filename_pattern": this.textureFilenamePattern = ValueConverter.asString(value); return value;
        case "m_texture_dir": this.textureDir = (CoordParser)value; return value;
        case "m_desc_filename_pattern": this.descFilenamePattern = ValueConverter.asString(value); return value;
        case "m_pages": this.pages = (PropertyWriter)value; return value;
        case "m_desc_dir": this.descDir = (CoordParser)value; return value;
      }
    }

    return super.setProperty(key, value, ignoreUndefined);
  }

  @Override
  public Object getProperty(String key, boolean fallback, boolean cached, boolean includeMissing) {
    if (key != null) {
      switch (key) {
        case "m_retinaGlyphs": return this.retinaGlyphs;
        case "m_loading_priority": return this.loadingPriority;
        case "page_for_id": return new MethodRef(this,"page_for_id");
        case "m_texture_filename_pattern": return this.textureFilenamePattern;
        case "m_texture_dir": return this.textureDir;
        case "m_desc_filename_pattern": return this.descFilenamePattern;
        case "shutdown": return new MethodRef(this,"shutdown");
        case "page": return new MethodRef(this,"page");
        case "m_pages": return this.pages;
        case "resetUsedTexturesMarker": return new MethodRef(this,"resetUsedTexturesMarker");
        case "m_desc_dir": return this.descDir;
        case "removeUnusedTexturesFromCache": return new MethodRef(this,"removeUnusedTexturesFromCache");
      }
    }

    return super.getProperty(key, fallback, cached, includeMissing);
  }

  @Override
  public double getNumberProperty(String key, boolean fallback, boolean cached) {
    return key != null && key.hashCode() == -1398335783 && key.equals("m_loading_priority")?(double)this.loadingPriority: super.getNumberProperty(key, fallback, cached);
  }

  @Override
  public Object invokeMethod(String methodId, Object[] args) {
    if (methodId != null) {
      switch (methodId) {
        // Dispatch names differ from the Java names: "page_for_id" runs pageForId,
        // "resetUsedTexturesMarker" runs resetUsedMarks and "removeUnusedTexturesFromCache" runs
        // trimCache.
        case "page_for_id": return this.pageForId(ValueConverter.toInt(args[0]));
        case "shutdown": {
          this.shutdown((GL)args[0]);
          return null;
        }
        case "page": return this.page((GL)args[0], (RenderContext)args[1], ValueConverter.toInt(args[2]));
        case "resetUsedTexturesMarker": {
          this.resetUsedMarks();
          return null;
        }
        case "removeUnusedTexturesFromCache": {
          this.trimCache((GL)args[0]);
          return null;
        }
      }
    }

    return super.invokeMethod(methodId, args);
  }

  @Override
  public void addPropertyNames(PropertyWriter seen) {
   StringBuilderUtils.writeFourStrings(seen, "m_pages", "m_loading_priority", "m_desc_filename_pattern", "m_desc_dir");
   StringBuilderUtils.writeThreeStrings(seen, "m_texture_filename_pattern", "m_texture_dir", "m_retinaGlyphs");
    super.addPropertyNames(seen);
  }
}
