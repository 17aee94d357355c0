/*
 * Fetches modelClass from this owner's store through a default ViewModelFactory, reusing any
 * instance already stored.
 */
package de.ralmetra.app.android.ui.shared

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

fun <T : ViewModel> ViewModelStoreOwner.provideViewModel(modelClass: Class<T>): T =
    ViewModelProvider(this, ViewModelFactory())[modelClass]
