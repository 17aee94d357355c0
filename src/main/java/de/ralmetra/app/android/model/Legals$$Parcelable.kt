/*
 * Wraps a Legals value as an Android Parcelable using Parceler's identity tracking. write emits an
 * integer identity key and, for an instance not yet seen, its five fields. read consumes them in
 * the same order. The shared IdentityCollection lets a repeated instance be written as just its
 * key and restored as the same object.
 */
package de.ralmetra.app.android.model

import android.os.Parcel
import android.os.Parcelable
import org.parceler.IdentityCollection
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

class `Legals$$Parcelable`(private val legals: Legals) : Parcelable, ParcelWrapper<Legals> {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A fresh IdentityCollection per call means identity sharing spans only this one parcel
        // write.
        write(legals, out, flags, IdentityCollection())
    }

    override fun describeContents(): Int = 0

    override fun getParcel(): Legals = legals

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<`Legals$$Parcelable`> = object : Parcelable.Creator<`Legals$$Parcelable`> {

            override fun createFromParcel(parcel: Parcel): `Legals$$Parcelable`
                    = `Legals$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`Legals$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(parcel: Parcel, identity: IdentityCollection): Legals {

            val input = parcel.readInt()
            // A known key means the instance was already read. A key that is reserved but unfilled
            // means the object refers back to itself while it is still being built, so reading
            // stops.
            if (identity.containsKey(input)) {
                if (identity.isReserved(input)) throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                return identity.get<Legals>(input)
            }
            // The key is reserved before the fields are read so that a nested reference to this
            // instance can be detected.
            val key = identity.reserve()
            // Fields are read in write order. A null string fails on !!, and an enum name with no
            // matching constant makes valueOf throw.
            val entity = Legals(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()?.let { Legals.Type.valueOf(it) }!!,
                parcel.readString()?.let { Legals.Context.valueOf(it) }!!)

            // The entity is stored under both the reserved key and the parcel's key, so a later
            // lookup by either one resolves.
            identity.put(key, entity)
            identity.put(input, entity)
            return entity
        }

        @JvmStatic
        fun write(entity: Legals, out: Parcel, flags: Int, identity: IdentityCollection) {

            val mapped = identity.getKey(entity)
            // getKey gives -1 for an entity not yet written.
            if (mapped != -1) {
                out.writeInt(mapped)
                return
            }

            out.writeInt(identity.put(entity))
            out.writeString(entity.headline)
            out.writeString(entity.description)
            out.writeLong(entity.legalId)
            out.writeString(entity.type.name)
            out.writeString(entity.context.name)
        }
    }
}
