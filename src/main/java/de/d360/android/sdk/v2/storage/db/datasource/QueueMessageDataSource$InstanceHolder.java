package de.d360.android.sdk.v2.storage.db.datasource;

class QueueMessageDataSource$InstanceHolder {
    /**
     * Class initialisation creates the single instance lazily and thread-safely on first use.
     */
    static final QueueMessageDataSource instance = new QueueMessageDataSource();

    private QueueMessageDataSource$InstanceHolder() {}
}
