package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "EAN".
 * A padded EAN pointing to the fallback product it identifies.
 */
public class EAN {

    private String id;
    private String fallbackProductId;

    public EAN() {
    }

    public EAN(String id, String fallbackProductId) {
        this.id = id;
        this.fallbackProductId = fallbackProductId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFallbackProductId() {
        return fallbackProductId;
    }

    public void setFallbackProductId(String fallbackProductId) {
        this.fallbackProductId = fallbackProductId;
    }

}
