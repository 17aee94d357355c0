/*
 * Hilt view model that turns the navigation arguments in SavedStateHandle into a stream of page
 * load results. createUiState combines a refresh counter with the page name, the preview flag and
 * the preview token, and every change restarts the repository load. reload only bumps the counter,
 * which forces a new load with the same arguments.
 */
package de.ralmetra.app.feature.pages.ui

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.feature.campaign.CampaignRepository
import de.ralmetra.app.feature.pages.PageResult
import de.ralmetra.app.feature.pages.PagesRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class PageViewModel
    @Inject
    constructor(
        private val repository: PagesRepository,
        private val savedStateHandle: SavedStateHandle,
        adapter: PageViewModelAdapter,
        campaignRepository: CampaignRepository,
    ) : BasePageViewModel(
            adapter = adapter,
            campaignRepository = campaignRepository,
        ) {
        // Its value is never read; only its changes matter, because each one gives combine a new
        // emission on reload.
        private val refreshCounter = MutableStateFlow(0)

        // Missing keys default to an empty page name, no preview and a null token. flatMapLatest
        // cancels the previous loadPage flow whenever a new triple arrives, so results for an
        // outdated set of arguments stop being collected.
        override fun createUiState(): Flow<PageResult> =
            combine(
                refreshCounter,
                savedStateHandle.getStateFlow(PAGE_KEY, ""),
                savedStateHandle.getStateFlow(IS_PREVIEW_KEY, false),
                savedStateHandle.getStateFlow<String?>(PREVIEW_TOKEN_KEY, null),
            ) { _, page, isPreview, previewToken ->
                Triple(page, isPreview, previewToken)
            }.flatMapLatest { (page, isPreview, previewToken) ->
                repository.loadPage(page, previewToken, isPreview)
            }

        override fun reload() {
            // StateFlow drops a value equal to the current one, so the counter has to change, for
            // example from 0 to 1, before combine emits the unchanged triple again.
            refreshCounter.value += 1
        }

        companion object {
            private const val PAGE_KEY = "page"
            private const val IS_PREVIEW_KEY = "isPreview"
            private const val PREVIEW_TOKEN_KEY = "previewToken"
        }
    }
