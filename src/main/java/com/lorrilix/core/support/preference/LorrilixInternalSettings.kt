/*
 * Debug override on LorrilixSettings: on every read, the stored JSON string, with a resource
 * default, is parsed by Gson into AvailableCashRegisterTypes.
 */
package com.lorrilix.core.support.preference

import com.google.gson.Gson
import com.lorrilix.core.R
import com.lorrilix.core.networking.payment.AvailableCashRegisterTypes

val LorrilixSettings.availableCashRegisterTypesDebugOverride: AvailableCashRegisterTypes?
    get() {
        val availableCashRegisterTypesDebugOverrideString = getStringWithFallbackResId(R.string.pref_debug_available_cash_register_types_key, R.string.pref_debug_available_cash_register_types_default_value)
        // Malformed JSON makes Gson throw here, and the getter does not catch it.
        return Gson().fromJson(availableCashRegisterTypesDebugOverrideString, AvailableCashRegisterTypes::class.java)
    }
