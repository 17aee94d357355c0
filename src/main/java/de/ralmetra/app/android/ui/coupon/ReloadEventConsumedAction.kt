/*
 * Marks the reload event consumed, so observers do not reload again.
 */
package de.ralmetra.app.android.ui.coupon

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

internal fun CouponsViewModel.reloadEventConsumedAction() {
    _reloadEventState.value = StateEvent.SimpleEvent.Consumed
}
