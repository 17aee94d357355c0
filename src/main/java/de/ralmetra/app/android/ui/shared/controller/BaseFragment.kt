/*
 * Base fragment holding a view binding for the lifetime of its view and an Rx disposable container
 * for the lifetime of the fragment. onCreateView calls inflateView, which asks the subclass for a
 * binding and stores it. onDestroyView clears the binding, and onDestroy disposes all collected
 * subscriptions.
 */
package de.ralmetra.app.android.ui.shared.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import io.reactivex.disposables.CompositeDisposable

@Deprecated(message = "")
abstract class BaseFragment<VIEW_BINDING : ViewBinding> : Fragment(), UIController<VIEW_BINDING> {
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    @JvmField
    var binding: VIEW_BINDING? = null

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VIEW_BINDING

    open fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        var binding: VIEW_BINDING = createBinding(inflater, container)
        this.binding = binding
        return binding.root
    }

    final override fun setBindingAction(block: (VIEW_BINDING) -> Unit) {
        // Runs block only while a binding exists, so it is skipped before the view is inflated and
        // after onDestroyView.
        binding?.let(block)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflateView(inflater, container)


    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
