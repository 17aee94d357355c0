package de.d360.android.sdk.v2.crm;

/**
 * This class implements the update of app instance values
 */
public class AppInstanceUpdater extends AbstractUpdater {

}
