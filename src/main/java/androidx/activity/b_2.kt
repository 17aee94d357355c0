package androidx.activity

import android.app.Fragment
import android.app.job.JobParameters
import android.content.BroadcastReceiver
import android.view.View
import androidx.lifecycle.DispatchQueue
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkGenerationalId
import androidx.work.impl.utils.CancelWorkRunnable
import com.fentavio.peltedor.data.managers.product.STRCartEventResult
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRWishlistEventResult
import com.fentavio.peltedor.exoplayer2.common.util.NetworkTypeObserver
import com.fentavio.peltedor.exoplayer2.common.video.VideoSize
import com.fentavio.peltedor.exoplayer2.core.audio.AudioRendererEventListener
import com.fentavio.peltedor.exoplayer2.core.video.VideoRendererEventListener
import com.datadog.android.api.InternalLogger
import com.datadog.android.rum.internal.tracking.OreoFragmentLifecycleCallbacks
import com.datadog.android.rum.internal.utils.`ComponentPredicateExtKt$runIfValid$1`
import com.dorsalin.sdk.view.ContentBlockCarouselView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.crashlytics.internal.settings.SettingsController
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.TraceMetric
import com.urbanairship.Airship
import com.urbanairship.AirshipComponent
import com.urbanairship.PendingResult
import com.urbanairship.UALog
import com.urbanairship.job.JobInfo
import com.urbanairship.job.JobResult
import com.urbanairship.job.JobRunner
import com.urbanairship.push.NotificationProxyReceiver
import com.urbanairship.webkit.AirshipWebView
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartDialogFragment
import de.syritia.blaetterkatalog.xcore.android.ui.cart.CartItem
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.databinding.FragmentSearchResultBinding
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.VariantModel
import de.ralmetra.app.android.ui.landingpage.LandingPageFragment
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.search.ProductSearchResultFragment
import de.ralmetra.app.android.ui.search.SearchResultFragment
import de.ralmetra.app.android.ui.search.SearchResultModel
import de.ralmetra.app.android.ui.search.TabTextUpdater
import de.ralmetra.app.android.ui.shared.navigateTo
import de.ralmetra.app.android.ui.shared.view.attachTabLayoutMediator
import de.ralmetra.app.android.ui.wallet.WalletFragment
import de.ralmetra.toolbox.android.view.setThrottledClickListener
import de.ralmetra.tracking.bloomreach.BloomreachRef
import app.ui.clicks.CartUpdateTask
import java.util.UUID
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import timber.log.Timber

/**
 * Runnable that picks its action by `a`; `b` is the target and `c_3` the argument, and each branch
 * casts both to the types it expects. A kind that does not match its argument types fails with
 * ClassCastException when run.
 */
class b_2 : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any?
    @JvmField
    val c_3: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        this.a = kind
        this.b = target
        this.c_3 = argument
    }

    /**
     * Kind 29 does not match any numbered branch, so it runs the fallback: hide the view, then
     * call the callback.
     */
    constructor(view: View, stopTrackingSession: Function0<*>) {
        a = 29
        this.b = view
        this.c_3 = stopTrackingSession
    }

    /**
     * The runner argument is not stored; only the job info and its callback are kept for kind 19.
     */
    constructor(jobInfo: JobInfo, callback: com.urbanairship.job.a_2, runner: JobRunner.DefaultRunner) {
        a = 19
        this.b = jobInfo
        this.c_3 = callback
    }

    override fun run() {
        when (a) {
            0 -> {
                // Kind 0 is posted from `e` when the back dispatcher is built off the main thread,
                // because Lifecycle observers must be added on the main thread.
                val activity = b as ComponentActivity
                val dispatcher = c_3 as OnBackPressedDispatcher
                ComponentActivity.a_4
                activity.lifecycle.addObserver(LifecycleEventObserver { source, event ->
                    ComponentActivity.G(dispatcher, activity, source, event)
                })
            }

            1 -> {
                b as DispatchQueue
                throw NullPointerException()
            }

            2 -> {
                val processor = b as Processor
                val id = c_3 as WorkGenerationalId
                // Listeners are read under `processor.k` so the list cannot change while it is
                // being iterated.
                synchronized(processor.k) {
                    for (listener: ExecutionListener in processor.j as ArrayList<ExecutionListener>) {
                        // false tells each listener the work needs no reschedule.
                        listener.onExecuted(id, false)
                    }
                }
            }

            3 -> {
                val workManager = b as WorkManagerImpl
                // The cancel helper takes the id as a string, so the UUID is converted first.
                val id: String = (c_3 as UUID).toString()
                CancelWorkRunnable.a(workManager, id)
            }

            4 -> {
                val view = b as com.fentavio.peltedor.storylypresenter.product.productdetail.b_2
                val result = c_3 as STRWishlistEventResult
                // The wishlist button is enabled again only once a result comes back.
                com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.k(view).setClickable(true)
                com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.k(view).setEnabled(true)
                com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.e(
                    view.f,
                    com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.l(view)
                )
                view.g(view.product, view.layer.e(), false)
                val item: STRProductItem? = view.product
                // The colour follows the product's wishlist flag as it is after the redraw.
                val color = if (item?.wishlist == true) {
                    view.layer.e().b
                } else {
                    view.layer.e().a_4
                }
                com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.h(
                    view, view.context, result.message, color
                )
            }

            5 -> {
                val product = b as STRProductItem?
                val view = c_3 as com.fentavio.peltedor.storylypresenter.product.productdetail.b_2
                // A result for another product is dropped, so a late callback cannot change a
                // product that is no longer shown. Two null ids count as a match.
                if (product?.productId == view.product?.productId) {
                    com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.k(view).setClickable(true)
                    com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.k(view).setEnabled(true)
                    val current: STRProductItem? = view.product
                    if (current != null) {
                        // The flag is copied onto the shown item so the redraw below uses the new
                        // state.
                        current.wishlist = product?.wishlist
                    }
                    com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.e(
                        view.f,
                        com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.l(view)
                    )
                    view.g(view.product, view.layer.e(), false)
                    val color = if (product?.wishlist == true) {
                        view.layer.e().b
                    } else {
                        view.layer.e().a_4
                    }
                    // The message text follows the new wishlist state: `B` when the item is on the
                    // wishlist, otherwise `A`.
                    val text = if (product?.wishlist == true) {
                        view.layer.B
                    } else {
                        view.layer.A
                    }
                    com.fentavio.peltedor.storylypresenter.product.productdetail.b_2.h(view, view.context, text, color)
                }
            }

            6 -> {
                val sheet = b as com.fentavio.peltedor.storylypresenter.product.productdetail.i
                val result = c_3 as STRCartEventResult
                com.fentavio.peltedor.storylypresenter.product.productdetail.i.j(sheet).setSelectionState(true)
                com.fentavio.peltedor.storylypresenter.product.productdetail.i.i(sheet).f(33)
                // The button state goes back to Default after any cart result, before the message
                // is shown.
                com.fentavio.peltedor.storylypresenter.product.productdetail.i.b(sheet).state =
                    com.fentavio.peltedor.storylypresenter.product.productdetail.c.Default
                com.fentavio.peltedor.storylypresenter.product.productdetail.i.h(sheet).setText(result.message)
                // `e` runs only while `g` is not visible, so a view already on screen is not shown
                // again.
                if (com.fentavio.peltedor.storylypresenter.product.productdetail.i.g(sheet).visibility != View.VISIBLE) {
                    com.fentavio.peltedor.storylypresenter.product.productdetail.i.e(
                        sheet,
                        com.fentavio.peltedor.storylypresenter.product.productdetail.e.a(sheet)
                    )
                }
            }

            7 -> {
                val observer = b as NetworkTypeObserver
                (c_3 as com.fentavio.peltedor.exoplayer2.core.upstream.b_2).a(observer.c())
            }

            8 -> {
                val dispatcher = b as AudioRendererEventListener.EventDispatcher
                val message = c_3 as String
                // `!!` throws NullPointerException when no listener is set on the dispatcher.
                // Branches 9 to 11 behave the same way.
                dispatcher.b!!.c(message)
            }

            9 -> {
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                val exception = c_3 as Exception
                dispatcher.b!!.j(exception)
            }

            10 -> {
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                val message = c_3 as String
                dispatcher.b!!.a(message)
            }

            11 -> {
                val dispatcher = b as VideoRendererEventListener.EventDispatcher
                val size = c_3 as VideoSize
                dispatcher.b!!.t(size)
            }

            12 -> throw NullPointerException()

            13 -> {
                val callbacks = b as OreoFragmentLifecycleCallbacks
                val fragment = c_3 as Fragment
                OreoFragmentLifecycleCallbacks.h
                val predicate = callbacks.b
                val sdkCore = callbacks.f
                // Without an SDK core, errors go to the default logger.
                val logger: InternalLogger = if (sdkCore != null) {
                    sdkCore.k()
                } else {
                    InternalLogger.Companion.b
                }
                // Fragments that fail the predicate are not tracked.
                if (predicate.accept(fragment)) {
                    try {
                        callbacks.d.e(fragment, emptyMap<String, Any?>())
                    } catch (e1: Exception) {
                        InternalLogger.DefaultImpls.b(
                            logger,
                            InternalLogger.Level.ERROR,
                            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                            `ComponentPredicateExtKt$runIfValid$1`.a,
                            e1,
                            48
                        )
                    }
                }
            }

            14 -> {
                ContentBlockCarouselView.a(b as List<*>, c_3 as ContentBlockCarouselView)
            }

            15 -> {
                val service = b as JobInfoSchedulerService
                val parameters = c_3 as JobParameters
                JobInfoSchedulerService.a
                // false tells JobScheduler not to reschedule this job.
                service.jobFinished(parameters, false)
            }

            16 -> {
                val entry = b as Map.Entry<*, *>
                // The map key is the handler, and it gets the event.
                val event = c_3 as Event<Any?>
                (entry.key as EventHandler<Any?>).handle(event)
            }

            17 -> {
                val crashlyticsCore = b as CrashlyticsCore
                val settingsController = c_3 as SettingsController
                crashlyticsCore.a(settingsController)
            }

            18 -> {
                val trace = b as AppStartTrace
                val traceBuilder = c_3 as TraceMetric.Builder
                trace.b.c(traceBuilder.r() as TraceMetric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            19 -> {
                val jobInfo = b as JobInfo
                val callback = c_3 as com.urbanairship.job.a_2
                // When Airship is not ready, the job is retried later instead of being dropped.
                if (!Airship.s(JobRunner.DefaultRunner.b)) {
                    UALog.e("Airship not ready. Rescheduling job: " + jobInfo)
                    callback.accept(JobResult.RETRY)
                } else {
                    val componentName: String = jobInfo.b
                    var component: AirshipComponent? = null
                    // An empty component name skips the lookup, so the job ends as SUCCESS below.
                    if (componentName.length != 0) {
                        // A component is matched by its exact class name.
                        component = (Airship.p().m.value as List<*>).find {
                            (it as AirshipComponent).javaClass.name == componentName
                        } as AirshipComponent?
                    }
                    if (component == null) {
                        UALog.e("Unavailable to find airship components for jobInfo: " + jobInfo)
                        // SUCCESS rather than RETRY, so a job without a component is not run
                        // again.
                        callback.accept(JobResult.SUCCESS)
                    } else {
                        // The work runs on the component's own executor, not on this thread.
                        component.c.execute(CartUpdateTask(component, jobInfo, callback, 13))
                    }
                }
            }

            20 -> {
                val pending = b as PendingResult<*>
                val result = c_3 as BroadcastReceiver.PendingResult
                NotificationProxyReceiver.a
                try {
                    // Waits at most 9 seconds for the notification result.
                    UALog.v("Finished processing notification intent with result " + pending.get(9L, TimeUnit.SECONDS) + ".")
                } catch (a2: InterruptedException) {
                    var TerminationReason: String =
                        "NotificationProxyReceiver - Exception when processing notification intent."
                    UALog.e(a2, TerminationReason)
                    Thread.currentThread().interrupt()
                } catch (a1: ExecutionException) {
                    var TerminationReason2: String =
                        "NotificationProxyReceiver - Exception when processing notification intent."
                    UALog.e(a1, TerminationReason2)
                    Thread.currentThread().interrupt()
                } catch (a: TimeoutException) {
                    UALog.e("NotificationProxyReceiver - Application took too long to process notification intent.")
                }
                // This runs after every caught outcome, including timeout, so the broadcast is
                // always released.
                result.finish()
            }

            21 -> {
                AirshipWebView.a(b as AirshipWebView, c_3 as String)
            }

            22 -> {
                val picker = b as RadialPickerLayout
                val changeResult = c_3 as Array<Boolean>
                // `v` is set before the value is recomputed from `x` and snapped for the shown
                // item.
                picker.v = true
                picker.c = picker.b(picker.x, changeResult[0], false)
                picker.c = picker.e(picker.c, picker.currentItemShowing)
                picker.d(picker.c, true, picker.currentItemShowing)
                // The listener gets the final adjusted value in `c`.
                picker.e.U(picker.c)
            }

            23 -> {
                CartDialogFragment.showAmountDialog(b as CartDialogFragment, c_3 as CartItem)
            }

            24 -> {
                val fragment = b as LandingPageFragment
                val ean: String = (c_3 as VariantModel).ean
                // The EAN is validated before it is used in the route.
                ProductEan.validate(ean)
                val direction: MainNavDirections.ToProductDetails =
                    MainNavDirections.toProductDetails(ean, BloomreachRef.productUrl(ean), null, false)
                NavHostFragment.findNavController(fragment).navigateTo(direction)
            }

            25 -> {
                val fragment = b as ProductSearchResultFragment
                val item = c_3 as VariantModel
                val controller: NavController = NavHostFragment.findNavController(fragment)
                val ean: String = item.ean
                val reference: String = BloomreachRef.productUrl(ean)
                controller.navigateTo(MainNavDirections.ToProductDetails(ean, reference, null, false))
            }

            26 -> {
                val fragment = b as SearchResultFragment
                val result = c_3 as SearchResultModel
                val binding: FragmentSearchResultBinding? = fragment.binding
                // With no binding, the result is ignored.
                if (binding != null) {
                    val pager: ViewPager2 = binding.viewPager
                    binding.swipeRefresh.visibility = View.VISIBLE
                    binding.tabLayout.attachTabLayoutMediator(pager, TabTextUpdater(result, 1))
                    val tab = fragment.selectedTab
                    // Jumps to the selected tab without animation.
                    pager.setCurrentItem(Math.max(0, tab.ordinal), false)
                    val currentBinding: FragmentSearchResultBinding? = fragment.binding
                    if (currentBinding != null) {
                        // The binding is read again before the spinner is stopped.
                        currentBinding.swipeRefresh.isRefreshing = false
                    }
                    binding.button.setThrottledClickListener(
                        com.google.android.material.snackbar.a_2(24, fragment, result)
                    )
                    val callback = fragment.pageChangeCallback
                    if (callback != null) {
                        // The callback is enabled only after the pager and button are set up.
                        callback.setEnabled(true)
                    }
                }
            }

            27 -> {
                val fragment = b as SearchResultFragment
                val item = c_3 as VariantModel
                val controller: NavController = NavHostFragment.findNavController(fragment)
                val ean: String = item.ean
                val reference: String = BloomreachRef.productUrl(ean)
                controller.navigateTo(MainNavDirections.ToProductDetails(ean, reference, null, false))
            }

            28 -> {
                val walletFragment = b as WalletFragment
                val item = c_3 as Coupon
                // In locked app mode, packages are not opened and only a log line is written.
                if (walletFragment.lazyDelegate.value as Boolean) {
                    Timber.a.b("LockedAppMode is on, opening packages disabled")
                } else {
                    MainNavigationController.Companion.openPackage(item.packageId, false)
                }
            }

            else -> {
                val view = b as View
                val callback = c_3 as Function0<*>
                // INVISIBLE keeps the view's layout space. The callback runs after the view is
                // hidden.
                view.visibility = View.INVISIBLE
                callback.invoke()
            }
        }
    }
}
