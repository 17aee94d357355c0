/*
 * While its fragment is started, replaces the navigation click of the toolbar in the fragment's
 * view with one that does nothing, and clears it on destroy. The fragment is held weakly, so if it
 * or its view is gone both callbacks do nothing.
 */
package de.ralmetra.app.android.ui.promotion

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import de.syritia.blaetterkatalog.xcore.android.R
import java.lang.ref.WeakReference

class ToolbarClickInterceptor(private val fragmentRef: WeakReference<Fragment>) :
    DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        val toolbar: Toolbar? = fragmentRef.get()?.view?.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener(null)
    }

    override fun onStart(owner: LifecycleOwner) {
        val toolbar: Toolbar? = fragmentRef.get()?.view?.findViewById(R.id.toolbar)
        toolbar?.setNavigationOnClickListener {
            // navigation clicks are consumed while started
        }
    }
}
