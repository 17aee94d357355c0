/*
 * Holds one asset queue entry: the id of the file to show, close and click action/value pairs, a
 * timestamp and display time, a timeout, campaign and notification identifiers, display settings
 * and callback strings. The four close and click fields turn the literal string "null" into a real
 * null, both when set and when read. The identifier setters ignore null, so those fields keep
 * their "" default and their getters never return null; the remaining String setters store
 * whatever they get, null included. toString reads every field through its getter, so it shows the
 * normalized values.
 */
package de.d360.android.sdk.v2.storage.db.model;

public class AssetQueueModel extends AbstractModel {

    private long fileId;
    /**
     * Close and click fields start as null; their setters and getters also map the text "null" to
     * null.
     */
    private String closeAction;
    private String closeValue;
    private String clickAction;
    private String clickValue;
    /**
     * Primitive long fields such as this and fileId read 0 until set.
     */
    private long timestamp;
    /**
     * Starts as null, unlike most other String fields here, which start as "".
     */
    private String displayAt;
    /**
     * Defaults to 0, so an entry without a timeout reports 0.
     */
    private long indirectTimeout = 0L;
    /**
     * These identifier fields start as "" and their setters skip null, so they can only change to
     * another non-null string.
     */
    private String overlayId = "";
    private String campaignId = "";
    private String campaignStepId = "";
    private String senderId = "";
    private String notificationId = "";
    private String announcerNotificationId = "";
    private String fullCampaignStepId = "";
    /**
     * From here on the String fields also start as "", but their setters accept null, so the
     * getters may return null after a null is set.
     */
    private String fullscreen = "";
    /**
     * 0xFFFFFFFF is the int -1; read as an Android ARGB color it is opaque white. toString prints
     * it as -1.
     */
    private int backgroundColor = 0xFFFFFFFF;
    private String scaleMode = "";
    private String bannerSource = "";
    private String bannerUrl = "";
    private String campaignOpenCallback = "";
    private String campaignClickCallback = "";
    private String campaignCloseCallback = "";
    private String campaignContext = "";

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setCloseAction(String closeAction) {
        // Example: "null" becomes null, while "NULL" or "" are kept as given, since the check is
        // an exact, case-sensitive equals.
        this.closeAction = (closeAction != null && closeAction.equals("null") ? null : closeAction);
    }

    public long getFileId() {
        return fileId;
    }

    public void setFileId(long fileId) {
        this.fileId = fileId;
    }

    public void setCloseValue(String closeValue) {
        this.closeValue = (closeValue != null && closeValue.equals("null") ? null : closeValue);
    }

    public String getCloseAction() {
        // Repeats the setter's check and clears the field when it holds "null", so the caller
        // never receives that literal string.
        if(closeAction != null && closeAction.equals("null")) {
            closeAction = null;
        }

        return closeAction;
    }

    public void setIndirectTimeout(long indirectTimeout) {
        this.indirectTimeout = indirectTimeout;
    }

    public void setClickAction(String clickAction) {
        this.clickAction = (clickAction != null && clickAction.equals("null") ? null : clickAction);
    }

    public String getCloseValue() {
        if(closeValue != null && closeValue.equals("null")) {
            closeValue = null;
        }

        return closeValue;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setClickValue(String clickValue) {
        this.clickValue = (clickValue != null && clickValue.equals("null") ? null : clickValue);
    }

    public String getClickAction() {
        if(clickAction != null && clickAction.equals("null")) {
            clickAction = null;
        }

        return clickAction;
    }

    public void setDisplayAt(String displayAt) {
        this.displayAt = displayAt;
    }

    public String getClickValue() {
        if(clickValue != null && clickValue.equals("null")) {
            clickValue = null;
        }

        return clickValue;
    }

    public void setOverlayId(String overlayId) {
        // A null argument leaves the current value in place, so after construction this field is
        // "" until a non-null id arrives.
        if(overlayId != null) this.overlayId = overlayId;
    }

    public String getDisplayAt() {
        return displayAt;
    }

    public void setSenderId(String senderId) {
        if(senderId != null) this.senderId = senderId;
    }

    public long getIndirectTimeout() {
        return indirectTimeout;
    }

    public void setCampaignId(String campaignId) {
        if(campaignId != null) this.campaignId = campaignId;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setCampaignStepId(String campaignStepId) {
        if(campaignStepId != null) this.campaignStepId = campaignStepId;
    }

    public String getOverlayId() {
        return overlayId;
    }

    public void setNotificationId(String notificationId) {
        if(notificationId != null) this.notificationId = notificationId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setAnnouncerNotificationId(String announcerNotificationId) {
        if(announcerNotificationId != null) this.announcerNotificationId = announcerNotificationId;
    }

    public String getCampaignId() {
        return campaignId;
    }

    public void setFullCampaignStepId(String fullCampaignStepId) {
        if(fullCampaignStepId != null) this.fullCampaignStepId = fullCampaignStepId;
    }

    public String getCampaignStepId() {
        return campaignStepId;
    }

    public void setFullscreen(String fullscreen) {
        // Unlike the identifier setters, there is no null check here: passing null replaces the ""
        // default.
        this.fullscreen = fullscreen;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public void setScaleMode(String scaleMode) {
        this.scaleMode = scaleMode;
    }

    public String getAnnouncerNotificationId() {
        return announcerNotificationId;
    }

    public void setBannerSource(String bannerSource) {
        this.bannerSource = bannerSource;
    }

    public String getFullCampaignStepId() {
        return fullCampaignStepId;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public String getFullscreen() {
        return fullscreen;
    }

    public void setCampaignOpenCallback(String campaignOpenCallback) {
        this.campaignOpenCallback = campaignOpenCallback;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setCampaignClickCallback(String campaignClickCallback) {
        this.campaignClickCallback = campaignClickCallback;
    }

    public String getScaleMode() {
        return scaleMode;
    }

    public void setCampaignCloseCallback(String campaignCloseCallback) {
        this.campaignCloseCallback = campaignCloseCallback;
    }

    public String getBannerSource() {
        return bannerSource;
    }

    public void setCampaignContext(String campaignContext) {
        this.campaignContext = campaignContext;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getCampaignOpenCallback() {
        return campaignOpenCallback;
    }

    public String getCampaignClickCallback() {
        return campaignClickCallback;
    }

    public String getCampaignCloseCallback() {
        return campaignCloseCallback;
    }

    public String getCampaignContext() {
        return campaignContext;
    }

    /**
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Uses the getters, so close and click fields print as null rather than "null", and the
        // background color prints as a signed int.
        return "id: " + getId() +
        ", fileId: " + getFileId() +
        ", closeAction: " + getCloseAction() +
        ", closeValue: " + getCloseValue() +
        ", clickAction: " + getClickAction() +
        ", clickValue: " + getClickValue() +
        ", displayAt: " + getDisplayAt() +
        ", indirectTimeout: " + getIndirectTimeout() +
        ", overlayId: " + getOverlayId() +
        ", senderId: " + getSenderId() +
        ", campaignId: " + getCampaignId() +
        ", campaignStepId: " + getCampaignStepId() +
        ", notificationId: " + getNotificationId() +
        ", announcerNotificationId: " + getAnnouncerNotificationId() +
        ", fullCampaignStepId: " + getFullCampaignStepId() +
        ", fullscreen: " + getFullscreen() +
        ", backgroundColor: " + getBackgroundColor() +
        ", scaleMode: " + getScaleMode() +
        ", bannerSource: " + getBannerSource() +
        ", bannerUrl: " + getBannerUrl() +
        ", campaignOpenCallback: " + getCampaignOpenCallback() +
        ", campaignClickCallback: " + getCampaignClickCallback() +
        ", campaignCloseCallback: " + getCampaignCloseCallback() +
        ", campaignContext: " + getCampaignContext();
    }
}
