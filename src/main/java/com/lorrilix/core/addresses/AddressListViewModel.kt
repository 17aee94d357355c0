/*
 * Hands back the shared repository's shipping-address LiveData unchanged and keeps no state of its
 * own.
 */
package com.lorrilix.core.addresses

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.core.db.greendao.ShippingAddress

class AddressListViewModel : ViewModel() {
    fun getAllShippingAddresses(): LiveData<List<ShippingAddress>> {
        return AddressRepository.instance.shippingAddresses
    }
}
