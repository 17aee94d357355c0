/*
 * Loads one slider's banners by its CRM banner position and a category, and publishes the result
 * as UiState. load returns at once for a null slider. Otherwise it launches in viewModelScope, so
 * the request is cancelled when the view model is cleared. It asks GetContent using a ByPosition
 * strategy and sets state to Success, holding the headline and the mapped banners, or to Error
 * with no payload.
 */
package de.ralmetra.app.android.ui.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.banner.GetContent
import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.android.models.shopping.BannerSlider
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class BannerSliderViewModel @Inject constructor(
    private val contentUseCase: GetContent,
) : ViewModel() {

    /**
     * Starts with no value, so observers receive nothing until a load finishes.
     */
    private val mutableState: MutableLiveData<UiState<BannerSliderUiModel, Unit>> = MutableLiveData()
    val state: LiveData<UiState<BannerSliderUiModel, Unit>> = mutableState

    fun load(slider: BannerSlider?, category: Content.Category) {
        slider ?: return
        viewModelScope.launch {
            val strategy =
                GetContent.Strategy.ByPosition(
                    position = slider.crmBannerPosition,
                    category = category,
                )
            // viewModelScope runs on the main dispatcher, which is what setting value directly
            // requires. On Left, the error value is dropped and Error carries null.
            when (val result = contentUseCase(strategy)) {
                is Either.Right ->
                    mutableState.value = UiState.Success(
                        data = BannerSliderUiModel(
                            headline = slider.headline,
                            banners = BannerDisplayModel.fromContents(result.value),
                        ),
                    )
                is Either.Left ->
                    mutableState.value = UiState.Error(null)
            }
        }
    }
}
