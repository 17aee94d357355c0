/*
 * Checked exception that carries only a caller-supplied message, with no cause.
 */
package de.syritia.blaetterkatalog.android.codebase.app.exception;

public class InvalidCatalogURLException extends Exception
{
    public InvalidCatalogURLException(String message)
    {
        super(message);
    }
}
