/*
 * Drives the scan & go home screen from three observed streams: the view model's view state, the
 * controller's store detection state and its cart evaluation. Clicks either go to the view model
 * (detection retry, Wi-Fi lookup, legal texts) or call SGController directly (Bluetooth start,
 * session start). The handlers toggle the loading indicator and switch between the detection
 * container and the start container, which shows the detected store's address. The controller is
 * injected in onAttach, so it is ready before onViewCreated or the session result callback use it.
 */
package de.ralmetra.app.android.scanandgo

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.databinding.SgHomeFragmentBinding
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.scanandgo.SGViewModel.SGHomeViewState
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The scan & go home screen of the older version, opened stand-alone by SGController.openHome with
 * the optional arguments "sg_store_id" (selects that store) and "sg_basket_id" (a finished
 * session's basket, whose payment success is shown).
 */
class SGHomeFragment : Fragment() {

    /** Set by the app component (injectSGHomeFragment). */
    @Inject
    lateinit var sgController: SGController

    private val viewModel: SGViewModel by myViewModels()

    /**
     * Holds the views only between onCreateView and onDestroyView. Callbacks that can fire later
     * use binding?. and do nothing once it is null, while the !! uses run only inside that window.
     */
    private var binding: SgHomeFragmentBinding? = null

    /** A finished session returns its basket id; its payment success is shown here. */
    private val sessionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        result.data?.let { sgController.extractBasketId(it) }?.let { showPaymentSuccess(it) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Injector.getAppComponent().injectSGHomeFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SgHomeFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            backButton.setOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
            retryButton.setOnClickListener { viewModel.startStoreDetection(null) }
            bluetoothDetectionContainer.setOnClickListener {
                // The store detection handler hides this indicator again: a fresh Detected result
                // hides it directly, and an Error or any other state hides it through
                // showDetectStoreScreen. A ReadyForStoreDetection state leaves it shown.
                setLoading(true)
                sgController.start(requireActivity())
            }
            wifiDetectionContainer.setOnClickListener { viewModel.detectStoreByBssids(scannedBssids()) }
            // Passing sessionLauncher sends the finished session's result to the callback above,
            // which shows the payment success for the returned basket id.
            cameraContainer.setOnClickListener { sgController.startSession(requireContext(), sessionLauncher) }
            legalsText.setOnClickListener { viewModel.loadLegalTexts(Legals.Type.TERMS_AND_CONDITIONS) }
        }
        // All three observers are tied to the view's lifecycle, so they stop at onDestroyView and
        // a recreated view registers new ones instead of adding duplicates.
        viewModel.viewState_.observe(viewLifecycleOwner) { onStateChanged(it) }
        sgController.observeStoreState(viewLifecycleOwner) { onStoreDetectionStateChanged(it) }
        sgController.observeCartEvaluation(viewLifecycleOwner) { onCartEvaluationChanged(it) }

        // Runs only on a fresh start, not when restoring from saved state, so a rotation neither
        // shows the payment success again nor restarts detection. Without "sg_store_id", detection
        // starts with null.
        if (savedInstanceState == null) {
            arguments?.getString("sg_basket_id")?.let { showPaymentSuccess(it) }
            viewModel.startStoreDetection(arguments?.getString("sg_store_id"))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun scannedBssids(): List<String> {
        // A missing Wi-Fi service gives an empty list, and results without a BSSID are dropped:
        // three scan results with one null BSSID yield two entries.
        val wifiManager = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager?.scanResults.orEmpty().mapNotNull { it.BSSID }
    }

    private fun showPaymentSuccess(basketId: String) {
        // Returns at once if the view is gone. The container is captured now, but view reads
        // binding each time it is accessed, so the view must still exist at that point.
        val root = binding?.root ?: return
        sgController.showPaymentSuccess(basketId, requireActivity(), object : SGFacade.ShowPaymentSuccessView {
            override val view: View get() = binding!!.successView
            override val container: ViewGroup get() = root
        })
    }

    private fun setLoading(loading: Boolean) {
        binding?.loadingIndicator?.visibility = if (loading) View.VISIBLE else View.GONE
    }

    private fun showDetectStoreScreen() {
        setLoading(false)
        binding?.run {
            startContainerScrollView.visibility = View.GONE
            detectStoreContainerScrollView.visibility = View.VISIBLE
        }
    }

    private fun showMessage(message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    private fun onStateChanged(state: SGHomeViewState) {
        when (state) {
            is SGHomeViewState.Loading -> setLoading(true)
            is SGHomeViewState.ReadyForStoreDetection -> showDetectStoreScreen()
            is SGHomeViewState.StoreDetectedByWifi -> sgController.selectStore(state.storeId)
            is SGHomeViewState.DetectStoreByWifiFailed -> {
                showMessage(R.string.home_store_no_detection)
                showDetectStoreScreen()
            }
            is SGHomeViewState.ShowLegalText -> {
                // Loading is cleared before the dialog opens. The OK button has no listener, so it
                // only dismisses the dialog. A failed legals load likewise only clears loading and
                // shows no message.
                setLoading(false)
                AlertDialog.Builder(requireContext())
                    .setTitle(state.legals.headline)
                    .setMessage(state.legals.description)
                    .setPositiveButton(android.R.string.ok, null)
                    .show()
            }
            is SGHomeViewState.LegalsLoadingFailed -> setLoading(false)
        }
    }

    private fun onStoreDetectionStateChanged(state: SGFacade.StoreDetectionState) {
        when (state) {
            is SGFacade.StoreDetectionState.Detected -> if (state.isFromCache) {
                showDetectStoreScreen()
            } else {
                setLoading(false)
                binding?.run {
                    storeName.text = state.store.address
                    detectStoreContainerScrollView.visibility = View.GONE
                    startContainerScrollView.visibility = View.VISIBLE
                }
            }
            is SGFacade.StoreDetectionState.Error -> {
                showMessage(R.string.home_store_no_detection)
                showDetectStoreScreen()
            }
            is SGFacade.StoreDetectionState.ReadyForStoreDetection -> Unit
            else -> showDetectStoreScreen()
        }
    }

    private fun onCartEvaluationChanged(evaluation: SGFacade.CartEvaluation) {
        binding?.run {
            // After the when, the total's container follows the item count. A Loading state with
            // three items keeps it visible with the spinner, while an Evaluated state with zero
            // items, or any Error, hides it. An Error also leaves the previous total text in
            // place.
            when (evaluation) {
                is SGFacade.CartEvaluation.Loading -> {
                    cartTotal.visibility = View.GONE
                    cartEvaluationProgressIndicator.visibility = View.VISIBLE
                }
                is SGFacade.CartEvaluation.Evaluated -> {
                    // Formats with German currency rules, so a total of 12.5 reads "12,50 €".
                    cartTotal.text = NumberFormat.getCurrencyInstance(Locale.GERMANY).format(evaluation.total)
                    cartTotal.visibility = View.VISIBLE
                    cartEvaluationProgressIndicator.visibility = View.GONE
                }
                is SGFacade.CartEvaluation.Error -> cartEvaluationProgressIndicator.visibility = View.GONE
            }
            // An empty cart shows no total.
            cartTotalContainer.visibility =
                if (evaluation.itemCount > 0 && evaluation !is SGFacade.CartEvaluation.Error) View.VISIBLE else View.GONE
        }
    }
}
