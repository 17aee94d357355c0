/*
 * Turns model types into values SQLite can store, and back again. Room picks each converter by its
 * parameter and return type, which is why @JvmStatic is applied to each function. Date and Long
 * (epoch milliseconds), and Set<Int> and a comma-separated String, convert in both directions.
 * Each other converter in this object goes one way only.
 */
package de.ralmetra.app.persistence

import androidx.room.TypeConverter
import de.ralmetra.app.android.models.account.Child
import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.coupon.CouponType
import de.ralmetra.app.android.models.shopping.ShoppingList
import java.util.Date

object TypeConverters {
    @TypeConverter
    @JvmStatic
    fun couponTypeToInt(type: CouponType): Int =
        type.value

    @TypeConverter
    @JvmStatic
    fun setToCommaSeparated(set: Set<Int>): String =
        set.joinToString(separator = ",")

    /**
     * Null passes through unchanged, so a NULL column becomes a null Date.
     */
    @TypeConverter
    @JvmStatic
    fun longToDate(value: Long?): Date? =
        value?.let { Date(it) }

    /**
     * An unrecognised or renamed stored value falls back to UNKNOWN instead of throwing while a
     * row is being read.
     */
    @TypeConverter
    @JvmStatic
    fun stringToEditStatus(value: String): Child.EditStatus =
        Child.EditStatus.values().find { it.value == value } ?: Child.EditStatus.UNKNOWN

    @TypeConverter
    @JvmStatic
    fun intToHeight(value: Int): Content.Height? =
        Content.Height.fromValue(value)

    /**
     * Works like the edit status lookup: a string with no matching Gender yields UNKNOWN.
     */
    @TypeConverter
    @JvmStatic
    fun stringToGender(value: String): Gender =
        Gender.values().find { it.value == value } ?: Gender.UNKNOWN

    /**
     * Reverses setToCommaSeparated, so {1, 2} stored as "1,2" reads back as {1, 2}. A null or
     * blank value gives an empty set. Pieces that are not integers are dropped, so "1,x,3" gives
     * {1, 3}.
     */
    @TypeConverter
    @JvmStatic
    fun stringToIntSet(value: String?): Set<Int> =
        value?.takeIf { it.isNotBlank() }?.split(",")?.mapNotNull { it.toIntOrNull() }?.toSet() ?: emptySet()

    @TypeConverter
    @JvmStatic
    fun intToPositionOrigin(value: Int): ShoppingList.Position.Origin? =
        ShoppingList.Position.Origin.fromValue(value)

    @TypeConverter
    @JvmStatic
    fun dateToLong(date: Date?): Long? =
        date?.time
}
