/*
 * Handles NewPasswordActivity callbacks by kind. Kind 0 starts the splash screen and ignores its
 * argument, and any other kind casts the argument to an Action and sets the activity's two back
 * callbacks.
 */
package de.ralmetra.app.android.ui.login

import de.ralmetra.app.android.ui.shared.controller.lifecycle.Action
import de.ralmetra.app.android.ui.splash.SplashScreen

class NewPasswordCallbackAdapter(
    private val activity: NewPasswordActivity,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        val activity = this.activity
        when (kind) {
            0 -> {
                activity.startActivity(SplashScreen.Intents.createIntent(activity))
                return unit
            }
            else -> {
                val action = p1 as Action
                // backPressedCallback is enabled only while Waiting and backPressCallback only
                // after Success. Since an Action is never both, at most one is enabled, and a null
                // callback is skipped.
                val isWaiting = action is Action.Waiting
                val callback = activity.backPressedCallback
                if (callback != null) {
                    callback.isEnabled = isWaiting
                }
                val backPressCallback = activity.backPressCallback
                if (backPressCallback != null) {
                    backPressCallback.isEnabled = action is Action.Success
                }
                return unit
            }
        }
    }
}
