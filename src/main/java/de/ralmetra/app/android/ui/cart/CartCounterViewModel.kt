/*
 * Exposes the WatchCartCounter flow as LiveData collected in viewModelScope's context, so
 * collection ends when the ViewModel is cleared.
 */
package de.ralmetra.app.android.ui.cart

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.ralmetra.app.android.domain.cart.WatchCartCounter
import javax.inject.Inject

@HiltViewModel
class CartCounterViewModel @Inject constructor(counter: WatchCartCounter) : ViewModel() {

    val counterLiveData =
        counter().asLiveData(viewModelScope.coroutineContext)
}
