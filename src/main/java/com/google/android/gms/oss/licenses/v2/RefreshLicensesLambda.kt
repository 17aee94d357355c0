/*
 * Suspending action that ignores its scope and asks the view model to load the licenses again.
 */
package com.google.android.gms.oss.licenses.v2

import kotlinx.coroutines.CoroutineScope

internal class RefreshLicensesLambda(private val viewModel: LicensesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadLicenses()
    }
}
