/*
 * Static getters and setters that read and write FilterItem's package-private fields directly,
 * without going through its constructors or getters; each call touches exactly one field, and no
 * method checks the item for null.
 */
package de.ralmetra.app.android.filter;

public class FilterItem$$PackageHelper {

  public static void setIconResActive(FilterItem filterItem, int iconResActive) {
    filterItem.iconResActive = iconResActive;
  }

  public static int getIconResActive(FilterItem filterItem) {
    return filterItem.iconResActive;
  }

  public static String getFilterId(FilterItem filterItem) {
    return filterItem.filterId;
  }

  public static String getText(FilterItem filterItem) {
    return filterItem.text;
  }

  public static int getViewId(FilterItem filterItem) {
    return filterItem.viewId;
  }

  public static void setDefaultFilter(FilterItem filterItem, boolean defaultFilter) {
    filterItem.defaultFilter = defaultFilter;
  }

  public static int getIconRes(FilterItem filterItem) {
    return filterItem.iconRes;
  }

  public static boolean isDefaultFilter(FilterItem filterItem) {
    return filterItem.defaultFilter;
  }

  public static void setText(FilterItem filterItem, java.lang.String text) {
    filterItem.text = text;
  }

  /**
   * viewId feeds both equals and hashCode, so changing it on an item held in a hash-based
   * collection breaks later lookups of that item.
   */
  public static void setViewId(FilterItem filterItem, int viewId) {
    filterItem.viewId = viewId;
  }
}
