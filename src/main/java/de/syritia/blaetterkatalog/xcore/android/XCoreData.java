/*
 * Carries two string maps, translations and app settings, across Android parcels. writeToParcel
 * writes translations first and app settings second, and the private parcel constructor reads them
 * back in that same order. If the two orders drift apart, the maps swap.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nonnull;

public class XCoreData implements Parcelable {

    public static final Parcelable.Creator<XCoreData> CREATOR = new Creator<XCoreData>() {
        @Override
        public XCoreData createFromParcel(Parcel parcel) {
            return new XCoreData(parcel);
        }

        @Override
        public XCoreData[] newArray(int size) {
            return new XCoreData[size];
        }
    };

    @SuppressWarnings("unchecked")
    @Nonnull
    private final Map<String, String> translations;
    @SuppressWarnings("unchecked")
    @Nonnull
    private final Map<String, String> appSettings;

    public XCoreData() {
        translations = new HashMap<>();
        appSettings = new HashMap<>();
    }

    private XCoreData(Parcel parcel) {
        // The read order must match writeToParcel; a missing map becomes an empty one, so both
        // fields stay non-null.
        this.translations = getSafeHashMap(parcel);
        this.appSettings = getSafeHashMap(parcel);
    }

    /**
     * if the map read from the parcel is null we return an empty Map
     */
    @SuppressWarnings("unchecked")
    @Nonnull
    private HashMap<String, String> getSafeHashMap(@Nonnull Parcel parcel) {
        HashMap map;
        // Entries are read with HashMap's class loader and returned without checking that keys and
        // values are strings.
        map = parcel.readHashMap(HashMap.class.getClassLoader());
        if (map != null) {
            return map;
        } else {
            return new HashMap<String, String>();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nonnull
    public Map<String, String> getAppSettings() {
        // Returns the live map, so changes a caller makes appear in the next writeToParcel.
        return appSettings;
    }

    @Nonnull
    public Map<String, String> getTranslations() {
        return translations;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeMap(translations);
        dest.writeMap(appSettings);
    }
}
