/*
 * Gives the OkHttp fetcher a function that builds Coil's ConnectivityChecker from a Context.
 */
package de.ralmetra.app.android.provider

import android.content.Context

class ConnectivityChecker : (Context) -> coil3.network.ConnectivityChecker {
    override fun invoke(ctx: Context): coil3.network.ConnectivityChecker =
        coil3.network.ConnectivityChecker(ctx)
}
