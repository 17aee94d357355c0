/*
 * Parcels a DorriLiaTier through the Parceler ParcelWrapper contract. writeToParcel and CREATOR
 * each start a fresh IdentityCollection and delegate to the static write and read. That collection
 * numbers every object written, so an instance met again is written as just its id and is read
 * back as the same instance. Nested coupons share the collection through Coupon$$Parcelable. write
 * fetches fields by name through InjectionUtil, and read rebuilds the tier through its
 * constructor.
 */
package de.ralmetra.app.android.webservices.model

import android.os.Parcel
import android.os.Parcelable
import de.ralmetra.app.android.business.dao.model.Coupon
import de.ralmetra.app.android.business.dao.model.`Coupon$$Parcelable`
import de.ralmetra.app.android.webservices.model.DorriLiaTier.Type
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Writes and reads DorriLiaTier field by field. read must consume exactly the order write
 * produces, so change both together.
 */
@Suppress("unused")
class `DorriLiaTier$$Parcelable`
/**
 * Holds the wrapped tier, which getParcel hands back unchanged.
 */
constructor(private val parcel: DorriLiaTier?): Parcelable, ParcelWrapper<DorriLiaTier> {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A fresh collection per top-level write restarts the id numbering for each parcel,
        // matching the fresh collection that createFromParcel reads with.
        write(parcel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): DorriLiaTier? {
        return parcel
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`DorriLiaTier$$Parcelable`> {
            override fun createFromParcel(parcel: Parcel?): `DorriLiaTier$$Parcelable`? {
                // A new collection mirrors writeToParcel, so ids read here are resolved against
                // the same numbering the writer used.
                return `DorriLiaTier$$Parcelable`(read(parcel, IdentityCollection()))
            }

            override fun newArray(size: Int): Array<`DorriLiaTier$$Parcelable`?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun read(parcel: Parcel?, repo: IdentityCollection): DorriLiaTier? {
            var entity: DorriLiaTier? = null
            // Every record starts with an int id, which write emits either as a back-reference or
            // as a newly assigned key.
            val id = parcel!!.readInt()
            // An id already seen returns the earlier instance without reading any more data,
            // mirroring write's branch that emits only the id.
            if (repo.containsKey(id)) {
                // A reserved id with no entity means a tier still being built has been referenced
                // again, so reading cannot finish.
                if (repo.isReserved(id)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                }
                entity = repo.get<Any?>(id) as DorriLiaTier?
            } else {
                // The slot is reserved before the nested coupons are read, so a coupon pointing
                // back to this tier hits the reserved check instead of recursing.
                val realId = repo.reserve()
                var title: String? = parcel.readString()
                var type: Type? = null
                // Type travels as its enum name; a null string leaves type null, and Type.valueOf
                // throws for a name that Type lacks.
                val tmpType = parcel.readString()
                if (tmpType != null) {
                    type = Type.valueOf(tmpType)
                }

                var imageUrl: String? = parcel.readString()
                var iconUrl: String? = parcel.readString()
                var threshold: Int = parcel.readInt()
                var buttonText: String? = parcel.readString()
                var description: String? = parcel.readString()
                var descriptionLong: String? = parcel.readString()
                // A size of -1 marks a null list and 0 an empty one; a size of 2 means two Coupon
                // records follow, each read with the shared repo.
                var couponsSize: Int = parcel.readInt()
                var coupons: MutableList<Coupon?>? = null
                if (couponsSize >= 0) {
                    coupons = ArrayList(couponsSize)
                    for (i in 0 until couponsSize) {
                        coupons.add(`Coupon$$Parcelable`.read(parcel, repo))
                    }
                }

                // The tier is built only after every field is read, so no partly filled instance
                // enters repo.
                entity = DorriLiaTier(
                    title = title,
                    type = type!!,
                    _imageUrl = imageUrl,
                    _iconUrl =  iconUrl,
                    threshold =  threshold,
                    buttonText =  buttonText,
                    description =  description,
                    descriptionLong =  descriptionLong,
                    coupons =  coupons
                )

                // The tier is registered under both the reserved slot and the id read from the
                // parcel, so later records repeating that id get this same instance.
                repo.put(realId, entity)
                repo.put(id, entity)
            }
            return entity
        }

        @JvmStatic
        fun write(entity: DorriLiaTier?, parcel: Parcel?, flags: Int, repo: IdentityCollection?) {
            // getKey gives -1 for an entity not yet written into this parcel.
            val id = repo!!.getKey(entity)
            if (id != -1) {
                // Back-reference: only the id is written, which read resolves through its
                // containsKey branch.
                parcel!!.writeInt(id)
            } else {
                // put registers the entity and returns its new id, which is written first so that
                // read can key on it.
                parcel!!.writeInt(repo.put(entity))
                // The strings name DorriLiaTier properties. Renaming a property requires changing
                // the matching string here.
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "title") as String?)
                // Type is written by name, and a null type writes a null string.
                parcel.writeString((InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "type") as Type?)?.name)
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "_imageUrl") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "_iconUrl") as String?)
                parcel.writeInt(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "threshold") as Int)
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "buttonText") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "description") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "descriptionLong") as String?)
                // A null list writes -1; otherwise the size comes first, then each coupon, so [a,
                // b] writes 2, then a, then b, and a coupon written earlier costs only its id.
                if (InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "coupons") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "coupons") as List<*>).size)
                    @Suppress("UNCHECKED_CAST")
                    for (coupons in InjectionUtil.getField(Any::class.java, DorriLiaTier::class.java, entity, "coupons") as List<Coupon?>) {
                        `Coupon$$Parcelable`.write(coupons, parcel, flags, repo)
                    }
                }
            }
        }
    }
}
