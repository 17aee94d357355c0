/*
 * Stores string values such as person and device ids as one text file per key in a hidden folder
 * on external storage, and mirrors each write into the app's private "D360Preferences"
 * preferences. The constructor fixes the folder from the API key and checks the write permission
 * once; save2, read2, exists2 and delete2 then gate file access on that permission and on the
 * current mount state. Reads fall back to the preferences copy when the file is missing,
 * unreadable or empty, so a value remains available when external storage is not. save3, readValue
 * and delete pass true for the preferences flag.
 */
package de.d360.android.sdk.v2.storage;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;

import de.d360.android.sdk.v2.utils.D360Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;

public class ExternalStorage {

    private final String folderSuffixRoot2 = "/.d360data";
    /**
     * Stays empty when the API key has fewer than two parts, so files then go directly into the
     * root data folder.
     */
    private String appFolderSuffix2 = "";
    private SharedPreferences preferences;
    /**
     * Fixed at construction; a permission granted later is not seen by this instance.
     */
    private boolean permitted = false;



    /**
     * Derives the app folder from the API key and checks whether
     * writing to the external storage is permitted.
     *
     * @param context Context used for the preferences and the permission check
     * @param apiKey API key whose second "-" separated part names the app folder
     */
    public ExternalStorage(Context context, String apiKey) {
        if (null != apiKey) {
            // An API key a-b-c splits into a, b and c and gives the suffix /b; a key without a
            // dash leaves the suffix empty.
            String[] parts = apiKey.split("-");
            if (2 <= parts.length) {
                this.appFolderSuffix2 = "/" + parts[1];
            }
        }

        // Same file name and mode as D360SharedPreferences, so the copies written here are visible
        // there under the same keys.
        preferences = context.getSharedPreferences("D360Preferences", Context.MODE_PRIVATE);

        int hasPerm = context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (hasPerm == PackageManager.PERMISSION_GRANTED) {
            this.permitted = true;
        }
    }



    public String getDataDirectory() {
        File sdCard = Environment.getExternalStorageDirectory();
        // Gives the external root plus /.d360data plus the suffix, such as <root>/.d360data/b for
        // the key above.
        return sdCard.getAbsolutePath() + this.folderSuffixRoot2 + this.appFolderSuffix2;
    }



    public Boolean isStorageReadable() {
        // Read-only mounts count as readable, while isStorageWritable requires a full read-write
        // mount.
        return (this.permitted) && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                                    || Environment.MEDIA_MOUNTED_READ_ONLY.equals(Environment.getExternalStorageState()));
    }



    public Boolean isStorageWritable() {
        return (this.permitted) && (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));
    }



    public Boolean hasPersonId() {
        // Checks only the external file, so this can be false while getPersonId still returns the
        // preferences copy.
        return this.exists2("personId");
    }



    public String getPersonId() {
        return this.readValue("personId");
    }



    public void setPersonId(String personId) {
        this.save3("personId", personId);
    }



    public Boolean hasDeviceId() {
        return this.exists2("deviceId");
    }



    public String getDeviceId() {
        return this.readValue("deviceId");
    }



    public void setDeviceId(String deviceId) {
        this.save3("deviceId", deviceId);
    }



    public void save3(String identifier, String value) {
        this.save2(identifier, value, true);
    }



    public void save2(String identifier, String value, boolean secureToo) {
        if (this.isStorageWritable()) {
            File dir = new File(this.getDataDirectory());
            boolean dirExists = dir.exists();
            if (!dirExists) {
                // mkdirs creates missing parents; if it fails, the file write is skipped but the
                // preferences copy below still happens.
                if (dir.mkdirs()) {
                    dirExists = dir.exists();
                } else {
                    D360Log.error(
                            "(ExternalStorage#" +
                            "save()) " + "Can't create new directory");
                }
            }

            if (dirExists) {
                File file = new File(dir, identifier);
                // A failed createNewFile is only logged; the FileOutputStream below tries to
                // create the file again.
                if (!file.exists()) {
                    try {
                        if (!file.createNewFile()) {
                            D360Log.error(
                                    "(ExternalStorage#" +
                                    "save()) " + "Can't create new file");
                        }
                    } catch (IOException e) {
                        D360Log.error(
                                "(ExternalStorage#" +
                                "save()) " + "IOException caught");
                    }
                }

                try {
                    // FileOutputStream truncates an existing file, so each save replaces the whole
                    // value.
                    FileOutputStream fos = new FileOutputStream(file);
                    PrintWriter p = new PrintWriter(fos);
                    p.print(value);
                    p.flush();
                    p.close();
                    fos.close();
                } catch (FileNotFoundException e) {
                    // if we arrive in here, we might not be allowed to write to the external storage
                    D360Log.error(
                            "(ExternalStorage#" +
                            "save()) " + "Requested file not found");
                } catch (IOException e) {
                    D360Log.error(
                            "(ExternalStorage#" +
                            "save()) " + "Problem while writing file to storage");
                }
            }
        }

        // also keep a copy in the shared preferences when requested
        if (secureToo) {
            // apply writes asynchronously and runs whether or not the external write happened or
            // was permitted.
            SharedPreferences.Editor e = preferences.edit();
            e.putString(identifier, value);
            e.apply();
        }
    }



    public String readValue(String identifier) {
        return this.read2(identifier, true);
    }



    public String read2(String identifier, boolean secureToo) {
        String returnValue = null;
        File file;
        File dir;
        if (this.isStorageReadable()) {
            dir = new File(this.getDataDirectory());
            if (dir.canRead()) {
                file = new File(dir, identifier);
                if (file.canRead()) {
                    try {
                        FileInputStream fis = new FileInputStream(file);
                        BufferedReader r = new BufferedReader(new InputStreamReader(fis));
                        try {
                            // Only the first line is read, so a value containing a line break
                            // comes back cut at the break.
                            returnValue = r.readLine();
                        } finally {
                            r.close();
                        }

                        // An empty file counts as missing and triggers the preferences fallback
                        // below.
                        if (null == returnValue || returnValue.isEmpty()) {
                            returnValue = null;
                        }
                    } catch (FileNotFoundException e) {
                        D360Log.error(
                                "(ExternalStorage#" +
                                "read()) " + "Requested file not found");
                        returnValue = null;
                    } catch (IOException e) {
                        D360Log.error(
                                "(ExternalStorage#" +
                                "read()) " + "Problem while writing file to storage");
                        returnValue = null;
                    }
                } else {
                    D360Log.debug(
                            "(ExternalStorage#" +
                            "read()) " + "File not readable: " + identifier
                    );
                }
            } else
                D360Log.debug(
                        "(ExternalStorage#" +
                        "read()) " + "Directory not found");
        }

        if (null == returnValue && secureToo) {
            // Also reached when storage was not readable, the folder or file could not be read, or
            // reading failed.
            returnValue = preferences.getString(identifier, null);
        }

        return returnValue;
    }



    public boolean exists2(String identifier) {
        boolean exists = false;
        File file;
        File dir;
        if (this.isStorageReadable()) {
            dir = new File(this.getDataDirectory());
            // Uses exists rather than canRead, unlike read2, so a present but unreadable file
            // still reports true; the preferences copy is not consulted.
            if (dir.exists()) {
                file = new File(dir, identifier);
                exists = file.exists();
            }
        }

        return exists;
    }



    public boolean delete(String identifier) {
        return this.delete2(identifier, true);
    }



    public boolean delete2(String identifier, boolean securedToo) {
        boolean result = false;
        File dir;
        File file;
        if (this.isStorageWritable()) {
            dir = new File(this.getDataDirectory());
            file = new File(dir, identifier);
            // The preferences copy is removed only when storage is writable and the external file
            // existed; otherwise it stays, and readValue can still return it.
            if (file.exists()) {
                // The result reflects only the file deletion, not the preferences removal.
                result = file.delete();

                if (securedToo) {
                    if (preferences.contains(identifier)) {
                        preferences
                                .edit()
                                .remove(identifier)
                                .apply();
                    }
                }
            }
        }

        return result;
    }


}
