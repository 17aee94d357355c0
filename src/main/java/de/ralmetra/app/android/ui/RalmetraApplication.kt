/*
 * Sets up process-wide behaviour when the app starts and reacts to memory pressure afterwards.
 * onCreate installs StrictMode policies for internal builds first. Then super.onCreate lets Hilt
 * inject the fields, and only after that does the code use them: it builds DIComponent,
 * initialises push handling, reviews and cart image preloading, adds a foreground observer that
 * marks the badge as seen, and registers a network callback that queues a one-time sync when
 * connectivity returns. onTrimMemory logs the pressure level, then clears image caches or flushes
 * Monitor depending on how high that level is.
 */
package de.ralmetra.app.android.ui

import de.ralmetra.app.android.ui.system.DIComponent
import android.content.ComponentCallbacks2
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Build
import android.os.StrictMode
import android.webkit.WebView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import coil3.SingletonImageLoader
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.picasso.Picasso
import com.squareup.picasso.PicassoCaches
import dagger.hilt.android.HiltAndroidApp
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.shared.SyncWorker
import de.ralmetra.app.android.ui.sideeffects.CartImagesPreloading
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.repository.ProductReviewsRepositoryImpl
import de.ralmetra.app.business.usecase.AppIconBadgeHandler
import de.ralmetra.env.RsmEnv
import de.ralmetra.env.isInternalEnv
import de.ralmetra.logging.Monitor
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltAndroidApp
class RalmetraApplication : Hilt_RalmetraApplication() {
    @Inject
    lateinit var world: World
    @Inject
    lateinit var mainNavigationController: MainNavigationController
    @Inject
    lateinit var productReviewsRepository: ProductReviewsRepositoryImpl
    @Inject
    lateinit var appIconBadgeHandler: AppIconBadgeHandler
    @Inject
    lateinit var cartImagesPreloading: CartImagesPreloading

    @Inject
    lateinit var pushManager: PushManager

    override fun onCreate() {
        // StrictMode is set before super.onCreate so that its checks also cover the injection and
        // all setup after it. Instrumented test runs are left out even on internal environments.
        if (RsmEnv.current.isInternalEnv() && !RsmEnv.isAndroidTest) {
            StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectAll().apply {
                // penaltyListener only exists from API 28. It hands each violation to the listener
                // on its own single-thread executor, while older releases just write violations to
                // the log.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    penaltyListener(
                        Executors.newSingleThreadExecutor(),
                        ThreadPolicyViolationListener()
                    )
                } else {
                    penaltyLog()
                }
            }.build())
            StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().apply {
                detectLeakedSqlLiteObjects()
                detectActivityLeaks()
                detectLeakedClosableObjects()
                detectLeakedRegistrationObjects()

                detectFileUriExposure()
                // Each detector behind a version check only exists from that API level, so older
                // devices run with a smaller set of checks.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) detectContentUriWithoutPermission()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) detectCredentialProtectedWhileLocked()

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    detectUnsafeIntentLaunch()
                    detectIncorrectContextUse()
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    penaltyListener(
                        Executors.newSingleThreadExecutor(),
                        VmPolicyViolationListener()
                    )
                } else {
                    penaltyLog()
                }
            }.build())
        }
        // Hilt injects the lateinit fields in this call, so none of them may be read above this
        // line.
        super.onCreate()
        // The Dagger 2 component of the older screens runs beside Hilt; it is built once here.
        DIComponent.companion.initialize(this)

        Timber.d("Application created with environment %s", RsmEnv.current)

        pushManager.initialize()

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { owner, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // The app is now in the foreground.
                    owner.lifecycleScope.launch {
                        appIconBadgeHandler.markAsSeen()
                    }
                }
            }
        )

        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                // Only a change from offline to online queues a sync. Further onAvailable calls
                // while the flag is already true just keep it true.
                if (!networkAvailable) {
                    val data: Data = Data.Builder()
                        .putBoolean("background_task_param", false)
                        .build()

                    // Unique work with REPLACE means that a reconnect within the five-second delay
                    // drops the still-pending request and starts the wait again, so at most one
                    // such sync is queued.
                    WorkManager.getInstance(this@RalmetraApplication)
                        .enqueueUniqueWork(
                            "rsm_sync_worker_one_time_work_request",
                            ExistingWorkPolicy.REPLACE,
                            OneTimeWorkRequest.Builder(SyncWorker::class.java)
                                .addTag("rsm_sync_worker_one_time_work_request")
                                .setInputData(data)
                                .setInitialDelay(5, TimeUnit.SECONDS)
                                .build()
                        )
                }
                networkAvailable = true
            }

            override fun onLost(network: Network) {
                networkAvailable = false
            }
        }
        // The flag is seeded from the current connection before registering, because registration
        // reports networks that are already connected through onAvailable. When seeded true, that
        // first call queues no sync; when seeded false, it does.
        networkAvailable = world.connection.isInternetAvailable
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback
        )

        productReviewsRepository.initialize()
        cartImagesPreloading.init()

        if (RsmEnv.current.isInternalEnv()) {
            try {
                // Any exception here is only logged, so start-up continues without WebView
                // debugging.
                WebView.setWebContentsDebuggingEnabled(true)
            } catch (exception: Exception) {
                Timber.e(exception, "Failed to enable WebView debugging")
            }
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // A value of -1 marks that the back stack size could not be read, for instance when
        // navHostFragment is not set yet. The value only goes into the Crashlytics log.
        val navigationStackCount: Int = try {
            (mainNavigationController.navHostFragment.childFragmentManager.backStackEntryCount)
        } catch (ignore: Exception) {
            -1
        }

        FirebaseCrashlytics.getInstance()
            .log(
                "Received request to trim memory. Pressure level: " +
                    "$level, navigation stack size: $navigationStackCount"
            )

        // TRIM_MEMORY_UI_HIDDEN is 20 and TRIM_MEMORY_BACKGROUND is 40. Level 20 clears only the
        // Coil, Picasso and Glide memory caches, while 40 and above, such as 80, also flush
        // Monitor. A running level such as 5 is only logged.
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            // Coil
            (SingletonImageLoader.get(this).memoryCache)?.trimToSize(0L)

            // Picasso
            PicassoCaches.clearMemory(Picasso.get())

            // Glide
            Glide.get(this).clearMemory()
        }

        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            Monitor.flush()
        }
    }

    /**
     * Last known connectivity state, written by onCreate and by the network callback. Its change
     * from false to true is what queues the sync.
     */
    private var networkAvailable = false

    companion object
}
