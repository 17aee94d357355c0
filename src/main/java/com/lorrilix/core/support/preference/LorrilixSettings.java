/*
 * Exposes the app's settings as typed getters and setters over the key-value storage inherited
 * from PreferencesUtil, with each stored setting keyed by a string resource id. A getter's default
 * comes from one of three places: a literal in the getter, another stored value, or a resource id
 * passed to one of the WithFallbackResId helpers. A second group of settings lives only in static
 * fields. These are shared by every instance that from creates, are never written to storage, and
 * return to their initial values when the process restarts. Several deprecated methods forward to
 * newer ones, so the old and new names read and write the same key.
 */
package com.lorrilix.core.support.preference;

import android.content.Context;

import androidx.annotation.Nullable;

import com.lorrilix.core.R;
import com.lorrilix.core.cart.CartItemInsertionPosition;
import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRestorationConfig;
import com.lorrilix.core.cart.SameDay;
import com.lorrilix.core.networking.network.StoreWifiConfig;
import com.lorrilix.core.site.Site;
import com.lorrilix.util.scanner.ScannedCodeType;
import com.lorrilix.util.util.PreferencesUtil;
import com.lorrilix.util.util.UtilSettings;

import java.util.Locale;
import java.util.UUID;

import javax.annotation.Nonnull;

public class LorrilixSettings extends PreferencesUtil {

    /**
     * Private, so from is the only way to get an instance, and each call to from returns a new
     * object.
     */
    private LorrilixSettings(Context context) {
        super(context);
    }

    /**
     * Static and held only in memory, so one value is shared by all instances for the life of the
     * process, and only setCartRestorationConfig replaces it.
     */
    @Nonnull
    private static CartRestorationConfig cartRestorationConfig = new CartRestorationConfig(true, SameDay.INSTANCE, CartRestorationConfig.Mode.AUTOMATIC);

    @Nullable
    private static Site emulatorTestSite;

    /**
     * Starts with every ScannedCodeType value, so all code types are allowed until
     * setAllowedScannerCodeTypes narrows the list.
     */
    @Nonnull
    private static ScannedCodeType[] allowedScannedCodeTypes = ScannedCodeType.values();

    @Nonnull
    private static CartRepository.CartEvaluationStrategy cartEvaluationStrategy = CartRepository.CartEvaluationStrategy.AUTOMATIC;
    @Nonnull
    private static CartItemInsertionPosition cartItemInsertionPosition = new CartItemInsertionPosition.Bottom(false);

    /**
     * Null until setMaximumUserFeedbackTextLength is called; no stored value or resource backs it.
     */
    @Nullable
    private static Integer maximumUserFeedbackTextLength;

    public static LorrilixSettings from(Context context) {
        return new LorrilixSettings(context);
    }

    /**
     * Filled lazily by getStoreWifiConfig or set directly, so null here means neither has happened
     * yet in this process.
     */
    @Nullable
    private static StoreWifiConfig storeWifiConfig;

    public void setShowNoBarcodeSearchButton(boolean showNoBarcodeSearchButton) { putBool(R.string.settings_show_no_barcode_search_button, showNoBarcodeSearchButton); }
    public boolean getShowNoBarcodeSearchButton() { return getBool(R.string.settings_show_no_barcode_search_button, false); }

    public void setShowTopHomeContent(boolean showTopHomeContent) { putBool(R.string.settings_show_top_home_content, showTopHomeContent); }
    public boolean getShowTopHomeContent() { return getBool(R.string.settings_show_top_home_content, false); }

    public void setSiteDetectionTimeoutInSeconds(int countdownSeconds) { putInt(R.string.settings_site_detection_timeout_in_seconds, countdownSeconds); }
    public int getSiteDetectionTimeoutInSeconds() { return getInt(R.string.settings_site_detection_timeout_in_seconds, 10); }

    public void setMockDefaultSiteDetection(boolean mockDefaultSiteDetection) { putBool(R.string.settings_mock_default_site_detection, mockDefaultSiteDetection); }
    /**
     * Reads the stored flag, or the resource boolean when nothing is stored; the deprecated
     * getForceLoadSite reads the same value.
     */
    public boolean getMockDefaultSiteDetection() { return getBoolWithFallbackResId(R.string.settings_mock_default_site_detection, R.bool.default_mock_default_site_detection); }

    @Nullable
    public String getPreferredSiteWhenMockingDefaultSiteDetection() { return getStringWithFallbackResId(R.string.settings_preferred_site_when_mocking_default_site_detection, R.string.default_preferred_site_when_mocking_default_site_detection); }
    /**
     * A null argument is written as an empty string, so clearing the site keeps the key with "" in
     * it rather than removing it.
     */
    public void setPreferredSiteWhenMockingDefaultSiteDetection(@Nullable String preferredSiteWhenMockingDefaultSiteDetection) { putString(R.string.settings_preferred_site_when_mocking_default_site_detection, preferredSiteWhenMockingDefaultSiteDetection == null ? "" : preferredSiteWhenMockingDefaultSiteDetection); }

    /**
     * Deprecated alias that reads the same key as getPreferredSiteWhenMockingDefaultSiteDetection.
     */
    @Deprecated
    @Nullable
    public String getPreferredSiteId() { return getPreferredSiteWhenMockingDefaultSiteDetection(); }
    @Deprecated
    public void setPreferredSiteId(@Nullable String siteId) { setPreferredSiteWhenMockingDefaultSiteDetection(siteId); }

    @Deprecated
    public boolean shouldStartPipeline() { return getBoolWithFallbackResId(R.string.settings_should_start_pipeline, R.bool.default_start_auto_scan); }

    @Deprecated
    public String getExpectedWiFiSSID() { return getStringWithFallbackResId(R.string.settings_expected_wifi_ssid, R.string.default_expected_wifi_ssid); }
    @Deprecated
    public void setExpectedWiFiSSID(String wifiSSID) { putString(R.string.settings_expected_wifi_ssid, wifiSSID); }

    /**
     * Shares a key with the mock site detection flag, so setForceLoadSite(true) makes
     * getMockDefaultSiteDetection return true as well.
     */
    @Deprecated
    public boolean getForceLoadSite() { return getMockDefaultSiteDetection(); }
    @Deprecated
    public void setForceLoadSite(boolean forceLoadSite) { setMockDefaultSiteDetection(forceLoadSite); }



    public boolean useQRCodeInReceiptCard() { return getBoolWithFallbackResId(R.string.settings_useQRCodeInReceiptCard, R.bool.default_useQRCodeInReceiptCard); }
    public void setUseQRCodeInReceiptCard(boolean useQRCodeInReceiptCard) { putBool(R.string.settings_useQRCodeInReceiptCard, useQRCodeInReceiptCard); }

    public int getMaxSiteDistanceForGpsSiteDetectionInMeters() { return getInt(R.string.settings_max_site_distance_for_gps_site_detection_in_meters, 100); }
    public void setMaxSiteDistanceForGpsSiteDetectionInMeters(int value) { putInt(R.string.settings_max_site_distance_for_gps_site_detection_in_meters, value); }

    /**
     * With nothing stored, the default is 2 * 60 = 120 minutes.
     */
    public int getExitSiteTimeoutForGpsSiteDetectionInMinutes() { return getInt(R.string.settings_exit_site_timeout_for_gps_site_detection_in_minutes, 2 * 60); }
    public void setExitSiteTimeoutForGpsSiteDetectionInMinutes(int value) { putInt(R.string.settings_exit_site_timeout_for_gps_site_detection_in_minutes, value); }

    public String getInstalledAppVersionNumber() {
        return getString(R.string.settings_installed_app_version_number, "0.0.0");
    }
    public void setInstalledAppVersionNumber(String installedAppVersionNumber) {
        putString(R.string.settings_installed_app_version_number, installedAppVersionNumber);
    }

    public String getInvoiceUris() {
        return getString(R.string.setting_invoice_uris, "");
    }
    public void setInvoiceUris(String invoiceUris) {
        putString(R.string.setting_invoice_uris, invoiceUris);
    }

    /**
     * Returns null when nothing has been saved. The products are kept as one string whose format
     * is left to the caller.
     */
    public String getRecentlyAddedProductsToCart() {
        return getString(R.string.setting_recently_added_products_to_cart, null);
    }
    public void saveRecentlyAddedProductsToCart(String addedProducts) {
        putString(R.string.setting_recently_added_products_to_cart, addedProducts);
    }
    /**
     * Removes the key instead of writing an empty string, so the next read gets the null default
     * again.
     */
    public void clearRecentlyAddedProductsToCart() {
        remove(R.string.setting_recently_added_products_to_cart);
    }

    public String getRecentlyAddedProductsToShoppingList() {
        return getString(R.string.setting_recently_added_products_to_shopping_list, null);
    }
    public void saveRecentlyAddedProductsToShoppingList(String addedProducts) { putString(R.string.setting_recently_added_products_to_shopping_list, addedProducts); }
    public void clearRecentlyAddedProductsToShoppingList() { remove(R.string.setting_recently_added_products_to_shopping_list);}

    public String getUserName() { return getString(R.string.settings_user_name, ""); }

    /**
     * A constant in code, not read from storage, and no setter exists for it.
     */
    public String getSdkVersion() { return "1.11.0"; }

    public boolean getAllowAutoScan() {
        return getBoolWithFallbackResId(R.string.settings_allow_auto_scan, R.bool.default_allow_auto_scan);
    }


    /**
     * Returns 0 when no fallback download has been recorded; the CSV and image timestamps below
     * use this value as their own default.
     */
    public long getLastFallbackDownloadTS() { return getLong(R.string.setting_last_fallback_download_ts, 0); }

    /**
     * Defaults in two steps: the CSV key first, then the general fallback timestamp, then 0. If
     * only the general key holds 1000, this method returns 1000.
     */
    public long getLastFallbackProductCsvDownloadTS() {
        return getLong(R.string.setting_last_fallback_product_csv_download_ts, getLastFallbackDownloadTS());
    }

    public long getLastFallbackProductImageDownloadTS() {
        return getLong(R.string.setting_last_fallback_product_image_download_ts, getLastFallbackDownloadTS());
    }

    public void setLanguageHeaderValue(@Nonnull String languageHeaderValue) {
        putString(R.string.settings_language_header_value, languageHeaderValue);
    }

    /**
     * A stored value wins. Otherwise the default is built from the device locale, such as language
     * "de" and country "DE" giving "de-DE". An empty country gives just "de".
     */
    @Nonnull
    public String getLanguageHeaderValue() {
        String defaultValue = Locale.getDefault().getLanguage();
        String regionCode = Locale.getDefault().getCountry();

        if (!regionCode.isEmpty()) {
            defaultValue += "-" + regionCode;
        }

        return getString(R.string.settings_language_header_value, defaultValue);
    }


    public void setScannerBeepEnabled(boolean scannerBeepEnabled) { putBool(R.string.settings_scanner_beep_enabled, scannerBeepEnabled); }
    public boolean isScannerBeepEnabled() { return getBool(R.string.settings_scanner_beep_enabled, true); }

    public boolean getNativeCreditCardFormRequested() { return getBoolWithFallbackResId(R.string.settings_native_credit_card_form_requested, R.bool.enable_native_credit_card_form_requested); }

    public String getCurrencySymbol() { return getStringWithFallbackResId(R.string.settings_currency_symbol, R.string.default_currency_symbol); }
    public void setCurrencySymbol(String currencySymbol) { putString(R.string.settings_currency_symbol, currencySymbol); }

    public boolean getAcceptedTerms() { return getBool(R.string.settings_accepted_terms, false); }
    public void setAcceptedTerms(boolean acceptedTerms) { putBool(R.string.settings_accepted_terms, acceptedTerms); }

    public boolean getNewPaymentMethodsAllowed() {
        return getBoolWithFallbackResId(R.string.settings_allow_new_payment_methods, R.bool.default_allow_new_payment_methods);
    }

    public boolean isAllowedAddingToCartWithoutScan() {
        return getBoolWithFallbackResId(R.string.settings_allowed_adding_to_cart_without_scan, R.bool.default_allow_adding_without_scan);
    }

    public boolean getRealPaymentAllowed() { return getBoolWithFallbackResId(R.string.settings_allow_real_payment, R.bool.demo_version); }

    public boolean getAllowManualEanInput() {
        // Reads the resource boolean directly and passes it as the default to getBool.
        return getBool(R.string.settings_allow_manual_ean_input, getContext().getResources().getBoolean(R.bool.default_allow_manual_ean_input));
    }
    public void setAllowManualEanInput(boolean allowManualEanInput) { putBool(R.string.settings_allow_manual_ean_input, allowManualEanInput); }

    public void setAllowInstaPay(boolean allowInstaPay) { putBool(R.string.settings_allow_instapay, allowInstaPay); }
    public boolean getAllowInstaPay() { return getBool(R.string.settings_allow_instapay, getContext().getResources().getBoolean(R.bool.default_allow_instapay)); }

    public boolean getNFCScanEnabled() { return getBoolWithFallbackResId(R.string.settings_allowed_nfc_scan, R.bool.default_allow_scan_by_nfc); }
    public void setNFCScanEnabled(boolean allowNFCScan) { putBool(R.string.settings_allowed_nfc_scan, allowNFCScan); }

    public boolean getUserFeedbackAllowed() { return getBoolWithFallbackResId(R.string.settings_user_feedback_allowed, R.bool.default_user_feedback_allowed); }
    public void setUserFeedbackAllowed(boolean allowUserFeedback) { putBool(R.string.settings_user_feedback_allowed, allowUserFeedback); }

    public boolean getPositiveUserFeedbackShowsTextPrompt() { return getBoolWithFallbackResId(R.string.settings_positive_user_feedback_shows_text_prompt, R.bool.default_positive_user_feedback_shows_text_prompt); }

    public String getServerUrl() { return getStringWithFallbackResId(R.string.settings_server_url, R.string.default_server_url); }

    /**
     * The first time the stored value is empty, a random UUID is generated and written back, so
     * every later call returns that same id. Only an empty string counts as missing.
     */
    public String getServerUserId() {
        String value = getString(R.string.settings_server_user_id, "");
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString();
            putString(R.string.settings_server_user_id, value);
        }
        return value;
    }

    public boolean getShippingAddressMandatory() { return getBoolWithFallbackResId(R.string.settings_shipping_address_mandatory, R.bool.default_shipping_address_mandatory); }

    public boolean getUsePACPaymentMethodOnly() { return getBoolWithFallbackResId(R.string.settings_use_PAC_payment_method_only, R.bool.default_use_PAC_payment_method_only); }
    public void setUsePACPaymentMethodOnly(Boolean usePACPaymentMethodOnly) { putBool(R.string.settings_use_PAC_payment_method_only, usePACPaymentMethodOnly); }

    public int getNearByDistance() { return getIntWithFallbackResId(R.string.settings_near_by_distance, R.integer.default_near_by_distance); }

    public int getQuickCountFrequency() { return getIntWithFallbackResId(R.string.settings_quick_count_frequency, R.integer.default_quick_count_frequency); }
    public void setQuickCountFrequency(int quickCountFrequency) { putInt(R.string.settings_quick_count_frequency, quickCountFrequency); }

    public String getPrimaryPaymentOption() { return getString(R.string.settings_primary_payment_option, ""); }
    public void setPrimaryPaymentOption(String primaryPaymentOption) { putString(R.string.settings_primary_payment_option, primaryPaymentOption); }

    public @Nonnull String getPrimaryShippingAddress() { return getString(R.string.settings_primary_shipping_address, ""); }
    public void setPrimaryShippingAddress(@Nonnull String primaryShippingAddress) { putString(R.string.settings_primary_shipping_address, primaryShippingAddress); }

    public Long getCartReevaluationDebounceDelayMs() {
        return getLongWithFallbackResId(R.string.settings_cart_reevaluation_debounce_delay_ms, R.integer.default_cart_reevaluation_debounce_delay_ms);
    }

    public void setCartReevaluationDebounceDelayMs(Long cartReevaluationDebounceDelayMs) {
        putLong(R.string.settings_cart_reevaluation_debounce_delay_ms, cartReevaluationDebounceDelayMs);
    }

    public boolean getOnlySelfcheckoutEnabled() { return getBoolWithFallbackResId(R.string.only_selfcheckout_enabled, R.bool.default_only_selfcheckout_enabled); }

    public boolean isShoppingListAvailable() { return getBoolWithFallbackResId(R.string.shopping_list_available, R.bool.default_shopping_list_available); }

    public boolean getRecommendationAvailable() { return getBoolWithFallbackResId(R.string.recommendation_available, R.bool.default_recommendation_available); }

    /**
     * A null default tells an absent key apart from a stored value. getServerUrl falls back to a
     * resource value instead, so the two methods answer different questions.
     */
    public boolean shouldUseCustomServerURL() { return getString(R.string.settings_server_url, null) != null; }

    /**
     * The first call builds the config from the deprecated expected SSID setting with true as the
     * second argument, then caches it statically. Later changes to the SSID preference are ignored
     * until setStoreWifiConfig replaces the cached object.
     */
    @Nonnull
    public StoreWifiConfig getStoreWifiConfig() {
        if (storeWifiConfig == null) {
            storeWifiConfig = new StoreWifiConfig(getExpectedWiFiSSID(), true);
        }
        return storeWifiConfig;
    }
    public void setStoreWifiConfig(@Nonnull StoreWifiConfig storeWifiConfig) { LorrilixSettings.storeWifiConfig = storeWifiConfig; }

    public int getWaitForExitGateTimeoutInSeconds() {
        return getIntWithFallbackResId(R.string.settings_wait_for_exit_gate_timeout_in_seconds, R.integer.default_wait_for_exit_gate_timeout_in_seconds);
    }

    public void setWaitForExitGateTimeoutInSeconds(int waitForExitGateTimeoutInSeconds) { putInt(R.string.settings_wait_for_exit_gate_timeout_in_seconds, waitForExitGateTimeoutInSeconds); }

    /**
     * The scan timeout is delegated to UtilSettings and not kept in this class's own storage.
     */
    public void setScanTimeoutInSeconds(int scanTimeoutInSeconds) { UtilSettings.setScanTimeoutInSeconds(scanTimeoutInSeconds); }
    public int getScanTimeoutInSeconds() { return UtilSettings.getScanTimeoutInSeconds(); }

    @Nonnull
    public CartRestorationConfig getCartRestorationConfig() {
        return cartRestorationConfig;
    }
    public void setCartRestorationConfig(@Nonnull CartRestorationConfig cartRestorationConfig) { LorrilixSettings.cartRestorationConfig = cartRestorationConfig; }

    /**
     * Stored alongside the persisted cart timestamp below. The getter's default is an empty
     * string, and the timestamp's default is 0.
     */
    public void setPersistedCartSiteId(@Nullable String persistedCartSiteId) { putString(R.string.settings_persisted_cart_site_id, persistedCartSiteId); }
    @Nullable
    public String getPersistedCartSiteId() { return getString(R.string.settings_persisted_cart_site_id, ""); }

    public void setPersistedCartTimestamp(long persistedCartTimestamp) {putLong(R.string.settings_persisted_cart_timestamp, persistedCartTimestamp); }
    public long getPersistedCartTimestamp() { return getLong(R.string.settings_persisted_cart_timestamp, 0L); }

    /**
     * Set a list of allowed scanner code types.
     * By default every available {@link ScannedCodeType} will be added!
     *
     * @param allowedScannedCodeTypes Array of allowed {@link ScannedCodeType}'s to set.
     */
    public void setAllowedScannerCodeTypes(ScannedCodeType[] allowedScannedCodeTypes) { LorrilixSettings.allowedScannedCodeTypes = allowedScannedCodeTypes; }
    /**
     * Returns the stored array itself, so changing its elements changes the allowed types for
     * every instance in the process.
     */
    public ScannedCodeType[] getAllowedScannedCodeTypes() { return LorrilixSettings.allowedScannedCodeTypes; }

    /**
     * Held statically in memory, starting as AUTOMATIC, and never persisted.
     */
    public CartRepository.CartEvaluationStrategy getCartEvaluationStrategy() { return LorrilixSettings.cartEvaluationStrategy; }
    public void setCartEvaluationStrategy(CartRepository.CartEvaluationStrategy cartEvaluationStrategy) {
        LorrilixSettings.cartEvaluationStrategy = cartEvaluationStrategy;
    }
    /**
     * Held statically in memory, starting as a Bottom position constructed with false.
     */
    public CartItemInsertionPosition getCartItemInsertionPosition() { return LorrilixSettings.cartItemInsertionPosition; }
    public void setCartItemInsertionPosition(CartItemInsertionPosition cartItemInsertionPosition) {
        LorrilixSettings.cartItemInsertionPosition = cartItemInsertionPosition;
    }

    @Nullable
    public Integer getMaximumUserFeedbackTextLength() { return maximumUserFeedbackTextLength; }
    public void setMaximumUserFeedbackTextLength(@Nullable Integer maximumUserFeedbackTextLength) {
        LorrilixSettings.maximumUserFeedbackTextLength = maximumUserFeedbackTextLength;
    }

    /**
     * Held statically in memory, and null unless setEmulatorTestSite has been called.
     */
    @Nullable
    public Site getEmulatorTestSite() { return LorrilixSettings.emulatorTestSite; }
    public void setEmulatorTestSite(@Nullable Site site) { LorrilixSettings.emulatorTestSite = site; }
}
