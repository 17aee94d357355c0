package de.syritia.blaetterkatalog.xcore.binding;

/**
 * The offline search index could not be opened or queried.
 */
public class OfflineSearchException extends RuntimeException {
    public OfflineSearchException(String message) {
        super(message);
    }

    public OfflineSearchException(String message, Throwable cause) {
        super(message, cause);
    }
}
