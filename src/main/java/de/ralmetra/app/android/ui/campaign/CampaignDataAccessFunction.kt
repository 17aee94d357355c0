/*
 * Maps one captured int (a string resource id, a coupon count, a child row id, an event value or
 * an index) onto the untyped input, chosen by variant, and returns the result as Any?. Most
 * branches cast the input to the type they need, so an input of the wrong type ends in
 * ClassCastException. Variants 10 and 11 read and delete a children row on an SQLite connection
 * supplied by the caller. Variants 12 and 15 and the else branch write into a builder or
 * attributes object and return Unit, and variants 13 and 14 always throw.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import de.ralmetra.app.android.ui.search.SearchResultItem
import de.ralmetra.app.persistence.TypeConverters
import de.ralmetra.app.persistence.model.ChildEntity
import de.ralmetra.logging.MonitorAttributes
import de.ralmetra.tracking.event.EventBuilder

// Functions taking a single int argument (resource id, child id, position or code), selected by variant.
class CampaignDataAccessFunction(
    @JvmField val argument: Int,
    @JvmField val variant: Int
) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? {
        when (variant) {
            // Variants 0 to 2 and 5 to 9 all behave the same way: the input must be a Context and
            // argument a string resource id, which getString resolves for that context's
            // configuration.
            0 -> {
                val context = input as Context
                return context.getString(argument)
            }
            1 -> {
                val context = input as Context
                return context.getString(argument)
            }
            2 -> return (input as Context).getString(argument)
            3 -> {
                // Unlike variant 4, this builds a new Coupons from the input's result, with
                // argument as the second constructor value, instead of copying the input.
                val coupons = input as SearchResultItem.Coupons
                val result = coupons.result
                return SearchResultItem.Coupons(result, argument)
            }
            4 -> {
                val products = input as SearchResultItem.Products
                // Only couponCount changes, and copy keeps all other fields.
                return products.copy(couponCount = argument)
            }
            5 -> return (input as Context).getString(argument)
            6 -> return (input as Context).getString(argument)
            7 -> return (input as Context).getString(argument)
            8 -> return (input as Context).getString(argument)
            9 -> return (input as Context).getString(argument)
            10 -> {
                // Looks up at most one child by its id, bound as a long, so argument 7 is bound as
                // 7L.
                val statement = (input as SQLiteConnection).prepare("SELECT * FROM children WHERE id=?")
                val childEntity: ChildEntity?
                try {
                    statement.bindLong(1, argument.toLong())
                    // Column indexes are resolved by name before stepping, so a missing column
                    // throws here, before any row is read, and finally still closes the statement.
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val birthDateColumn = getColumnIndexOrThrow(statement, "birth_date")
                    val editStatusColumn = getColumnIndexOrThrow(statement, "edit_status")
                    val firstNameColumn = getColumnIndexOrThrow(statement, "first_name")
                    val genderColumn = getColumnIndexOrThrow(statement, "gender")
                    val showBannerColumn = getColumnIndexOrThrow(statement, "is_show_banner")
                    val userProfileIdColumn = getColumnIndexOrThrow(statement, "user_profile_id")
                    // Only the first row is read. When step finds no row, for example after
                    // variant 11 deleted it, the result is null.
                    if (statement.step()) {
                        val id = statement.getLong(idColumn).toInt()
                        // A null birth_date is passed to the converter as null, while edit_status
                        // and gender are read without a null check.
                        val birthDate = TypeConverters.longToDate(
                            if (statement.isNull(birthDateColumn)) null else statement.getLong(birthDateColumn)
                        )
                        val editStatus = TypeConverters.stringToEditStatus(statement.getText(editStatusColumn))
                        val firstName = if (statement.isNull(firstNameColumn)) null else statement.getText(firstNameColumn)
                        val gender = TypeConverters.stringToGender(statement.getText(genderColumn))
                        // Any nonzero stored value, such as 1 or 2, becomes true, and only 0
                        // becomes false.
                        val showBanner = statement.getLong(showBannerColumn).toInt() != 0
                        val userProfileId = statement.getLong(userProfileIdColumn)
                        childEntity = ChildEntity(id, birthDate, editStatus, firstName, gender, showBanner, userProfileId)
                    } else {
                        childEntity = null
                    }
                } finally {
                    // Closing in finally releases the prepared statement even when binding,
                    // reading or a converter throws.
                    statement.close()
                }
                return childEntity
            }
            11 -> {
                val statement = (input as SQLiteConnection).prepare("DELETE FROM children WHERE id=?")
                try {
                    statement.bindLong(1, argument.toLong())
                    // A single step runs the delete, and the result is Unit whether or not a row
                    // matched.
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            12 -> {
                val builder = input as EventBuilder
                // Writes argument under the key coupon_position into the caller's builder and
                // returns nothing useful.
                builder.putInt("coupon_position", argument)
                return Unit
            }
            13 -> {
                input as Int
                // The input index is only type-checked, and the message uses the captured
                // argument, so argument 5 gives "Collection doesn't contain element at index 5."
                throw IndexOutOfBoundsException("Collection doesn't contain element at index $argument.")
            }
            14 -> {
                input as Int
                throw IndexOutOfBoundsException("Sequence doesn't contain element at index $argument.")
            }
            15 -> {
                // Variant 15 and the else branch differ only in the code string and in the key
                // paired with argument, deadEndCode versus action.
                val monitorAttributes = input as MonitorAttributes
                with(monitorAttributes) {
                    "code" to "deadEndScreen"
                    "deadEndCode" to argument
                }
                return Unit
            }
            else -> {
                val monitorAttributes = input as MonitorAttributes
                with(monitorAttributes) {
                    "code" to "errorAndroidNavigation"
                    "action" to argument
                }
                return Unit
            }
        }
    }
}
