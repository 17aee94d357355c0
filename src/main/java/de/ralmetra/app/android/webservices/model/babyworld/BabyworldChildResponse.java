/*
 * Result for one child in a Babyworld response: a success flag and a list of child errors, both
 * changeable after construction.
 */
package de.ralmetra.app.android.webservices.model.babyworld;

import java.util.List;

public class BabyworldChildResponse {

    private List<ChildError> errors;

    private boolean success;

    /**
     * Both values are stored as passed, so a null list stays null. Nothing here ties success to
     * whether the list is empty.
     */
    public BabyworldChildResponse(final boolean success, final List<ChildError> errors) {
        this.success = success;
        this.errors = errors;
    }

    public List<ChildError> getErrors() {
        return errors;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrors(List<ChildError> errors) {
        this.errors = errors;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

}
