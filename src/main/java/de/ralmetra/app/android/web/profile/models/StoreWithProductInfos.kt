/*
 * Extends the parcelable store model with per-product stock and availability entries, using its
 * own nested parcelable ProductInfo type. Writing appends the product list after the base store
 * fields. Reading calls the base Parcel constructor first, so both directions walk the parcel in
 * the same order.
 */
package de.ralmetra.app.android.web.profile.models

import android.os.Parcel
import android.os.Parcelable

class StoreWithProductInfos : StoreWeb, Parcelable {
    var productInfos: List<ProductInfo> = emptyList()

    constructor() : super()

    override fun describeContents(): Int = 0

    /**
     * The base fields must be written before the list, because the Parcel constructor reads them
     * through super(parcel) before it reads productInfos.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeTypedList(productInfos)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null list read from the parcel becomes an empty mutable list.
        productInfos = parcel.createTypedArrayList(ProductInfo.CREATOR).orEmpty().toMutableList()
    }

    data class ProductInfo(
        var dan: String,
        var stock: String? = null,
        var available: Boolean? = null
    ) : Parcelable {
        /**
         * Reads dan, stock and available in the order writeToParcel writes them. A missing dan
         * throws IllegalArgumentException, and a null available stays null through the safe cast.
         */
        constructor(parcel: Parcel) : this(
            requireNotNull(parcel.readString()) { "DAN must be present for product info." },
            parcel.readString(),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(dan)
            parcel.writeString(stock)
            // writeValue accepts null, so an unknown availability still round-trips.
            parcel.writeValue(available)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<ProductInfo> {
            override fun createFromParcel(parcel: Parcel) = ProductInfo(parcel)
            override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<StoreWithProductInfos> {
        override fun createFromParcel(parcel: Parcel) = StoreWithProductInfos(parcel)
        override fun newArray(size: Int): Array<StoreWithProductInfos?> = arrayOfNulls(size)
    }
}
