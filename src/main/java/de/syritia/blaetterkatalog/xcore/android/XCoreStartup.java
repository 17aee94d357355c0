/*
 * Builds and starts an Application for a catalog base. A base starting with "http" becomes the
 * load URL and clears the config's files directory. A base starting with "/" becomes the files
 * directory (base plus "/blaetterkatalog/blaetterkatalog/") with "/" as the load URL. Any other
 * base takes the online path.
 */
package de.syritia.blaetterkatalog.xcore.android;

import androidx.annotation.NonNull;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.ApplicationConfig;
import de.syritia.blaetterkatalog.xcore.binding.Log;

public class XCoreStartup {

    private static final String LOG_TAG = "XCoreStartup";

    @NonNull
    private static String detectUrlsAndDirectories(String base, ApplicationConfig config) {
        if (base.startsWith("http")) {
            return getBaseUrlFromOnline(base, config);
        }
        if (base.startsWith("/")) {
            return getBaseUrlFromOffline(base, config);
        }

        return getBaseUrlFromOnline(base, config);
    }

    @NonNull
    private static String getBaseUrlFromOffline(String base, ApplicationConfig config) {
        config.setFilesDirectory(base + "/blaetterkatalog/blaetterkatalog/");
        return "/";
    }

    private static String getBaseUrlFromOnline(String base, ApplicationConfig config) {
        config.setFilesDirectory(null);
        return base;
    }

    public static Application startup(String base, ApplicationConfig config) {
        // A null base is logged and null is returned, so callers must check the result.
        if (base == null) {
            Log.error(LOG_TAG, "fatal error base missing");
            return null;
        }

        // This must run before the Application is built, because it writes the files directory
        // into the config that Application receives.
        String baseUrl = detectUrlsAndDirectories(base, config);

        Application xCore = new Application(config);
        xCore.loadCatalog(baseUrl);
        return xCore;
    }
}
