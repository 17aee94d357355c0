package de.syritia.blaetterkatalog.xcore.android.ui;

import de.syritia.blaetterkatalog.xcore.ApplicationConfig;

/**
 * The configuration the viewer opens a catalog with: the catalog's identifier and the engine's
 * ApplicationConfig, which the catalog config extenders adjust.
 */
public class CatalogConfig {
    private String catalogIdentifier;
    private ApplicationConfig applicationConfig;

    public String getCatalogIdentifier() {
        return catalogIdentifier;
    }

    public void setCatalogIdentifier(String catalogIdentifier) {
        this.catalogIdentifier = catalogIdentifier;
    }

    public ApplicationConfig getApplicationConfig() {
        return applicationConfig;
    }

    public void setApplicationConfig(ApplicationConfig applicationConfig) {
        this.applicationConfig = applicationConfig;
    }
}
