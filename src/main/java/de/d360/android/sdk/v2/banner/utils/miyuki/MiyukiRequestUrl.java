package de.d360.android.sdk.v2.banner.utils.miyuki;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.D360Sdk;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.storage.db.model.BannerModel;
import de.d360.android.sdk.v2.utils.D360Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Supports creation of the Miyuki request URL, possibly containing user-, publisher- or advertisement relevant information.
 */
public class MiyukiRequestUrl {

    /**
     * fillPlaceholderValues stores only non-null values, so a missing key means the placeholder
     * was never set.
     */
    private HashMap<D360Sdk.Ads.Placeholder, String> placeholderValues = new HashMap<D360Sdk.Ads.Placeholder, String>();

    private String campaignUrl;
    private String placementName;
    private D360ConfigContext configContext;
    /**
     * The CRM ids are set only through their setters; an id still null when parsePlaceholders2
     * runs removes its placeholder from the URL.
     */
    private String crmAppInstanceId;
    private String crmDeviceId;
    private String crmPersonId;
    private DeviceInfo deviceInfo;


    public MiyukiRequestUrl(BannerModel bannerModel, D360ConfigContext configContext, DeviceInfo deviceInfo) {
        // Read from the "params" object of the banner payload; parsePlaceholders2 needs this to be
        // non-null.
        this.campaignUrl = (String)getDefinitionValue2(bannerModel, "banner.external.campaign.url");
        this.placementName  = bannerModel.getPlacement();
        this.configContext  = configContext;
        this.deviceInfo 	= deviceInfo;

    }


    /**
     * Reads a value from the "params" object of the banner's payload.
     *
     * @param defintionKey the key to look up
     * @return the value, or null if it is missing or the payload can't be parsed
     */
    private Object getDefinitionValue2(BannerModel bannerDpu, String defintionKey) {
        Object defintionValue = null;

        try {
            // The payload must be a JSON object that holds a "params" object; otherwise the
            // JSONException is logged and null is returned.
            JSONObject context = (new JSONObject(bannerDpu.getPayload())).getJSONObject("params");
            if(context.has(defintionKey)) {
                defintionValue = context.get(defintionKey);
            }
        } catch (JSONException e) {
            D360Log.warning("(MiyukiRequestUrl#getDefinitionValue()) Can't extract payload's key: " + defintionKey);
        }

        return defintionValue;
    }



    private String getPlaceholderValue(D360Sdk.Ads.Placeholder key) {
        if(this.placeholderValues.containsKey(key)) {
            return this.placeholderValues.get(key);
        }
        return null;
    }


    /**
     * Replaces the pattern in the campaign URL; a null substitute removes it.
     *
     * @param pattern
     * @param substitute
     */
    private void replacePlaceholder(String pattern, String substitute) {
        // A null substitute removes every occurrence of the pattern, e.g. "?c={COUNTRY_CODE}"
        // becomes "?c=".
        if(substitute != null) {
            this.campaignUrl = this.campaignUrl.replace(pattern, substitute);
        } else {
            this.campaignUrl = this.campaignUrl.replace(pattern, "");
        }
    }


    /**
     * Return the user's country as an ISO2-compatible code (e.g. 'us' for United States)
     *
     * @return user's country as lower-case ISO2 code
     */
    private String getCountryCode() {
        // Taken from the default locale rather than from the device info used by getLanguage; for
        // example "US" becomes "us".
        String code = Locale.getDefault().getCountry();
        if(code != null) {
            code = code.toLowerCase();
        }
        return code;
    }


    /**
     * Retrieves the user's language from the device info, in lower case.
     *
     * @return the user's language in lower case
     */
    private String getLanguage() {
        String locale = this.deviceInfo.getLanguage2();
        if(locale != null) {
            locale = locale.toLowerCase();
        }
        return locale;
    }


    /**
     * Retrieves the placement name of the banner.
     *
     * @return the placement name
     */
    private String getPlacementName() {
        return this.placementName;
    }



    /**
     * Retrieves the operating system from the device running the application.
     * In this case, it is 'android'.
     *
     * @return the device's OS, 'android'
     */
    private String getDeviceOs() {
        return "android";
    }


    /**
     * Retrieves the type of device running the application. In this case,
     * it is either 'phone' or 'tablet'.
     *
     * @return the device type, either 'phone' or 'tablet'
     */
    private String getDeviceType() {
        // Any device for which isPhone is false counts as a tablet.
        return this.deviceInfo.isPhone() ? "phone" : "tablet";
    }


    /**
     * This method determines which device identifier is used.
     * It currently returns 'adid' to use the Ad Tracking identifier.
     *
     * @return 'adid' as device identifier type
     */
    private String getDeviceIdType() {
        return "adid";
    }


    /**
     * Retrieves the device's screen width.
     *
     * @return device screen width
     */
    private String getScreenWidthPx() {
        // Inserted as a decimal string, e.g. a width of 1080 becomes "1080".
        return String.valueOf(this.deviceInfo.getScreenWidth());
    }


    /**
     * Retrieves the device's screen height.
     *
     * @return device screen height
     */
    private String getScreenHeightPx() {
        return String.valueOf(this.deviceInfo.getScreenHeight());
    }


    /**
     * The config id fills {DEVICE_ID_VALUE}; without a config context that placeholder is removed.
     */
    private String getDeviceIdValue() {
        if(configContext != null) {
            return configContext.getConfigId();
        }
        return null;
    }

    /**
     * Collects the values set for all placeholders.
     */
    private void fillPlaceholderValues() {
        // Walks every Placeholder constant, so new constants are collected without changing this
        // loop.
        for (D360Sdk.Ads.Placeholder placeholder : D360Sdk.Ads.Placeholder.values()) {
            String value = D360Sdk.Ads.getPlaceholder(placeholder);
            if(value != null) {
                this.placeholderValues.put(placeholder, value);
            }
        }
    }


    /**
     * Removes all placeholders left in the URL.
     *
     * @return the campaign URL without the remaining placeholders
     */
    private String stripUnusedPlaceholders() {
        // Matches a braced name of letters, digits and underscores, e.g. "&x={FOO_1}" becomes
        // "&x="; braces around other characters are kept.
        return this.campaignUrl.replaceAll("\\{[a-zA-Z0-9_]+\\}", "");
    }


    public String getCrmAppInstanceId() {
        return crmAppInstanceId;
    }


    public void setCrmAppInstanceId(String crmAppInstanceId) {
        this.crmAppInstanceId = crmAppInstanceId;
    }


    public String getCrmDeviceId() {
        return crmDeviceId;
    }


    public void setCrmDeviceId(String crmDeviceId) {
        this.crmDeviceId = crmDeviceId;
    }


    public String getCrmPersonId() {
        return crmPersonId;
    }


    public void setCrmPersonId(String crmPersonId) {
        this.crmPersonId = crmPersonId;
    }


    /**
     * Decodes the campaign URL and substitutes all placeholders.
     *
     * @return the resulting campaign URL
     */
    public String parsePlaceholders2() {
        try {
            // Decoding comes first so percent-encoded braces such as %7BUSER_ID%7D become
            // {USER_ID} and get replaced. Values are inserted afterwards as they are, without
            // encoding. UTF-8 is always supported, so the catch is not expected to run.
            this.campaignUrl = URLDecoder.decode(this.campaignUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Must run before the replacements below, which read the collected values.
        this.fillPlaceholderValues();

        // Each call rewrites campaignUrl in place, so a braced token inside a substituted value
        // can be replaced by a later call or removed by stripUnusedPlaceholders.
        this.replacePlaceholder("{COUNTRY_CODE}", this.getCountryCode());
        this.replacePlaceholder("{DEVICE_ID_TYPE}", this.getDeviceIdType());
        this.replacePlaceholder("{DEVICE_ID_VALUE}", this.getDeviceIdValue());
        this.replacePlaceholder("{DEVICE_OS}", this.getDeviceOs());
        this.replacePlaceholder("{DEVICE_TYPE}", this.getDeviceType());
        this.replacePlaceholder("{GEO_LATITUDE}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.GEO_LATITUDE));
        this.replacePlaceholder("{GEO_LONGITUDE}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.GEO_LONGITUDE));
        this.replacePlaceholder("{LANGUAGE}", this.getLanguage());
        this.replacePlaceholder("{PLACEMENT_NAME}", this.getPlacementName());
        this.replacePlaceholder("{PUBLISHER_NAME}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.PUBLISHER_NAME));
        this.replacePlaceholder("{REGISTRATION_DATE}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.REGISTRATION_DATE));
        this.replacePlaceholder("{TAGS_BLACKLIST}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.BANNER_TAGS_BLACKLIST));
        this.replacePlaceholder("{TAGS_WHITELIST}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.BANNER_TAGS_WHITELIST));
        this.replacePlaceholder("{USER_AGE}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.USER_AGE));
        this.replacePlaceholder("{USER_ID}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.USER_ID));
        this.replacePlaceholder("{USER_NAME}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.USERNAME));
        this.replacePlaceholder("{USER_ROLE}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.USER_ROLE));
        this.replacePlaceholder("{USER_SEX}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.USER_SEX));
        this.replacePlaceholder("{CRM_APP_INSTANCE_ID}", this.getCrmAppInstanceId());
        this.replacePlaceholder("{CRM_DEVICE_ID}", this.getCrmDeviceId());
        this.replacePlaceholder("{CRM_PERSON_ID}", this.getCrmPersonId());
        this.replacePlaceholder("{DEVICE_SCREEN_WIDTH_PX}", this.getScreenWidthPx());
        this.replacePlaceholder("{DEVICE_SCREEN_HEIGHT_PX}", this.getScreenHeightPx());
        this.replacePlaceholder("{BANNER_PLACEHOLDER_HEIGHT_PX}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.BANNER_PLACEHOLDER_HEIGHT_PX));
        this.replacePlaceholder("{BANNER_PLACEHOLDER_WIDTH_PX}", this.getPlaceholderValue(D360Sdk.Ads.Placeholder.BANNER_PLACEHOLDER_WIDTH_PX));

        /* remove all remaining (unparsed) placeholders */
        this.campaignUrl = this.stripUnusedPlaceholders();
        D360Log.debug("(MiyukiRequestUrl#parsePlaceholders()) Banner URL: " + this.campaignUrl);

        // The result is also kept in campaignUrl, so a second call decodes the already substituted
        // URL again.
        return campaignUrl;
    }

    /**
     * Declares no members; the placeholder names are the literals used in parsePlaceholders2.
     */
    public static class UrlPlaceholder {

    }
}
