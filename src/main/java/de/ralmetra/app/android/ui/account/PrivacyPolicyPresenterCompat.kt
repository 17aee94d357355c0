/*
 * Adapts the suspending PrivacyController.accept into an RxJava Single that runs the call when
 * subscribed and emits its Boolean result.
 */
package de.ralmetra.app.android.ui.account

import de.ralmetra.app.android.business.PrivacyController
import de.ralmetra.app.android.models.legals.Legals
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

internal fun rxAcceptLegals(controller: PrivacyController, legals: Legals): Single<Boolean> =
    rxSingle { controller.accept(legals) }
