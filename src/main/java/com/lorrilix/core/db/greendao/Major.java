package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "MAJOR".
 * A beacon major id known to the app.
 */
public class Major {

    private String id;

    public Major() {
    }

    public Major(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
