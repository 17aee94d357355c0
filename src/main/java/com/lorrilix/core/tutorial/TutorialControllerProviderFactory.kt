/*
 * Holds one process-wide, replaceable TutorialControllerProvider, created eagerly with the default
 * controller list.
 */
package com.lorrilix.core.tutorial

internal class TutorialControllerProviderFactory {

    companion object {
        @JvmStatic
        var tutorialProvider: TutorialControllerProvider = TutorialControllerProvider()
    }

}
