/*
 * Maps a URL to a relative local file name of the form path + separator + file. It tries four URL
 * shapes in a fixed order: path and f query parameters, a custom segment layout with numeric
 * segments, URLs containing the shelf identifier, and finally the last two path segments. It
 * returns null when either part is missing or the combined name contains a ".." segment. The
 * public predicates used for this dispatch do not accept a null URL.
 */
package de.syritia.blaetterkatalog.xcore.android.util;

import de.syritia.blaetterkatalog.xcore.binding.Log;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Title: FilenameHelper
 * <p/>
 * Description: little helper class which helps to extract some information from an url and calculate
 * the appropriate (local) filenames from this information.
 * <p/>
 */
public class FilenameHelper {
    private static final String SEPARATOR = File.separator;
    /**
     * Group 1 is the lazily matched value after "?path=" or "&path=", ending at the next & or the
     * end of the string. For example, "x?path=a/b&f=c.jpg" gives "a/b".
     */
    private final static Pattern bkboPathPattern = Pattern.compile("(?:&|\\?)path=(.*?)(?:&|$)");
    private final static Pattern bkboFilePattern = Pattern.compile("(?:&|\\?)f=(.*?)(?:&|$)");
    /**
     * The pattern expects a name, one or two numeric segments, another name, and then the rest up
     * to ?, ; or the end. For example, "shop/12/34/cat/img/p.jpg?v=1" gives the groups "shop",
     * "cat" and "img/p.jpg".
     */
    private final static Pattern bkboCustomPattern = Pattern.compile("([^/]+)/\\d+/(?:\\d+/)?([^/]+)/(.*?)(?:\\?|$|;)");
    private static final String SHELF_IDENTIFIER = "/blaetterkatalog/";

    public static String getFileName(final String url) {
        String path = null;
        String file = null;
        if (url == null) {
            Log.error(FilenameHelper.class.getSimpleName(), "fatal error empty url");
            return null;
        }
        if (isBKBO(url)) {  //bkbo-Url
            Matcher pathMatcher = bkboPathPattern.matcher(url);
            if (pathMatcher.find() && pathMatcher.groupCount() > 0) {
                // Both forward slashes and backslashes become the platform separator, so the path
                // may stay nested.
                path = pathMatcher.group(1).replace("/", SEPARATOR).replace("\\", SEPARATOR);
            }
            Matcher fileMatcher = bkboFilePattern.matcher(url);
            if (fileMatcher.find() && fileMatcher.groupCount() > 0) {
                // Slashes are removed from f so that the file part stays a single name.
                file = fileMatcher.group(1).replace("/", "");
            }
        } else if (isBKBOCustom(url)) {  //bkboCustom-Url
            Matcher bkboCustomMatcher = bkboCustomPattern.matcher(url);
            if (bkboCustomMatcher.find() && bkboCustomMatcher.groupCount() > 0) {
                // The numeric segments are dropped. Group 3 may still contain slashes, so the file
                // part can itself be nested.
                path = bkboCustomMatcher.group(1) + SEPARATOR + bkboCustomMatcher.group(2);
                file = bkboCustomMatcher.group(3);
            }
        } else if (isShelfmanager(url)) {  // shelfmanager-Url
            int lastSlashPos = url.lastIndexOf("/");
            if (lastSlashPos != -1) {
                file = url.substring(lastSlashPos + 1);
                int startShelfPos = url.lastIndexOf(SHELF_IDENTIFIER);
                // The last occurrence of the identifier is used, and it must end no later than the
                // last slash. For ".../blaetterkatalog/a/b/c.pdf" the path is "a/b". For
                // ".../blaetterkatalog/c.pdf" the check fails, the path stays null, and the method
                // returns null.
                if (startShelfPos != -1 && startShelfPos + SHELF_IDENTIFIER.length() <= lastSlashPos) {
                    path = url.substring(startShelfPos + SHELF_IDENTIFIER.length(), lastSlashPos).replace("/", SEPARATOR).replace("\\", SEPARATOR);
                }
            }
        } else {  //sonstige Urls
            int lastSlashPos = url.lastIndexOf("/");
            if (lastSlashPos != -1) {
                file = url.substring(lastSlashPos + 1);
                int secondLastSlashPos = url.lastIndexOf("/", lastSlashPos - 1);
                if (secondLastSlashPos != -1) {
                    path = url.substring(secondLastSlashPos + 1, lastSlashPos);
                }
            }
        }
        if (path != null && file != null) {
            String fileName = path + SEPARATOR + file;
            if (containsParentReference(fileName)) {
                Log.error(FilenameHelper.class.getSimpleName(), "invalid file name for url " + url);
                return null;
            }
            return fileName;
        } else {
            return null;
        }
    }

    private static boolean containsParentReference(String fileName) {
        // Splitting on both slash kinds catches ".." in either style. A segment that only contains
        // dots, such as "a..b", is still accepted.
        for (String segment : fileName.split("[/\\\\]")) {
            if ("..".equals(segment)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isBKBO(String url) {
        // Both the path and the f parameter must be present. A URL with only one of them falls
        // through to the later checks.
        return bkboPathPattern.matcher(url).find() && bkboFilePattern.matcher(url).find();
    }

    public static boolean isBKBOCustom(String url) {
        return bkboCustomPattern.matcher(url).find();
    }

    public static boolean isShelfmanager(String url) {
        return url.contains(SHELF_IDENTIFIER);
    }
}
