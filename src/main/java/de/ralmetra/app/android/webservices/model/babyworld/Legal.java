/*
 * Legal part of a Babyworld response, pairing a success flag with the legal errors found.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import java.util.List;

public class Legal {

    private List<LegalError> errors;

    private boolean success;

    /**
     * Both values are stored as given, so a null error list stays null.
     */
    public Legal(final boolean success, final List<LegalError> errors) {
        this.success = success;
        this.errors = errors;
    }

    public List<LegalError> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrors(List<LegalError> errors) {
        this.errors = errors;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
