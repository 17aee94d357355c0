/*
 * Forwards each accordion expand or collapse from the screen to
 * LandingPageViewModel.toggleAccordionPanel, passing the item and its new expanded flag unchanged.
 */
package de.ralmetra.app.android.ui.landingpage

import de.ralmetra.app.android.models.landingpage.LandingPageComponent

class AccordionToggleAction(
    private val receiver: LandingPageViewModel
) : (LandingPageComponent.Accordion.AccordionItem, Boolean) -> Unit {

    override fun invoke(
        item: LandingPageComponent.Accordion.AccordionItem,
        isExpanded: Boolean
    ) {
        receiver.toggleAccordionPanel(item, isExpanded)
    }
}
