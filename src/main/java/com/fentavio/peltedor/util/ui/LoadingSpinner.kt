package com.fentavio.peltedor.util.ui

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar

/**
 * A spinner centred in [container], hidden until shown. Delayed shows are posted on [handler], so
 * that a hide can drop those still pending.
 */
internal class LoadingSpinner(container: ViewGroup, context: Context) {

    val handler = Handler(Looper.getMainLooper())

    val view: View = ProgressBar(context).apply {
        isIndeterminate = true
        visibility = View.INVISIBLE
    }

    init {
        container.addView(
            view,
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )
    }
}
