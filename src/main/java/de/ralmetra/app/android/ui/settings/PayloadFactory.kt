/*
 * Builds the view model's Payload; the Payload constructor calls the supplier at once, so the
 * advertising id lookup runs here, and a null supplier gives null info.
 */
package de.ralmetra.app.android.ui.settings

import de.ralmetra.app.android.domain.account.AdIdInfoSupplier
import de.ralmetra.app.android.models.account.UserProfile

internal object PayloadFactory : (UserProfile, AdIdInfoSupplier?) -> UsageDataViewModel.Payload {
    override fun invoke(userProfile: UserProfile, supplier: AdIdInfoSupplier?) =
        UsageDataViewModel.Payload(userProfile, supplier)
}
