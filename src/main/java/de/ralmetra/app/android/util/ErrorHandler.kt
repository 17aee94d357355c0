package de.ralmetra.app.android.util

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Shows the older screens' error messages. As a [Consumer] it takes the errors of a subscription
 * whose failure needs no message of its own.
 */
object ErrorHandler : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }

    @JvmStatic
    fun showToastError(context: Context?) {
        context ?: return
        Toast.makeText(context, R.string.error_general, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showError(context: Context?) {
        context ?: return
        Toast.makeText(context, R.string.error_loading, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showNetworkError(context: Context?) {
        context ?: return
        Toast.makeText(context, R.string.error_no_internet_connection, Toast.LENGTH_LONG).show()
    }

    @JvmStatic
    fun showSnackbarError(view: View) {
        Snackbar.make(view, R.string.error_general, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A dialog that needs an Activity was asked for from a context that has none: nothing is
     * shown, the failure is logged.
     */
    @JvmStatic
    fun reportMissingActivity(context: Context?) {
        Timber.e(IllegalStateException("No activity in context $context"))
    }
}
