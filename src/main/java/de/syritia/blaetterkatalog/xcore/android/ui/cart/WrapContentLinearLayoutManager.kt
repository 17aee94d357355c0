/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException from the base class
 * and logs it at debug level instead of letting it propagate. Each constructor only forwards to
 * the matching LinearLayoutManager constructor.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.cart

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import timber.log.Timber

/**
 * Catches an [IndexOutOfBoundsException] thrown while laying out the children
 */
class WrapContentLinearLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(context,
        orientation,
        reverseLayout)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context,
        attrs,
        defStyleAttr,
        defStyleRes)

    /**
     * When the exception is caught, the rest of the base layout pass is skipped, so the children
     * keep whatever layout it had reached.
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            Timber.d("meet a IOOBE in RecyclerView%s", e)
        }

    }
}
