/*
 * Keeps the current user as LiveData and rewrites it whenever loyalty entries or the customer id
 * change. Each loyalty change destructures the current user by position, edits its map, publishes
 * a new User with a copied map, and then asks the shared cart repository to re-evaluate.
 * loadCustomerInfo replaces the user only when the provider reports success. setCustomerId first
 * clears the payment cache, the API cache and the stored orders, and only then publishes the new
 * id. The provider can be reassigned, and the default one just echoes the shared repository's
 * current user.
 */
package com.lorrilix.core.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.lorrilix.core.cart.CartRepositoryProvider
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.payment.PaymentRepositoryProvider
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus

open class UserProfileRepository {

    /**
     * Starts as a blank user: empty strings, zero points and an empty map, with customerId left at
     * its default. Because of this the `?: return` guards below only skip when the value has been
     * set to null.
     */
    private val mutableUser = MutableLiveData(User("", "", 0, "", HashMap()))
    open val user: LiveData<User> = mutableUser

    open var userProfileProvider: UserProfileProvider = DefaultUserProfileProvider()

    open fun addLoyaltyInformation(addedLoyaltyInformation: Map<String, String>) {

        // Destructuring is positional, so the six names depend on User's component order, not on
        // its property names. The map is the one held by the current User, and putAll merges into
        // it in place before a copy is published.
        val (userName: String, email: String, loyaltyPoints: Int, loyaltyId: String, loyaltyInformation: HashMap<String, String>, customerId: String?)  = user.value ?: return
        val mergedLoyaltyInformation = loyaltyInformation

        val nonNullValues = addedLoyaltyInformation.filterKeys { it != null }
        mergedLoyaltyInformation.putAll(nonNullValues)

        mutableUser.value = User(
            userName = userName,
            email = email,
            loyaltyPoints = loyaltyPoints,
            loyaltyId = loyaltyId,
            loyaltyInformation = HashMap(mergedLoyaltyInformation),
            customerId = customerId
        )
        // Runs after the new user is published, so the cart is evaluated against the updated
        // loyalty information.
        CartRepositoryProvider.repository.evaluateCart()
    }

    open fun removeLoyaltyInformation(key: String) {
        // Removing a key that is absent leaves the map unchanged, but a new User is still
        // published and the cart is still re-evaluated.
        val (userName: String, email: String, loyaltyPoints: Int, loyaltyId: String, loyaltyInformation: HashMap<String, String>, customerId: String?)  = user.value ?: return
        loyaltyInformation.remove(key)
        mutableUser.value = User(
            userName = userName,
            email = email,
            loyaltyPoints = loyaltyPoints,
            loyaltyId = loyaltyId,
            loyaltyInformation = HashMap(loyaltyInformation),
            customerId = customerId
        )
        CartRepositoryProvider.repository.evaluateCart()
    }

    /**
     * Same as the single-key overload, but it publishes once and re-evaluates once for the whole
     * list. An empty list still triggers both.
     */
    open fun removeLoyaltyInformation(keys: List<String>) {
        val (userName: String, email: String, loyaltyPoints: Int, loyaltyId: String, loyaltyInformation: HashMap<String, String>, customerId: String?)  = user.value ?: return
        keys.forEach {
            loyaltyInformation.remove(it)
        }
        mutableUser.value = User(
            userName = userName,
            email = email,
            loyaltyPoints = loyaltyPoints,
            loyaltyId = loyaltyId,
            loyaltyInformation = HashMap(loyaltyInformation),
            customerId = customerId
        )
        CartRepositoryProvider.repository.evaluateCart()
    }

    /**
     * mutableUser is set with setValue, so the provider must invoke its callback on the main
     * thread. On failure the old user stays and the callback still receives the failed resource.
     */
    open fun loadCustomerInfo(allowCached: Boolean, callback: (Resource<User>) -> Unit) {
        userProfileProvider.getCustomerInfo(allowCached) {
            if (it.status == ResourceStatus.SUCCESS) {
                mutableUser.value = it.value
            }
            callback(it)
        }
    }

    /**
     * Caches and stored orders are cleared before the new id is published, so observers never see
     * the new id next to data cached for the old one. Unlike the loyalty methods, the existing
     * loyalty map is passed on without copying.
     */
    open fun setCustomerId(customerId: String) {
        val user = user.value ?: return
        PaymentRepositoryProvider.repository.clearCache()
        APICallerProvider.apiCaller.clearCache()
        DBManager.instance.removeOrders()

        mutableUser.value = User(
            userName = user.userName,
            email = user.email,
            loyaltyPoints = user.loyaltyPoints,
            loyaltyId = user.loyaltyId,
            loyaltyInformation = user.loyaltyInformation,
            customerId = customerId
        )
    }

    /**
     * Ignores allowCached and always succeeds synchronously. It reads the user from the repository
     * registered in UserProfileRepositoryProvider, which may be a different instance from the one
     * that owns this provider, and falls back to a blank user.
     */
    class DefaultUserProfileProvider: UserProfileProvider {
        override fun getCustomerInfo(
            allowCached: Boolean,
            callback: (Resource<User>) -> Unit
        ) {
            callback(Resource.success(UserProfileRepositoryProvider.repository.user.value ?: User("", "", 0, "", HashMap())))
        }
    }
}
