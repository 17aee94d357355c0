package de.ralmetra.app.android.webservices.model.babyworld;

/**
 * The birth date result of the baby club registration reply; Gson fills the field.
 */
public class BirthDate {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
