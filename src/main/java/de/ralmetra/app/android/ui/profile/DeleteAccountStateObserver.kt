/*
 * Reacts to each delete-account state from the view model by updating the password page's holder
 * with a loading indicator, a dialog or a snackbar. Waiting turns loading on. Success, wrong
 * password and error each turn it off before showing their result. Success opens the login screen,
 * using the holder's context to build the intent.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.ui.login.LoginActivity
import de.ralmetra.app.android.ui.product.ProductDetailsMessageMapper
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.view.AnchorView
import de.ralmetra.app.android.ui.shared.view.Dialogs

internal class DeleteAccountStateObserver(
    private val holder: DeleteAccountActivity.Adapter.EnterPasswordViewHolder,
    private val activity: DeleteAccountActivity,
) : (DeleteAccountViewModel.DeleteAccountState) -> Unit {

    override fun invoke(state: DeleteAccountViewModel.DeleteAccountState) {
        when (state) {
            is DeleteAccountViewModel.DeleteAccountState.NoInternetConnection -> {
                // The no-connection case leaves the loading indicator unchanged and only shows a
                // message dialog.
                Dialogs.showMessageDialog(
                    context = holder.context,
                    message = { ProductDetailsMessageMapper(16).invoke(it) as CharSequence },
                )
            }

            is DeleteAccountViewModel.DeleteAccountState.Waiting -> {
                holder.showLoading(true)
            }

            is DeleteAccountViewModel.DeleteAccountState.Success -> {
                holder.showLoading(false)
                // This only starts the login activity and does not finish the current one.
                activity.startActivity(LoginActivity.createIntent(holder.context))
            }

            is DeleteAccountViewModel.DeleteAccountState.WrongPassword -> {
                holder.showLoading(false)
                // The title, button text and message are each passed as a lambda, so the dialog
                // resolves them when it builds itself.
                Dialogs.showMessageDialog(
                    context = holder.context,
                    title = { ProductDetailsMessageMapper(17).invoke(it) as String },
                    positiveButtonText = { ProductDetailsMessageMapper(18).invoke(it) as CharSequence },
                    message = { ProductDetailsMessageMapper(19).invoke(it) as CharSequence },
                )
            }

            is DeleteAccountViewModel.DeleteAccountState.Error -> {
                holder.showLoading(false)
                // The snackbar is attached to the holder's item view rather than to the activity.
                ErrorHandler.showSnackbar(
                    holder.itemView,
                    AnchorView.WalletFab
                )
            }
        }
    }
}
