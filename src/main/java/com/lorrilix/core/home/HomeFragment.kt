/*
 * Builds the home screen: a fixed header bar, then three areas filled with content views. Data
 * flows in from the activity-scoped HomeViewModel through two LiveData observers set up in
 * onViewCreated. Static HomeContent objects are rebuilt whenever their array changes, and each
 * fragment lifecycle callback is passed on to them. The dynamic home response is matched against
 * the existing child views by content id, so views are updated in place rather than rebuilt. A
 * stored showTopHomeContent flag records whether the last result had top content, so the next
 * onViewCreated can show a placeholder carousel before any result arrives.
 */
package com.lorrilix.core.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import at.quaratro.common.R
import at.quaratro.common.databinding.ScFragmentHomeBinding
import com.lorrilix.core.IntentProvider
import com.lorrilix.core.home.content.HomeContent
import com.lorrilix.core.home.content.HomeContentView
import com.lorrilix.core.home.content.ad.AdCarouselHomeContentView
import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.home.content.product.carousel.ProductCarouselHomeContentView
import com.lorrilix.core.home.content.product.hero.HeroProductHomeContentView
import com.lorrilix.core.networking.home.HomeItem
import com.lorrilix.core.networking.home.HomeResponse
import com.lorrilix.core.networking.home.HomeType
import com.lorrilix.core.support.BaseFragment
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.core.tutorial.TutorialCoordinator
import com.lorrilix.core.tutorial.TutorialEvent
import com.lorrilix.core.tutorial.TutorialSource
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceStatus
import com.lorrilix.util.util.viewLifecycleValues
import kotlin.jvm.JvmStatic

open class HomeFragment : BaseFragment(), TutorialSource {

    companion object {
        const val TAG = "HomeFragment"

        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * The carousel currently in fhTopContentLyt, or null when that area is empty; it is set either
     * by the placeholder in onViewCreated or by the first top-content result, and later results
     * call setParam on it.
     */
    private var topCarouselView: AdCarouselHomeContentView? = null

    /**
     * Taken from the activity's ViewModelProvider, so it outlives this fragment's views and
     * recreated views get the current LiveData values again.
     */
    val viewModel: HomeViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HomeViewModel::class.java)
    }

    var binding: ScFragmentHomeBinding by viewLifecycleValues()

    /**
     * Item clicks go to showProduct and link clicks go to showAd, with a null title passed on as
     * an empty string.
     */
    private fun addHomeContentItemListenerToView(view: HomeContentView) {
        view.homeContentItemListener = (object : HomeContentItemListener {
            override fun onItemClick(uiProduct: UIProduct) {
                viewModel.showProduct(uiProduct)
            }

            override fun onURLClick(title: String?, url: String) {
                viewModel.showAd(title ?: "", url)
            }
        })
    }

    /**
     * Returns null if the fragment has no context or the home type has no matching view, so
     * callers must skip the item; the created view is both the ViewGroup that gets added and the
     * HomeContentView that takes the params and the listener.
     */
    private fun createHomeContentView(item: HomeItem): View? {
        val context = context ?: return null

        var view : HomeContentView? = null
        var viewGroup : ViewGroup? = null

        when (item.homeType) {
            HomeType.heroProduct -> {
                viewGroup = HeroProductHomeContentView(context).apply {
                    view = this
                }
            }
            HomeType.productCarousel -> {
                viewGroup = ProductCarouselHomeContentView(context).apply {
                    view = this
                }
            }
            HomeType.adCarousel -> {
                viewGroup = AdCarouselHomeContentView(context).apply {
                    view = this
                }
            }
            else -> {
            }
        }

        view?.setParam(item.params)
        view?.let { addHomeContentItemListenerToView(it) }

        return viewGroup
    }

    /**
     * Reconciles the three-part response with the views already on screen, so repeated results do
     * not pile up duplicate views.
     */
    private fun handleHomeContentResult(resource: Resource<HomeResponse>?) {

        // Any status other than SUCCESS only clears the stored flag and leaves the views already
        // on screen untouched.
        if (resource == null || resource.status != ResourceStatus.SUCCESS) {
            LorrilixSettings.from(context).showTopHomeContent = false
            return
        }

        val appendedHomeContent : List<HomeItem>?

        resource.value?.topHomeContent?.let { topHomeContent ->
            if (topCarouselView != null) {
                // The existing view, placeholder or not, is refilled instead of adding a second
                // carousel.
                topCarouselView?.setParam(topHomeContent.params)
            } else {
                // The first view in the top area has its top margin removed.
                createHomeContentView(topHomeContent)?.let {
                    (it as HomeContentView).removeTopMargin()
                    binding.fhTopContentLyt.addView(it)
                    topCarouselView = it as AdCarouselHomeContentView
                }
            }

            LorrilixSettings.from(context).showTopHomeContent = true

        } ?: run {
            // The response has no top content, so the area is emptied and the next onViewCreated
            // shows no placeholder.
            binding.fhTopContentLyt.removeAllViews()
            topCarouselView = null
            LorrilixSettings.from(context).showTopHomeContent = false
        }

        /*
         * check for content that has been removed
         * views should be removed from middle part
         */
        for (i in binding.fhDynamicContentLyt.childCount - 1 downTo 0) {
            // Walks from the last child down to the first, so removing a child does not shift the
            // indices still to be visited.
            val currentView = binding.fhDynamicContentLyt.getChildAt(i) as? HomeContentView
            // A view is removed only when the appended list exists and holds no item with its
            // contentId; if the list is null, no view is removed.
            if (currentView != null
                && resource.value?.appendedHomeContent?.none { it.params.id == currentView.contentId } == true
            ) {
                binding.fhDynamicContentLyt.removeView(currentView as View)
            }
        }

        // Example: children with ids a, b, c and an appended list of b, d leave b (updated), then
        // d added at the end, after a and c were removed above.
        appendedHomeContent = resource.value?.appendedHomeContent
        appendedHomeContent?.forEach { homeItem ->
            // first check if there already exists a view
            val existingView = (0 until binding.fhDynamicContentLyt.childCount)
                .map { binding.fhDynamicContentLyt.getChildAt(it) as HomeContentView }
                .firstOrNull { it.contentId == homeItem.params.id }

            // A matching id reuses the view, so it keeps its place and its state.
            if (existingView != null) {
                existingView.setParam(homeItem.params)
            } else {
                val newView = createHomeContentView(homeItem)
                newView?.let { binding.fhDynamicContentLyt.addView(it) }
            }
        }
    }

    private val rootLyt: View
        get() = binding.fhRootLyt

    /**
     * The static area is cleared first, so each new array replaces the old views instead of adding
     * to them.
     */
    private fun renderStaticHomeContent(savedInstanceState: Bundle?, staticHomeContent: Array<HomeContent>?) {
        binding.fhStaticContentLyt.removeAllViews()

        if (staticHomeContent == null) {
            return
        }

        // For each item, init runs before its view is read and added, and onViewCreated runs after
        // it is attached.
        for (view in staticHomeContent) {
            view.init(requireActivity())

            binding.fhStaticContentLyt.addView(view.view)

            view.onViewCreated(savedInstanceState)
        }
    }

    /**
     * Opens the user profile screen and reports the tap to the tutorial coordinator, with this
     * fragment as the source.
     */
    private fun handleUserProfileClick(view: View) {
        startActivity(IntentProvider.getIntent(IntentProvider.Type.USER_PROFILE))
        TutorialCoordinator.instance.handleEvent(this, TutorialEvent.USER_PROFILE_TAPPED)
    }

    val contentView: View
        get() = binding.fhScrollLyt

    val logoImg: AppCompatImageView
        get() = binding.fhLogoImg

    val receiptsPlaceHolder: View
        get() = binding.fhUserProfileBtn

    override fun getRootView(): View {
        return rootLyt
    }

    val searchBtn: View
        get() = binding.fhSearchBtn

    val toolbar: View
        get() = binding.fhToolbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ScFragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The old carousel belonged to the destroyed view hierarchy; clearing it makes the next top
     * content build and add a new view rather than update a detached one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        topCarouselView = null

        // The lifecycle overrides below each pass their callback on to every static content item,
        // and do nothing while the array is null.
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onDestroyView()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onLowMemory()
        }
    }

    override fun onResume() {
        super.onResume()
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onResume()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onSaveInstanceState(outState)
        }
    }

    override fun onStart() {
        super.onStart()
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        val sc = viewModel.staticHomeContent.value ?: return
        for (s in sc) {
            s.onStop()
        }
    }

    @CallSuper
    override fun onTrackScreen() {
        Track.screenView(TrackingEvent.ScreenView.Home)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.fhSearchBtn.setLorrilixImage(LorrilixImage.HOME_SEARCH)
        binding.fhUserProfileBtn.setLorrilixImage(LorrilixImage.HOME_PROFILE)

        // savedInstanceState from this call is captured, so every later re-render of static
        // content gets the same bundle.
        viewModel.staticHomeContent.observe(
            viewLifecycleOwner,
            { staticHomeContent: Array<HomeContent>? ->
                renderStaticHomeContent(
                    savedInstanceState,
                    staticHomeContent
                )
            })
        viewModel.dynamicHomeContent.observe(viewLifecycleOwner, ::handleHomeContentResult)

        setupLogo()

        setStatusBarColor(getRootView())

        // Posted so the scroll runs after layout and the screen starts at the top.
        binding.fhScrollLyt.post(Runnable { binding.fhScrollLyt.scrollTo(0, 0) })

        binding.fhUserProfileBtn.setOnClickListener { v: View -> handleUserProfileClick(v) }

        setupTitle()
        setupSearchButton()

        // setup placeholder for top carousel view
        context?.let { context ->
            if (LorrilixSettings.from(context).showTopHomeContent) {
                // Shown only when the last result had top content, so the space is held while the
                // data loads; handleHomeContentResult then fills this same view.
                val carouselView = AdCarouselHomeContentView(context)
                carouselView.showPlaceHolder()
                carouselView.removeTopMargin()
                addHomeContentItemListenerToView(carouselView)
                binding.fhTopContentLyt.addView(carouselView)
                topCarouselView = carouselView
            }
        }
    }

    /**
     * Open hooks that subclasses can override to change the search action, the title and the logo;
     * setupLogo does nothing here.
     */
    open fun setupSearchButton() {
        binding.fhSearchBtn.setOnClickListener { viewModel.showSearch() }
    }

    open fun setupTitle() {
        binding.fhTitleTxt.setText(R.string.sc_home)
    }

    open fun setupLogo() {

    }
}
