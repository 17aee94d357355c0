package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

/** Whether the viewer shows one page or a spread of two. */
public enum PageMode {
    SINGLE_PAGE,
    DOUBLE_PAGE
}
