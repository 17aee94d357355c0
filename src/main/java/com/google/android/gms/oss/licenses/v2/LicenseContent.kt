package com.google.android.gms.oss.licenses.v2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation3.runtime.NavKey
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay

/** Moves between the licence list and the detail screens that were opened from it. */
object LicenseContent {
    /** Closes the detail screen opened last. */
    fun navigateBack(items: SnapshotStateList<LicenseDetailKey>) {
        items.removeLastOrNull()
    }
}

/**
 * The licences activity's content: the list (LicenseListKey) with each opened licence
 * (LicenseDetailKey) above it. Back from the list closes the activity.
 */
@Composable
fun LicenseContent(
    viewModel: LicensesViewModel = licensesViewModel(),
    title: String?,
    hasLicenses: Boolean,
) {
    val activity = LocalContext.current.findActivity()
    val items = remember { mutableStateListOf<LicenseDetailKey>() }
    val listContent = remember(viewModel, title, activity, hasLicenses) {
        LicenseListContent(viewModel, title, activity, hasLicenses, items)
    }
    val itemContent = remember(viewModel) { LicenseItemContent(viewModel, items) }
    NavDisplay(
        backStack = listOf<NavKey>(LicenseListKey.INSTANCE) + items,
        onBack = {
            if (items.isEmpty()) activity.finish() else LicenseContent.navigateBack(items)
        },
        entryProvider = entryProvider {
            entry<LicenseListKey> { key -> listContent.invoke(key, currentComposer, 0) }
            entry<LicenseDetailKey> { key -> itemContent.invoke(key, currentComposer, 0) }
        },
    )
}

/** The activity's LicensesViewModel, made by its default factory (an AndroidViewModel). */
@Composable
private fun licensesViewModel(): LicensesViewModel {
    val activity = LocalContext.current.findActivity()
    return remember(activity) {
        ViewModelProvider(activity as ViewModelStoreOwner)[LicensesViewModel::class.java]
    }
}

private tailrec fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> throw IllegalStateException("The licences screen runs in an activity")
}
