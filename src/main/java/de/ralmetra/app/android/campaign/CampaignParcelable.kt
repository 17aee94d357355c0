/*
 * Makes Campaign an Android Parcelable through Parceler's ParcelWrapper and IdentityCollection.
 * write first emits an identity key; a campaign already written in the same collection gets only
 * its key. Otherwise it writes the entity, the legal-text list and then every derived field. read
 * mirrors this. A known key returns the earlier instance. Otherwise read reserves a slot, rebuilds
 * the campaign through its constructor from the entity and legal texts, and then overwrites the
 * derived fields by reflection with the stored values. The two methods must read and write the
 * fields in the same order.
 */
package de.ralmetra.app.android.campaign

import android.os.Parcel
import android.os.Parcelable
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.model.`Legals$$Parcelable`
import org.parceler.IdentityCollection
import org.parceler.InjectionUtil
import org.parceler.ParcelWrapper
import org.parceler.ParcelerRuntimeException
import java.io.Serializable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * Holds the campaign being wrapped, which may be null.
 */
class `Campaign$$Parcelable`(private var parcel: Campaign?) : Parcelable, ParcelWrapper<Campaign> {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each top-level write starts a new IdentityCollection, so identity keys only mean
        // something within this one parcel.
        write(parcel, dest, flags, IdentityCollection())
    }

    override fun getParcel(): Campaign? = parcel

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<`Campaign$$Parcelable`> =
            object : Parcelable.Creator<`Campaign$$Parcelable`> {
                override fun createFromParcel(source: Parcel): `Campaign$$Parcelable` {
                    // Reading also starts a new IdentityCollection, matching the one used by
                    // writeToParcel.
                    return `Campaign$$Parcelable`(read(source, IdentityCollection()))
                }

                override fun newArray(size: Int): Array<`Campaign$$Parcelable`?> {
                    return arrayOfNulls(size)
                }
            }

        @JvmStatic
        fun read(parcel: Parcel, collection: IdentityCollection): Campaign? {
            // The first int is the identity key that write emitted for this campaign.
            val identity = parcel.readInt()
            if (collection.containsKey(identity)) {
                // A reserved but unfilled key means this campaign is still being built further up
                // the call stack. The constructor needs the entity and the legal texts before the
                // instance exists, so such a loop cannot be resolved.
                if (collection.isReserved(identity)) throw ParcelerRuntimeException(
                    "An instance loop was detected whild building Parcelable and deseralization " +
                            "cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory."
                )
                return collection.get<Any?>(identity) as Campaign?
            }

            // The slot is reserved before nested objects are read, so a nested reference back to
            // this campaign is caught as a loop.
            val reservedSlot = collection.reserve()
            val campaignEntity = `CampaignEntity$$Parcelable`.read(parcel, collection)

            // A size of -1 marks a list that was written as null.
            val legalsSize = parcel.readInt()
            val legalTexts: ArrayList<Legals>?
            if (legalsSize < 0) {
                legalTexts = null
            } else {
                legalTexts = ArrayList(legalsSize)
                var i = 0
                while (i < legalsSize) {
                    legalTexts.add(`Legals$$Parcelable`.read(parcel, collection))
                    ++i
                }
            }

            // The constructor computes the derived values from the entity. The reflective sets
            // below then replace them with the values that were written.
            val campaign = Campaign(campaignEntity, legalTexts!!)
            collection.put(reservedSlot, campaign)

            // These reads follow the exact order of the writes in write; any change must be made
            // to both.
            InjectionUtil.setField(Campaign::class.java, campaign, "progressInPercent", parcel.readInt())
            InjectionUtil.setField(Campaign::class.java, campaign, "threshold", parcel.readSerializable() as BigDecimal?)
            InjectionUtil.setField(Campaign::class.java, campaign, "validFrom", parcel.readSerializable() as Date?)
            InjectionUtil.setField(Campaign::class.java, campaign, "title", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, campaign, "couponEan", parcel.readString())
            val variantName = parcel.readString()
            // The enum is restored by name, and a null name gives null. A name that no constant
            // has makes valueOf throw IllegalArgumentException.
            val variantType = if (variantName != null) CampaignEntity.VariantType.valueOf(variantName) else null
            InjectionUtil.setField(Campaign::class.java, campaign, "variantType", variantType)
            // Booleans travel as ints, where 1 means true.
            InjectionUtil.setField(Campaign::class.java, campaign, "isSubscribed", parcel.readInt() == 1)
            InjectionUtil.setField(Campaign::class.java, campaign, "imageUrl", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, campaign, "progress", parcel.readSerializable() as BigDecimal?)
            InjectionUtil.setField(Campaign::class.java, campaign, "promoCode", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, campaign, "id", parcel.readLong())
            InjectionUtil.setField(Campaign::class.java, campaign, "text", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, campaign, "shipmentText", parcel.readString())
            InjectionUtil.setField(Campaign::class.java, campaign, "validTo", parcel.readSerializable() as Date?)
            InjectionUtil.setField(Campaign::class.java, campaign, "isCompleted", parcel.readInt() == 1)
            // Registering under the key from the stream lets later references with the same key in
            // this parcel resolve to this instance.
            collection.put(identity, campaign)
            return campaign
        }

        @JvmStatic
        fun write(campaign: Campaign?, parcel: Parcel, flags: Int, collection: IdentityCollection) {
            // getKey returns -1 for a campaign not yet seen in this collection.
            val key = collection.getKey(campaign)
            if (key != -1) {
                // For a repeated instance only the key is written; read then returns the instance
                // it has already built.
                parcel.writeInt(key)
            } else {
                // put registers the campaign and returns the new key that read uses to recognise
                // repeats.
                parcel.writeInt(collection.put(campaign))
                // The entity is written first because read needs it, together with the legal
                // texts, to call the constructor.
                `CampaignEntity$$Parcelable`.write(
                    InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "entity") as CampaignEntity,
                    parcel,
                    flags,
                    collection
                )
                // A null list is written as size -1; otherwise the size is written, followed by
                // each element.
                if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "legalTexts") == null) {
                    parcel.writeInt(-1)
                } else {
                    parcel.writeInt((InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "legalTexts") as List<*>).size)
                    @Suppress("UNCHECKED_CAST")
                    for (legals in InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "legalTexts") as List<Legals>) {
                        `Legals$$Parcelable`.write(legals, parcel, flags, collection)
                    }
                }
                // The derived fields follow in the same order that read uses.
                parcel.writeInt(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "progressInPercent") as Int)
                parcel.writeSerializable(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "threshold") as Serializable?)
                parcel.writeSerializable(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "validFrom") as Serializable?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "title") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "couponEan") as String?)
                val variantType =
                    InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "variantType") as CampaignEntity.VariantType?
                parcel.writeString(variantType?.name)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "isSubscribed") as Boolean) 1 else 0)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "imageUrl") as String?)
                parcel.writeSerializable(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "progress") as Serializable?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "promoCode") as String?)
                // The id is written as a long, matching readLong in read.
                parcel.writeLong(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "id") as Long)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "text") as String?)
                parcel.writeString(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "shipmentText") as String?)
                parcel.writeSerializable(InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "validTo") as Serializable?)
                parcel.writeInt(if (InjectionUtil.getField(Any::class.java, Campaign::class.java, campaign, "isCompleted") as Boolean) 1 else 0)
            }
        }
    }
}
