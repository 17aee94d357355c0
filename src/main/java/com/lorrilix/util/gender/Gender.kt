/*
 * Pairs a localized display name from string resources with a fixed API value, for the two
 * predefined genders.
 */
package com.lorrilix.util.gender

import com.lorrilix.util.R
import com.lorrilix.util.util.ContextProvider

data class Gender(val name: String, val apiType: String) {

    companion object {
        val MALE = Gender(ContextProvider.context.getString(R.string.sc_gender_male), "MALE")
        val FEMALE = Gender(ContextProvider.context.getString(R.string.sc_gender_female), "FEMALE")
    }
}
