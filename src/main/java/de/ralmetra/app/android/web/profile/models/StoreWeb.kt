/*
 * Holds one store's location and id as a Gson-mapped model that can be listed as a StoreSearchItem
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must handle the fields in the same order, and CREATOR rebuilds each instance through that
 * constructor.
 */
package de.ralmetra.app.android.web.profile.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import de.ralmetra.app.android.ui.profile.store.StoreSearchItem

open class StoreWeb() : StoreSearchItem, Parcelable {
    @JvmField
    var city: String? = null

    @JvmField
    var latitude = 0.0

    @JvmField
    var longitude = 0.0

    @SerializedName("id")
    @JvmField
    var storeId: String = ""

    @JvmField
    var street: String? = null

    @JvmField
    var zipCode: String? = null

    @SerializedName("openingDays")
    val openingDays: List<OpeningDayWeb> = ArrayList()

    open fun isValid() = true

    override fun describeContents() = 0

    /**
     * The field order here must match the Parcel constructor exactly. Latitude and longitude go
     * through writeValue, so each is tagged with its type.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeValue(latitude)
        dest.writeValue(longitude)
        dest.writeString(storeId)
        dest.writeString(street)
        dest.writeString(zipCode)
    }

    constructor(parcel: Parcel) : this() {
        city = parcel.readString()
        // readValue returns Any?, so the cast back to Double depends on writeToParcel having
        // written a non-null Double in this slot.
        latitude = parcel.readValue(Double::class.java.classLoader) as Double
        longitude = parcel.readValue(Double::class.java.classLoader) as Double
        // Throws IllegalArgumentException if the parcel holds null for the id, which keeps storeId
        // non-null.
        storeId = requireNotNull(parcel.readString())
        street = parcel.readString()
        zipCode = parcel.readString()
    }

    companion object CREATOR : Parcelable.Creator<StoreWeb> {
        override fun createFromParcel(parcel: Parcel): StoreWeb {
            return StoreWeb(parcel)
        }

        override fun newArray(size: Int): Array<StoreWeb?> {
            return arrayOfNulls(size)
        }
    }
}
