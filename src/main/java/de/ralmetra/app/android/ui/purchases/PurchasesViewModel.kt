/*
 * Holds whether store receipts are selected as a state flow, seeded once from the saved state
 * handle.
 */
package de.ralmetra.app.android.ui.purchases

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class PurchasesViewModel
    @Inject
    constructor(
        ssh: SavedStateHandle,
    ) : ViewModel() {
        // A missing or null entry compares unequal to true, so it starts false; later flow changes
        // are not written back to the handle.
        val storeReceiptsSelectedState = MutableStateFlow(ssh.get<Boolean>("isStoreReceiptsSelected") == true)

        companion object {
            const val IS_STORE_RECEIPTS_SELECTED = "isStoreReceiptsSelected"
        }
    }
