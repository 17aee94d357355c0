package de.ralmetra.app.android.ui.account

import android.content.Context

/**
 * Hands a screen's context to a view model call (UsageDataActivity → UsageDataViewModel.loadViewState),
 * which reads the advertising id through it.
 */
class ContextProvider(val context: Context)
