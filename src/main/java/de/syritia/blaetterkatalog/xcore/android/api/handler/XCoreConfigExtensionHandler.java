package de.syritia.blaetterkatalog.xcore.android.api.handler;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * Use this handler to provide values from an android app.<br>
 * <ul>
 *   <li><b>AdditionalPages:</b><br>
 *   Marker values for additional pages are collected with
 *   {@link #addAdditionalPageMarkerValue(String, String)}. See also {@link #getAdditionalPageMarkerValues()}
 *   <blockquote><pre>class VoucherConfigExtensions extends XCoreConfigExtensionHandler {
 *                       public VoucherConfigExtensions() {
 *                           super();
 *                           refresh();
 *                       }
 *
 *                       public void refresh() {
 *                           String voucherAmount = "123.45";
 *                           String voucherValidUntil = "possible end date";
 *                           addAdditionalPageMarkerValue("VOUCHER_AMOUNT", voucherAmount);
 *                           addAdditionalPageMarkerValue("VOUCHER_VALID_UNTIL", voucherValidUntil);
 *                       }
 *                   }</pre></blockquote><br></li>
 *  <li><b>Search-highlight-url:</b><br>
 *   Override {@link #getExtendedSearchHighlightUrl()} to provide your own search highlight URL.</li>
 * </ul>
 *
 * Implement Parcelable when extending this class.
 */
public abstract class XCoreConfigExtensionHandler implements Parcelable {

    /**
     * No-op instance: refresh does nothing and the marker map stays empty unless values are added
     * to this shared object.
     */
    public static XCoreConfigExtensionHandler NULL = new XCoreConfigExtensionHandler() {

        @Override
        public void refresh() {
        }
    };

    private Map<String, String> additionalPageMarkerValues = new HashMap<>();

    public XCoreConfigExtensionHandler() {
    }

    public XCoreConfigExtensionHandler(Parcel in) {
        // Replaces the map with the one read from the parcel. Only this map is parcelled, so
        // subclass fields are not restored here.
        this.additionalPageMarkerValues = in.readHashMap(HashMap.class.getClassLoader());
    }

    /**
     * Concrete implementations of this class must implement this method.<br> So refresh
     * your data which needs to get exchanged with app-xcore.
     */
    public abstract void refresh();

    /**
     * A repeated key overwrites the earlier value.
     */
    public void addAdditionalPageMarkerValue(String key, String value) {
        this.additionalPageMarkerValues.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Getter if additional page XML loading is disabled.
     * @return false by default.
     */
    public boolean isAdditionalPageXmlLoadingDisabled() {
        // The base class always returns false. Subclasses override this to change it.
        return false;
    }

    /**
     * Getter if the additional page XML should be sent by POST.
     * @return false by default.
     */
    public boolean isForceAdditionalPageXmlPost() {
        return false;
    }

    /**
     * Override this to provide your own URL/Search highlight URL.
     * @return the search highlight URL, null by default.
     */
    public String getExtendedSearchHighlightUrl() {
        // The base class always returns null. Subclasses override this to supply a URL.
        return null;
    }

    public Map<String, String> getAdditionalPageMarkerValues() {
        // Returns the live map, so a caller's changes show up in later reads and in the parcel.
        return additionalPageMarkerValues;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the marker map is written. Keep this in step with the Parcel constructor.
        dest.writeMap(this.additionalPageMarkerValues);
    }
}
