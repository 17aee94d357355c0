/*
 * Turns an EEGDetails into data in an Android Parcel and back, wrapping the object so it can be
 * passed as a Parcelable. write() emits an int key and then the four URL strings, and read()
 * consumes them in the same order, setting the fields by name on a new EEGDetails. One
 * IdentityCollection is shared across a single write or read and maps keys to instances, so an
 * object met twice is written in full once and afterwards only as its key.
 */
package de.ralmetra.app.android.dao.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `EEGDetails$$Parcelable` : Parcelable, ParcelWrapper<EEGDetails?> {
    /**
     * The wrapped object, which may be null; getParcel returns it as it is.
     */
    private var details: EEGDetails? = null

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`EEGDetails$$Parcelable`> = object : Parcelable.Creator<`EEGDetails$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel): `EEGDetails$$Parcelable` {
                val identityCollection = IdentityCollection()
                // A key that maps to a stored null means the wrapper was written without details.
                val position = parcel.dataPosition()
                val key = parcel.readInt()
                if (identityCollection.containsKey(key) && identityCollection.get<Any?>(key) == null) {
                    return `EEGDetails$$Parcelable`(null)
                }
                // Rewinding puts the key back, because read() starts by reading that same int.
                parcel.setDataPosition(position)
                return `EEGDetails$$Parcelable`(read(parcel, identityCollection))
            }

            override fun newArray(size: Int): Array<`EEGDetails$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel, identityCollection: IdentityCollection): EEGDetails {
            var details: EEGDetails
            val key = parcel.readInt()
            // A known key is a back-reference to an instance already built from this parcel, so it
            // is returned without reading any more data.
            return if (identityCollection.containsKey(key)) {
                if (identityCollection.isReserved(key)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                identityCollection.get(key) as EEGDetails
            } else {
                // The slot is reserved before the fields are read so that a nested lookup reaching
                // it is caught as a loop; the finished object is then also stored under the key
                // taken from the parcel.
                val mapping = identityCollection.reserve()
                details = EEGDetails()
                identityCollection.put(mapping, details)
                // The field names and their order must match write() exactly, or the strings end
                // up in the wrong properties.
                InjectionUtil.setField(EEGDetails::class.java, details, "imageLeftUrl", parcel.readString())
                InjectionUtil.setField(EEGDetails::class.java, details, "imageRightUrl", parcel.readString())
                InjectionUtil.setField(EEGDetails::class.java, details, "imageDetailsUrl", parcel.readString())
                InjectionUtil.setField(EEGDetails::class.java, details, "dataSheetUrl", parcel.readString())
                identityCollection.put(key, details)
                details
            }
        }

        @JvmStatic
        fun write(
            details: EEGDetails?,
            parcel: Parcel,
            flags: Int,
            identityCollection: IdentityCollection
        ) {
            // -1 means this collection has not seen the instance yet; any other value is written
            // alone, and read() resolves it as a back-reference.
            val mapping = identityCollection.getKey(details)
            if (mapping != -1) {
                parcel.writeInt(mapping)
                return
            }

            val key = identityCollection.put(details)
            parcel.writeInt(key)
            parcel.writeString(InjectionUtil.getField(Any::class.java, EEGDetails::class.java, details, "imageLeftUrl") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, EEGDetails::class.java, details, "imageRightUrl") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, EEGDetails::class.java, details, "imageDetailsUrl") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, EEGDetails::class.java, details, "dataSheetUrl") as String?)
        }
    }

    constructor(details: EEGDetails?) {
        this.details = details
    }

    override fun getParcel(): EEGDetails? {
        return details
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each top-level write starts a new collection, so back-references reach only within this
        // one call.
        write(details, parcel, flags, IdentityCollection())
    }
}
