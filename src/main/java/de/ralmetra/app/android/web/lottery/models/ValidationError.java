package de.ralmetra.app.android.web.lottery.models;

/**
 * One entry of a 412 response's validation errors (ValidationErrorContainer): the field the server
 * rejected, or null, and its message. Gson model.
 */
public class ValidationError {

    private String field;

    private String message;

    public ValidationError() {
    }

    public ValidationError(final String field, final String message) {
        this.field = field;
        this.message = message;
    }

    public String getField() {
        return field;
    }

    public String getMessage() {
        return message;
    }
}
