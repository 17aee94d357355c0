/*
 * Keeps seven tutorial controllers in priority order, with OpenScannerTutorialController first and
 * QuickCountTutorialController last. Callers can remove controllers by their exact class, which
 * shortens the list for every later reader of this provider.
 */
package com.lorrilix.core.tutorial

import com.lorrilix.core.tutorial.controller.AgeVerificationTutorialController
import com.lorrilix.core.tutorial.controller.AutoScanTutorialController
import com.lorrilix.core.tutorial.controller.BaseTutorialController
import com.lorrilix.core.tutorial.controller.FindReceiptsTutorialController
import com.lorrilix.core.tutorial.controller.OpenScannerTutorialController
import com.lorrilix.core.tutorial.controller.QuickCountTutorialController
import com.lorrilix.core.tutorial.controller.ReceiptDownloadTutorialController
import com.lorrilix.core.tutorial.controller.ScanMultipleItemsInSuccessionTutorialController
import com.lorrilix.util.util.mutableLazy

internal open class TutorialControllerProvider {

    /**
     * The property is open and mutable, so a subclass may supply a different list or the list can
     * be replaced outright.
     */
    open var prioritisedTutorialControllers: MutableList<BaseTutorialController> by mutableLazy {
        mutableListOf<BaseTutorialController>(
            OpenScannerTutorialController(),
            AgeVerificationTutorialController(),
            AutoScanTutorialController(),
            ScanMultipleItemsInSuccessionTutorialController(),
            FindReceiptsTutorialController(),
            ReceiptDownloadTutorialController(),
            QuickCountTutorialController()
        )
    }

    fun removeTutorial(tutorialClass: Class<out BaseTutorialController>) {
        // Matching uses javaClass equality, not an is-check, so subclasses of tutorialClass are
        // kept. Every instance of that exact class is removed, and a class that is not in the list
        // leaves it unchanged.
        prioritisedTutorialControllers.removeAll { it.javaClass == tutorialClass }
    }

    /**
     * Being inline and reified lets the class be given as a type argument, as in
     * removeTutorial<QuickCountTutorialController>(). It matches the same way as the overload
     * above.
     */
    inline fun <reified T : BaseTutorialController> removeTutorial() {
        prioritisedTutorialControllers.removeAll { it.javaClass == T::class.java }
    }
}
