package com.google.android.gms.oss.licenses.v2

import android.app.Activity
import androidx.compose.runtime.snapshots.SnapshotStateList

/** The list screen's back action: closes the licences activity. */
internal class ActivityFinishCallback(private val activity: Activity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

/** A click on the list's item at an index opens that licence's detail screen. */
internal class ItemClickCallback(private val items: SnapshotStateList<LicenseDetailKey>) : (Int) -> Unit {
    override fun invoke(index: Int) {
        items.add(LicenseDetailKey(index))
    }
}
