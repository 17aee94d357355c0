/*
 * Checked exception with no message or cause, so getMessage returns null.
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class MissingArgumentException extends Exception {

    public MissingArgumentException()
    {
        super();
    }
}
