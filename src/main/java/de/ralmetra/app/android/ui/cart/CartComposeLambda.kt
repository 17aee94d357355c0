/*
 * Acts as a two-argument callback whose arguments arrive untyped and are cast inside each branch,
 * so each caller must pass exactly the types its branch expects. The entry and payment branches
 * forward to the adapter held as owner. The last branch only builds and returns an Intent and does
 * not start it.
 */
package de.ralmetra.app.android.ui.cart

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalContext
import de.ralmetra.app.android.ui.account.PrefillUserInfo
import de.ralmetra.app.android.ui.account.RegistrationActivity
import de.ralmetra.app.android.ui.login.LoginInputView
import de.ralmetra.designsystem.RsmTheme
import de.ralmetra.toolbox.android.content.displayMetrics

// type 0: quantity update of a cart entry, 1: payment methods content, else: registration intent for the checkout login
class CartComposeLambda(val type:Int, val owner:Any?, val item:Any?) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1:Any?, p2:Any?):Any? {
        when(type) {
            0 -> {
                (owner as CartAdapter).onUpdateEntry.invoke(p2 as Int, item as CartUiModel.CartListItem.CartEntryModel)
                return Unit
            }
            1 -> {
                val adapter = owner as CartAdapter
                val model = item as CartUiModel.CartListItem.PaymentMethods
                val it = p1 as Composer
                val changed = p2 as Int
                // Only masks 1 and 3 of the changed flags are passed on; a false result skips this
                // group through skipToGroupEnd instead of emitting content.
                if(it.p(changed and 1, (changed and 3) != 2)) {
                    val context = it.consume(LocalContext)
                    // a quarter of the screen width, remembered until the context changes
                    val contextChanged = it.M(context)
                    var remembered = it.rememberedValue()
                    if(contextChanged || remembered === Composer.Empty) {
                        val displayMetrics = context.displayMetrics()
                        // Integer division truncates, so a 1080-pixel-wide display gives 270, and
                        // a 1081-pixel one also gives 270.
                        remembered = displayMetrics.widthPixels / 4
                        it.updateRememberedValue(remembered)
                    }
                    // The remembered slot holds Any, so it is read back through Number.
                    val maxWidthPx = (remembered as Number).toInt()
                    RsmTheme(adapter.imageLoader,
                        null,
                        androidx.compose.runtime.internal.b(-1005356592, androidx.navigation3.runtime.d(maxWidthPx, 2, model), it),
                        it,
                        384,
                        2)
                } else {
                    it.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val inputView = owner as LoginInputView
                val fragment = item as CheckoutLoginFragment
                val prefillUserInfo = p1 as PrefillUserInfo
                val model = p2 as String?
                return RegistrationActivity.createIntent(inputView.context, prefillUserInfo, model, fragment.reminderController.value)
            }
        }
    }
}
