/*
 * Shows the Babywelt overview screen: on each resume it asks the injected presenter to load
 * content, and the presenter answers through the display callbacks. The answer is either a list of
 * items handed to the RecyclerView adapter or a fallback screen shown in a benefits view inflated
 * on demand. The first answer also triggers one-time handling of the navigation arguments, which
 * may show an audience dialog or follow a deep link. Bindings live only between onCreateView and
 * onDestroyView, while the banner position bundle survives recreation through saved instance
 * state.
 */
package de.ralmetra.app.android.ui.babywelt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.BabyweltFragmentBinding
import de.ralmetra.app.android.di.BannerViewControllerFactory
import de.ralmetra.app.android.ui.coupon.CouponPresenterFactory
import de.ralmetra.app.android.ui.settings.FeedbackController
import de.ralmetra.app.android.ui.shared.configureToolbar
import de.ralmetra.app.android.ui.shared.controller.Presenter
import de.ralmetra.app.android.ui.shared.imageLoaderWithCoil.ImageLoaderWithCoil
import de.ralmetra.app.android.ui.shared.navigate
import de.ralmetra.app.android.ui.shared.view.showAudienceDialog
import de.ralmetra.app.android.ui.view.applyRespectWithDefaults
import javax.inject.Inject

@AndroidEntryPoint
class BabyweltFragment : Hilt_BabyweltFragment<BabyweltPresenter>(),
    BabyweltDisplay, BabyweltCategoriesControl {

    @Inject
    lateinit var mPresenter: BabyweltPresenter

    @Inject
    lateinit var feedbackController: FeedbackController

    @Inject
    lateinit var bannerViewControllerFactory: BannerViewControllerFactory

    @Inject
    lateinit var couponPresenterFactory: CouponPresenterFactory

    @Inject
    lateinit var imageLoaderWithCoil: ImageLoaderWithCoil

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses rely on being called in
     * that window.
     */
    private var viewBinding: BabyweltFragmentBinding? = null
    /**
     * Inflated from the stub the first time a fallback screen is shown for the current view, then
     * reused.
     */
    private var benefitsView: BabyweltBenefitsView? = null

    private val navArgs: BabyweltFragmentArgs by navArgs()
    val viewModel: BabyweltViewModel by viewModels()
    /**
     * Makes handleNavigationArgs act only once per fragment instance, although both display
     * callbacks call it on every load.
     */
    private var argsHandled = false
    /**
     * Restored in onCreate and written back in onSaveInstanceState, so its contents outlive
     * recreation of the fragment.
     */
    @JvmField
    var bannerPositionBundle: Bundle = Bundle()

    /**
     * Rebuilt in each onViewCreated; the scroll listener reads its greeting holders.
     */
    lateinit var adapter: BabyweltOverviewAdapter

    /**
     * Lazy, so there is one listener per fragment instance, attached to the list in onViewCreated.
     */
    private val scrollListener: BabyweltFragmentScrollListener by lazy {
        BabyweltFragmentScrollListener(this)
    }

    /**
     * Shows the list and hides the benefits view if one has been inflated.
     */
    override fun hideContent() {
        viewBinding!!.recyclerView.visibility = View.VISIBLE
        benefitsView?.visibility = View.GONE
    }

    /**
     * Navigates to the category destination, passing the chosen filter item as its argument.
     */
    override fun selectFilter(babyweltFilterItem: BabyweltFilterItem) {
        val category = BabyweltFragmentDirections.toBabyweltCategory(babyweltFilterItem)
        NavHostFragment.findNavController(this).navigate(category)
    }

    override fun showCoupons(models: List<BabyweltItemDisplayModel>) {
        val couponModel = models.filterIsInstance<BabyweltItemDisplayModel.BabyweltCategoriesItemDisplayModel>()
                .getOrNull(0)

        couponModel?.babyweltFilterItems?.find { babyworldFilterItem ->
            babyworldFilterItem.filterId == "-10"
        }
        // Replaces the adapter's whole item list, then passes navigateDirectly true, so a pending
        // deep link is followed.
        adapter.items = models
        handleNavigationArgs(true)
    }

    override fun showFallbackScreen(screen: BabyweltPresenter.FallbackScreen) {
        with(viewBinding!!) {
            recyclerView.visibility = View.GONE
            // A ViewStub can only be inflated once, so the inflated view is kept and re-inflated
            // only after onDestroyView has cleared it.
            if (benefitsView == null) {
                benefitsView = benefitsStub.inflate() as BabyweltBenefitsView
                benefitsView!!.setBabyworldPresenter(presenter)
            }
            benefitsView!!.visibility = View.VISIBLE
            benefitsView!!.showFallback(screen)
        }
        // With navigateDirectly false, a pending deep link is not followed and the audience dialog
        // is shown instead.
        handleNavigationArgs(false)
    }

    /**
     * The safe calls turn this into a no-op once the view is gone.
     */
    override fun setLoading(loading: Boolean) {
        viewBinding?.includeLoading?.loadingView?.setLoading(loading)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to an empty bundle on first creation or when nothing was saved.
        bannerPositionBundle =
            savedInstanceState?.getBundle(BUNDLE_KEY_BANNER_POSITION) ?: Bundle()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = BabyweltFragmentBinding.inflate(inflater, container, false)
        this.viewBinding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are dropped once the view is gone. setLoading uses safe calls and so tolerates
        // this; the viewBinding!! callers do not.
        viewBinding = null
        benefitsView = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, without profile sync and not as a pull-to-refresh.
        presenter!!.loadBabywelt(triggerProfileSync = false, isPullToRefresh = false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putBundle(BUNDLE_KEY_BANNER_POSITION, bannerPositionBundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = BabyweltOverviewAdapter(
            this, feedbackController, bannerViewControllerFactory, couponPresenterFactory,
            BabyweltValueSupplier(this, 1), imageLoaderWithCoil
        )

        with(viewBinding!!) {
            with(recyclerView) {
                // With no item animator, item changes are applied without animation.
                itemAnimator = null
                adapter = this@BabyweltFragment.adapter
                layoutManager = LinearLayoutManager(context)
                addOnScrollListener(scrollListener)
            }

            with(toolbar) {
                applyRespectWithDefaults()
                logo = null
                setNavigationOnClickListener {
                    NavHostFragment.findNavController(this@BabyweltFragment).navigateUp()
                }
                configureToolbar()
            }
        }

        // A triggered reload event reloads the page and is then consumed.
        viewModel.state.observe(viewLifecycleOwner) { event ->
            BabyweltEventConsumer(this, 0).invoke(event)
        }
    }

    /**
     * Null until a fallback screen has been shown for the current view.
     */
    override fun getBenefitsView(): BabyweltBenefitsView? {
        return benefitsView
    }

    /**
     * navigateDirectly is true when content has loaded and false on the fallback screen.
     */
    private fun handleNavigationArgs(navigateDirectly: Boolean) {
        if (!argsHandled) {
            // Set first, so a later call never repeats the dialog or the navigation.
            argsHandled = true
            // Remove the handled extras from the activity's intent
            activity?.intent?.let { intent ->
                intent.removeExtra("showFallbackAlert")
                intent.removeExtra("deeplink")
            }
            val deepLinkDestination = navArgs.deeplink
            // showFallbackAlert takes priority over a deep link: with both set, only the audience
            // dialog is shown and no navigation happens.
            when {
                navArgs.showFallbackAlert -> {
                    requireContext().showAudienceDialog { }
                }
                deepLinkDestination != null -> {
                    if (navigateDirectly) {
                        NavHostFragment.findNavController(this).navigate(deepLinkDestination)
                    } else {
                        requireContext().showAudienceDialog { }
                    }
                }
            }
        }
    }

    /**
     * Hands the injected presenter to the base class, which exposes it as presenter.
     */
    override fun createPresenter(): BabyweltPresenter {
        return mPresenter
    }

    companion object {
        private const val BUNDLE_KEY_BANNER_POSITION = "banner_position_bundle"
    }
}
