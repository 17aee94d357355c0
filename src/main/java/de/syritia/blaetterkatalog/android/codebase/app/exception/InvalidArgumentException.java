/*
 * Checked exception that builds its message from a key and a value; key "page" with value "x"
 * gives "Provided value: 'x' for key: 'page' is invalid.".
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class InvalidArgumentException extends Exception
{
    public InvalidArgumentException(String key, String value)
    {
        super("Provided value: '" + value + "' for key: '" + key + "' is invalid.");
    }

    public InvalidArgumentException(String key, String value, Exception cause)
    {
        super("Provided value: '" + value + "' for key: '" + key + "' is invalid.", cause);
    }
}
