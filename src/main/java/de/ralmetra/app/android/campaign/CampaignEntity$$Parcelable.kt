/*
 * Flattens a CampaignEntity into an Android Parcel and rebuilds it field by field. It reads and
 * writes private fields through Parceler's reflective InjectionUtil rather than through accessors.
 * writeToParcel and CREATOR are the platform entry points, and each opens a fresh
 * IdentityCollection before handing off to the static write or read. Those two must visit the
 * fields in exactly the same order, because the parcel carries no field names. Both start with an
 * int identity, so an entity already seen in the same collection is sent as that number alone and
 * restored as the same instance.
 */
package de.ralmetra.app.android.campaign

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException

/**
 * Wraps a single entity, and getParcel returns that same instance unchanged.
 */
class `CampaignEntity$$Parcelable`(
    private val campaignEntity: CampaignEntity
) : Parcelable, ParcelWrapper<CampaignEntity> {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<`CampaignEntity$$Parcelable`> {

            // Every top-level parcel gets its own IdentityCollection, so identities never carry
            // over between separate parcels.
            override fun createFromParcel(parcel: Parcel) =
                `CampaignEntity$$Parcelable`(read(parcel, IdentityCollection()))

            override fun newArray(size: Int): Array<`CampaignEntity$$Parcelable`?> = arrayOfNulls(size)
        }

        @JvmStatic
        fun read(
            parcel: Parcel,
            collection: IdentityCollection
        ): CampaignEntity {
            var campaignEntity: CampaignEntity
            // This is the identity that write put first. A repeated identity means this entity was
            // already rebuilt earlier in the same parcel.
            val identity = parcel.readInt()
            if (collection.containsKey(identity)) {
                // A reserved slot that has not been filled means the object is still being built,
                // so the only options are to return a half-filled instance or to stop with an
                // error.
                return if (collection.isReserved(identity)) {
                    throw ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.")
                } else collection.get<Any?>(identity) as CampaignEntity
            }
            // The instance is created with default values and registered before any field is read,
            // so its slot is claimed while the rest of the parcel is consumed.
            val pos = collection.reserve()
            campaignEntity = CampaignEntity()
            collection.put(pos, campaignEntity)

            // Reads must follow write's order exactly. Swapping any two would shift every later
            // value into the wrong field or type.
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "progressReceiptsSum", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "threshold", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "validFrom", parcel.readSerializable() as Date?)
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "isActive", parcel.readInt() == 1)
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "title", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "couponEan", parcel.readString())
            // A null name restores null. A name that is not one of the enum's constants makes
            // valueOf throw IllegalArgumentException.
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "variantType",
                parcel.readString()?.let { CampaignEntity.VariantType.valueOf(it) }
            )
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "collectionType",
                parcel.readString()?.let { CampaignEntity.CollectionType.valueOf(it) }
            )
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "isSubscribed", parcel.readInt() == 1)
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "imageUrl", parcel.readString())
            InjectionUtil.setField(
                CampaignEntity::class.java,
                campaignEntity,
                "progressProductsCount",
                when {
                    // The first int is the presence marker from write. A value of -1 gives null
                    // and nothing more is read; a value of 1 means the next int is the count, so
                    // the pair 1 then 5 restores 5.
                    parcel.readInt() >= 0 -> parcel.readInt()
                    else -> null
                }
            )
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "promoCode", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "id", parcel.readLong())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "text", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "shipmentText", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "progressProductsSum", parcel.readString())
            InjectionUtil.setField(CampaignEntity::class.java, campaignEntity, "validTo", parcel.readSerializable() as Date?)
            // The entity is also stored under its wire identity, so later references to the same
            // number resolve to this object.
            collection.put(identity, campaignEntity)
            return campaignEntity
        }

        @JvmStatic
        fun write(
            campaignEntity: CampaignEntity,
            parcel: Parcel,
            flags: Int,
            collection: IdentityCollection
        ) {
            // getKey returns -1 when the entity has not yet been written in this collection.
            // Otherwise only the known identity is written, and read returns the instance it built
            // earlier.
            val _identity = collection.getKey(campaignEntity)
            if (_identity != -1) {
                parcel.writeInt(_identity)
                return
            }
            val identity = collection.put(campaignEntity)
            parcel.writeInt(identity)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "progressReceiptsSum") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "threshold") as String?)
            parcel.writeSerializable(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "validFrom") as Serializable?)
            // Booleans travel as 1 or 0 to match read's readInt() == 1 check.
            parcel.writeInt(if (InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "isActive") as Boolean) 1 else 0)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "title") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "couponEan") as String?)
            // Enums travel by constant name, or null for a null field, so the reading side must
            // know the same constant names.
            parcel.writeString((InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "variantType") as CampaignEntity.VariantType?)?.name)
            parcel.writeString((InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "collectionType") as CampaignEntity.CollectionType?)?.name)
            parcel.writeInt(if (InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "isSubscribed") as Boolean) 1 else 0)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "imageUrl") as String?)
            // -1 marks a missing count; otherwise a marker is followed by the value
            if (InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "progressProductsCount") == null) {
                parcel.writeInt(-1)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(
                    InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "progressProductsCount") as Int
                )
            }
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "promoCode") as String?)
            // The id is cast to a non-null Long and written as a primitive long, matching
            // readLong.
            parcel.writeLong(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "id") as Long)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "text") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "shipmentText") as String?)
            parcel.writeString(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "progressProductsSum") as String?)
            parcel.writeSerializable(InjectionUtil.getField(Any::class.java, CampaignEntity::class.java, campaignEntity, "validTo") as Serializable?)
        }
    }

    /**
     * A new IdentityCollection is used for each call, matching the one createFromParcel creates.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) =
        write(campaignEntity, dest, flags, IdentityCollection())

    override fun getParcel() = campaignEntity

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0
}
