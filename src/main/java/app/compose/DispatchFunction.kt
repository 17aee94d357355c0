/*
 * Implements one Function1 whose body is chosen by the integer selector fixed at construction,
 * alongside the target it acts on. Each call casts target and, where the branch uses it, the
 * argument to the types that branch expects, then returns a computed value or Unit. The branches
 * cover Compose drag-and-drop, text input, selection and font-variation text, DataStore, LiveData
 * and navigation callbacks, and validation and state rules for Urban Airship layout forms, pagers,
 * toggles and scores. The instance holds no state beyond target and selector. A target or argument
 * of the wrong type for the selector throws ClassCastException.
 */
package app.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.TextFieldCharSequence
import androidx.compose.foundation.text.input.internal.RecordingInputConnection
import androidx.compose.foundation.text.selection.MouseSelectionObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.draganddrop.toAndroidDragEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.requireView
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.unit.Density
import androidx.core.view.DragAndDropPermissionsCompat
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.MultiProcessCoordinator
import androidx.lifecycle.MediatorLiveData
import androidx.navigation.NavDeepLink
import androidx.navigationevent.NavigationEventTransitionState
import androidx.navigationevent.compose.NavigationEventState
import com.google.firebase.sessions.SessionDataSerializer
import com.urbanairship.UALog
import com.urbanairship.android.layout.environment.LayoutState
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.gestures.PagerGestureEvent
import com.urbanairship.android.layout.info.AccessibilityAction
import com.urbanairship.android.layout.info.BasicToggleLayoutInfo
import com.urbanairship.android.layout.info.ButtonLayoutInfo
import com.urbanairship.android.layout.info.CheckboxControllerInfo
import com.urbanairship.android.layout.info.RadioInputControllerInfo
import com.urbanairship.android.layout.info.ScoreControllerInfo
import com.urbanairship.android.layout.info.ScoreInfo
import com.urbanairship.android.layout.info.TextInputInfo
import com.urbanairship.android.layout.info.ToggleInfo
import com.urbanairship.android.layout.model.BaseModel
import com.urbanairship.android.layout.model.BasicToggleLayoutModel
import com.urbanairship.android.layout.model.CheckboxController
import com.urbanairship.android.layout.model.PagerModel
import com.urbanairship.android.layout.model.RadioInputController
import com.urbanairship.android.layout.model.ScoreController
import com.urbanairship.android.layout.model.ScoreModel
import com.urbanairship.android.layout.model.ToggleModel
import com.urbanairship.android.layout.reporting.ThomasFormField
import com.urbanairship.android.layout.util.a
import com.urbanairship.android.layout.util.ResourceUtils
import com.urbanairship.android.layout.util.Timer
import com.urbanairship.android.layout.view.ButtonLayoutView
import com.urbanairship.android.layout.view.PagerView
import com.urbanairship.android.layout.view.ToggleLayoutView
import com.urbanairship.iam.InAppMessageActivity
import com.urbanairship.iam.adapter.DisplayResult
import com.urbanairship.iam.analytics.events.InAppResolutionEvent
import com.urbanairship.json.JsonMap
import com.urbanairship.json.JsonValue
import java.io.File
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.internal.ContextScope

/** One-argument function whose behaviour is picked by [selector] and applied to [target]. */
class DispatchFunction(val target: Any?, val selector: Int) : Function1<Any?, Any?> {

    /**
     * This constructor fixes selector 17, so invoke runs the accessibility-action branch against
     * the pager model.
     */
    constructor(model: PagerModel, pager: State.Pager) : this(model, 17)

    override fun invoke(arg: Any?): Any? {
        // Any selector not listed, including negative values and numbers above 28, falls to the
        // final branch, which requires an InAppMessageActivity target.
        when (selector) {
            0 -> {
                val node = target as ReceiveContentNode
                val dragEvent = arg as DragAndDropEvent
                val permissions = dragEvent.toAndroidDragEvent()
                val clip = permissions.clipData
                var hasUri = false
                // Stops at the first clip item whose URI scheme is content. Items without a URI
                // are skipped, and an empty clip leaves hasUri false.
                var index = 0
                val count = clip.itemCount
                while (index < count) {
                    val item = clip.getItemAt(index)
                    val uri = item.uri
                    if (uri != null) {
                        val scheme = uri.scheme
                        if (scheme == "content") {
                            hasUri = true
                            break
                        }
                    }
                    index++
                }
                if (hasUri) {
                    val isValid = node.node.n
                    // Permissions are requested only when a content URI was found and node.node.n
                    // is true.
                    if (isValid) {
                        // Content URIs need drag permissions from the hosting activity.
                        var context: Context? = node.requireView().context
                        // Unwraps ContextWrapper base contexts until an Activity appears. If the
                        // chain ends without one, no permission request is made.
                        while (context is ContextWrapper) {
                            if (context is Activity) {
                                val activity = context as Activity
                                DragAndDropPermissionsCompat.request(activity, dragEvent.toAndroidDragEvent())
                                break
                            }
                            context = context.baseContext
                        }
                    }
                }
                // The branch returns Unit whether or not a request was made.
                return Unit
            }
            1 -> {
                val builder = target as TextContextMenuBuilderScope
                val provider = arg as Function1<TextContextMenuBuilderScope, Any?>
                // Runs the supplied block with the target scope as its argument, so whatever it
                // adds goes into that scope.
                provider.invoke(builder)
                return Unit
            }
            2 -> {
                val string = target as TextFieldCharSequence
                val index = arg as Int
                val char = string.a_4.get(index)
                return char
            }
            3 -> {
                val inputConnection = target as RecordingInputConnection
                val editCommand = arg as EditCommand
                inputConnection.b(editCommand)
                return Unit
            }
            4 -> {
                val selectionObserver = target as MouseSelectionObserver
                val pointerInputChange = arg as PointerInputChange
                val consumed = selectionObserver.c(pointerInputChange.c)
                if (consumed) {
                    // a() is called on the change only when the observer's c reports true for the
                    // change's c.
                    pointerInputChange.a()
                }
                return Unit
            }
            5 -> {
                val density = target as Density
                val fontVariation = arg as FontVariation.Setting
                val value = fontVariation.a(density).toString()
                // Puts the axis name in single quotes, then a space, then the value's text. For
                // example, an axis named wght whose value renders as 700.0 gives 'wght' 700.0.
                val string = "'" + fontVariation.axisName + "' " + value
                return string
            }
            6 -> {
                val context = target as ContextScope
                val dir = arg as File
                // A new MultiProcessCoordinator is built on every call from the scope's a and the
                // given file.
                val file = MultiProcessCoordinator(context.a, dir)
                return file
            }
            7 -> {
                val liveData = target as MediatorLiveData<Any?>
                val obj = arg
                liveData.l(obj)
                return Unit
            }
            8 -> {
                val deepLink = target as NavDeepLink
                val string = arg as String
                val contains = deepLink.d().contains(string)
                // True when the string is absent from d(), so this works as a keep-if-missing
                // predicate.
                return !contains
            }
            9 -> {
                val bundle = target as Bundle
                val string = arg as String
                val containsKey = bundle.containsKey(string)
                // Inverted the same way as selector 8: an empty bundle yields true for any key.
                return !containsKey
            }
            10 -> {
                val navigationEventState = target as NavigationEventState<*>
                val navigationEventTransitionState = arg as NavigationEventTransitionState
                // Writes the transition state into the target's a through its value property.
                navigationEventState.a.value = navigationEventTransitionState
                return Unit
            }
            11 -> {
                val sessionDataSerializer = target as SessionDataSerializer
                val exception = arg as CorruptionException
                // The corruption is logged, and the result of a() is returned in place of
                // rethrowing the exception.
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                val defaultData = sessionDataSerializer.a()
                return defaultData
            }
            12 -> {
                val map = target as Map<String, ThomasFormField<*>>
                val form = arg as State.Form
                // Works on a copy of form.i, so the incoming form's map is left as it was. Keys in
                // target but not in the form are skipped.
                val mutableMap = form.i.toMutableMap()
                for (entry in map.entries) {
                    val key = entry.key
                    val value = entry.value
                    val child = mutableMap.get(key) ?: continue
                    val isValid = value.f()
                    val childKey = child.a
                    val childType = child.b
                    // The child keeps its a and b but takes its validity from the field's f().
                    val newChild = State.Form.Child(childKey, childType, isValid)
                    mutableMap.put(key, newChild)
                }
                val forChildren = State.Form.b(mutableMap, true)
                val updatedForm = State.Form.a(form, forChildren, null, false, mutableMap, 495)
                return updatedForm
            }
            13 -> {
                val model = target as BasicToggleLayoutModel
                val obj = arg as Boolean
                // True when the toggle is on, or when h.a is false. So it is false only for an off
                // toggle while h.a is set.
                return obj || !(model.a_4 as BasicToggleLayoutInfo).h.a
            }
            14 -> {
                val info = target as ButtonLayoutInfo
                val context = arg as Context
                return a(context, info.e, info.d)
            }
            15 -> {
                val controller = target as CheckboxController
                val set = arg as Set<*>
                val selectedCount = set.size
                val info = controller.a_4 as CheckboxControllerInfo
                // The count must lie in the inclusive range info.d to info.e, so d=1 and e=3
                // accept one to three selections. An empty set also passes when info.b.a is false.
                val isValidRange = selectedCount <= info.e && info.d <= selectedCount
                val isEmptyInputValid = selectedCount == 0 && !info.b.a
                return isValidRange || isEmptyInputValid
            }
            16 -> {
                val timer = target as Timer
                val pager = arg as State.Pager
                val max = timer.d
                // A zero timer.d yields 0 without dividing. When timer.a is set, the time since
                // timer.b on the elapsed-realtime clock is added to timer.e before scaling. For
                // example e=2000, b=10000, now=11000 and d=6000 give (2000 + 1000) * 100 / 6000 =
                // 50.
                val elapsedTime = if (max == 0L) {
                    0
                } else if (timer.a) {
                    val startTime = timer.e
                    val elapsedRealtime = SystemClock.elapsedRealtime()
                    val adjustedTime = startTime + elapsedRealtime - timer.b
                    val result = adjustedTime * 100L / max
                    result.toInt()
                } else {
                    val time = timer.e
                    val result2 = time * 100L / max
                    result2.toInt()
                }
                val updatedPager = State.Pager.a(pager, 0, 0, false, null, null, elapsedTime, false, false, false, false, false, 8127)
                return updatedPager
            }
            17 -> {
                val pagerModel = target as PagerModel
                val accessibilityAction = arg as AccessibilityAction
                val linkAction = accessibilityAction.c
                // The link action runs only when c is non-null, but BaseModel.n is called with b
                // in every case.
                if (linkAction != null) {
                    pagerModel.t(linkAction)
                }
                BaseModel.n(pagerModel, accessibilityAction.b)
                return Unit
            }
            18 -> {
                val controller = target as RadioInputController
                val jsonValue = arg as JsonValue
                val currentInfo = controller.a_4 as RadioInputControllerInfo
                // Returns false only when the value satisfies n() and info.b.a is set. Every other
                // combination returns true.
                return if (jsonValue.n() && currentInfo.b.a) false else true
            }
            19 -> {
                val controller = target as ScoreController
                val jsonValue = arg as JsonValue
                val currentInfo = controller.a_4 as ScoreControllerInfo
                // Same rule as selector 18, read from the score controller's info.
                return if (jsonValue.n() && currentInfo.b.a) false else true
            }
            20 -> {
                val info = target as ScoreInfo
                val int = arg as Int
                // False only for scores of zero or below while info.d.a is set. For example 0
                // fails but 1 passes.
                return if (int <= 0 && info.d.a) false else true
            }
            21 -> {
                val model = target as ScoreModel
                val int = arg as Int
                // Unlike selector 20, a score of 0 passes here. Only -1 and lower are rejected,
                // and only while the info's d.a is set.
                return int > -1 || !(model.a_4 as ScoreInfo).d.a
            }
            22 -> {
                // Turns each JsonMap entry into a StateMutation keyed by the entry key and wraps
                // the map in State.Layout. The argument is unused, and an empty JsonMap gives a
                // layout with an empty map.
                return (target as JsonMap).associateBy({ it.key }, { entry ->
                    val key = entry.key
                    val jsonValue = entry.value
                    LayoutState.StateMutation(androidx.concurrent.futures.a_2.m("toString(...)"), key, jsonValue)
                }).let {
                    State.Layout(it)
                }
            }
            23 -> {
                // Ignores the argument and returns the negation of the info's d.a.
                return (target as TextInputInfo).d.a.not()
            }
            24 -> {
                val model = target as ToggleModel
                val obj = arg as Boolean
                // Same rule as selector 13, using the ToggleInfo's e.a.
                return obj || !(model.a_4 as ToggleInfo).e.a
            }
            25 -> {
                // Selectors 25 and 26 differ only in the view type whose context is passed to
                // ResourceUtils.a along with the Int?.
                val view = target as ToggleLayoutView
                val int = arg as Int?
                return ResourceUtils.a(int, view.getContext())
            }
            26 -> {
                val view = target as ButtonLayoutView
                val int = arg as Int?
                return ResourceUtils.a(int, view.getContext())
            }
            27 -> {
                val channel = target as SendChannel<Int>
                val int = arg as Int
                channel.h(int)
                return Unit
            }
            28 -> {
                val pagerView = target as PagerView
                val gestureEvent = arg as PagerGestureEvent
                val listener = pagerView.c
                // A null listener c drops the gesture event without any other effect.
                listener?.a(gestureEvent)
                return Unit
            }
            else -> {
                val dispatcher = target as InAppMessageActivity
                val listener = dispatcher.g
                // The result is reported only when listener g exists and still holds the callback
                // c.
                if (listener != null) {
                    val timer = listener.b
                    val onResult = listener.c
                    if (onResult == null) {
                        // A listener whose callback was already cleared only logs an error here.
                        UALog.e(null, com.urbanairship.iam.b_2(2))
                    } else {
                        // The timer's d() is called before b() is read as the elapsed value for
                        // the resolution event.
                        timer.d()
                        val elapsed = timer.b()
                        listener.a.b(InAppResolutionEvent.Companion.g(elapsed), null)
                        onResult.invoke(DisplayResult.FINISHED)
                        // Clearing c makes a repeated call take the error-logging path instead of
                        // reporting FINISHED twice.
                        listener.c = null
                    }
                }
                // The activity finishes whether or not a listener or callback was present.
                dispatcher.finish()
                return Unit
            }

        }
    }

}
