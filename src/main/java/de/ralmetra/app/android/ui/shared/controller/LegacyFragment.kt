/*
 * Base for presenter-driven fragments without a view binding: inflateView returns null and creates
 * no binding, while createBinding and EmptyViewBinding.getRoot throw UnsupportedOperationException
 * if ever reached.
 */
package de.ralmetra.app.android.ui.shared.controller

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

abstract class LegacyFragment<P : Presenter<*>> :
    PresenterFragment<P, String, LegacyFragment.EmptyViewBinding>() {

    final override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): EmptyViewBinding =
        throw UnsupportedOperationException()

    final override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    class EmptyViewBinding : ViewBinding {
        override fun getRoot(): View = throw UnsupportedOperationException()
    }
}
