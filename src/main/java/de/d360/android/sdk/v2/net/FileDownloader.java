/*
 * Downloads a file from a URL into app-private storage once and reuses the local copy afterwards,
 * tracking it with a FileModel record that a URL mapping record links to the URL. The constructor
 * resolves or creates the FileModel and points the URL mapping at it; download2 then either
 * returns a model already marked saved or fetches the URL with a GET CrmRequest, writes the bytes
 * to a file under the files directory and marks the model saved. setTimeout only affects a later
 * download2 call.
 */
package de.d360.android.sdk.v2.net;

import android.content.Context;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.storage.db.datasource.FileDataSource;
import de.d360.android.sdk.v2.storage.db.datasource.UrlMappingDataSource;
import de.d360.android.sdk.v2.storage.db.model.FileModel;
import de.d360.android.sdk.v2.storage.db.model.UrlMappingModel;
import de.d360.android.sdk.v2.utils.D360Date;
import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class FileDownloader {

    /**
     * @var int
     */
    private int timeoutMillis = 5000;

    /**
     * @var String
     */
    private String url = null;

    /**
     * @var FileModel
     */
    private FileModel fileModel = null;

    /**
     * @var String
     */
    private String storageType = null;

    /**
     * All database lookups and writes happen here, so constructing a downloader creates or updates
     * records even if download2 is never called.
     */
    public FileDownloader(String url, String storageType) {
        this.url = url;
        this.storageType = storageType;

        UrlMappingModel urlMappingModel = null;

        urlMappingModel = UrlMappingDataSource.getInstance().findByUrl(url);

        if (urlMappingModel != null) {
            this.fileModel = (FileModel) FileDataSource.getInstance().getById(urlMappingModel.getFileId());
        }

        if (this.fileModel != null) {
            // A saved record whose file still exists is reused with its active flag cleared; a
            // saved record whose file is gone is dropped so that a new one is created below.
            if (this.fileModel.getStatus().equals("saved")) {
                // Once saved, getPath holds the local file path, so this check is against the disk.
                if (new File(this.fileModel.getPath()).exists()) {
                    if (this.fileModel.getActive()) {
                        this.fileModel.setActive(false);
                        FileDataSource.getInstance().update(this.fileModel);
                    }
                } else {
                    this.fileModel = null;
                }
            }
        }

        // A missing or deleted record is replaced by a new record from createFile(null).
        if (this.fileModel == null || (this.fileModel != null && this.fileModel.getStatus().equals("deleted"))) {
            this.fileModel = FileDataSource.getInstance().createFile(null);
        }

        // The mapping for this URL is created or repointed at the record in use, so the next
        // lookup by URL finds it.
        if (this.fileModel != null) {
            if (urlMappingModel == null) {
                UrlMappingDataSource.getInstance().createMapping(this.url, this.fileModel.getId());
            } else {
                urlMappingModel.setFileId(this.fileModel.getId());
                UrlMappingDataSource.getInstance().update(urlMappingModel);
            }
        }
    }

    /**
     * @return String
     */
    private String getStorageDir() {
        // Builds files-dir/d360/storageType, creating missing directories; returns null without an
        // application context.
        File dir = null;
        String ret = null;

        Context applicationContext = D360SdkCore.getApplicationContext2();

        if (applicationContext != null) {
            dir = new File(applicationContext.getFilesDir().getPath() + "/d360/" + this.storageType);

            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        if (dir != null) {
            ret = dir.getPath();
        }

        return ret;
    }

    /**
     * Assigns the target path before any bytes are written: the storage directory, the MD5 of the
     * current date string, and an extension when the content type maps to one, e.g. image/png adds
     * ".png".
     */
    private void saveFileRecord(String fileContentType) {
        String ext = null;

        if (fileContentType != null) {
            ext = resolveFileExtension2(fileContentType);
        }

        // the file name is derived from the current date
        String fileName = D360String.md5(D360Date.getCurrentDateString());
        String fileUrl = this.getStorageDir() + "/" + fileName;

        if (ext != null) {
            fileUrl += "." + ext;
        }

        this.fileModel.setPath(fileUrl);
        FileDataSource.getInstance().update(this.fileModel);
    }

    /**
     * @return FileModel
     */
    public FileModel download2() {
        // Returns the model on success or when it was already saved, and null for a missing record
        // or URL, a non-200 status or no body read.
        boolean hasError = false;
        FileOutputStream fileOutputStream;

        if (this.fileModel == null || !this.fileModel.getStatus().equals("saved")) {
            if (this.fileModel != null && !this.fileModel.getStatus().equals("saved") && this.url != null) {
                // execute never returns null; a connection failure shows up as status -1 with null
                // content.
                CrmResponse response = new CrmRequest(this.url, "GET", null, RequestUtils.resolveTimeout(this.timeoutMillis)).execute();

                if (response != null) {
                    byte[] buffer = new byte[4096];
                    byte[] content = response.getContent();

                    if (content != null && response.getStatusCode() == 200) {
                        // The path must be assigned first because the output stream opens at
                        // fileModel.getPath().
                        this.saveFileRecord(response.getContentType());

                        InputStream inputStream = new ByteArrayInputStream(content);

                        fileOutputStream = null;

                        try {
                            fileOutputStream = new FileOutputStream(this.fileModel.getPath());
                        } catch (FileNotFoundException e) {
                            D360Log.error("(FileDownloader#download()) Error writing output file: " + this.fileModel.getPath());
                        }

                        int length;

                        if (fileOutputStream != null) {
                            try {
                                // Copies the body from the in-memory array into the file in 4 KB
                                // chunks.
                                while ((length = inputStream.read(buffer)) != -1) {
                                    fileOutputStream.write(buffer, 0, length);
                                }
                            } catch (IOException e) {
                                D360Log.error("(FileDownloader#download()) Error saving file from stream: " + this.fileModel.getPath());
                            }
                        }

                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.flush();
                                fileOutputStream.close();
                            } catch (IOException e) {
                                D360Log.error("(FileDownloader#download()) Error saving file: " + this.fileModel.getPath());
                            }
                        }

                        // Once marked saved, a later downloader for this URL reuses this record
                        // and path, and download2 returns it without a request.
                        this.fileModel.setStatus("saved");
                        FileDataSource.getInstance().update(this.fileModel);

                        D360Log.info("(FileDownloader#download()) File URL: " + this.url + " | file location: " + this.fileModel.getPath());
                    } else {
                        hasError = true;
                    }
                } else {
                    hasError = true;
                }
            } else {
                hasError = true;
            }
        }

        return !hasError ? this.fileModel : null;
    }

    /**
     * @return String
     */
    protected String resolveFileExtension2(String contentType) {
        String FileContentType = null;
        String ext = null;

        // content type
        if (contentType != null) {
            FileContentType = contentType.toLowerCase(Locale.getDefault());

            D360Log.info("(FileDownloader#resolveFileExtension()) File content type: " + FileContentType);
        }

        if (FileContentType != null) {
            D360Log.info("(FileDownloader#resolveFileExtension()) FileContentType == MIME_JPEG: " + (FileContentType.equals("image/jpeg") ? "true" : "false"));
        }

        if (FileContentType != null) {
            if (FileContentType.equals("image/jpeg")) {
                ext = "jpg";
            }
            if (FileContentType.equals("image/png")) {
                ext = "png";
            }
            if (FileContentType.equals("image/gif")) {
                ext = "gif";
            }
        }

        return ext;
    }

    /**
     * Must be called before download2 to take effect; the value is passed through
     * RequestUtils.resolveTimeout.
     */
    public void setTimeout(int timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}
