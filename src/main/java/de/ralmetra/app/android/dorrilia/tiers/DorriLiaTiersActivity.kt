/*
 * Shows the tiers in two linked horizontal lists: a tier strip on top and a content slider below
 * that snaps one page at a time. Tapping a tier records the choice and jumps the slider to that
 * page, and when the slider settles on a page the strip scrolls to the same tier. The view model's
 * states either fill both adapters from one tier list or show an error placeholder. The tiers info
 * is read in onCreate and must be set before onResume asks the view model to load tiers.
 */
package de.ralmetra.app.android.dorrilia.tiers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.bindToolbarContent
import de.ralmetra.app.android.dorrilia.setContentVisible
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.coupon.CouponDisplayModel
import de.ralmetra.app.android.databinding.DorriliaTiersActivityBinding
import de.ralmetra.app.android.util.PlaceholderViewController
import de.ralmetra.app.android.util.SnapDirection
import de.ralmetra.app.android.util.SnapOnScrollListener
import de.ralmetra.app.android.util.attachSnapListener
import de.ralmetra.app.android.util.findSnapPosition
import javax.inject.Inject
import org.parceler.Parcels

class DorriLiaTiersActivity : BaseActivity(),
    DorriLiaTiersContentAdapter.DorriLiaTiersContentAdapterControl {

    companion object Intents {

        /**
         * Wraps tiersInfo with Parceler under the key that onCreate unwraps, and stores the
         * starting tier index, which is used only until the user taps a tier.
         */
        fun createIntent(
            context: Context,
            tiersInfo: DorriLiaTiersInfo,
            selectedTierIndex: Int
        ): Intent {

            return Intent(context, DorriLiaTiersActivity::class.java).apply {
                putExtra("tiersInfo", Parcels.wrap(tiersInfo))
                putExtra("selectedTierIndex", selectedTierIndex)
            }
        }
    }

    private lateinit var binding: DorriliaTiersActivityBinding

    lateinit var tiersInfo: DorriLiaTiersInfo
    /**
     * Stays null until a tier is tapped; while null, renderState falls back to the intent extra,
     * so a later Loaded state keeps the user's choice instead of resetting it.
     */
    private var selectedTierIndex: Int? = null
    @Inject
    lateinit var picasso: Picasso

    /**
     * False on the first resume and true after any pause, since nothing sets it back.
     */
    private var paused = false

    /**
     * The holder is looked up at the slider's current snap position before scrollToPosition runs,
     * and the delayed animation then acts on that holder.
     */
    private val tiersAdapter: DorriLiaTiersAdapter by lazy {
        DorriLiaTiersAdapter(binding.tiersSlider) {
            selectedTierIndex = it
            val viewHolder = binding.tiersContentSlider.let { slider ->
                slider.findViewHolderForAdapterPosition(snapHelper.findSnapPosition(slider))
            }
            binding.tiersContentSlider.scrollToPosition(it)
            animateToHolder(viewHolder)
        }
    }

    private val tiersContentAdapter: DorriLiaTiersContentAdapter by lazy {
        DorriLiaTiersContentAdapter(
            picasso,
            this
        )
    }

    private val placeholderViewController by lazy {
        PlaceholderViewController(binding.placeholderView.root)
    }

    /**
     * Shared by both slider listeners and the tap callback to find the snapped page.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()

    private val viewModel by myViewModels<DorriLiaTiersViewModel>()

    override fun onCouponClicked(coupon: CouponDisplayModel) {
        viewModel.toggleCouponInWallet(coupon)
    }

    /**
     * Runs 150 ms later on the root view's queue; a null holder or one that is not Scrollable is
     * skipped.
     */
    private fun animateToHolder(viewHolder: RecyclerView.ViewHolder?) {
        binding.root.postDelayed(
            {
                // The page that comes into view starts at its top, with the focus in it.
                (viewHolder as? DorriLiaTiersContentAdapter.Scrollable)?.apply {
                    scrollToTop()
                    requestFocus()
                }
            },
            150L
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before picasso is read; the lazy content adapter is first built at
        // the adapter assignment below, after this line.
        Injector.getAppComponent().injectDorriLiaTiersActivity(this)
        binding = DorriliaTiersActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            setTitle(null)
            setLogo(null)
            setNavigationOnClickListener { onBackPressed() }
        }
        binding.tiersSlider.apply {
            layoutManager = LinearLayoutManager(this@DorriLiaTiersActivity, RecyclerView.HORIZONTAL, false)
            adapter = tiersAdapter
        }
        binding.tiersContentSlider.apply {
            layoutManager = LinearLayoutManager(this@DorriLiaTiersActivity, RecyclerView.HORIZONTAL, false)
            adapter = tiersContentAdapter
            // When scrolling settles on a snapped page, the strip follows, and the page's scroll
            // reset is posted so it runs after the current frame.
            attachSnapListener(snapHelper, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL_STATE_IDLE) { position, _ ->
                tiersAdapter.scrollToTier(position)
                binding.root.post { (findViewHolderForAdapterPosition(position) as? DorriLiaTiersContentAdapter.Scrollable)?.scrollToTop() }
            }
            // Fires while scrolling with a direction; for example, moving forward from page 2
            // targets page 3. If that page is not laid out, its holder is null and nothing
            // animates.
            addOnScrollListener(SnapOnScrollListener(snapHelper, { position, direction ->
                val navigateTo = when (direction) {
                    SnapDirection.BACKWARD -> position - 1
                    SnapDirection.FORWARD -> position + 1
                }
                animateToHolder(findViewHolderForAdapterPosition(navigateTo))
            }, SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, false))
        }
        lifecycle.addObserver(binding.customerCardFab.root as CustomerCardFloatingActionButton)

        // The error placeholder is set up once here but only shown on a LoadingFailure state; its
        // button leaves the screen.
        placeholderViewController.render(
            PlaceholderViewController.Config.Builder().apply {
                setTitleText(getString(R.string.placeholder_general_error_title))
                setMessageText(getString(R.string.placeholder_general_error_message))
                setButtonText(getString(R.string.back))
                setButtonClickListener { onBackPressed() }
            }.build()
        )

        viewModel.getViewState().observe(this, Observer { state -> renderState(state) })

        // Must be set before onResume, which passes it to loadTiers; Loaded states also hand it to
        // the toolbar.
        tiersInfo = Parcels.unwrap(intent.getParcelableExtra("tiersInfo"))
    }

    private fun renderState(state: DorriLiaTiersViewModel.DorriLiaTiersViewState) {
        when (state) {
            is DorriLiaTiersViewModel.DorriLiaTiersViewState.LoadingFailure -> {
                binding.toolbarContent.setContentVisible(false)
                placeholderViewController.show()
            }
            is DorriLiaTiersViewModel.DorriLiaTiersViewState.Loaded -> {
                with(state) {
                    binding.toolbarContent.bindToolbarContent(
                        dorriLiaId = dorriLiaId,
                        points = points,
                        badgeCount = lotteryTickets,
                        tiersInfo = tiersInfo
                    )
                    // For example, launched with 2 and never tapped gives 2; after tapping tier 4
                    // gives 4; no extra gives 0.
                    val tierIndex = selectedTierIndex ?: intent.getIntExtra("selectedTierIndex", 0)
                    // Only the item whose index matches is marked selected; an index outside the
                    // list marks none.
                    tiersAdapter.submitTiers(state.tiers.mapIndexed { index, dorriLiaTierListItem ->
                        DorriLiaTiersAdapter.DorriLiaTierListItemWrapper(
                            item = dorriLiaTierListItem,
                            selected = index == tierIndex
                        )
                    })
                    // Both adapters get the same list in the same order, so a strip position and a
                    // page position refer to the same tier.
                    tiersContentAdapter.submitList(state.tiers)
                    binding.toolbarContent.setContentVisible(true)
                    placeholderViewController.hide()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadTiers(tiersInfo, paused)
    }
}
