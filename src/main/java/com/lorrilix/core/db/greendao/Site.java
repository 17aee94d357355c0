package com.lorrilix.core.db.greendao;

/**
 * Entity mapped to table "SITE".
 * A store site known to the app, by its id.
 */
public class Site {

    private String id;

    public Site() {
    }

    public Site(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

}
