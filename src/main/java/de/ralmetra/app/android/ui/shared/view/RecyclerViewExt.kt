/*
 * Returns the first visible position for a LinearLayoutManager, or -1 otherwise.
 */
package de.ralmetra.app.android.ui.shared.view

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.firstVisiblePosition(): Int =
    (layoutManager as? LinearLayoutManager)?.findFirstVisibleItemPosition() ?: -1
