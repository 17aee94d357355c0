package de.syritia.blaetterkatalog.xcore.android.ui;

/** Hands page changes on to the listeners added here. */
public interface PageChangeUpdateDispatcher {

    void addListener(PageChangeListener listener);

    void removeListener(PageChangeListener listener);
}
