package de.ralmetra.app.android.webservices.model.babyworld;

/**
 * One error of the legal part of the baby club registration reply; Gson fills the fields.
 */
public class LegalError {

    private int code;
    private String field;
    private String message;

    public int getCode() {
        return code;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
