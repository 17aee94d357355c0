/*
 * Hilt-injected view model exposing one StateEvent LiveData that observers can both read and post
 * to, plus a mutable dataEvent that starts out consumed.
 */
package de.ralmetra.app.android.ui.cart

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import de.ralmetra.app.android.ui.shared.controller.lifecycle.StateEvent

import javax.inject.Inject

@HiltViewModel
class CheckoutViewModel @Inject constructor() : ViewModel() {

    private val mutableState = MutableLiveData<StateEvent>()

    val state: MutableLiveData<StateEvent> = mutableState

    var dataEvent: StateEvent.DataEvent<*> = StateEvent.DataEvent.Consumed<Any>()
}
