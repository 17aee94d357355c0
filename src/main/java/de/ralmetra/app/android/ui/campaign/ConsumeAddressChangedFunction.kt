package de.ralmetra.app.android.ui.campaign

/**
 * Invokes [CampaignsViewModel.consumeAddressChangedEvent] on the given view model.
 */
private class ConsumeAddressChangedFunction(
    private val viewModel: CampaignsViewModel,
) : () -> Unit {

    /**
     * Typed as () -> Unit so the view model call can be passed around as a plain callback.
     */
    override fun invoke() {
        viewModel.consumeAddressChangedEvent()
    }
}
