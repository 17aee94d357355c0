package de.d360.android.sdk.v2.crm;

/**
 * This class implements update of the device data
 */
public class DeviceUpdater extends AbstractUpdater {

}
