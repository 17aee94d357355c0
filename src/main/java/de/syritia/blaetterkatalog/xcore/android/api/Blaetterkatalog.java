/*
 * Public entry point for opening a catalog. Builder checks the context, identifier and path, then
 * collects string settings in an XCoreData, plus handlers and a callback in an XCoreDataBundle.
 * buildFragment or buildIntent marks the fragment mode, attaches the XCoreData to the bundle and
 * turns the bundle into a Fragment or an Activity Intent. The host-check path needs the app
 * resources flag xcore_config_hostcheck_enabled and, optionally, a string array named
 * xcore_config_valid_hosts.
 */
package de.syritia.blaetterkatalog.xcore.android.api;


import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidCatalogURLException;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.android.XCoreData;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.XCoreConfigExtensionHandler;
import de.syritia.blaetterkatalog.xcore.android.ui.CatalogActivity;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreAndroidUi;
import de.syritia.blaetterkatalog.xcore.android.ui.XCoreDataBundle;
import de.syritia.blaetterkatalog.xcore.android.ui.xcoreaction.XCoreCatalogConfigExtender;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@SuppressWarnings({"WeakerAccess", "unused"})
final public class Blaetterkatalog {
    // Each with-method mutates the shared XCoreData or bundle and returns the same Builder; a
    // later call for the same key overwrites an earlier one.
    public static class Builder {
        /**
         * Holds the non-string parts (handlers, callback) and, once built, the XCoreData.
         */
        @Nonnull
        protected final XCoreDataBundle xCoreDataBundle = new XCoreDataBundle();

        /**
         * Its appSettings map takes every string setting; booleans are stored as "true" or
         * "false".
         */
        @Nonnull
        protected final XCoreData xCoreData = new XCoreData();

        @Nonnull protected final Context parentContext;
        protected XCoreCatalogConfigExtender xCoreCatalogConfigExtender;

        /**
         * Checks run in order (context, identifier, path), so the first invalid argument stops
         * construction before later settings are stored. parentContext must be assigned before the
         * path check, which reads its resources.
         */
        public Builder(@Nonnull Context context, @Nonnull String catalogIdentifier, @Nonnull String catalogPath) throws InvalidArgumentException {
            throwIfContextInvalid(context);
            parentContext = context;

            throwIfCatalogIdentifierInvalid(catalogIdentifier);
            xCoreData.getAppSettings().put("catalog_identifier", catalogIdentifier);

            throwIfCatalogPathInvalid(catalogPath);
            xCoreData.getAppSettings().put("catalog_url", catalogPath);
        }

        /*
         * Checks
         */
        private boolean isCatalogNameInvalid (@Nullable String catalogName) {
            return catalogName == null || catalogName.trim().isEmpty();
        }

        /**
         * Returns true only for an http(s) URL whose host matches no allowed pattern while host
         * checking is enabled. Non-http(s) paths and a missing host list give false. A malformed
         * URL throws instead of returning.
         */
        private boolean isHostInvalidForCatalogURL(String catalogURL) throws InvalidArgumentException {
            if(shouldNotCheckForValidHost(catalogURL)) {
                return false;
            }

            URL url;

            try {
                url = new URL(catalogURL);
            }
            catch(MalformedURLException e) {
                throw new InvalidArgumentException("catalogURL", catalogURL);
            }

            // The flag comes from the app's boolean resources. When it is false, any parsable
            // http(s) host is accepted.
            if(parentContext.getResources().getBoolean(R.bool.xcore_config_hostcheck_enabled)) {
                // The host list is found by name at run time, so an app may leave it out;
                // getIdentifier then returns 0.
                int allowedHostsResId = parentContext.getResources().getIdentifier("xcore_config_valid_hosts", "array", parentContext.getPackageName());

                // Check if there are any valid hosts. If not, host checking is deactivated
                if(allowedHostsResId == 0 || catalogURL.startsWith("file://")) {
                    return false;
                }

                String[] allowedHosts = parentContext.getResources().getStringArray(allowedHostsResId);

                // The first matching pattern accepts the host. Patterns use the rules of
                // stringWithWildcardsMatchesString, so a plain host name with no '*' never
                // matches.
                for(String allowedHost : allowedHosts) {
                    if(stringWithWildcardsMatchesString(allowedHost, url.getHost())) {
                        return false;
                    }
                }

                // We always return true if the host is not found in the list
                return true;
            }

            return false;
        }

        /**
         * Null or empty is invalid. An http, https or file URL only has to parse. Anything else is
         * taken as a local directory and is valid only if it holds
         * blaetterkatalog/blaetterkatalog/xml/catalog.xml.
         */
        private boolean isURLValid(String catalogURL) {
            boolean valid = catalogURL != null && !catalogURL.isEmpty();

            if(valid && (catalogURL.startsWith("http://") || catalogURL.startsWith("https://") || catalogURL.startsWith("file://"))) {
                try {
                    new URL(catalogURL);
                }
                catch(MalformedURLException e) {
                    valid = false;
                }
            }
            else if(valid) {
                File catalogFile = new File(catalogURL + "/blaetterkatalog/blaetterkatalog/xml/catalog.xml");
                if(!catalogFile.exists()) {
                    valid = false;
                }
            }

            return valid;
        }

        private boolean shouldNotCheckForValidHost(String catalogURL) {
            return !catalogURL.startsWith("http://") && !catalogURL.startsWith("https://");
        }

        /**
         * Wildcard matching with '*' only at the ends. Examples: "*cdn*" means the host contains
         * "cdn", "*.example.org" means the host ends with ".example.org", "static.*" means it
         * starts with "static.". A single "*" takes the suffix branch with an empty suffix and
         * matches any non-empty host.
         */
        private boolean stringWithWildcardsMatchesString(String wcString, String compareString) {
            if(wcString == null || wcString.isEmpty()) {
                return false;
            }

            if(compareString == null || compareString.isEmpty()) {
                return false;
            }

            // The length test keeps a lone "*" out of this branch; "**" gives an empty inner
            // string and so matches any host.
            if(wcString.length() > 1 && wcString.startsWith("*") && wcString.endsWith("*")) {
                return compareString.contains(wcString.substring(1, wcString.length() - 1));
            }

            if(wcString.startsWith("*")) {
                return compareString.endsWith(wcString.substring(1));
            }

            if(wcString.endsWith("*")) {
                return compareString.startsWith(wcString.substring(0, wcString.length() - 1));
            }

            // Patterns with no '*' at either end never match.
            return false;
        }

        private void throwIfCatalogIdentifierInvalid (String catalogIdentifier) throws InvalidArgumentException {
            if(catalogIdentifier == null || catalogIdentifier.trim().isEmpty()) {
                throw new InvalidArgumentException("CatalogIdentifier", "null");
            }
        }

        private void throwIfCatalogPathInvalid (String catalogPath) throws InvalidArgumentException {
            if(catalogPath == null || catalogPath.trim().isEmpty()) {
                throw new InvalidArgumentException("CatalogPath", "null");
            }

            if(!catalogPath.startsWith("/") && !catalogPath.startsWith("http://") && !catalogPath.startsWith("https://")) {
                throw new InvalidArgumentException("CatalogPath", catalogPath, new InvalidParameterException("'CatalogPath' must either begin with '/', 'http://' or 'https://'."));
            }

            // A local path only has to be an existing directory; its catalog.xml is not checked on
            // this branch.
            if(catalogPath.startsWith("/")) {
                File f = new File(catalogPath);

                if(!f.isDirectory()) {
                    throw new InvalidArgumentException("CatalogPath", catalogPath, new FileNotFoundException(("'" + catalogPath + "' is not a directory.")));
                }
            }
            else {
                // The host check runs first and can throw for a malformed URL before isURLValid is
                // reached.
                if(isHostInvalidForCatalogURL(catalogPath) || !isURLValid(catalogPath)) {
                    throw new InvalidArgumentException("CatalogPath", catalogPath, new InvalidCatalogURLException(("Invalid Catalog-URL: '" + catalogPath + "'.")));
                }
            }
        }

        private void throwIfContextInvalid (Context context) throws InvalidArgumentException {
            if(context == null) {
                throw new InvalidArgumentException("Context", "null");
            }
        }

        /*
         * Build
         */
        public Fragment buildFragment() {
            // The mode flag is written on every build, so one Builder can produce a Fragment and
            // an Intent, each with the right flag.
            xCoreData.getAppSettings().put("in_fragment_mode", "true");

            // The XCoreData is attached at build time, so any setter called before this point is
            // included.
            xCoreDataBundle.setXCoreData(xCoreData);
            return XCoreAndroidUi.createFromBundle(xCoreDataBundle.getDataBundle());
        }

        public Intent buildIntent() {
            xCoreData.getAppSettings().put("in_fragment_mode", "false");

            xCoreDataBundle.setXCoreData(xCoreData);
            return CatalogActivity.createFromBundle(parentContext, xCoreDataBundle.getDataBundle());
        }

        /*
         * Setter - Basic Settings
         */
        public Builder withAdd2CartDetailEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_add2cart_detail_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withAdd2CartHandler(Add2CartHandler handler) {
            xCoreDataBundle.setXCoreAdd2CartHandler(handler);
            return this;
        }

        public Builder withAdd2CartListEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_add2cart_list_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withAnnotationsEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_annotations_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withAppendSearchQuery(boolean enabled) {
            xCoreData.getAppSettings().put("catalog_appendsearchquery", String.valueOf(enabled));
            return this;
        }

        public Builder withBookmarksEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_bookmarks_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withBookmarksPersistenceInfo(String sharedPreferencesId, String sharedPreferencesName) {
            xCoreData.getAppSettings().put("bookmarks_sharedprefs_id", sharedPreferencesId);
            xCoreData.getAppSettings().put("bookmarks_sharedprefs_name", sharedPreferencesName);
            return this;
        }

        public Builder withCallback(BlaetterkatalogCallback callback) {
            xCoreDataBundle.setCatalogCallback(callback);
            return this;
        }

        /**
         * A null or blank name throws and keeps any name set earlier.
         */
        public Builder withCatalogName(String catalogName) throws InvalidArgumentException {
            if(isCatalogNameInvalid(catalogName)) {
                throw new InvalidArgumentException("catalog_name", catalogName);
            }

            xCoreData.getAppSettings().put("catalog_name", catalogName);
            return this;
        }

        public Builder withCatalogVersion(String catalogVersion) {
            xCoreData.getAppSettings().put("catalog_version", catalogVersion);
            return this;
        }

        public Builder withCurlEffectEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("curl_effect.enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withGotolinkHandler(GotolinkHandler xCoreGotolinkHandler) {
            xCoreDataBundle.setXCoreGotolinkHandler(xCoreGotolinkHandler);
            return this;
        }

        public Builder withInitialToc(boolean enabled) {
            xCoreData.getAppSettings().put("catalog_initialtoc", String.valueOf(enabled));
            return this;
        }

        /**
         * The value goes into the last-opened-page key, so it sets the page shown at start.
         */
        public Builder withPageId(String pageNameDefault) {
            xCoreData.getAppSettings().put("catalog_lastopenedpageid", pageNameDefault);
            return this;
        }

        public Builder withSearchEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_search_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withSearchInitialQuery(String initialQuery) {
            // A null or blank query is ignored, which keeps any earlier initial query.
            if(initialQuery != null && !initialQuery.trim().isEmpty()) {
                xCoreData.getAppSettings().put("catalog_initialsearchquery", initialQuery);
            }
            return this;
        }

        public Builder withSearchURL(String catalogSearchURL) {
            // An invalid search URL is dropped without an error, so an earlier valid value stays
            // in place.
            if(isURLValid(catalogSearchURL)) {
                xCoreData.getAppSettings().put("catalog_searchurl", catalogSearchURL);
            }
            return this;
        }

        public Builder withSettings(Map<String, String> settings) {
            // Entries overwrite any key of the same name, including catalog_url and
            // catalog_identifier from the constructor, and they bypass its validation.
            xCoreData.getAppSettings().putAll(settings);
            return this;
        }

        public Builder withSettingsEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_settings_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withSharedPreferences(String settingSharedPreferencesName) {
            xCoreData.getAppSettings().put("shared_preferences_name", settingSharedPreferencesName);
            return this;
        }

        public Builder withTOCEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("menu_toc_enabled", String.valueOf(enabled));
            return this;
        }

        public Builder withTimeout(int timeout) {
            xCoreData.getAppSettings().put("catalog_timeoutinms", String.valueOf(timeout));
            return this;
        }

        public Builder withTranslations(Map<String, String> translations) {
            // Replaces all translations instead of merging; XCoreTranslator looks in this map
            // before the R.string resources.
            xCoreData.getTranslations().clear();
            xCoreData.getTranslations().putAll(translations);
            return this;
        }

        public Builder withTwoSidedLayoutEnabled(boolean enabled) {
            xCoreData.getAppSettings().put("two_sided_layout.enabled", String.valueOf(enabled));
            return this;
        }



        /*
         * Custom Actions
         */
        public Builder withXCoreConfigExtensionHandler(XCoreConfigExtensionHandler xCoreConfigExtensionHandler) {
            xCoreDataBundle.setXCoreConfigExtensionHandler(xCoreConfigExtensionHandler);
            return this;
        }


    }
}
