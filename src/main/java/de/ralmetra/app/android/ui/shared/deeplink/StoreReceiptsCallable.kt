/*
 * When called, opens MainActivity on the MORE tab at moreStartFragment and passes the constructor
 * flag as the isStoreReceiptsSelected extra. It returns true once startActivity has been called.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import android.content.Context
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.main.MainActivity
import de.ralmetra.app.android.ui.main.MainNavigationController
import java.util.concurrent.Callable

class StoreReceiptsCallable(@JvmField val context: Context, @JvmField val storeReceiptsSelected: Boolean
): Callable<Boolean> {
     override fun call(): Boolean {

        val intentForTab =
            MainActivity.createIntentForTab(context, MainNavigationController.Tab.MORE, R.id.moreStartFragment, false)
        intentForTab.putExtra("isStoreReceiptsSelected", storeReceiptsSelected)
        context.startActivity(intentForTab)
        return true

    }

}
