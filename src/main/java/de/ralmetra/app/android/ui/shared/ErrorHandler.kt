/*
 * Shows error feedback as a snackbar or as toasts, using fixed string resources rather than the
 * throwable's own message.
 */
package de.ralmetra.app.android.ui.shared

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.showViewSnackbar
import de.ralmetra.designsystem.core.atom.errorStyle
import java.net.HttpURLConnection
import retrofit2.HttpException

object ErrorHandler {

    /**
     * Shows the general error; without an anchor view the wallet button anchors it. Null when the
     * view is detached.
     */
    fun showSnackbar(view: View, anchorView: AnchorView?): Snackbar? {
        return view.showViewSnackbar(
            style = errorStyle,
            anchorView = anchorView ?: AnchorView.WalletFab
        ) { getString(R.string.error_general) }
    }

    fun handleError(context: Context, throwable: Throwable) {
        // An HttpException other than 404 adds a server-down toast first, and showError follows
        // for every throwable. So a 500 shows both toasts, while a 404 shows only the loading
        // error.
        if (throwable is HttpException && throwable.code() != HttpURLConnection.HTTP_NOT_FOUND) {
            Toast.makeText(context, context.getString(R.string.error_serve_down), Toast.LENGTH_LONG)
                .show()
        }
        showError(context)
    }

    /**
     * Shows the loading-error text, which is separate from the general error below.
     */
    fun showError(context: Context) {
        Toast.makeText(context, context.getString(R.string.error_loading), Toast.LENGTH_LONG).show()
    }

    fun showGeneralError(context: Context) {
        Toast.makeText(context, context.getString(R.string.error_general), Toast.LENGTH_LONG).show()
    }
}
