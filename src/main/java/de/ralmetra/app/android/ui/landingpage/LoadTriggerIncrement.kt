/*
 * Raises the view model's loadTrigger by one per call; for example, 3 becomes 4.
 */
package de.ralmetra.app.android.ui.landingpage

class LoadTriggerIncrement(
    private val receiver: LandingPageViewModel
) : (() -> Unit) {

    override fun invoke() {
        receiver.loadTrigger.value = receiver.loadTrigger.value + 1
    }
}
