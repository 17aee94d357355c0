/*
 * Runs one of many small closures chosen by an integer kind, so a single callable type can serve
 * for listener removal, validity checks, settings lookup and building message strings. Each
 * instance holds the kind and two untyped values. invoke casts those values to the types its
 * branch expects. A branch then either performs a side effect and returns Unit, returns a Boolean
 * or SharedPreferences, or returns a String describing an automation, channel, asset, validation
 * or permission event.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.text.TextWatcher
import android.widget.EditText
import androidx.compose.ui.tooling.PreviewActivity
import androidx.room.RoomDatabase
import androidx.window.area.SafeWindowAreaComponentProvider
import androidx.window.layout.WindowInfoTrackerImpl
import androidx.window.reflection.ReflectionUtils
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkManagerImpl
import com.urbanairship.PrivacyManager
import com.urbanairship.UALog
import com.urbanairship.android.layout.environment.State
import com.urbanairship.android.layout.environment.ThomasForm
import com.urbanairship.android.layout.model.PagerModel
import com.urbanairship.app.ActivityListener
import com.urbanairship.app.GlobalActivityMonitor
import com.urbanairship.automation.AutomationSchedule
import com.urbanairship.automation.AutomationTrigger
import com.urbanairship.automation.InAppAutomation
import com.urbanairship.automation.engine.AutomationEngine
import com.urbanairship.automation.engine.AutomationScheduleData
import com.urbanairship.automation.engine.PreparedSchedule
import com.urbanairship.automation.engine.ScheduleExecuteResult
import com.urbanairship.automation.engine.SchedulePrepareResult
import com.urbanairship.automation.utils.RetryingQueue
import com.urbanairship.channel.ChannelRegistrationPayload
import com.urbanairship.contacts.ChannelType
import com.urbanairship.deferred.DeferredResult
import com.urbanairship.http.Request
import com.urbanairship.http.RequestResult
import com.urbanairship.inputvalidation.AirshipInputValidation
import com.urbanairship.inputvalidation.DefaultInputValidator
import com.urbanairship.json.JsonMap
import com.urbanairship.permission.Permission
import com.urbanairship.permission.PermissionRequestResult
import com.urbanairship.permission.PermissionStatus
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayList
import java.util.UUID

// Shared callback that runs one of several small actions, selected by kind, on its two captured values.
class m(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : () -> Any? {

    /**
     * Every branch casts first and second without checking, so a kind paired with values of other
     * types fails with ClassCastException when invoke runs, not when the object is built.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val queue = first as NextFrameEndCallbackQueue
                val callback = second as n
                // The callback runs only when queue.a.get() returns 0. Any other count skips it,
                // and the branch still returns Unit.
                if (queue.a.get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            1 -> {
                val state = first as MutableIntState
                val values = second as Array<*>
                val unusedIndex = PreviewActivity.c
                // Steps the stored index forward and wraps at the array end. For example, with 3
                // values and a() returning 2, h receives (2 + 1) % 3 = 0. An empty array makes the
                // modulo throw ArithmeticException.
                state.h((state.a() + 1) % values.size)
                return Unit
            }
            2 -> {
                // Opens the preferences file named by second in mode 0, which is
                // Context.MODE_PRIVATE.
                val sharedPreferences: SharedPreferences = (first as Context).getSharedPreferences(second as String, 0)
                return sharedPreferences
            }
            3 -> {
                val provider = second as SafeWindowAreaComponentProvider
                var isValid = false
                // The empty parameter array selects the no-argument overload. getMethod throws
                // NoSuchMethodException when the method is absent instead of letting the branch
                // return false.
                val method: Method = (first as Any).javaClass.getMethod("getWindowAreaComponent", *arrayOf<Class<*>>())
                // A non-public method leaves isValid false without loading the component class.
                // Otherwise the class is loaded through provider.a and ReflectionUtils.a decides
                // using the method and that class.
                if (Modifier.isPublic(method.modifiers)) {
                    val componentClass = provider.a.loadClass("androidx.window.extensions.area.WindowAreaComponent")
                    if (ReflectionUtils.a(method, componentClass)) {
                        isValid = true
                    }
                }
                return isValid
            }
            4 -> {
                val impl = first as WindowInfoTrackerImpl
                val consumer = second as androidx.window.layout.b_2
                impl.b.a(consumer)
                return Unit
            }
            5 -> {
                val impl = first as WindowInfoTrackerImpl
                val consumer = second as androidx.window.layout.b_2
                impl.b.a(consumer)
                return Unit
            }
            6 -> {
                val impl = first as WorkManagerImpl
                val uuid = second as UUID
                val workDatabase: RoomDatabase = impl.c
                // The database work runs inside one transaction, and Schedulers.b is called only
                // after runInTransaction returns. If the transaction throws, the scheduling call
                // is skipped.
                workDatabase.runInTransaction(androidx.activity.b_2(3, impl, uuid))
                Schedulers.b(impl.b, impl.c, impl.e)
                return Unit
            }
            7 -> {
                // The two logging kinds both pass second as the first argument to UALog, followed
                // either by the captured lambda or by the spread array of values.
                val function = first as () -> Any?
                return UALog.b(second as String, function)
            }
            8 -> {
                val values = first as Array<Any?>
                return UALog.c(second as String, *values)
            }
            9 -> {
                val pageId = first as String?
                val form = second as ThomasForm
                var isValid = false
                // Returns true at every point where something needed for the comparison is
                // missing: a null page id, no shared state in form.b, no pager state, or no
                // current page id. Only when all of these exist does the page order decide.
                if (pageId != null) {
                    val sharedState = form.b
                    if (sharedState != null) {
                        val pagerData = sharedState.a.value as State.Pager?
                        if (pagerData != null) {
                            val e = pagerData.e
                            val currentPageId = pagerData.c()
                            if (currentPageId != null) {
                                val currentIndex = e.indexOf(currentPageId)
                                val pageIndex = e.indexOf(pageId)
                                // Both ids must appear in e, and the requested page must sit at or
                                // before the current one. For example, with e = [p1, p2, p3] and
                                // current p2, p1 and p2 give true, p3 gives false, and an id not
                                // in e gives -1 and so false.
                                if (currentIndex >= 0 && pageIndex >= 0 && pageIndex <= currentIndex) {
                                    isValid = true
                                }
                            } else {
                                isValid = true
                            }
                        } else {
                            isValid = true
                        }
                    } else {
                        isValid = true
                    }
                } else {
                    isValid = true
                }
                return isValid
            }
            10 -> {
                val integer = first as Int?
                val model = second as PagerModel
                // A non-null page number selects the page wording. Otherwise the text names the
                // pager using a_4 of the pager state, which is cast without a null check.
                return if (integer != null) "Cleared all automated actions! For page: '" + integer + "'"
                else "Cleared all automated actions! For pager: '" + (model.l.a.value as State.Pager).a_4 + "'"
            }
            11 -> {
                (first as EditText).removeTextChangedListener(second as TextWatcher)
                return Unit
            }
            12 -> {
                val automation = first as InAppAutomation
                val listener = second as PrivacyManager.Listener
                val privacyManager = automation.d
                // Detaches the listener by removing it from the collection held in automation.d.f.
                privacyManager.f.remove(listener)
                return Unit
            }
            13 -> {
                val data = first as AutomationScheduleData
                val result = second as SchedulePrepareResult
                val engineList = AutomationEngine.s
                return "Preparing schedule " + data + " result: " + result
            }
            14 -> {
                val schedule = first as PreparedSchedule
                val result = second as ScheduleExecuteResult
                val engineList = AutomationEngine.s
                return "Executing result " + schedule.a.a_4 + " " + result
            }
            15 -> {
                val schedule = first as AutomationSchedule
                val result = second as DeferredResult
                return "Deferred result " + schedule.a + " " + result
            }
            16 -> {
                val data = first as AutomationSchedule.ScheduleData
                val schedule = second as AutomationSchedule
                // data must be the InAppMessageData subtype. Any other ScheduleData throws
                // ClassCastException before the message is built.
                return "⚠️ Message did not pass validation: " + (data as AutomationSchedule.ScheduleData.InAppMessageData).a.a + " - skipping(" + schedule.a + ")."
            }
            // as binds tighter than +, so each value is cast to String before concatenation, and a
            // non-String value throws.
            17 -> return "Failed to get trigger: " + first as String + " for schedule: " + second as String
            18 -> {
                val schedule = first as AutomationSchedule
                val trigger = second as AutomationTrigger
                return "Failed to get trigger for schedule " + schedule.a + " trigger " + trigger.a
            }
            19 -> {
                (first as ConnectivityManager).unregisterNetworkCallback(second as ConnectivityManager.NetworkCallback)
                return Unit
            }
            // Casts here only check the types; the message text comes from each value's toString.
            20 -> return "Operation " + first as String + " retrying " + second as RetryingQueue.Result.Retry
            21 -> return "Updating channel " + first as String + " with payload: " + second as ChannelRegistrationPayload
            22 -> return "Bulk updating channel (" + first as String + ") with payload: " + second as JsonMap
            23 -> {
                val type = first as ChannelType
                val result = second as RequestResult
                return "Registering channel " + type + " result: " + result
            }
            24 -> {
                val type = first as ChannelType
                val request = second as Request
                return "Registering channel " + type + " request: " + request
            }
            25 -> {
                (first as GlobalActivityMonitor).a(second as ActivityListener)
                return Unit
            }
            // The asset list is printed through ArrayList.toString, so its elements appear in
            // bracketed, comma-separated form.
            26 -> return "Preparing assets " + first as String + ": " + second as ArrayList<*>
            27 -> {
                val result = first as AirshipInputValidation.Result
                val request = second as AirshipInputValidation.Request
                val regex: Regex = DefaultInputValidator.b
                return "Result " + result + " for request " + request
            }
            28 -> {
                val permission = first as Permission
                val status = second as PermissionStatus
                return "Permission " + permission + " request result: " + status
            }
            else -> {
                // Any kind not matched above, including negative values and values above 28,
                // reaches this branch and expects a Permission and a PermissionRequestResult.
                val permission = first as Permission
                val result = second as PermissionRequestResult
                return "Permission " + permission + " request result: " + result
            }
        }
    }
}
