/*
 * Finds the nearest ViewModelStoreOwner tagged on the view or its ancestors and returns that
 * owner's store.
 */
package de.ralmetra.app.android.ui.shared

import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.R

private class ViewTreeStoreProducer(private val view: View) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        var currentView: View = view
        // The view's own tag wins over any ancestor's.
        var viewModelStoreOwner = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        while (viewModelStoreOwner == null && currentView.parent is View) {
            currentView = currentView.parent as View
            viewModelStoreOwner = currentView.getTag(R.id.view_tree_view_model_store_owner) as ViewModelStoreOwner?
        }

        // If no view up to the root carries the tag, the !! throws NullPointerException.
        return viewModelStoreOwner!!.viewModelStore
    }
}
