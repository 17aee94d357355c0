/*
 * Stores tutorial completion as a boolean setting under key_tutorial_impression. It reads false
 * until setTutorialCompleted writes true, using the ContextProvider context.
 */
package com.lorrilix.core.onboarding.tutorial

import at.quaratro.common.R
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.util.util.ContextProvider

class TutorialRepository private constructor() {

    fun isTutorialCompleted(): Boolean {
        return LorrilixSettings.from(ContextProvider.context).getBool(R.string.key_tutorial_impression, false)
    }

    fun setTutorialCompleted() {
        LorrilixSettings.from(ContextProvider.context).putBool(R.string.key_tutorial_impression, true)
    }

    companion object {
        /**
         * The shared instance is a var, so it can be reassigned.
         */
        @JvmStatic
        var instance = TutorialRepository()
    }
}
