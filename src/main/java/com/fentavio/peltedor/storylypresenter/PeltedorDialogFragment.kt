package com.fentavio.peltedor.storylypresenter

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import java.lang.ref.WeakReference

/**
 * Hosts the stories dialog in the activity's fragment manager, so the host's fragments shown over
 * the stories (child fragments) live and go with it.
 */
internal class PeltedorDialogFragment : DialogFragment() {

    /** The stories dialog this fragment shows; gone after the activity was recreated. */
    var internalPeltedorDialog: WeakReference<out Dialog?>? = null

    /** The root view of the stories dialog, over which the host's fragments show. */
    var internalRootView: WeakReference<out View?>? = null

    /** Called each time the fragment starts, with the dialog on screen. */
    var onFragmentStart: (() -> Unit)? = null

    /** Called when the stories dialog is gone. */
    var onFragmentDismiss: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        internalPeltedorDialog?.get() ?: super.onCreateDialog(savedInstanceState)

    override fun onStart() {
        super.onStart()
        // A fragment restored without its stories dialog has nothing to show.
        if (internalPeltedorDialog?.get() == null) {
            dismissAllowingStateLoss()
            return
        }
        onFragmentStart?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFragmentDismiss?.invoke()
    }

    /** Closes every fragment the host showed over the stories. */
    fun dismissAllFragments() {
        if (!isAdded) return
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().forEach { it.dismissAllowingStateLoss() }
        childFragmentManager.popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Closes the fragment the host showed last over the stories. */
    fun dismissLatestFragment() {
        if (!isAdded) return
        val latest = childFragmentManager.fragments.lastOrNull() ?: return
        if (latest is DialogFragment) {
            latest.dismissAllowingStateLoss()
        } else {
            childFragmentManager.beginTransaction().remove(latest).commitAllowingStateLoss()
        }
    }
}
