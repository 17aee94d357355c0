package de.d360.android.sdk.v2.backup;

import android.app.backup.BackupAgent;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.utils.D360Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Backs up the installation identifiers as a single backup entity, and reports both the backup and
 * the restore as SDK events.
 */
public class SdkBackupAgent extends BackupAgent {

    private SharedPreferences preferences;

    /**
     * Loaded on first use and cached for the life of the agent.
     */
    private SharedPreferences getPreferences() {
        D360Log.debug("(SdkBackupData#getSharedPreferences()) " + "Getting SharedPreferences object");
        if (preferences == null)
            preferences = getApplicationContext().getSharedPreferences("D360Preferences", Context.MODE_PRIVATE);
        return preferences;
    }

    /**
     * These marker keys are also the event names sent for a backup and for a restore.
     */
    private final String persistedMarkerKey = "sdk_InstallationDataPersisted";
    private final String retrievedMarkerKey = "sdk_InstallationDataRetrieved";
    private final String retrievedPrefix = "retrieved";

    private final String appInstanceIdKey = "appInstanceId";
    private final String deviceIdKey = "deviceId";
    private final String personIdKey = "personId";
    private final String hardwareProductNameKey = "hardwareProductName";
    private final String hardwareProductModelKey = "hardwareProductModel";
    private final String hardwareProductManufacturerKey = "hardwareProductManufacturer";
    private final String backupClassNameKey = "backupClassName";
    private final String backupControllerKey = "backupController";
    private final String storageTypeKey = "storageType";
    private final String androidBackupCloudKey = "androidBackupCloud";
    private final String vendorName = "360dialog";
    private final String appName = "app";
    String backupController = vendorName;

    private Context appContext;

    @Override
    public Context getApplicationContext() {
        // Falls back to the framework context whenever appContext is null.
        return appContext != null ? appContext : super.getApplicationContext();
    }

    @Override
    public void onBackup(ParcelFileDescriptor oldState,
                         BackupDataOutput data,
                         ParcelFileDescriptor newState) throws IOException {

        String oldAppInstanceId = null;
        // Get the old appInstanceId from the temporary oldState store
        if (oldState != null) {
            // The old state holds only the installId written by the previous backup. An empty
            // state ends in EOFException and leaves oldAppInstanceId null, so a full backup runs.
            final FileInputStream fis = new FileInputStream(oldState.getFileDescriptor());
            final DataInputStream oldStateData = new DataInputStream(fis);
            try {
                oldAppInstanceId = oldStateData.readUTF();
            } catch (EOFException e) {
                e.printStackTrace();
            }

        }

        String currentAppInstanceId = getPreferences().getString("installId", null);

        D360Log.debug("(SdkBackupAgent#onBackup()) " + "Data ready to be compared!");
        D360Log.debug("(SdkBackupAgent#onBackup()) " + "Last saved appInstanceId:    " + oldAppInstanceId);
        D360Log.debug("(SdkBackupAgent#onBackup()) " + "Current saved appInstanceId: "+ currentAppInstanceId);

        // If current appInstanceId is different to the previously saved backup id data from current app instance will be saved
        if (oldAppInstanceId == null || !oldAppInstanceId.equals(currentAppInstanceId)) {

            // Backup data for the current appInstanceId
            SdkBackupData backupData = prepareBackupData(currentAppInstanceId, data);

            D360Log.debug("(SdkBackupAgent#onBackup()) " + "Saving current appInstanceId to compare next time backup "
                + "will be requested");
            // newState gets the id just backed up, so the next onBackup can compare against it and
            // skip when nothing changed.
            final FileOutputStream fos = new FileOutputStream(newState.getFileDescriptor());
            final DataOutputStream outstream = new DataOutputStream(fos);
            outstream.writeUTF(orEmpty(backupData.appInstanceId));
        }
    }

    // writeUTF does not accept null, so an absent value is written as an empty string
    private static String orEmpty(final String value) {
        return value != null ? value : "";
    }

    // Prepares the data to be saved on the backup, writes it and reports the backup event
    private SdkBackupData prepareBackupData(String currentAppInstanceId, BackupDataOutput backupDataOutput) throws IOException {

        String deviceId = getPreferences().getString("deviceId", null);
        String personId = getPreferences().getString("personId", null);
        final String productName = Build.PRODUCT;
        final String productManufacturer = Build.MANUFACTURER;
        final String productModel = Build.MODEL;

        final SdkBackupData backupData = new SdkBackupData();
        backupData.appInstanceId = currentAppInstanceId;
        backupData.deviceId = deviceId;
        backupData.personId = personId;
        backupData.productName = productName;
        backupData.productManufacturer = productManufacturer;
        backupData.productModel = productModel;

        D360Log.debug("(SdkBackupAgent#doBackup()) "
            + "Data prepared for backup. Data: [" + backupData + "]");

        // The entity is written to the backup output before the backup event is sent.
        saveDataForCloud2(backupDataOutput, backupData);

        HashMap<String, String> eventParams = buildBackupEventParams(backupData, false);

        D360SdkCore.getEventsService2().backupEvent2(persistedMarkerKey, eventParams);

        return backupData;
    }

    /**
     * Capitalizes the first letter of key and prepends prefix, e.g. ("deviceId", "retrieved")
     * gives "retrievedDeviceId". An empty key throws.
     */
    private String prefixedKey(final String key, final String prefix) {
        return prefix + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    }

    /**
     * Only the three id keys get the "retrieved" prefix. Hardware, class, controller and storage
     * keys are the same in both events.
     */
    private HashMap<String, String> buildBackupEventParams(final SdkBackupData backupData, final boolean useRetrievedPrefix) {

        final String appInstanceId = useRetrievedPrefix ? prefixedKey(appInstanceIdKey, retrievedPrefix) : appInstanceIdKey;
        final String deviceId = useRetrievedPrefix ? prefixedKey(deviceIdKey, retrievedPrefix) : deviceIdKey;
        final String personId = useRetrievedPrefix ? prefixedKey(personIdKey, retrievedPrefix) : personIdKey;

        // This anonymous HashMap subclass keeps a reference to the agent as long as the map lives.
        final HashMap<String, String> eventParamsPairs = new HashMap<String, String>() {
            {
                put(appInstanceId, backupData.appInstanceId);
                put(deviceId, backupData.deviceId);
                put(personId, backupData.personId);
                put(hardwareProductNameKey, backupData.productName);
                put(hardwareProductModelKey, backupData.productModel);
                put(hardwareProductManufacturerKey, backupData.productManufacturer);
                put(backupClassNameKey, SdkBackupAgent.class.getName());
                put(backupControllerKey, backupController);
                put(storageTypeKey, androidBackupCloudKey);
            }
        };

        return eventParamsPairs;
    }

    // Read this out of the backup data and put it in a SdkBackupData instance
    private synchronized SdkBackupData readDataFromCloud(DataInputStream in) throws IOException {
        // Fields must be read in exactly the order saveDataForCloud2 writes them: id, device,
        // person, product name, manufacturer, model. A shorter entity throws EOFException.
        final SdkBackupData backupData = new SdkBackupData();
        backupData.appInstanceId = in.readUTF();
        backupData.deviceId = in.readUTF();
        backupData.personId = in.readUTF();
        backupData.productName = in.readUTF();
        backupData.productManufacturer = in.readUTF();
        backupData.productModel = in.readUTF();

        D360Log.debug("(SdkBackupAgent#readDataFroimCloud()) "
            + "Preparing data from cloud storage: [" + backupData + "]");

        return backupData;
    }

    // Serializes the contents of a BackupData instance and writes them to the backup data
    // output stream
    private synchronized void saveDataForCloud2(BackupDataOutput backupDataOutput, SdkBackupData backupData)
        throws IOException {
        D360Log.debug("(SdkBackupAgent#saveDataForCloud()) "
            + "Preparing data for cloud storage: [" + backupData + "]");
        //Buffer to buffer the serialized version of the SdkBackupData instance.
        // This buffer is written to the stream eventually
        final ByteArrayOutputStream bufStream = new ByteArrayOutputStream();

        // A wrapper around the buffer that lets us write Java primitives
        final DataOutputStream outWriter = new DataOutputStream(bufStream);
        //Write the string representation to the temporary buffer first
        outWriter.writeUTF(orEmpty(backupData.appInstanceId));
        outWriter.writeUTF(orEmpty(backupData.deviceId));
        outWriter.writeUTF(orEmpty(backupData.personId));
        outWriter.writeUTF(backupData.productName);
        outWriter.writeUTF(backupData.productManufacturer);
        outWriter.writeUTF(backupData.productModel);

        // Get the byte representation of the serialized data
        final byte[] buffer = bufStream.toByteArray();
        // Each writeUTF adds a 2-byte length before the modified UTF-8 bytes, so "abc" takes 5
        // bytes of len.
        final int len = buffer.length;

        // Now write the data to the backup [data] output from the temporary buffer.
        backupDataOutput.writeEntityHeader(vendorName + "_install_data_backup", len);
        // The entity key must match the key checked in onRestore, or the restored data is never
        // read.
        backupDataOutput.writeEntityData(buffer, len);
    }

    @Override
    public void onRestore(BackupDataInput data, int appVersionCode,
                          ParcelFileDescriptor newState) throws IOException {

        D360Log.debug("(SdkBackupAgent#onRestore()) "
            + "Starting restore operations");

        SdkBackupData backupData = null;

        // There should be only one entity but the safest
        // way to consume it is using a while loop
        while (data.readNextHeader()) {
            final String key = data.getKey();

            final int dataSize = data.getDataSize();

            D360Log.debug("(SdkBackupAgent#onRestore()) "
                + "Restore key received: " + key);

            if ((vendorName + "_install_data_backup").equals(key)) {
                //Create a buffer big enough to read the data, and read it
                D360Log.debug("(SdkBackupAgent#onRestore()) "
                    + "Found expected key. Reading data obtained from cloud");
                // The buffer is sized from the size reported in the entity header.
                final byte[] dataBuf = new byte[dataSize];
                data.readEntityData(dataBuf, 0, dataSize);

                //Wrap the buffer inside a buffer stream, so we can wrap it inside a
                // DataInputStream, so as to make it easier to read the data
                final ByteArrayInputStream bufStream = new ByteArrayInputStream(dataBuf);
                final DataInputStream in = new DataInputStream(bufStream);

                //Read the backup data from the byte block.
                backupData = readDataFromCloud(in);
            }
        }

        // only report the restore if something could be read
        if (backupData != null) {
            D360Log.debug("(SdkBackupAgent#onRestore()) "
                + "Sending backup event to backend");
            HashMap<String, String> eventParams = buildBackupEventParams(backupData, true);

            D360SdkCore.getEventsService2().backupEvent2(retrievedMarkerKey, eventParams);
        }

        // The new state records the current local installId, not the restored one, so the next
        // backup compares against the id on this device.
        String currentAppInstanceId = getPreferences().getString("installId",  null);
        // Nothing is written to newState until an installId exists.
        if(currentAppInstanceId != null) {
            D360Log.debug("(SdkBackupAgent#onRestore()) "
                + "Save current appInstanceId as a newState to compare it in "
                + "next backup request");
            final FileOutputStream fos = new FileOutputStream(newState.getFileDescriptor());
            final DataOutputStream outstream = new DataOutputStream(fos);
            outstream.writeUTF(currentAppInstanceId);
        }
    }

    /**
     * Plain holder for the backed-up values. Any field may be null.
     */
    public static class SdkBackupData {

        public String appInstanceId;
        public String deviceId;
        public String personId;
        public String productName;
        public String productManufacturer;
        public String productModel;

        // String representation of the identifying fields of the data
        @Override
        public String toString() {
            // Only the three id fields are included, so the hardware values never appear in the
            // log lines.
            final String[] elements = {appInstanceId, deviceId, personId};

            final StringBuilder b = new StringBuilder();
            b.append(elements[0]);
            for (int i = 1; i < elements.length; i++) b.append(", ").append(elements[i]);
            return b.toString();
        }
    }

}
