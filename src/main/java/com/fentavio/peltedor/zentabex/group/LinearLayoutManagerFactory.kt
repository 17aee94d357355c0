/*
 * Each call builds a new vertical, non-reversed ExtraSpaceLinearLayoutManager, which lays out one
 * screen height beyond each edge of the visible area.
 */
package com.fentavio.peltedor.zentabex.group

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class LinearLayoutManagerFactory(private val context: Context) : () -> LinearLayoutManager {
    override fun invoke(): LinearLayoutManager {
        return ExtraSpaceLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    }
}
