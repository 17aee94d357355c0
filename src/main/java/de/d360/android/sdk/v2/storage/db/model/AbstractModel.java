package de.d360.android.sdk.v2.storage.db.model;

/**
 * The Class AbstractModel.
 */
public abstract class AbstractModel {

    /** The id. */
    protected long id;
    
    /**
     * Gets the id.
     *
     * @return the id
     */
    public long getId() {
        // Returns 0 until setId is called, since the field has no initialiser.
        return this.id;
    }
    
    /**
     * Sets the id.
     *
     * @param id the new id
     */
    public void setId(long id) {
        this.id = id;
    }
}
