/*
 * Keeps two LiveData views of the stored shipping addresses in step with the database and the
 * saved primary-address id. Both are first loaded once core setup reports finished. Each save or
 * delete reloads the list, and changing the primary id reloads the primary value by matching that
 * id against the stored addresses.
 */
package com.lorrilix.core.addresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.db.DBManager
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.util.ContextProvider

class AddressRepository private constructor() {

    companion object {
        @JvmStatic
        var instance: AddressRepository = AddressRepository()
    }

    val shippingAddresses = MutableLiveData<List<ShippingAddress>>()
    val primaryShippingAddresses = MutableLiveData<ShippingAddress?>()

    init {
        // LiveData observe and value assignment must run on the main thread, so the first access
        // to instance must happen there; a false setup value loads nothing.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get()) { isFinished ->
            if (isFinished) {
                reloadAddresses()
                reloadPrimaryAddress()
            }
        }
    }

    val primaryShippingAddressId: String
        get() = LorrilixSettings.from(ContextProvider.context).primaryShippingAddress

    private fun reloadAddresses() {
        shippingAddresses.value = DBManager.instance.shippingAddresses
    }

    private fun reloadPrimaryAddress() {
        val addresses = DBManager.instance.shippingAddresses
        val primaryAddressId = primaryShippingAddressId
        // With no match, such as an empty id after the primary is deleted, the primary value
        // becomes null.
        val address = addresses.find { address -> address.id == primaryAddressId }
        primaryShippingAddresses.value = address
    }

    fun deleteAddress(address: ShippingAddress) {
        DBManager.instance.deleteShippingAddress(address)
        reloadAddresses()

        // If we deleted the primary address, reset primary address
        if (address.id == primaryShippingAddressId) {
            setPrimaryShippingAddressId("")
        }
    }

    fun saveAddress(address: ShippingAddress) {
        DBManager.instance.saveShippingAddress(address)
        reloadAddresses()
    }

    fun setPrimaryShippingAddressId(id: String) {
        // The id is stored first so the reload below reads the new one.
        LorrilixSettings.from(ContextProvider.context).primaryShippingAddress = id
        reloadPrimaryAddress()
    }
}
