/*
 * Adapts a single target to the Rx Consumer and BiConsumer interfaces and to a bottom navigation
 * listener. Selecting an item passes navigation to NavigationUI, with the target used as the
 * NavHostController. A one-argument accept with id 0 writes a bitmap as a PNG into the app's
 * private files and then publishes it through the QrCodeManager's subject; other ids forward the
 * item to a FunctionDispatcher. A two-argument accept passes both values to the target, cast as
 * t_2.
 */
package de.ralmetra.app.android.ui.wallet

import android.content.Context
import android.graphics.Bitmap
import android.view.MenuItem
import androidx.compose.foundation.text.selection.t_2
import androidx.navigation.NavHostController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationBarView
import io.reactivex.functions.BiConsumer
import io.reactivex.functions.Consumer
import java.io.FileNotFoundException
import java.io.IOException
import java.util.Optional
import de.ralmetra.toolbox.android.view.FunctionDispatcher
import timber.log.Timber

class WalletNavigationHandler(
    private val target: Any,
    private val id: Int
) : Consumer<Any>, BiConsumer<Any, Any>, NavigationBarView.OnItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem) = NavigationUI.onNavDestinationSelected(item, target as NavHostController)

    override fun accept(item: Any) {
        when (id) {
            0 -> with(target as QrCodeManager) {
                val bitmap = item as Bitmap
                try {
                    // MODE_PRIVATE replaces any existing qr_code.png and keeps the file private to
                    // the app.
                    context.openFileOutput("qr_code.png", Context.MODE_PRIVATE).run {
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, this)
                        close()
                    }
                    // The bitmap is emitted only after the write and close succeed; if either
                    // exception occurs, it is logged and nothing is emitted.
                    qrCodeSubject.onNext(Optional.of(bitmap))
                } catch (exception: FileNotFoundException) {
                    Timber.e(exception, "qr file was not found: %s", exception.message)
                } catch (exception: IOException) {
                    Timber.e(exception, "could not close FileOutputStream: %s", exception.message)
                }
            }
            else -> (target as FunctionDispatcher).invoke(item)
        }
    }

    override fun accept(p1: Any, p2: Any) {
        onSelectionChanged(p1, p2)
    }

    fun onSelectionChanged(p1: Any, p2: Any) {
        (target as t_2).invoke(p1, p2)
    }
}
