/*
 * Holds the text result of a load together with an error flag and a separately stored error code.
 * The flag is raised only by passing null to setResult, and nothing lowers it. The code is
 * whatever setErrorCode last stored, 0 by default.
 */
package de.syritia.blaetterkatalog.xcore.binding;

public class StringReader {

    /**
     * Negative codes for callers to pass to setErrorCode; nothing in this class chooses among
     * them.
     */
    public static final int URL_ERROR = -1;
    public static final int OFFLINE_IO_ERROR = -2;
    public static final int OFFLINE_FILE_NOT_FOUND = -3;
    public static final int SERVER_RESPONSE_FAILED = -4;
    public static final int SERVER_RESPONSE_TIMEOUT = -5;
    public static final int NO_INTERNET_CONNECTION = -6;

    boolean _error = false;
    int _errorCode = 0;
    String result;

    /**
     * True once a non-null result is stored, and false again after clear or setResult(null).
     */
    public boolean available() {
        return result != null;
    }

    public void cancel() {
    }

    public void clear() {
        // Clears only the text; _error and _errorCode keep their values.
        result = null;
    }

    public int getErrorCode() {
        return _errorCode;
    }

    public String getString() {
        return result;
    }

    public boolean hasError() {
        return _error;
    }

    public boolean isCancelled() {
        // Always false; cancel changes nothing.
        return false;
    }

    public void setErrorCode(int errorCode) {
        _errorCode = errorCode;
    }

    public void setResult(String result) {
        if (result == null) {
            _error = true;
        }
        this.result = result;
    }
}
