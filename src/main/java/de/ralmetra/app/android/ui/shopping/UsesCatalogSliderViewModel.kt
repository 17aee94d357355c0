/*
 * Loads catalogs for the catalog slider and keeps its gallery position. The liveData block emits
 * Loading first. It then emits Success with the list or Error with no payload, depending on which
 * side of the Either GetCatalogs returns. currentPosition is a plain field read and written
 * through PromotionCatalogsAdapter.create.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import arrow.core.Either
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.shopping.GetCatalogs
import de.ralmetra.app.android.models.shopping.Catalog
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import javax.inject.Inject

@HiltViewModel
class UsesCatalogSliderViewModel @Inject constructor(
    val getCatalogs: GetCatalogs
) : ViewModel() {
    var currentPosition = 0

    /**
     * The block starts when the LiveData is first observed. If observers return within 5000 ms it
     * keeps running; otherwise it is cancelled and reruns on the next observe.
     */
    val catalogs: LiveData<UiState<List<Catalog>, Unit>> = liveData(
        context = viewModelScope.coroutineContext,
        timeoutInMs = 5000
    ) {
        emit(UiState.Loading<List<Catalog>, Unit>(false))
        when (val catalogResult = getCatalogs()) {
            is Either.Right -> emit(UiState.Success<List<Catalog>, Unit>(catalogResult.value))
            is Either.Left -> emit(UiState.Error<List<Catalog>, Unit>(null))
        }
    }
}
