/*
 * Scan&Go start screen that first works out which store the user is in and then shows that store's
 * start view. There are three ways to find the store: a Bluetooth scan through the controller's
 * scanner, a wifi scan that matches access points by the store network name, or a QR code.
 * onCreate builds the permission runnables and registers observers for the view model's
 * SGHomeViewState and the controller's store-detection and cart states. The click listeners set in
 * onViewCreated run those permission runnables, and the results come back through the observers.
 * The handlers share detectionType, storeDetectionStarted and suppressErrorDialogs to decide when
 * to show dialogs and when to report a session start to tracking. The fragment also serves as
 * ShowPaymentSuccessView for payments started from scanLauncher or from a basket id passed as an
 * argument.
 */
package de.ralmetra.app.android.ui.scanandgo

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.animation.addListener
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.SgHomeFragmentBinding
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.models.shared.Money
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.scanandgo.SGFacade.CartEvaluation
import de.ralmetra.app.android.ui.scanandgo.SGFacade.ShowPaymentSuccessView
import de.ralmetra.app.android.ui.scanandgo.SGFacade.StoreDetectionState
import de.ralmetra.app.android.ui.scanandgo.SGViewModel.SGHomeViewState
import de.ralmetra.app.android.ui.shared.Browser
import de.ralmetra.app.android.ui.shared.Colors
import de.ralmetra.app.android.ui.shared.ErrorHandler
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.TextLinkStyle
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.requestPermission
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.view.Dialogs
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.repository.RemoteConfigRepository
import de.ralmetra.toolbox.android.content.displayMetrics
import de.ralmetra.app.android.ui.shared.wifiManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Scan&Go start page - home view for dealing with the Scan&Go
 */
@AndroidEntryPoint
class SGHomeFragment : Hilt_SGHomeFragment(), ShowPaymentSuccessView {
    /**
     * Set in onCreateView and nulled in onDestroyView; every binding!! below assumes the view
     * currently exists and throws otherwise.
     */
    var binding: SgHomeFragmentBinding? = null
    /**
     * Guard that lets requestStoreDetection act once per fragment instance; this class never sets
     * it back to false.
     */
    var storeDetectionStarted = false
    val viewModel: SGViewModel by viewModels()

    @Inject
    lateinit var sgController: SGController

    @Inject
    lateinit var world: World

    @Inject
    lateinit var mainNavigationController: MainNavigationController

    @Inject
    lateinit var tracking: Tracking

    @Inject
    lateinit var remoteConfigRepository: RemoteConfigRepository

    /**
     * Detection route chosen by the latest observeDetectionEvent call. showDetectStoreScreen
     * clears it. While it is non-null it blocks the ServiceTurnedOff fallback, and a fresh
     * detection publishes it to detectionLiveData.
     */
    var detectionType: SGDetectionType? = null
    /**
     * Replaced on each observeDetectionEvent call; only the newest instance receives a value.
     */
    var detectionLiveData: MutableLiveData<SGDetectionType>? = null
    /**
     * The three runnables come from requestPermission in onCreate and stay null if onCreate
     * returns early, so the ?.run() calls in the click listeners then do nothing.
     */
    var scanPermissionRequest: Runnable? = null
    var cameraPermissionRequest: Runnable? = null
    var locationPermissionRequest: Runnable? = null
    /**
     * Lazy because requireContext() only works once the fragment is attached; the first use is in
     * onCreate.
     */
    val browser by lazy { Browser(requireContext()) }
    val scanGoUrl = "https://www.drugstore.example/de/service-und-hilfe/scan-go"

    val scanLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        // SGMainActivity returns RESULT_OK with the transaction id once the payment is done.
        val transactionId = result.data?.let { sgController.getTransactionId(it) }
        // Payment starts only when the result is RESULT_OK and an id could be read; a cancelled
        // result or one without data does nothing.
        if (result.resultCode == Activity.RESULT_OK && transactionId != null) {
            sgController.startPayment(transactionId, requireActivity(), this)
        }
    }

    val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        // Back from the system settings: detection runs again with the services as they are now.
        viewModel.viewState.value = SGHomeViewState.ReadyForStoreDetection
    }

    /**
     * On API 31 and above Bluetooth scanning needs BLUETOOTH_SCAN; below that it needs fine
     * location, which is why the same permission serves the wifi route.
     */
    val scanPermission = if (Build.VERSION.SDK_INT >= 31) {
        Manifest.permission.BLUETOOTH_SCAN
    } else {
        Manifest.permission.ACCESS_FINE_LOCATION
    }

    /**
     * If a store is already selected, it's id is provided as argument.
     * The detection of the current store will be skipped in this case.
     */
    fun requestStoreDetection(): Boolean {
        // A false return tells the ServiceTurnedOff handler that detection had already been
        // requested earlier.
        if (storeDetectionStarted) return false

        // A store id passed in the arguments skips detection and selects the store directly;
        // without one the view state goes to ReadyForStoreDetection, and onStateChanged picks the
        // route from there.
        val storeId = arguments?.getString("sg_store_id")
        if (storeId != null) {
            viewModel.selectStore(storeId)
        } else {
            viewModel.viewState.value = SGHomeViewState.ReadyForStoreDetection
        }
        storeDetectionStarted = true
        return true
    }

    /**
     * Starts true so the first automatic failure falls back quietly to the detect screen. It
     * becomes false after showDetectStoreScreen or a successful detection, so later failures show
     * a dialog.
     */
    var suppressErrorDialogs = true
    /**
     * Read from the current binding, so access must happen while the view exists.
     */
    val receiptContainerView: ViewGroup
        get() = binding!!.root

    val receiptTargetView: View
        get() = binding!!.successView

    private var wifiScanReceiver: BroadcastReceiver? = null

    /**
     * Safe to call repeatedly. Without a context only the field is cleared.
     */
    private fun unregisterWifiScanReceiver() {
        wifiScanReceiver?.let { context?.unregisterReceiver(it) }
        wifiScanReceiver = null
    }

    /**
     * These two members satisfy ShowPaymentSuccessView by delegating to the current binding's root
     * and successView.
     */
    override val container: ViewGroup get() = receiptContainerView

    override val successView: View
        get() = receiptTargetView

    /**
     * Called through ShowPaymentSuccessView; here the only effect is the tab bar visibility.
     */
    override fun showSuccess() {
        mainNavigationController.setTabBarVisible(true)
    }

    override fun hideSuccess() {
        mainNavigationController.setTabBarVisible(false)
    }

    /**
     * Observes with viewLifecycleOwner, so this must run while the view exists. Tracking fires
     * when the detection handler sets a value on the new LiveData.
     */
    fun observeDetectionEvent(type: SGDetectionType) {
        detectionType = type
        detectionLiveData = MutableLiveData<SGDetectionType>().apply {
            observe(viewLifecycleOwner) {
                tracking.trackScanGoSessionStarted(it)
            }
        }
    }

    /**
     * The dialog depends on suppressErrorDialogs, but the fallback to the detect screen happens on
     * every failure.
     */
    fun onDetectStoreFailed() {
        if (!suppressErrorDialogs) {
            context?.let {
                Dialogs.showMessageDialog(it, message = { getString(R.string.home_store_no_detection) })
            }
        }
        showDetectStoreScreen()
    }

    /**
     * The ZXing scan activity reports back through onActivityResult, where parseActivityResult
     * recognises its request code.
     */
    fun startQrScan() = IntentIntegrator.forSupportFragment(this)
        .setPrompt(getString(R.string.home_start_qr_scan))
        .setOrientationLocked(false)
        .initiateScan()

    /**
     * Starts scanning for wifi connections by calling [WifiManager.startScan].
     * In case of the method returns [true], the scan started successfully and further handling
     * of the results will happen when the results are available, signalled by the [WifiManager].
     * If the methods returns [false], the current available scan results will be used.
     *
     * In any case, the scan results are available via [WifiManager.getScanResults].
     */
    fun startScanForWifi() {
        // Loading is switched on before any branch; showDetectStoreScreen or the detection state
        // handlers switch it off later.
        setLoading(true)
        val ctx = context
        if (ctx != null) {
            // Drops any earlier receiver so repeated taps don't leave several receivers
            // registered.
            unregisterWifiScanReceiver()
            val receiver = object : BroadcastReceiver() {
                override fun onReceive(c: Context?, intent: Intent?) {
                    // One-shot receiver: it unregisters itself on the first broadcast before
                    // reading the results.
                    ctx.unregisterReceiver(this)
                    wifiScanReceiver = null
                    handleWifiScanResults()
                }
            }
            wifiScanReceiver = receiver
            ctx.registerReceiver(
                receiver,
                IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
            )
            val wifiManager = context?.wifiManager
            // If startScan returns false, the cached results are used at once. If no WifiManager
            // is available, the code waits for the broadcast instead.
            if (wifiManager != null && !wifiManager.startScan()) {
                unregisterWifiScanReceiver()
                handleWifiScanResults()
            }
        } else {
            handleWifiScanResults()
        }
    }

    fun handleWifiScanResults() {
        // Nothing happens when the WifiManager or its scan results are null.
        context?.wifiManager?.scanResults?.let { scanResults ->
            val nearbyBSSIDs = scanResults.filter { it.SSID == world.connection.storeWifiName }
                .map { it.BSSID }
            if (nearbyBSSIDs.isNotEmpty()) {
                viewModel.loadByWifi(nearbyBSSIDs)
            } else {
                onDetectStoreFailed()
            }
        }
    }

    /**
     * Shows the detect-store view. A visible start view slides right by its own width over 200 ms
     * and is then hidden; a start view that is already hidden is left as it is.
     */
    fun showDetectStoreScreen() {
        setLoading(false)
        binding!!.run {
            detectStoreContainerScrollView.visibility = View.VISIBLE
            if (startContainerScrollView.visibility == View.VISIBLE) {
                ObjectAnimator.ofFloat(
                    startContainerScrollView,
                    "translationX",
                    startContainerScrollView.width.toFloat()
                ).apply {
                    setDuration(200L)
                    addListener(onEnd = { startContainerScrollView.visibility = View.GONE })
                    start()
                }
            }
        }
        // From here on, failures show dialogs, and the chosen route is forgotten, so the next
        // detection needs a new observeDetectionEvent call.
        suppressErrorDialogs = false
        detectionType = null
    }

    fun setLoading(isLoading: Boolean) {
        val binding = binding!!
        // The binding is copied to a local before posting, so the queued change touches the
        // binding that existed at call time even if the field is nulled in between.
        binding.root.post {
            binding.loadingIndicator.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // parseActivityResult returns null for request codes that are not from the scanner, and
        // those are passed on to super.
        val scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (scanResult != null) {
            handleQrCode(scanResult)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun handleQrCode(scanResult: IntentResult) {
        val raw = scanResult.contents
        // Null or empty contents, such as from a cancelled scan, are ignored without a dialog.
        if (raw?.isNotEmpty() == true) {
            val jumpUri = raw.toUri()
            val basePath = jumpUri.path
            val storeId = jumpUri.getQueryParameter("storeId")
            // Example: contents with the path "/x/scango" and the query "storeId=123" give the
            // last segment "scango", so selectStore("123") runs. Any other code opens a dialog
            // whose positive button starts the scan again.
            if (basePath != null && storeId != null && basePath.substringAfterLast("/") == "scango") {
                viewModel.selectStore(storeId)
            } else {
                Dialogs.showNegativeButtonDialog(
                    requireContext(),
                    title = { getString(R.string.error_invalid_qr) },
                    positiveListener = { _, _ -> startQrScan() },
                    positiveButtonText = { getString(R.string.dialog_button_try_again) }
                ) { getString(R.string.home_qr_dialog_text) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When remote config is missing or the feature is off, the fragment pops itself before any
        // observer or permission runnable is set up.
        if (remoteConfigRepository.remoteConfig?.features?.isScanAndGoEnabled != true) {
            findNavController().popBackStack()
            return
        }

        // Each runnable handles the permission with the given dialog texts; the trailing lambda is
        // the action tied to that permission.
        scanPermissionRequest = world.permission.requestPermission(
            this,
            scanPermission,
            R.string.dialog_scango_enable_positive,
            R.string.dialog_scango_enable_message
        ) {
            setLoading(true)
            sgController.launchScanner(requireActivity())
        }

        cameraPermissionRequest = world.permission.requestPermission(
            this,
            Manifest.permission.CAMERA,
            R.string.dialog_camera_enable_positive_button,
            R.string.dialog_camera_enable_message
        ) {
            startQrScan()
        }

        locationPermissionRequest = world.permission.requestPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION,
            R.string.dialog_scango_enable_positive,
            R.string.dialog_scango_enable_message
        ) {
            startScanForWifi()
        }
        // These observers use the fragment as lifecycle owner, not viewLifecycleOwner, so they can
        // fire when no view exists.
        viewModel.viewState.observe(this, this::onStateChanged)
        sgController.observeCartState(this) { onCartEvaluationChanged(it) }
        sgController.observeStoreDetection(this) {
            onStoreDetectionStateChanged(it)
        }

        browser.mayLaunchUrls(scanGoUrl)
    }

    override fun onResume() {
        super.onResume()
        // A basket id passed in the arguments starts the payment once. Removing it stops a later
        // onResume from starting the payment again. The removal also happens when only a warning
        // is logged.
        val basketId = arguments?.getString("sg_basket_id")
        if (basketId != null) {
            activity?.let { sgController.startPayment(basketId, it, this) }
                ?: Timber.w("Fragment is not attached to an activity")
            arguments?.remove("sg_basket_id")
        }
    }

    private fun onStoreDetectionStateChanged(state: StoreDetectionState) {
        when (state) {
            is StoreDetectionState.ReadyForStoreDetection -> requestStoreDetection()
            is StoreDetectionState.Waiting -> setLoading(true)
            is StoreDetectionState.ServiceTurnedOff -> if (detectionType == null && !requestStoreDetection() && !state.showSettings) {
                showDetectStoreScreen()
            }
            StoreDetectionState.NoStore, is StoreDetectionState.Exited -> showDetectStoreScreen()
            is StoreDetectionState.Detected -> if (state.fromCache) {
                if (!suppressErrorDialogs) {
                    context?.let {
                        Dialogs.showMessageDialog(
                            it,
                            message = { getString(R.string.continue_scan_go_last_store) }
                        )
                    }
                }
                showDetectStoreScreen()
            } else {
                setLoading(false)
                binding!!.run {
                    storeName.text = state.store.address
                    // When the detect view is visible, the start view is placed off-screen at the
                    // display width and slid to 0 over 200 ms. Without a context it just appears.
                    if (detectStoreContainerScrollView.visibility == View.VISIBLE) {
                        // slide the start screen in from the right when the width is known
                        var showStartScreen: () -> Unit = { startContainerScrollView.visibility = View.VISIBLE }
                        context?.let {
                            startContainerScrollView.translationX = it.displayMetrics().widthPixels.toFloat()
                            showStartScreen = {
                                startContainerScrollView.visibility = View.VISIBLE
                                ObjectAnimator.ofFloat(startContainerScrollView, "translationX", 0f).apply {
                                    setDuration(200L)
                                    start()
                                }
                            }
                        }
                        showStartScreen()
                    } else {
                        detectStoreContainerScrollView.visibility = View.GONE
                        startContainerScrollView.visibility = View.VISIBLE
                    }
                }
                // Tracking gets a session start only when a route was chosen through
                // observeDetectionEvent.
                detectionType?.let { detectionLiveData?.value = it }
                suppressErrorDialogs = false
            }
            is StoreDetectionState.Error -> {
                onDetectStoreFailed()
            }
        }
    }

    private fun onCartEvaluationChanged(evaluation: CartEvaluation) {
        binding!!.run {
            when (evaluation) {
                is CartEvaluation.Loading -> {
                    cartTotal.visibility = View.GONE
                    cartEvaluationProgressIndicator.visibility = View.VISIBLE
                    cartTotalContainer.visibility = View.VISIBLE
                }
                is CartEvaluation.Evaluated -> {
                    // The total is always formatted as euros.
                    cartTotal.text = Money.formatValue("EUR", evaluation.total.toBigDecimal())
                    cartTotal.visibility = View.VISIBLE
                    cartEvaluationProgressIndicator.visibility = View.GONE
                    cartTotalContainer.visibility = View.VISIBLE
                }
                is CartEvaluation.Error -> {
                    cartTotalContainer.visibility = View.GONE
                }
            }
            // Posted so it runs after the branch above, and it hides the container whichever
            // evaluation state arrived.
            root.post {
                // evaluationType carries the cart's item count: an empty cart shows no total.
                if (evaluation.evaluationType == 0) cartTotalContainer.visibility = View.GONE
            }
        }
    }

    private fun onStateChanged(state: SGHomeViewState) {
        when (state) {
            is SGHomeViewState.Loading -> setLoading(true)
            is SGHomeViewState.ReadyForStoreDetection -> if (world.connection.canScanBluetooth
            ) {
                observeDetectionEvent(SGDetectionType.BLUETOOTH)
                setLoading(true)
                sgController.launchScanner(requireActivity())
            } else {
                val wifiInfo = world.connection.wifiInfo
                if (wifiInfo != null) {
                    observeDetectionEvent(SGDetectionType.WLAN)
                    viewModel.loadByWifi(listOf(wifiInfo.bssid))
                } else {
                    showDetectStoreScreen()
                }
            }
            is SGHomeViewState.StoreDetectedByWifi -> {
                // On API 29 and above, with a wifi connection present, the store network is
                // suggested to the system by its SSID alone. The store is selected whether or not
                // this suggestion is made.
                if (world.connection.wifiInfo != null &&
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ) {
                    val wifiManager = context?.wifiManager
                    if (wifiManager != null) {
                        val ssids = listOf(
                            WifiNetworkSuggestion.Builder()
                            .setSsid(world.connection.storeWifiName)
                            .build()
                        )
                        wifiManager.addNetworkSuggestions(ssids)
                    }
                }
                viewModel.selectStore(state.storeId)
            }
            is SGHomeViewState.DetectStoreByWifiFailed -> onDetectStoreFailed()
            is SGHomeViewState.LegalsLoadingFailed -> {
                setLoading(false)
                ErrorHandler.showError(requireContext())
            }
            is SGHomeViewState.ShowLegalText -> {
                setLoading(false)
                val controller = findNavController()
                val directions = MainNavDirections.toLegalNote()
                val legals = state.legals
                // Fields of the loaded legals are copied into the Policy passed to the legal note
                // destination.
                directions.setPolicy(
                    Policy(null, null, legals.description, legals.headline, legals.legalId, legals.type, -1)
                )
                controller.navigateSafely(directions)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated each time the view is created, and it replaces the field that
        // onDestroyView cleared.
        binding = SgHomeFragmentBinding.inflate(inflater, container, false)
        return requireNotNull(binding).root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            backButton.setOnClickListener { findNavController().popBackStack() }
            helpButton.setOnClickListener { browser.openUrl(scanGoUrl) }
            val current = world.connection
            // The wifi route asks for location permission, whose action is startScanForWifi.
            wifiDetectionContainer.setOnClickListener {
                observeDetectionEvent(SGDetectionType.WLAN)
                locationPermissionRequest?.run()
            }
            // Each detection button records its route before running the permission, so a later
            // successful detection can report it.
            bluetoothDetectionContainer.setOnClickListener {
                // Without Bluetooth scanning on this device, detection falls back to wifi.
                if (current.canScanBluetooth) {
                    observeDetectionEvent(SGDetectionType.BLUETOOTH)
                    scanPermissionRequest?.run()
                } else {
                    observeDetectionEvent(SGDetectionType.WLAN)
                    locationPermissionRequest?.run()
                }
            }
            qrCodeContainer.setOnClickListener {
                observeDetectionEvent(SGDetectionType.QRCODE)
                cameraPermissionRequest?.run()
            }
            val context = requireContext()
            // One link style shared by all three text links below.
            val style = TextLinkStyle(Colors.resolveThemeColor(R.attr.scanGoLinkColor, context), true, TextLinkStyle.Typeface.DEFAULT)
            testPhaseInfoText.applyLinkActions(
                TextLinkAction({ getString(R.string.home_how_works_link) }, style) {
                    browser.openUrl(scanGoUrl)
                }
            )
            legalsText.applyLinkActions(
                TextLinkAction({ getString(R.string.dialog_onboarding_data_protection_caption) }, style) {
                    viewModel.onLegalsClicked(Legals.Type.PRIVACY_STATEMENT)
                },
                TextLinkAction({ getString(R.string.dialog_onboarding_terms_caption) }, style) {
                    viewModel.onLegalsClicked(Legals.Type.TERMS_AND_CONDITIONS)
                }
            )
            buttonHowItWorks.setOnClickListener { browser.openUrl(scanGoUrl) }
            retryButton.setOnClickListener {
                // Retry goes through the view state directly, so the storeDetectionStarted guard
                // in requestStoreDetection does not apply.
                viewModel.viewState.value = SGHomeViewState.ReadyForStoreDetection
            }
            // Opens the scan & go SDK (SGMainActivity); its payment result comes back to scanLauncher.
            cameraContainer.setOnClickListener {
                sgController.launchPermissionRequest(requireContext(), scanLauncher)
            }
        }
    }

    override fun onDestroyView() {
        // The receiver is unregistered before the binding is cleared, so a late scan broadcast
        // can't reach showDetectStoreScreen, which dereferences binding!!.
        unregisterWifiScanReceiver()
        super.onDestroyView()
        binding = null
    }
}
