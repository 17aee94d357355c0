package de.ralmetra.app.android.ui.shared.controller

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import de.ralmetra.app.business.repository.RemoteConfigRepository
import io.reactivex.disposables.CompositeDisposable

/**
 * Activity counterpart of [BaseFragment]: holds the binding and the disposables of the screen and
 * hands the remote config to the subclass once the screen is in front.
 */
@Deprecated(message = "")
abstract class BaseActivity<VIEW_BINDING : ViewBinding> : AppCompatActivity(), UIController<VIEW_BINDING> {
    @JvmField
    val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Null until a subclass sets it in setupBinding.
     */
    @JvmField
    var binding: VIEW_BINDING? = null

    abstract fun getRemoteConfigRepository(): RemoteConfigRepository

    abstract fun setupBinding()

    abstract fun createViewBinding(): ViewBinding

    /**
     * Runs each time the screen comes to the front with the remote config in place.
     */
    open fun onConfigReady() {}

    /**
     * Runs block only while a binding exists; otherwise nothing happens.
     */
    final override fun setBindingAction(action: VIEW_BINDING.() -> Unit) {
        binding?.let(action)
    }

    /**
     * The root view of the layout set with setContentView.
     */
    fun findRootView(): View = window.decorView.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)

    override fun onResume() {
        super.onResume()
        onConfigReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After dispose, a CompositeDisposable disposes anything added to it.
        disposables.dispose()
    }
}
