package de.ralmetra.app.android.shopping

import android.os.Parcel
import android.os.Parcelable

import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `EegImageUrlProvider$$Parcelable`(
    private val eegImageUrlProvider: EegImageUrlProvider?
) : Parcelable, ParcelWrapper<EegImageUrlProvider> {
    /**
     * A fresh identity collection per top-level write means repeated references are only matched
     * within this one parcel.
     */
    override fun writeToParcel(outParcel: Parcel, flags: Int) {
        val identityCollection = IdentityCollection()
        write(eegImageUrlProvider, outParcel, flags, identityCollection)
    }

    override fun getParcel(): EegImageUrlProvider? {
        return eegImageUrlProvider
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<`EegImageUrlProvider$$Parcelable`> {
                override fun createFromParcel(parcel: Parcel): `EegImageUrlProvider$$Parcelable` {
                    val icicle = IdentityCollection()
                    // Each parcel read starts its own identity collection, matching the one made
                    // in writeToParcel.
                    return `EegImageUrlProvider$$Parcelable`(read(parcel, icicle))
                }

                override fun newArray(size: Int): Array<`EegImageUrlProvider$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun write(
            eegImageUrlProvider: EegImageUrlProvider?,
            parcel: Parcel,
            parcelFlags: Int,
            identityCollection: IdentityCollection
        ) {
            var identityId: Int

            // Check to see if an object is already part of the identity collection
            val existingId = identityCollection.getKey(eegImageUrlProvider)
            if (existingId != -1) {
                // A matching object was found.  No need to parcel the object.  Only write the
                // identity hash.
                parcel.writeInt(existingId)
            } else {
                // A matching object was not found.  Assign the instance a new identity number.
                identityId = identityCollection.put(eegImageUrlProvider)

                // Write a identity location
                parcel.writeInt(identityId)
                parcel.writeString(InjectionUtil.getField(Any::class.java, EegImageUrlProvider::class.java, eegImageUrlProvider, "imageUrl") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, EegImageUrlProvider::class.java, eegImageUrlProvider, "variantImageUrl") as String?)
            }
        }

        @JvmStatic
        fun read(
            source: Parcel,
            identityCollection: IdentityCollection
        ): EegImageUrlProvider? {
            // Read identity location
            val identityKey = source.readInt()

            // If instance has already been seen, return the old reference.
            return if (identityCollection.containsKey(identityKey)) {

                // If the instance has been seen but not built (ex. circular reference)
                if (identityCollection.isReserved(identityKey)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                // The as cast throws ClassCastException if the object stored under this key is of
                // another type. A null provider, which write leaves at the identity of null, reads
                // back as null.
                identityCollection.get<Any?>(identityKey) as EegImageUrlProvider?

            } else {


                val reservation = identityCollection.reserve()

                val entity =
                    EegImageUrlProvider()

                identityCollection.put(reservation, entity)
                InjectionUtil.setField(EegImageUrlProvider::class.java, entity, "imageUrl", source.readString())
                InjectionUtil.setField(EegImageUrlProvider::class.java, entity, "variantImageUrl", source.readString())
                identityCollection.put(identityKey, entity)
                entity
            }
        }
    }
}
