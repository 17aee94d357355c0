package de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction;

import de.syritia.blaetterkatalog.xcore.android.ui.CatalogConfig;

/**
 * Adjusts the CatalogConfig before a catalog opens. CatalogConfigProvider runs every extender
 * (the default one first) and hands each the previous one's result.
 */
public interface XCoreCatalogConfigExtender {

    CatalogConfig extend(CatalogConfig config);
}
