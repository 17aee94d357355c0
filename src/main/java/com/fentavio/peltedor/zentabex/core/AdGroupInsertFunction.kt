/*
 * Inserts an ad group after its host group in the reels dialog's list and notifies the adapter. A
 * null dialog or group view skips everything.
 */
package com.fentavio.peltedor.zentabex.core

import android.os.Handler
import android.os.Looper
import com.fentavio.peltedor.data.PeltedorGroupItem

internal class AdGroupInsertFunction(private val view: STRZentaBexView) : (PeltedorGroupItem, PeltedorGroupItem) -> Unit {
    override fun invoke(peltedorGroupItem: PeltedorGroupItem, adPeltedorGroupItem: PeltedorGroupItem) {
        view.reelsDialog?.groupView?.run {
            // The ad group goes right after the group it belongs to
            val index = this.peltedorGroupItems.indexOf(peltedorGroupItem) + 1
            this.peltedorGroupItems.add(index, adPeltedorGroupItem)
            // The list changes at once, but the adapter is told later, on the main thread.
            Handler(Looper.getMainLooper()).post {
                this.adapter?.notifyItemInserted(index)
            }
        }
    }
}
