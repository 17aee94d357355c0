/*
 * Shows one campaign's details in a vertical list and reacts to the view model's view-state
 * LiveData by filling the adapter, toggling a loading overlay, showing an error placeholder,
 * offering a retry snackbar or opening a subscribe dialog. The campaign arrives wrapped by
 * Parceler in the launch intent, is handed to the view model and is posted once on the default
 * EventBus. Every resume registers with the bus and calls loadProfile, and every pause
 * unregisters. Adapter callbacks pass participation and quit actions to the view model and open
 * coupon or address screens, whose results can show a short snackbar.
 */
package de.ralmetra.app.android.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.campaign.CampaignDetailViewModel.CampaignViewState
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.core.createConfirmDialogWithDefaults
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.coupon.CouponDetailActivity
import de.ralmetra.app.android.databinding.CampaignDetailActivityBinding
import de.ralmetra.app.android.profile.address.EditAddressActivity
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.util.PlaceholderViewController
import de.ralmetra.app.android.util.ViewUtils
import org.parceler.Parcels

class CampaignDetailActivity : BaseActivity(), CampaignDetailAdapter.AdapterControl {

    private val campaignDetailAdapter by lazy { CampaignDetailAdapter(this) }
    private val viewModel: CampaignDetailViewModel by myViewModels()

    /**
     * Lazy, so it is first built after onCreate assigns placeholderViewContainer; touching it
     * before that assignment throws UninitializedPropertyAccessException. Its button retries by
     * calling loadProfile again.
     */
    private val placeholderViewController by lazy {
        val config = PlaceholderViewController.Config.Builder().apply {
            setTitleText(getString(R.string.placeholder_general_error_title))
            setMessageText(getString(R.string.campaign_fallback_text))
            setButtonText(getString(R.string.campaign_fallback_button_text))
            setImageResId(R.drawable.fallback_campaign_details)
            // The image box is 184 by 112 dp, converted to pixels for the current screen density.
            setImageSize(
                ViewUtils.dpToPx(this@CampaignDetailActivity, 184f),
                ViewUtils.dpToPx(this@CampaignDetailActivity, 112f)
            )
            setButtonClickListener {
                viewModel.loadProfile()
            }
        }.build()
        PlaceholderViewController(placeholderViewContainer, config)
    }

    private lateinit var activityBinding: CampaignDetailActivityBinding
    private lateinit var placeholderViewContainer: ViewGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityBinding = CampaignDetailActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        activityBinding.toolbar.toolbar.apply {
            title = getString(R.string.campaign_detail_header)
            navigationIcon = null
        }

        // This must run before the state observer can reach placeholderViewController, which reads
        // this container when it is built.
        placeholderViewContainer = activityBinding.placeholderView.rootLayout

        with(activityBinding.list) {
            layoutManager =
                LinearLayoutManager(/* ctx = */ this@CampaignDetailActivity, /* orientation = */ LinearLayoutManager.VERTICAL, /* reverseLayout = */ false)
            adapter = campaignDetailAdapter
        }

        // The observer follows the activity lifecycle, so states are delivered only while the
        // activity is at least started.
        viewModel.getViewState().observe(this) { state ->
            when (state) {
                is CampaignViewState.Loaded -> {
                    placeholderViewController.hide()
                    campaignDetailAdapter.submitList(state.itemCampaigns)
                    // Whether the adapter shows expanded content follows the account's
                    // privateAccount flag from the same Loaded state.
                    campaignDetailAdapter.isExpanded = state.privateAccount
                }
                is CampaignViewState.Loading -> {
                    // Loading carries its own show flag, so one state type both shows and hides
                    // the overlay.
                    activityBinding.loadingLayout.loadingView.isVisible = state.show
                }
                is CampaignViewState.LoadingFailed -> placeholderViewController.show()
                is CampaignViewState.QuitFailed ->
                    Snackbar
                        .make(
                            activityBinding.root,
                            R.string.dorrilia_quit_error_message,
                            Snackbar.LENGTH_LONG
                        )
                        .apply {
                            // The retry action calls loadCampaign with the id carried by the
                            // failed state.
                            setAction(R.string.retry_short) {
                                viewModel.loadCampaign(state.campaignId)
                            }
                            show()
                        }

                is CampaignViewState.ParticipateDialog -> {
                    // The subscribe callback comes from the state itself, so the dialog runs
                    // whatever action the view model supplied.
                    CampaignSubscribeDialogFragment(
                        privacyPolicy = state.privacyPolicy,
                        participationConditions = state.condOfParticipation,
                        onSubscribe = state.runSubscribe
                    )
                        .show(supportFragmentManager, "subscribeCampaign")
                }
            }
        }

        // The key and the Parceler wrapping match createIntent below. Observers are already
        // attached when the campaign is set and the event is posted.
        intent.getParcelableExtra<Parcelable>(INTENT_EXTRA_CAMPAIGN).let { parcel ->
            val bindedCampaign: Campaign = Parcels.unwrap(
                parcel
            )

            viewModel.campaign = bindedCampaign

            EventBus.getDefault()
                .post(CampaignDetailEvent(bindedCampaign))
        }

        // The cast throws ClassCastException if the included root is not a
        // CustomerCardFloatingActionButton.
        lifecycle.addObserver(activityBinding.customerCardFab.root as CustomerCardFloatingActionButton)
        CustomerCardFloatingActionButton.Events.attachScrollObserver(activityBinding.list)
    }

    override fun onPause() {
        super.onPause()
        // Paired with the register call in onResume, so bus events reach this activity only
        // between resume and pause.
        EventBusHelper.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        EventBusHelper.register(this)
        // This runs on every resume, including the first one after onCreate, so each return to the
        // screen reloads the profile.
        viewModel.loadProfile()
    }

    override fun onParticipationChanged(participating: Boolean) {
        viewModel.requestParticipation(participating)
    }

    override fun quit(id: Long, titleResId: Int) {
        // Only the positive button acts: it calls loadCampaign with the given id, and dismissing
        // the dialog does nothing.
        createConfirmDialogWithDefaults(
            titleRes = titleResId,
            positiveRes = R.string.agree,
            positiveListener = { _, _ ->
                viewModel.loadCampaign(id)
            }
        )
    }

    override fun onUrlClicked(ean: String) {
        // The request code lets onActivityResult match RESULT_COUPON_ERROR to this launch.
        startActivityForResult(CouponDetailActivity.createEanIntent(this, ean, true), REQUEST_CODE_COUPON)
    }

    override fun onAddressClicked() {
        startActivityForResult(EditAddressActivity.createIntent(this), REQUEST_CODE_ADDRESS_CHANGE)
    }

    fun showMessage(message: String) {
        // If the floating button view is missing, no snackbar appears; otherwise the snackbar is
        // anchored to the button so it shows above it.
        findViewById<View>(R.id.customer_card_fab)?.let { anchorView ->
            Snackbar.make(anchorView, message, Snackbar.LENGTH_SHORT).run {
                setAnchorView(anchorView)
                show()
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Only two request and result pairs show a message. For example, request 635 with result
        // 235 shows the address-updated text, and any other pair falls through without a message.
        when {
            requestCode == REQUEST_CODE_ADDRESS_CHANGE && resultCode == RESULT_ADDRESS_UPDATED -> {
                showMessage(getString(R.string.campaign_shipment_address_updated_text))
            }
            requestCode == REQUEST_CODE_COUPON && resultCode == RESULT_COUPON_ERROR -> {
                showMessage(getString(R.string.placeholder_general_error_message))
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object Intents {

        /**
         * These two are public, while the address pair below stays private to this class.
         */
        const val RESULT_COUPON_ERROR: Int = 52123
        const val REQUEST_CODE_COUPON = 636

        private const val INTENT_EXTRA_CAMPAIGN: String = "campaign"

        private const val REQUEST_CODE_ADDRESS_CHANGE = 635
        private const val RESULT_ADDRESS_UPDATED = 235

        /**
         * Parcels.wrap here matches Parcels.unwrap in onCreate under the same extra key.
         */
        fun createIntent(context: Context, campaign: Campaign): Intent {
            return Intent(context, CampaignDetailActivity::class.java).apply {
                putExtra(INTENT_EXTRA_CAMPAIGN, Parcels.wrap(campaign))
            }
        }
    }
}
