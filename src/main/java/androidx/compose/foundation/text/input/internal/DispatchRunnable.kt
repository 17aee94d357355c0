/*
 * Defers one of several small UI actions until the runnable is run: type picks the branch, obj is
 * the target cast to the class that branch expects, and value is the integer each branch passes
 * on, as a consumer argument, a side sheet argument, a scroll position or an inserted adapter
 * position. The obj handed in must match the class its type expects, or the cast in run throws.
 */
package androidx.compose.foundation.text.input.internal

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.sidesheet.SideSheetBehavior
import com.wdullaer.materialdatetimepicker.date.DayPickerView

import java.util.function.IntConsumer

class DispatchRunnable(
    @JvmField val value: Int,
    @JvmField val type: Int,
    @JvmField val obj: Any?
) : Runnable {
    override fun run() {
        // Any type outside 0 to 5, negatives included, falls through to the last branch.
        when (type) {
            0 -> {
                (obj as IntConsumer).accept(value)
                return
            }
            1 -> {
                val behavior = obj as SideSheetBehavior<*>
                val view = behavior.p.get() as View?
                if (view != null) {
                    behavior.i(view, value, false)
                }
                return
            }
            2 -> {
                val view = obj as DayPickerView
                (view.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(value, 0)
                view.P(view.a)
                val listener = view.d
                listener?.a(value)
                return
            }
            3 -> {
                val view: RecyclerView = obj as com.fentavio.peltedor.zentabex.group.b_2
                view.adapter?.notifyItemInserted(value)
                return
            }
            4 -> {
                com.fentavio.peltedor.zentabex.group.h_2.f(
                    obj as com.fentavio.peltedor.zentabex.group.h_2,
                    value
                )
                return
            }
            5 -> {
                val view: RecyclerView = obj as com.fentavio.peltedor.storylypresenter.c
                view.adapter?.notifyItemInserted(value)
                return
            }
            else -> {
                com.fentavio.peltedor.storylypresenter.m.g(
                    obj as com.fentavio.peltedor.storylypresenter.m,
                    value
                )
                return
            }
        }
    }
}
