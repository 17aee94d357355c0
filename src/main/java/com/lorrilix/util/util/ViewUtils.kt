/*
 * Static view helpers: set or clear the light status bar flag in a view's system UI visibility,
 * widen a child's touch target through its parent's touch delegate, and read the platform status
 * bar height in pixels.
 */
package com.lorrilix.util.util

import android.content.Context
import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View

class ViewUtils {
    companion object {

        @JvmStatic
        fun clearLightStatusBar(view: View) {
            var flags: Int = view.systemUiVisibility
            // We want to change tint color to white again.
            flags = flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            view.systemUiVisibility = flags
        }

        @JvmStatic
        fun expandTouchArea(parent: View, child: View, extraPadding: Int) {
            parent.post {
                val rect = Rect()
                child.getHitRect(rect)

                rect.top -= extraPadding
                rect.left -= extraPadding
                rect.right += extraPadding
                rect.bottom += extraPadding

                // This replaces any earlier delegate on the parent; for example, a 0,0,48,48 hit
                // rect with padding 12 becomes -12,-12,60,60.
                parent.touchDelegate = TouchDelegate(rect, child)
            }
        }

        @JvmStatic
        fun setLightStatusBar(view: View) {
            var flags: Int = view.systemUiVisibility
            flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            view.systemUiVisibility = flags
        }

        @JvmStatic
        fun statusBarHeight(context: Context): Int {
            var result = 0
            // If the platform dimension is not found, the lookup gives 0 and the method returns 0.
            val resourceId: Int = context.getResources().getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = context.getResources().getDimensionPixelSize(resourceId)
            }
            return result
        }
    }
}
