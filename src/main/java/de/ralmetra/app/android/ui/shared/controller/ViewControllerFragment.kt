/*
 * Creates the view controller from the binding right after the base fragment inflates its view. It
 * then calls the controller's bind in onViewCreated with the view lifecycle owner, and drops the
 * controller in onDestroy.
 */
package de.ralmetra.app.android.ui.shared.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

@Deprecated("")
@Suppress("DEPRECATION")
abstract class ViewControllerFragment<VIEW_BINDING : ViewBinding> :
    BaseFragment<VIEW_BINDING>() {

    private var controller: FragmentViewController<VIEW_BINDING>? = null

    protected abstract fun createController(binding: VIEW_BINDING): FragmentViewController<VIEW_BINDING>

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        val view = super.inflateView(inflater, container)
        // The binding must be non-null once super.inflateView returns; otherwise the !! throws
        // here.
        controller = createController(binding!!)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        controller = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        controller?.bind(activity, viewLifecycleOwner)
    }
}
