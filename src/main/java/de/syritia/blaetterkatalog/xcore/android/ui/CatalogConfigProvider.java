/*
 * Builds a CatalogConfig for one catalog and start page, filling in the shadow setting from the
 * app settings and two flags held by this provider, then passes the result through a set of
 * extenders. The catalog identifier is read from the settings once, in the constructor, but the
 * shadow setting is read again on each provideCatalogConfig call. The PDF level preference and
 * raster fallback both default to false and must be set before provideCatalogConfig for them to
 * take effect.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.android.XCoreAppSettings;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Set;

public class CatalogConfigProvider {
    private final String catalogIdentifier;

    private final String pageId;
    private final XCoreAppSettings xCoreAppSettings;
    /**
     * May be null or empty, in which case the config is returned without running any extender.
     */
    private final Set<XCoreCatalogConfigExtender> catalogConfigExtenders;
    private boolean pdfPreferLevel;
    private boolean enableRasterFallback;

    public CatalogConfigProvider(
            final Set<XCoreCatalogConfigExtender> catalogConfigExtenders,
            String pageId,
            XCoreAppSettings xCoreAppSettings
    ) {
        this.catalogConfigExtenders = catalogConfigExtenders;
        this.catalogIdentifier = xCoreAppSettings.getCatalogIdentifier();
        this.pageId = pageId;
        this.xCoreAppSettings = xCoreAppSettings;
    }

    public boolean isEnableRasterFallback() {
        return enableRasterFallback;
    }

    public boolean isPdfPreferLevel() {
        return pdfPreferLevel;
    }

    public CatalogConfig provideCatalogConfig() {
        CatalogConfig catalogConfig = new CatalogConfig();
        catalogConfig.setCatalogIdentifier(this.catalogIdentifier);

        ApplicationConfig applicationConfig = new ApplicationConfig();
        applicationConfig.setStartPageId(this.pageId);
        applicationConfig.setCatalogIdentifier(this.catalogIdentifier);
        // Apply the shadow setting of the app settings
        if (xCoreAppSettings.isShadowEnabled()) {
            // Shadow enabled restores the default shadow; disabled sets both shadow values to
            // zero.
            applicationConfig.resetShadow();
        } else {
            applicationConfig.setShadow(0d, 0d);
        }

        catalogConfig.setApplicationConfig(applicationConfig);

        applicationConfig.setPDFRenderPossible(true);
        applicationConfig.setPreferLevelPDF(pdfPreferLevel);
        applicationConfig.setEnableRasterFallback(this.enableRasterFallback);

        if (catalogConfigExtenders != null && catalogConfigExtenders.size() > 0) {

            // Sort the extenders so that the default extender runs first.
            ArrayList<XCoreCatalogConfigExtender> sortedExtenders = new ArrayList<XCoreCatalogConfigExtender>(catalogConfigExtenders);
            // Moves XCoreDefaultCatalogConfigExtender instances to the front; other pairs compare
            // equal, and since Collections.sort is stable, they keep the set's iteration order.
            Collections.sort(sortedExtenders, new Comparator<XCoreCatalogConfigExtender>() {

                @Override
                public int compare(XCoreCatalogConfigExtender object1, XCoreCatalogConfigExtender object2) {
                    if (object1 instanceof XCoreDefaultCatalogConfigExtender) {
                        return -1;
                    }

                    if (object2 instanceof XCoreDefaultCatalogConfigExtender) {
                        return 1;
                    }

                    return 0;
                }
            });

            // Now run through each extender.
            for (XCoreCatalogConfigExtender catalogConfigExtender : sortedExtenders) {
                // Each extender receives the previous extender's result, and whatever it returns
                // replaces catalogConfig, so an extender may return a different object.
                catalogConfig = catalogConfigExtender.extend(catalogConfig);
            }
        }

        return catalogConfig;
    }

    public void setEnableRasterFallback(boolean enable) {
        this.enableRasterFallback = enable;
    }

    public void setPdfPreferLevel(boolean preferLevel) {
        this.pdfPreferLevel = preferLevel;
    }
}
