/*
 * Holds one cart line and carries it between components as a Parcelable. Items are compared and
 * hashed by article number alone, so two entries for the same article count as equal whatever
 * their amount or price.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.os.Parcel
import android.os.Parcelable

class CartItem() : Parcelable {
    var index: Int = 0
    var title: String? = null
    var description: String? = null
    var articleNumber: String? = null
    var amount: Int = 0
    var price: String? = null
    var binEnabled: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either order alone
     * scrambles every unparcelled item. binEnabled travels as a byte, nonzero meaning true.
     */
    constructor(parcel: Parcel) : this() {
        index = parcel.readInt()
        title = parcel.readString()
        description = parcel.readString()
        articleNumber = parcel.readString()
        amount = parcel.readInt()
        price = parcel.readString()
        binEnabled = parcel.readByte() != 0.toByte()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two items without an article number are also equal to each other; hashCode returns 0 for
     * that case to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is CartItem) {
            articleNumber?.let {
                return it == other.articleNumber
            }
            return other.articleNumber == null
        } else false
    }

    override fun hashCode(): Int {
        return articleNumber?.hashCode() ?: 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(articleNumber)
        parcel.writeInt(amount)
        parcel.writeString(price)
        parcel.writeByte(if (binEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {

        /**
         * Returns a new item, so setting fields on the copy does not change the original.
         */
        fun fromExisting(item: CartItem) : CartItem {
            val copy = CartItem()
            copy.title = item.title
            copy.description = item.description
            copy.articleNumber = item.articleNumber
            copy.amount = item.amount
            copy.price = item.price
            copy.binEnabled = item.binEnabled
            return copy
        }

        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

}
