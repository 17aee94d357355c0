package de.syritia.blaetterkatalog.xcore.binding;

/** File checks of the engine's loaders. */
public final class FileUtil {

    private FileUtil() {
    }

    /**
     * True for a url that FileLoader would read from local storage (a path starting with "/")
     * when neither the offline copy nor the file itself exists.
     */
    public static boolean isOfflineAndNotExisting(String url) {
        if (url == null || !url.startsWith("/")) {
            return false;
        }
        return FileLoaderFactory.getOfflineFile(url) == null && !new java.io.File(url).exists();
    }
}
