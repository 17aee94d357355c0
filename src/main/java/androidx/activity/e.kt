/*
 * Builds one object for a ComponentActivity, chosen by the kind fixed at construction: a
 * navigation-event input passed to the activity's dispatcher, a saved-state view-model factory, an
 * OnBackPressedDispatcher, or the result of ComponentActivity.I.
 */
package androidx.activity

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.navigationevent.DirectNavigationEventInput

class e : Function0<Any?> {
    @JvmField
    val a: Int
    @JvmField
    val b: ComponentActivity

    constructor(activity: ComponentActivity, kind: Int) {
        this.a = kind
        this.b = activity
    }

    override fun invoke(): Any? {
        // Any kind other than 0, 1 or 2 takes the back-press branch, so kind 7 also returns a new
        // OnBackPressedDispatcher.
        when (a) {
            0 -> return ComponentActivity.I(b)

            1 -> {
                ComponentActivity.a_4
                val activity: ComponentActivity = b
                val input = DirectNavigationEventInput()
                activity.navigationEventDispatcher.b(input)
                return input
            }

            2 -> {
                ComponentActivity.a_4
                val activity: ComponentActivity = b
                // With no launching intent, the factory gets null instead of extras.
                return SavedStateViewModelFactory(
                    activity.application, activity, if (activity.intent != null) activity.intent.extras else null
                )
            }

            else -> {
                ComponentActivity.a_4
                val activity: ComponentActivity = b
                val dispatcher: OnBackPressedDispatcher = OnBackPressedDispatcher(
                    i(activity, 1)
                )
                // Below API 33, no observer is added.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Lifecycle observers must be added on the main thread, so a call from another
                    // thread posts the registration and returns the dispatcher before the observer
                    // exists.
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        Handler(Looper.getMainLooper()).post(Runnable {
                            activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                                ComponentActivity.G(dispatcher, activity, source, event)
                            })
                        })
                    } else {
                        activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                            ComponentActivity.G(dispatcher, activity, source, event)
                        })
                    }
                }
                return dispatcher
            }
        }
    }
}
