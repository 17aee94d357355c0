/*
 * Notifies a listener when a tutorial controller starts, is cancelled or completes, passing the
 * controller whose state changed.
 */
package com.lorrilix.core.tutorial

import com.lorrilix.core.tutorial.controller.BaseTutorialController

internal interface TutorialControllerStateListener {
    fun tutorialControllerDidStartTutorial(controller: BaseTutorialController)
    fun tutorialControllerDidCancelTutorial(controller: BaseTutorialController)
    fun tutorialControllerDidCompleteTutorial(controller: BaseTutorialController)
}
