/*
 * Declares a createIntent contract whose signature matches AddressActivity's companion
 * createIntent: a context, an optional address and an optional exit animation.
 */
package com.lorrilix.core.addresses.detail

import android.content.Context
import android.content.Intent
import androidx.annotation.AnimRes
import com.lorrilix.core.db.greendao.ShippingAddress

interface AddressIntentFactory {

    fun createIntent(
        context: Context,
        shippingAddress: ShippingAddress?,
        @AnimRes customExitTransition: Int?
    ): Intent
}
