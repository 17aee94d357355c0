/*
 * Owns a CompositeDisposable for subclasses and clears it in onCleared.
 */
package de.ralmetra.app.android.ui.shared.controller.lifecycle

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {

    val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
