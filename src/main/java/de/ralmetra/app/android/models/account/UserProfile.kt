/*
 * Holds an account's profile as a Parcelable value: the account type, contact and birth details,
 * interests as integer ids, coupon and savings totals, the chosen store, addresses, children and
 * subscription state, and an optional consent id.
 */
package de.ralmetra.app.android.models.account

import android.os.Parcelable
import de.ralmetra.app.android.models.store.Store
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserProfile(
    val accountType: AccountType,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: Gender,
    val dayOfBirth: Date?,
    val interests: List<Int>,
    val redeemedCoupons: Int,
    val amountSaved: Double?,
    val zipCode: String?,
    val store: Store?,
    val billingAddresses: List<Address>,
    val children: List<Child>,
    val babyweltSubscription: BabyweltSubscription,
    val consentId: String?,
) : Parcelable {
    // Constant names are parcelled by name and must not change
    enum class AccountType {
        A, B, P
    }
}
