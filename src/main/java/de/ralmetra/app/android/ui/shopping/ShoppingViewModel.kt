/*
 * Builds shopping-category UI state as LiveData: loading first, then a maintenance error, a
 * generic error or the category list. After a use-case result it publishes the saved "categoryId"
 * argument as a one-shot event, so the screen can open that category.
 */
package de.ralmetra.app.android.ui.shopping

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.shared.IsShoppingMaintenanceActive
import de.ralmetra.app.android.domain.shopping.GetShoppingCategories
import de.ralmetra.app.android.models.shopping.ShoppingCategory
import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent
import de.ralmetra.app.android.ui.shared.controller.lifecycle.UiState
import javax.inject.Inject

@HiltViewModel
class ShoppingViewModel @Inject constructor(
    savedState: SavedStateHandle,
    private val shoppingCategoriesUseCase: GetShoppingCategories,
    private val isShoppingMaintenanceActive: IsShoppingMaintenanceActive
) : ViewModel() {
    interface Error {
        data object ShoppingMaintenanceActive : Error
    }

    val shoppingCategories = liveData<UiState<List<ShoppingCategory>, Error>>(context = viewModelScope.coroutineContext) {
        emit(UiState.Loading(false))

        if (isShoppingMaintenanceActive()) {
            emit(UiState.Error(Error.ShoppingMaintenanceActive))
            // Returning here skips the use case, and categories never gets a value on this path.
            return@liveData
        }

        // A Left result becomes an error with a null payload; only maintenance carries a typed
        // Error.
        emit(
            shoppingCategoriesUseCase(Unit).fold(
                ifLeft = { UiState.Error(null) },
                ifRight = { categories -> UiState.Success(categories) }
            )
        )

        // Runs after both success and failure; without a saved id it emits Consumed, so observers
        // have nothing to act on.
        mutableCategories.value = savedState.get<String>("categoryId")
            ?.let { StateEvent.DataEvent.Triggered(it) }
            ?: StateEvent.DataEvent.Consumed()
    }

    /**
     * Declared after shoppingCategories but still ready when the builder runs, because that block
     * starts only once the LiveData is observed, after construction.
     */
    private val mutableCategories = MutableLiveData<StateEvent.DataEvent<String>>()
    val categories: LiveData<StateEvent.DataEvent<String>> = mutableCategories
}
