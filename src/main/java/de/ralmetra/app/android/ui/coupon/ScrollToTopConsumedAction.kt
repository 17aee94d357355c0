/*
 * Marks the scroll-to-top event consumed, so observers do not scroll again.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

internal fun CouponsViewModel.scrollToTopConsumedAction() {
    _scrollToTopEventState.value = StateEvent.SimpleEvent.Consumed
}
