/*
 * Checked exception that carries only a detail message and no other state.
 */
package de.d360.android.sdk.v2.banner.exception;

public class CampaignNotConfiguredException extends Exception {


    public CampaignNotConfiguredException(String detailMessage) {
        super(detailMessage);
    }

}
