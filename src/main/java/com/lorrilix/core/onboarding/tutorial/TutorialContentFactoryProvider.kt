/*
 * Global, reassignable slot for the content factory that the tutorial screen reads.
 */
package com.lorrilix.core.onboarding.tutorial

import com.lorrilix.util.util.mutableLazy

class TutorialContentFactoryProvider {

    companion object {
        @JvmStatic
        var factory: TutorialContentFactory by mutableLazy { DefaultTutorialContentFactory() }
    }

}
