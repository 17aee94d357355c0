package de.ralmetra.app.android.webservices.model.babyworld;

/**
 * One error of a child in the baby club registration reply; Gson fills the fields.
 */
public class ChildError {

    private String context;
    private String message;
    private String status;

    public String getContext() {
        return context;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }
}
