package com.fentavio.peltedor.util.ui

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * Watches the touches of [view]: each one is handed to [onTouch], and a fling that goes down more
 * than sideways calls [onSwipeDown]. The touches are not consumed, so the view still scrolls.
 */
@SuppressLint("ClickableViewAccessibility")
internal class SwipeGestureDetector(view: View) {

    var onSwipeDown: () -> Unit = {}
    var onTouch: (MotionEvent) -> Unit = {}

    private val detector = GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            val start = e1 ?: return false
            val dy = e2.y - start.y
            if (dy > 0 && dy > abs(e2.x - start.x)) {
                onSwipeDown()
                return true
            }
            return false
        }
    })

    init {
        view.setOnTouchListener { _, event ->
            onTouch(event)
            detector.onTouchEvent(event)
            false
        }
    }
}
