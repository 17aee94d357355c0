package de.d360.android.sdk.v2.storage.db.datasource;

class UrlMappingDataSource$InstanceHolder {
    /**
     * Class initialisation creates the single instance lazily and thread-safely on first use.
     */
    static final UrlMappingDataSource instance = new UrlMappingDataSource();

    private UrlMappingDataSource$InstanceHolder() {}
}
