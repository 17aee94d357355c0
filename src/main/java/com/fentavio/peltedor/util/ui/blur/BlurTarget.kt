package com.fentavio.peltedor.util.ui.blur

import android.content.Context
import android.widget.FrameLayout

/**
 * The view whose area of the parent [BlurController] blurs.
 */
internal open class BlurTarget(context: Context) : FrameLayout(context)
