package de.ralmetra.app.android.ui.shared.controller

import androidx.viewbinding.ViewBinding
import de.ralmetra.app.android.ui.campaign.CampaignsViewModel

interface AttentiveUIController<DATA, VIEW_BINDING : ViewBinding> : UIController<VIEW_BINDING> {
    val viewModel: CampaignsViewModel

    fun onDataLoaded(data: DATA)

    fun showError()

    /**
     * Empty data and failures both fall back to showError unless this is overridden.
     */
    fun showEmptyOrFailure() {
        showError()
    }

    fun onStateIdle() {
    }
}
