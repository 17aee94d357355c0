/*
 * Builds FileLoader instances and resolves a URL to a local copy in the configured files directory
 * when one exists. getFileUri uses that local copy when present and otherwise parses the URL
 * itself.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import android.net.Uri;

import de.syritia.blaetterkatalog.xcore.Application;
import de.syritia.blaetterkatalog.xcore.android.util.FilenameHelper;

import java.io.File;

import app.util.StringBuilderUtils;

public class FileLoaderFactory {
    /**
     * Public and mutable: create reads it on every call, so a new value applies to later loaders.
     */
    public static int TIMEOUT_FOR_CATALOG_XML = -1;

    public static FileLoader create() {
        FileLoader fileLoader;
        fileLoader = new FileLoader(TIMEOUT_FOR_CATALOG_XML);
        return fileLoader;
    }

    /**
     * Returns a new loader on every call, not a shared one.
     */
    public static FileLoader getFileLoader() {
        return create();
    }

    public static Uri getFileUri(String url) {
        File file = getOfflineFile(url);
        Uri uri;
        if (file == null) {
            uri = Uri.parse(url);
        } else {
            uri = Uri.fromFile(file);
        }
        return uri;
    }

    /**
     * Returns null when there is no config or files directory, when the URL yields no file name,
     * or when the named file does not exist. Only the missing-name case is logged.
     */
    public static File getOfflineFile(String url) {
        File file;
        String filename;

        file = null;

        // return offline file if file exists
        if (Application.getConfig() != null) {
            if (Application.getConfig().getFilesDirectory() != null) {
                filename = FilenameHelper.getFileName(url);
                if (filename != null) {
                    file = new File(Application.getConfig().getFilesDirectory(), filename);
                    if (!file.exists()) {
                        file = null;
                    }
                } else {
                    StringBuilderUtils.logErrorMessage("illegal url " , url, "FileLoader");
                }
            }
        }
        return file;
    }
}
