/*
 * Wraps the app's private "D360Preferences" SharedPreferences file in a lazily created singleton
 * with typed getters and setters for stored identifiers, session and event-pack settings, referrer
 * data, indirect-open notification fields and cached window sizes. Every access goes through the
 * generic getString/getInt/getLong/getBoolean and put/remove/contains helpers, which do nothing
 * and return defaults (null, 0, false) while the instance is not initialized. Many setters remove
 * their key instead of storing null or a non-positive number, so the matching getter then returns
 * the same default as for a key never written. Writes are committed synchronously, and only some
 * accessors are synchronized on the instance.
 */
package de.d360.android.sdk.v2.storage;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Point;

import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.AppInstanceInfo;
import de.d360.android.sdk.v2.utils.D360Log;

public class D360SharedPreferences {

    /**
     * Created on the first getInstance call and never reset, so an instance built without a
     * context stays cached in its uninitialized state.
     */
    private static D360SharedPreferences instance = null;

    /**
     * Null when no application context was available; each use is guarded by the initialized flag.
     */
    protected SharedPreferences preferences;
    /**
     * Set only in the constructor, so the instance keeps whatever state its single construction
     * produced.
     */
    private boolean initialized = false;



    /**
     * Private constructor, use getInstance()
     */
    private D360SharedPreferences() {
        // If D360SdkCore returns no context, the instance stays uninitialized: reads give null, 0
        // or false and writes are dropped.
        Context ctx = D360SdkCore.getApplicationContext2();
        if (ctx != null) {
            // ExternalStorage opens the same file name and mode, so both classes share keys such
            // as personId and deviceId.
            this.preferences = ctx.getSharedPreferences("D360Preferences", Context.MODE_PRIVATE);
            this.initialized = true;
        } else {
            D360Log.error(
                    "(D360SharedPreferences#D360SharedPreferences()) "
                            + "Unable to initialize Shared Preferences class due to empty Context instance"
            );
        }
    }



    /**
     * Singleton accessor
     * @return D360SharedPreferences singleton instance
     */
    public static synchronized D360SharedPreferences getInstance() {
        // The method is synchronized, so concurrent first calls still create just one instance.
        if (D360SharedPreferences.instance == null) {
            D360SharedPreferences.instance = new D360SharedPreferences();
        }

        return D360SharedPreferences.instance;
    }



    public String getString(String key) {
        if (this.initialized) {
            // A missing key yields null, the same value returned when uninitialized.
            return this.preferences.getString(key, null);
        }

        return null;
    }



    public int getInt(String key) {
        int result = 0;
        if (this.initialized) {
            try {
                // A key stored with another type makes SharedPreferences throw ClassCastException;
                // it is logged and 0 is returned, so callers cannot tell this from a missing key.
                result = this.preferences.getInt(key, 0);
            } catch (ClassCastException e) {
                D360Log.warning(
                        "(D360SharedPreferences#getInt()) Can't get int for key: " + key + " (ClassCastException)"
                );
            }
        }

        return result;
    }



    public long getLong(String key) {
        long result = 0;
        if (this.initialized) {
            try {
                // Same fallback as getInt: a missing or differently typed value gives 0.
                result = this.preferences.getLong(key, 0);
            } catch (ClassCastException e) {
                D360Log.warning(
                        "(D360SharedPreferences#getInt()) Can't get long for key: " + key + " (ClassCastException)"
                );
            }
        }

        return result;
    }



    public boolean getBoolean(String key) {
        boolean result = false;
        if (this.initialized) {
            try {
                // A missing or non-boolean value gives false; the type mismatch is logged as an
                // error.
                result = this.preferences.getBoolean(key, false);
            } catch (ClassCastException e) {
                D360Log.error(
                        "(D360SharedPreferences#getBoolean()) " +
                                "Field expected to be boolean is NOT!"
                );
            }
        }

        return result;
    }



    public void putBoolean(String key, boolean value) {
        if (this.initialized) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putBoolean(key, value);
            // commit writes synchronously on the calling thread and its boolean result is ignored.
            editor.commit();
        }
    }




    public void putString(String key, String value) {
        if (this.initialized) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putString(key, value);
            // Android's editor treats putString with a null value as a removal, so a null here
            // deletes the key.
            editor.commit();
        }
    }



    public void putInt(String key, int value) {
        if (this.initialized) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putInt(key, value);
            editor.commit();
        }
    }



    public void putLong(String key, long value) {
        if (this.initialized) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.putLong(key, value);
            editor.commit();
        }
    }



    public void remove(String key) {
        if (this.initialized) {
            SharedPreferences.Editor editor = this.preferences.edit();
            editor.remove(key);
            editor.commit();
        }
    }



    public boolean contains(String key) {
        boolean value = false;
        if (this.initialized) {
            // True for a stored value of any type; false when uninitialized.
            value = this.preferences.contains(key);
        }

        return value;
    }



    /**
     * Test if this object is usable
     *
     * @return true if the shared preferences could be loaded
     */
    public boolean isInitialized2() {
        D360Log.debug(
                "(D360SharedPreferences#"
                +  "isInitialized()) Value: " + this.initialized
        );

        return this.initialized;
    }



    public void setIndirectOpenDisabled2(boolean disabled) {
        this.putBoolean("indirectOpenDisabled", disabled);
        D360Log.debug(
                "(D360SharedPreferences#"
                +  "setIndirectOpenDisabled()) Indirect open disabled: " + String.valueOf(disabled)
        );
    }



    public boolean isIndirectOpenDisabled() {
        // An absent key reads as false.
        return this.getBoolean("indirectOpenDisabled");
    }



    /**
     * Always non-null, since getBoolean returns a primitive that is boxed here.
     */
    public Boolean isInstallReferrerEventQueued() {
        return this.getBoolean("installReferrerEventQueued");
    }



    public void setInstallReferrerEventQueued(boolean queued) {
        this.putBoolean("installReferrerEventQueued", queued);
    }



    public long getInstallReferrerEventQueuedTimestamp() {
        return this.getLong("installReferrerEventQueuedTimestamp");
    }



    public void setInstallReferrerEventQueuedTimestamp(long timestamp) {
        // Zero or negative timestamps are ignored rather than clearing the key, so an earlier
        // stored timestamp survives a call with 0.
        if (0 < timestamp) {
            this.putLong("installReferrerEventQueuedTimestamp", timestamp);
        }
    }



    public Boolean hasPlayStoreReferrer() {
        // True only when a referrer string is stored; false when uninitialized.
        return null != this.getPlayStoreReferrer();
    }



    public String getPlayStoreReferrer() {
        return this.getString("playStoreReferrer");
    }



    public void setPlayStoreReferrer(String playStoreReferrer) {
        // Null removes the key, which turns hasPlayStoreReferrer false.
        if (null != playStoreReferrer) {
            this.putString("playStoreReferrer", playStoreReferrer);
        } else {
            this.remove("playStoreReferrer");
        }
    }



    public String getInstallReferrerStore() {
        return this.getString("installReferrerStore");
    }



    public void setInstallReferrerStore(String installReferrerStore) {
        // No null check here; a null passes to putString, which removes the key.
        this.putString("installReferrerStore", installReferrerStore);
    }



    public String getCrmRegistrationState() {
        return this.getString("crmRegistrationState");
    }



    public void setCrmRegistrationState(String crmRegistrationState) {
        // Null clears the stored state instead of storing it.
        if (null != crmRegistrationState) {
            this.putString("crmRegistrationState", crmRegistrationState);
        } else {
            this.remove("crmRegistrationState");
        }
    }



    public long getGcmRegistrationTime() {
        return this.getLong("gcmRegistrationTime");
    }



    public Boolean hasGcmRegistrationTime() {
        // Zero counts as absent, matching setGcmRegistrationTime, which removes the key for 0.
        return (0 != getGcmRegistrationTime());
    }



    public void setGcmRegistrationTime(long gcmRegistrationTime) {
        // Only 0 clears the key; negative values are stored as given.
        if (0 != gcmRegistrationTime) {
            this.putLong("gcmRegistrationTime", gcmRegistrationTime);
        } else {
            this.remove("gcmRegistrationTime");
        }
    }



    public String getGcmRegistrationId() {
        return this.getString("gcmRegistrationId");
    }



    public Boolean hasGcmRegistrationId() {
        return (null != getGcmRegistrationId());
    }



    public void setGcmRegistrationId2(String gcmRegistrationId) {
        // Null removes the id, so hasGcmRegistrationId turns false.
        if (null != gcmRegistrationId) {
            this.putString("gcmRegistrationId", gcmRegistrationId);
        } else {
            this.remove("gcmRegistrationId");
        }
    }



    /**
     * Synchronized on the instance so the compare, the id write and the time update run as one
     * step with respect to other synchronized methods here.
     */
    public synchronized boolean updateGcmRegistrationId(String gcmRegistrationId) {
        boolean needToSendRegistrationId = false;

        // A null id changes nothing and returns false; stored id and time are kept.
        if (null != gcmRegistrationId) {
            // True when the id differs from the stored one, including when none was stored;
            // passing the same id again returns false.
            if (!gcmRegistrationId.equals(this.getGcmRegistrationId())) {
                this.setGcmRegistrationId2(gcmRegistrationId);
                needToSendRegistrationId = true;
            }

            // Time is refreshed even when the id is unchanged, in whole seconds: 5432100 ms
            // becomes 5432.
            this.setGcmRegistrationTime(System.currentTimeMillis() / 1000);
        }

        return needToSendRegistrationId;
    }



    public String getAppVersion() {
        return this.getString("appVersion");
    }



    public String getCustomerName() {
        return this.getString("customerName");
    }



    public boolean hasCustomerName() {
        return null != getCustomerName();
    }



    public void setCustomerName(String customerName) {
        // Null removes the name, so hasCustomerName turns false.
        if (null != customerName) {
            this.putString("customerName", customerName);
        } else {
            this.remove("customerName");
        }
    }



    public String getTestId() {
        return this.getString("testId");
    }



    public boolean hasTestId() {
        return null != getTestId();
    }



    public void setTestId(String testId) {
        // Null removes the test id, so hasTestId turns false.
        if (null != testId) {
            this.putString("testId", testId);
        } else {
            this.remove("testId");
        }
    }



    public int getOverlayWaiting() {
        return this.getInt("overlayWaiting");
    }



    public int getOverlayId() {
        return this.getInt("overlayId");
    }



    public String getFingerprint() {
        return this.getString("fingerprint");
    }



    public long getSessionSecondInterval() {
        return this.getLong("sessionSecondInterval");
    }



    public void setSessionSecondInterval(long sessionSecondInterval) {
        // Zero or negative clears the key, so getSessionSecondInterval then returns 0.
        if (0 < sessionSecondInterval) {
            this.putLong("sessionSecondInterval", sessionSecondInterval);
        } else {
            this.remove("sessionSecondInterval");
        }
    }



    public long getSessionStartTimestamp() {
        return this.getLong("sessionStartTimestamp");
    }



    public void setSessionStartTimestamp(long sessionStartTimestamp) {
        // Zero or negative clears the key; the getter then returns 0.
        if (0 < sessionStartTimestamp) {
            this.putLong("sessionStartTimestamp", sessionStartTimestamp);
        } else {
            this.remove("sessionStartTimestamp");
        }
    }



    public long getSessionEndTimestamp() {
        return this.getLong("sessionEndTimestamp");
    }



    public void setSessionEndTimestamp(long sessionEndTimestamp) {
        // Zero or negative clears the key; the getter then returns 0.
        if (0 < sessionEndTimestamp) {
            this.putLong("sessionEndTimestamp", sessionEndTimestamp);
        } else {
            this.remove("sessionEndTimestamp");
        }
    }



    public int getSessionCounter() {
        return this.getInt("sessionCounter");
    }



    public void setSessionCounter(int sessionCounter) {
        // setSessionCounter(0) removes the key and getSessionCounter reads 0 again.
        if (0 < sessionCounter) {
            this.putInt("sessionCounter", sessionCounter);
        } else {
            this.remove("sessionCounter");
        }
    }



    public String getSessionEventNames() {
        return this.getString("sessionEventNames");
    }



    public void setSessionEventNames(String sessionEventNames) {
        // Null clears the key; the getter then returns null.
        if (null != sessionEventNames) {
            this.putString("sessionEventNames", sessionEventNames);
        } else {
            this.remove("sessionEventNames");
        }
    }



    public String getEventsPackForcedEventNames() {
        return this.getString("eventsPackForcedEventNames");
    }


    public void setEventsPackForcedEventNames(String eventsPackForcedEventNames) {
        if (null != eventsPackForcedEventNames) {
            this.putString("eventsPackForcedEventNames", eventsPackForcedEventNames);
        } else {
            this.remove("eventsPackForcedEventNames");
        }
    }



    public int getEventsPackSize() {
        return this.getInt("eventsPackSize");
    }



    public void setEventsPackSize(int eventsPackSize) {
        // Zero or negative removes the key, so the getter reads 0 either way.
        if (0 < eventsPackSize) {
            this.putInt("eventsPackSize", eventsPackSize);
        } else {
            this.remove("eventsPackSize");
        }
    }



    public int getEventsPackTimeout() {
        return this.getInt("eventsPackTimeout");
    }



    public void setEventsPackTimeout(int eventsPackTimeout) {
        // Zero or negative removes the key, so the getter reads 0 either way.
        if (0 < eventsPackTimeout) {
            this.putInt("eventsPackTimeout", eventsPackTimeout);
        } else {
            this.remove("eventsPackTimeout");
        }
    }



    public boolean isEventsPackEnabled() {
        return this.getBoolean("eventsPackEnabled");
    }



    public void setEventsPackEnabled(boolean eventsPackEnabled) {
        // False removes the key instead of storing false; isEventsPackEnabled reads an absent key
        // as false, so the result is the same.
        if (eventsPackEnabled) {
            this.putBoolean("eventsPackEnabled", eventsPackEnabled);
        } else {
            this.remove("eventsPackEnabled");
        }
    }



    public boolean canTrackEvents() {
        // Starts as no, so an uninitialized store reports that tracking is not allowed.
        String canTrackEvents = "no";

        if (this.initialized) {
            // preferences is used directly here, which is safe only because it is set whenever
            // initialized is true.
            if (this.preferences.contains("canTrackEvents")) {
                canTrackEvents = this.getString("canTrackEvents");
            } else {
                // With no stored answer, the first call defaults to yes and persists it; later
                // calls read the stored text.
                canTrackEvents = "yes";
                this.setCanTrackEvents(true);
            }
        }

        // Comparison ignores case, so a stored YES also counts.
        return canTrackEvents.equalsIgnoreCase("yes");
    }



    public void setCanTrackEvents(boolean canTrackEvents) {
        // Stored as the text yes or no, not as a boolean, because canTrackEvents reads it back
        // with getString.
        this.putString("canTrackEvents", (canTrackEvents) ? "yes" : "no");
    }



    public Boolean hasPersonId() {
        return (null != this.getPersonId());
    }



    public Boolean hasDeviceId() {
        return (null != this.getDeviceId());
    }



    public Boolean hasInstallId() {
        // Returns true when uninitialized even though no id can be read; otherwise true only when
        // installId is stored.
        return !this.initialized || (null != this.getInstallId());
    }




    public String getPersonId() {
        return this.getString("personId");
    }



    public String getInstallId() {
        return this.getString("installId");
    }



    public void setInstallId(String installId) {
        // A null id is ignored and leaves both keys as they were.
        if (null != installId) {
            this.putString("installId", installId);
            // Each stored install id also overwrites appInstanceHash, the key setAppInstanceHash2
            // writes, with the value AppInstanceInfo computes from the config context.
            this.putString(
                    "appInstanceHash",
                    AppInstanceInfo.getAppInstanceHash(D360SdkCore.getConfigContext())
            );
        }
    }



    public String getDeviceId() {
        return this.getString("deviceId");
    }



    public int getDefaultHttpTimeoutMillis() {
        return this.getInt("defaultHttpTimeoutMillis");
    }



    public int getEventsCounter() {
        return this.getInt("eventsCounter");
    }



    public void setEventsCounter(int eventsCounter) {
        // Zero or below removes the key, so the getter reads 0.
        if (0 < eventsCounter) {
            this.putInt("eventsCounter", eventsCounter);
        } else {
            this.remove("eventsCounter");
        }
    }



    /**
     * Synchronized so two callers cannot both read the same count and store the same next value.
     */
    public synchronized int incrementEventsCounter() {
        // A missing key reads as 0, so the first call returns 1.
        int eventsCounter = this.getInt("eventsCounter") + 1;
        // At Integer.MAX_VALUE the sum wraps to Integer.MIN_VALUE, which setEventsCounter removes,
        // so that call returns the negative value and the next returns 1.
        this.setEventsCounter(eventsCounter);

        return eventsCounter;
    }



    public boolean getPrivacy(String key) {
        // Keys are prefixed with privacy, so key X maps to privacyX; an unset key reads as false.
        return this.getBoolean("privacy" + key);
    }



    public void setPrivacy(String key, boolean value) {
        this.putBoolean("privacy" + key, value);
    }



    public boolean hasPrivacyKey(String key) {
        // Lets callers tell an unset privacy key from one stored as false, which getPrivacy
        // cannot.
        return this.contains("privacy" + key);
    }



    public void setAnnouncerNotificationId(String key) {
        // A null argument passes to putString and so removes the entry.
        this.putString("announcerNotificationId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenAnnouncerNotificationId()) Indirect open announcerNotificationId: " + key
        );
    }



    public String getAnnouncerNotificationId() {
        String value = this.getString("announcerNotificationId");
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenAnnouncerNotificationId()) Indirect open announcerNotificationId: " + value
        );

        return value;
    }



    public void clearAnnouncerNotificationId() {
        this.remove("announcerNotificationId");
    }



    public void setNotificationId(String key) {
        this.putString("notificationId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                        + "setIndirectOpenNotificationId()) Indirect open notificationId: " + key
        );
    }



    /**
     * Reads the key that setNotificationId writes; null when unset.
     */
    public String getIndirectOpenNotificationId2() {
        String value = this.getString("notificationId");
        D360Log.debug(
                "(D360SharedPreferences#"
                        + "getIndirectOpenNotificationId()) " + "Indirect open notificationId: " + value
        );

        return value;
    }



    public void clearNotificationId() {
        this.remove("notificationId");
    }



    public void setSenderId(String key) {
        this.putString("senderId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenSenderId()) Indirect open senderId: " + key
        );
    }



    /**
     * Reads the key that setSenderId writes; null when unset.
     */
    public String getIndirectOpenSenderId2() {
        String value = this.getString("senderId");
        D360Log.debug(
                "(D360SharedPreferences#"
                + "getIndirectOpenSenderId()) Indirect open senderId: " + value
        );

        return value;
    }



    public void clearSenderId() {
        this.remove("senderId");
    }



    public void setCampaignFullStepId(String key) {
        this.putString("campaignFullStepId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenCampaignFullStepId()) Indirect open campaignFullStepId: " + key
        );
    }



    /**
     * Reads the key that setCampaignFullStepId writes; null when unset.
     */
    public String getIndirectOpenCampaignFullStepId2() {
        String value = this.getString("campaignFullStepId");
        D360Log.debug(
                "(D360SharedPreferences#"
                + "getIndirectOpenCampaignFullStepId()) " + "Indirect open campaignFullStepId: " + value
        );

        return value;
    }



    public void clearCampaignFullStepId() {
        this.remove("campaignFullStepId");
    }



    public void setCampaignStepId(String key) {
        this.putString("campaignStepId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenCampaignStepId()) Indirect open campaignStepId: " + key
        );
    }



    /**
     * Reads the key that setCampaignStepId writes; null when unset.
     */
    public String getIndirectOpenCampaignStepId2() {
        String value = this.getString("campaignStepId");
        D360Log.debug(
                "(D360SharedPreferences#"
                + "getIndirectOpenCampaignStepId()) Indirect open campaignStepId: " + value
        );

        return value;
    }



    public void clearCampaignStepId() {
        this.remove("campaignStepId");
    }



    public void setCampaignId(String key) {
        this.putString("campaignId", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                + "setIndirectOpenCampaignId()) Indirect open campaignId: " + key
        );
    }



    /**
     * Reads the key that setCampaignId writes; null when unset.
     */
    public String getIndirectOpenCampaignId2() {
        String value = this.getString("campaignId");
        D360Log.debug(
                "(D360SharedPreferences#"
                + "getIndirectOpenCampaignId()) Indirect open campaignId: " + value
        );

        return value;
    }



    public void clearCampaignId() {
        this.remove("campaignId");
    }



    /**
     * Synchronized like its setter, so a read does not interleave with another synchronized
     * accessor on this instance.
     */
    public synchronized String getExternalIdentity() {
        return this.getString("externalIdentity");
    }



    public synchronized void setExternalIdentity(String externalIdentity) {
        // A non-null identity is logged at warning level and then stored; null clears the key.
        if (null != externalIdentity) {
            D360Log.warning(
                    "(D360SharedPreferences#"
                    + "setKeyExternalIdentity()) " +
                    "Setting new External Identity: " + externalIdentity
            );
            this.putString("externalIdentity", externalIdentity);
        } else {
            this.remove("externalIdentity");
        }
    }



    public synchronized String getExternalPermissions() {
        return this.getString("externalPermissions");
    }



    public synchronized void setExternalPermissions(String externalPermissions) {
        // A non-null value is logged at warning level and then stored; null clears the key.
        if (null != externalPermissions) {
            D360Log.warning(
                    "(D360SharedPreferences#"
                            + "setKeyExternalIdentity()) " +
                            "Setting new External Identity: " + externalPermissions
            );
            this.putString("externalPermissions", externalPermissions);
        } else {
            this.remove("externalPermissions");
        }
    }



    public synchronized void setDeviceInfoHash2(String deviceInfo) {
        // Null removes the stored hash; a non-null hash is logged before being stored.
        if (null != deviceInfo) {
            D360Log.warning(
                    "(D360SharedPreferences#" +
                            "setDeviceInfoHash()) Setting new device info hash: " + deviceInfo
            );

            this.putString("deviceInfoHash", deviceInfo);
        } else {
            this.remove("deviceInfoHash");
        }
    }



    public synchronized String getDeviceInfoHash() {
        return this.getString("deviceInfoHash");
    }



    public synchronized void setAppInstanceHash2(String appInstanceHash) {
        // Null removes the hash; setInstallId also writes this key.
        if (null != appInstanceHash) {
            D360Log.warning(
                    "(D360SharedPreferences#" +
                    "setAppInstanceHash()) Setting new app instance hash: " + appInstanceHash
            );

            this.putString("appInstanceHash", appInstanceHash);
        } else {
            this.remove("appInstanceHash");
        }
    }



    public synchronized String getAppInstanceHash() {
        return this.getString("appInstanceHash");
    }



    public synchronized void setWindowSizePortrait2(Point windowSize) {
        if (null != windowSize) {
            D360Log.warning(
                    "(D360SharedPreferences#" +
                    "setWindowSizePortrait()) Setting new window size: " + windowSize
            );

            // Stored as x;y text: 1080 by 1920 becomes 1080;1920, which getWindowSizePortrait
            // splits back.
            this.putString(
                    "windowSizePortrait", windowSize.x + ";" + windowSize.y
            );
        } else {
            this.remove("windowSizePortrait");
        }
    }



    public synchronized Point getWindowSizePortrait() {
        String windowSizePortraitValue = this.getString("windowSizePortrait");
        Point windowSizePortrait = null;

        if (null != windowSizePortraitValue) {
            // Limit 2 keeps any further separators in the second part; 1080;1920 splits into 1080
            // and 1920.
            String[] values = windowSizePortraitValue.split(";", 2);

            // Text without a separator gives one part and the method returns null; a non-numeric
            // part makes Integer.parseInt throw NumberFormatException, which is not caught here.
            if (2 == values.length) {
                windowSizePortrait = new Point();
                windowSizePortrait.x = Integer.parseInt(values[0]);
                windowSizePortrait.y = Integer.parseInt(values[1]);
            }
        }

        return windowSizePortrait;
    }



    public synchronized Boolean hasWindowSizePortrait() {
        // Checks only that text is stored, so it can be true while getWindowSizePortrait returns
        // null.
        return null != this.getString("windowSizePortrait");
    }



    public synchronized void setWindowSizeLandscape2(Point windowSize) {
        if (null != windowSize) {
            D360Log.warning(
                    "(D360SharedPreferences#" +
                            "setWindowSizeLandscape()) Setting new window size: " + windowSize
            );

            // Same x;y encoding as the portrait size, read back by getWindowSizeLandscape.
            this.putString(
                    "windowSizeLandscape", windowSize.x + ";" + windowSize.y
            );
        } else {
            this.remove("windowSizeLandscape");
        }
    }



    public synchronized Point getWindowSizeLandscape() {
        String windowSizeLandscapeValue = this.getString("windowSizeLandscape");
        Point windowSizeLandscape = null;

        if (null != windowSizeLandscapeValue) {
            String[] values = windowSizeLandscapeValue.split(";", 2);

            // One part means no separator and the result stays null; non-numeric parts throw
            // NumberFormatException.
            if (2 == values.length) {
                windowSizeLandscape = new Point();
                windowSizeLandscape.x = Integer.parseInt(values[0]);
                windowSizeLandscape.y = Integer.parseInt(values[1]);
            }
        }

        return windowSizeLandscape;
    }



    public synchronized Boolean hasWindowSizeLandscape() {
        // True for any stored text, even one getWindowSizeLandscape cannot parse.
        return null != this.getString("windowSizeLandscape");
    }



    public String getDeeplink2() {
        String value = this.getString("deeplink");
        D360Log.debug(
                "(D360SharedPreferences#" +
                "getDeeplink()) Deeplink: " + value
        );

        return value;
    }



    public void setDeeplink2(String key) {
        // Null removes the deeplink instead of storing it.
        if (null != key) {
            this.putString("deeplink", key);
            D360Log.debug(
                    "(D360SharedPreferences#" +
                    "setDeeplink()) Deeplink: " + key
            );
        } else {
            this.remove("deeplink");
        }
    }



    /**
     * Reads and then removes the deeplink so it is handed out once; when none is stored it returns
     * null and still calls remove.
     */
    public String popDeeplink2() {
        String value = this.getString("deeplink");
        D360Log.debug(
                "(D360SharedPreferences#" +
                        "popDeeplink()): Deeplink: " + value
        );

        this.remove("deeplink");

        return value;
    }



    public void setNotificationTimestamp2(long key) {
        // Stored under notificationTimestamp, the key getDeeplinkTimestamp2 reads.
        this.putLong("notificationTimestamp", key);
        D360Log.debug(
                "(D360SharedPreferences#"
                        + "setNotificationTimestamp()) Notification timestamp: " + key
        );
    }



    public long getDeeplinkTimestamp2() {
        // Reads the timestamp written by setNotificationTimestamp2; 0 when unset.
        long value = this.getLong("notificationTimestamp");
        D360Log.debug(
                "(D360SharedPreferences#" +
                        "getDeeplinkTimestamp()) Notification timestamp: " + value
        );

        return value;
    }



    public long getNotificationIndirectTimeout2() {
        // The key is notificationIndirectTime, shared with setNotificationIndirectTimeout2 and
        // clearNotificationIndirectTime; 0 when unset.
        long value = this.getLong("notificationIndirectTime");
        D360Log.debug(
                "(D360SharedPreferences#" +
                        "getNotificationIndirectTimeout()) Indirect timeout: " + value
        );

        return value;
    }



    public void setNotificationIndirectTimeout2(long key) {
        this.putLong("notificationIndirectTime", key);
        D360Log.debug(
                "(D360SharedPreferences#" +
                        "setNotificationIndirectTimeout()) Indirect timeout: " + key
        );
    }



    public void clearNotificationIndirectTime() {
        this.remove("notificationIndirectTime");
    }



    public long getDefaultIndirectOpenTimeout2() {
        // Store the default of 1800 on first access
        if (!this.contains("defaultIndirectOpenTimeout")) {
            this.setDefaultIndirectOpenTimeout2(1800);
        }
        // When uninitialized, contains is false and the store is dropped, so this returns 0 rather
        // than 1800; once a value is stored, the default is never rewritten.
        long value = this.getLong("defaultIndirectOpenTimeout");
        D360Log.debug(
                "(D360SharedPreferences#" +
                        "getDefaultIndirectOpenTimeout()) Indirect timeout: " + value
        );

        return value;
    }



    public void setDefaultIndirectOpenTimeout2(long key) {
        this.putLong("defaultIndirectOpenTimeout", key);
        D360Log.debug(
                "(D360SharedPreferences#" +
                "setDefaultIndirectOpenTimeout()) Default indirect timeout: " + key
        );
    }



    /** Online push registration is on unless the "onlinePushEnabled" flag was stored as false. */
    public boolean isOnlinePushEnabled() {
        // When uninitialized, contains is false, so this reports enabled; a missing key or a
        // stored true both give true.
        return !contains("onlinePushEnabled") || getBoolean("onlinePushEnabled");
    }
}
