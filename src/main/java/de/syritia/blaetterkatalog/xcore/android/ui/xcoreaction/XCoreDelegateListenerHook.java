package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

/**
 * Sets handlers on the XCoreDelegateListener when the viewer starts; the hooks run in ascending
 * sort order.
 */
public interface XCoreDelegateListenerHook {

    Integer getSortOrder();

    void init(XCoreDelegateListener xCoreDelegateListener);
}
