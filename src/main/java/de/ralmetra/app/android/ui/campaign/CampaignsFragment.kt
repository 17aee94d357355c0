/*
 * Shows campaigns in a generic list screen fed by CampaignsViewModel payloads. mapItems hands the
 * payload's list items to the adapter, and onDataBound sets the adapter's collapsed flag. A
 * refresh failure shows a long toast. A subscription failure posts a message event and then
 * triggers a refresh. A bundle of banner positions survives recreation because it is restored in
 * onCreate and written back in onSaveInstanceState, and every resume records a page visit.
 */
package de.ralmetra.app.android.ui.campaign

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.LayoutListBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.event.PostMessageEvent
import de.ralmetra.app.android.ui.shared.DefaultMenuConfigurator
import de.ralmetra.app.android.ui.shared.PlaceholderViewController
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.lifecycle.AttentiveViewModel
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.forContext
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import de.ralmetra.toolbox.datetime.TimeProvider
import de.ralmetra.tracking.Tracking
import de.ralmetra.tracking.trackPageVisit
import javax.inject.Inject

@AndroidEntryPoint
class CampaignsFragment :
    Hilt_CampaignsFragment<CampaignsViewModel.CampaignsPayload, BaseCampaignListItem>() {

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var world: World

    @Inject
    lateinit var bannerViewControllerFactory: BannerViewControllerFactory

    @Inject
    lateinit var imageLoader: ImageLoaderWithCoil

    @Inject
    lateinit var tracking: Tracking

    override val viewModel: CampaignsViewModel by viewModels()

    private val controlBuilder: CampaignsControlBuilder = CampaignsControlBuilder()

    var bannerPositionBundle: Bundle = Bundle()

    /**
     * Built on first access by invoking a supplier with this fragment and kind 0; the cast means
     * the supplier must return a CampaignsAdapter for that kind.
     */
    override val adapter: CampaignsAdapter by lazy {
        CampaignsFragmentSupplier(this, 0).invoke() as CampaignsAdapter
    }

    /**
     * Lazy because requireView only succeeds once the view exists; accessing it before the view is
     * created would throw.
     */
    private val placeholder by lazy {
        createPlaceholder(requireContext(), requireView())
    }

    /**
     * The superclass handles every state first; the toast on Failure is added on top of that
     * handling.
     */
    override fun handleRefreshStateChange(viewState: AttentiveViewModel.RefreshSate) {
        super.handleRefreshStateChange(viewState)

        if (viewState is AttentiveViewModel.RefreshSate.Failure) {
            val context = requireContext()
            Toast
                .makeText(context, context.getString(R.string.campaigns_multiple_coupons_error), Toast.LENGTH_LONG)
                .show()
        }
    }

    override fun createPlaceholder(context: Context, container: View): PlaceholderViewController {
        val config = PlaceholderViewController.Config.Builder().apply {
            title = context.getString(R.string.campaigns_expired)
            message = context.getString(R.string.campaigns_expired_message)
            imageResId = R.drawable.ic_error_empty_state
            // The width wraps content, while the height is fixed at 108 dp converted to pixels.
            setImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, context.forContext().dpToPx(108))
        }.build()
        return PlaceholderViewController(container, config)
    }

    override fun onDataBound(data: CampaignsViewModel.CampaignsPayload) {
        // isParticipationAllowed is copied directly into isCollapsed, so when participation is
        // allowed the adapter is collapsed.
        adapter.isCollapsed = data.isParticipationAllowed
    }

    override fun mapItems(data: CampaignsViewModel.CampaignsPayload) = data.listItems

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty bundle on first creation or when nothing was saved under the key.
        bannerPositionBundle = savedInstanceState?.getBundle(BANNER_POSITION_BUNDLE) ?: Bundle()
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so each return to the screen records another visit with the
        // same fixed referer.
        tracking.trackPageVisit(mapOf("referer" to "exampleapp://campaign"))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key that onCreate reads, so banner positions carry over across
        // recreation.
        outState.putBundle(BANNER_POSITION_BUNDLE, bannerPositionBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so observation follows the view's lifecycle rather than the
        // fragment's.
        viewModel.subscribeState.observe(viewLifecycleOwner, ::onSubscribeViewStateChanged)

        (binding as LayoutListBinding?)?.apply {
            // Reached only when binding is non-null; casting to the nullable type lets a missing
            // binding skip toolbar setup.
            val toolbar = toolbarLayout.toolbar
            toolbar.applyRespectWithDefaults()
            toolbar.configureToolbar(DefaultMenuConfigurator.createNoSearch())
        }
    }

    /**
     * Only SubscriptionFailure is acted on; every other subscribe state is ignored here.
     */
    private fun onSubscribeViewStateChanged(state: CampaignsViewModel.SubscribeViewState) {
        if (state is CampaignsViewModel.SubscribeViewState.SubscriptionFailure) {
            val message = getString(R.string.event_subscription_failure)
            EventBus.getDefault().post(PostMessageEvent(message))
            // After the failure message is posted, the list is reloaded through refresh(false).
            viewModel.refresh(false)
        }
    }

    companion object {
        /**
         * The one key used by both onCreate and onSaveInstanceState for the banner position
         * bundle.
         */
        private const val BANNER_POSITION_BUNDLE = "banner_position_bundle"
    }
}
