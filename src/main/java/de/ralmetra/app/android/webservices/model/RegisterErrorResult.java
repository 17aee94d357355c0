/*
 * Wraps a list of RalmetraWebError entries. The list is stored and returned as given, and it is
 * null until setErrors runs.
 */
package de.ralmetra.app.android.webservices.model;

import de.ralmetra.app.android.web.sharedmodels.RalmetraWebError;

import java.util.List;

public class RegisterErrorResult {

    private List<RalmetraWebError> errors;

    public List<RalmetraWebError> getErrors() {
        return errors;
    }

    public void setErrors(final List<RalmetraWebError> errors) {
        this.errors = errors;
    }
}
