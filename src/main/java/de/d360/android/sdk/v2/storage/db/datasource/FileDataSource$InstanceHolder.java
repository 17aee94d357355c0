package de.d360.android.sdk.v2.storage.db.datasource;

/**
 * Class initialisation creates the single instance lazily and thread-safely on first use.
 */
class FileDataSource$InstanceHolder {
    static final FileDataSource instance = new FileDataSource();

    private FileDataSource$InstanceHolder() {}
}
