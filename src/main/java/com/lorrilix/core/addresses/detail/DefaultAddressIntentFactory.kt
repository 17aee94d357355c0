/*
 * Default AddressIntentFactory that hands the context, the address, which may be null, and the
 * optional exit animation unchanged to AddressActivity.createIntent.
 */
package com.lorrilix.core.addresses.detail

import android.content.Context
import android.content.Intent
import androidx.annotation.AnimRes
import com.lorrilix.core.db.greendao.ShippingAddress

class DefaultAddressIntentFactory : AddressIntentFactory {

    override fun createIntent(context: Context, shippingAddress: ShippingAddress?, @AnimRes customExitTransition: Int?): Intent {
        return AddressActivity.createIntent(context, shippingAddress, customExitTransition)
    }

}
