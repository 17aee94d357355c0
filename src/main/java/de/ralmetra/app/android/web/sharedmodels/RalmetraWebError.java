package de.ralmetra.app.android.web.sharedmodels;

/**
 * One error of the server's error body (Gson): its code, message and the property it concerns.
 * Same fields as the current version's web.shared.RalmetraWebErrorDto.
 * (Written for the older registration/profile code that names it.)
 */
public class RalmetraWebError {
    private String errorCode;
    private String message;
    private String property;

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
