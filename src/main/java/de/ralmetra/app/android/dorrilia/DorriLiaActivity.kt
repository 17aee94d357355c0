/*
 * Shows a DorriLia screen: a header with logo, header image, point counts and a progress slider, a
 * list of items below it, and a fallback placeholder when there is no id or loading fails.
 * onCreate inflates the layouts, attaches the adapter, the app bar offset listener and the
 * view-model state observer. Each onResume asks the view model to load the id taken from the
 * intent, and renderState draws whatever state comes back. Loaded states set sliderVisible, which
 * onOffsetChanged reads, and positionListener, which adapter clicks invoke. Quitting goes from a
 * confirm dialog to the view model, then through a Quit or QuitFailure state.
 */
package de.ralmetra.app.android.dorrilia

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import com.squareup.picasso.Picasso
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.DorriLiaViewModel.DorriLiaViewState
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersActivity
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.CustomerCardFloatingActionButton
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.createConfirmDialogWithDefaults
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.databinding.DorriliaActivityBinding
import de.ralmetra.app.android.databinding.DorriliaContentBinding
import de.ralmetra.app.android.databinding.DorriliaFallbackBinding
import de.ralmetra.app.android.lottery.status.LotteryQuitEvent
import de.ralmetra.app.android.lottery.status.LotteryStatusFallback
import de.ralmetra.app.android.main.MainActivity
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.PlaceholderViewController
import de.ralmetra.app.android.util.ViewUtils
import de.ralmetra.app.android.ui.view.LoadingView
import javax.inject.Inject
import kotlin.math.abs

/**
 * Serves as the adapter's control, so the adapter's quit and position-click callbacks land in this
 * activity.
 */
class DorriLiaActivity : BaseActivity(), DorriLiaBaseAdapter.DorriLiaAdapterControl {

    @Inject
    lateinit var picasso: Picasso

    private lateinit var activityBinding: DorriliaActivityBinding
    private lateinit var contentBinding: DorriliaContentBinding
    /**
     * Stays null until the fallback is first shown; showFallback checks for null so the fallback
     * layout is inflated and set up only once.
     */
    private var fallbackBinding: DorriliaFallbackBinding? = null
    /**
     * Null until the first Loaded state, so position clicks before then do nothing; each Loaded
     * state replaces it with one bound to that state's tiers info.
     */
    private var positionListener: ((Int) -> Unit)? = null
    /**
     * True only when the header is neither highlighted nor enabled; onOffsetChanged reads it to
     * keep the points dot hidden otherwise.
     */
    private var sliderVisible = false

    private val loadingView: LoadingView by lazy {
        activityBinding.loadingView.loadingView
    }
    /**
     * Read from the current intent, which onNewIntent replaces; null when it has no "dorriLiaId"
     * extra.
     */
    private val dorriLiaId: String?
        get() = intent.getStringExtra("dorriLiaId")
    private val viewModel: DorriLiaViewModel by myViewModels()
    /**
     * Lazy because it needs picasso, which is injected in onCreate; it is first read while the
     * recycler view is set up, after the injection call.
     */
    private val adapter by lazy {
        DorriLiaAdapter(this, picasso)
    }

    override fun quitDorriLia(dorriLiaId: String) {
        // Only the positive button starts the quit; the outcome comes back through renderState as
        // Quit or QuitFailure.
        createConfirmDialogWithDefaults(
            R.string.dorrilia_quit_message,
            { _, _ ->
                viewModel.quitDorriLia(dorriLiaId)
            },
            positiveRes = R.string.agree
        )
    }

    override fun onPositionClick(position: Int) {
        positionListener?.invoke(position)
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Must run before the adapter is first read, because building the adapter reads the
        // lateinit picasso.
        Injector.getAppComponent().injectDorriLiaActivity(this)
        activityBinding = DorriliaActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)
        // The content layout is inflated into the activity layout, and only its binding is kept
        // for later access.
        contentBinding = DorriliaContentBinding.bind(activityBinding.content.inflate())
        contentBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DorriLiaActivity)
            adapter = this@DorriLiaActivity.adapter
        }
        // The customer card button observes this activity's lifecycle.
        lifecycle.addObserver(contentBinding.customerCardButton.root)
        CustomerCardFloatingActionButton.Events.attachScrollObserver(contentBinding.recyclerView)
        contentBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            onOffsetChanged(appBarLayout, offset)
        })
        contentBinding.toolbar.apply {
            setTitle(null)
            setLogo(null)
            setNavigationOnClickListener { onBackPressed() }
        }
        // States arrive only while this activity's lifecycle is active, and each one is drawn in
        // full by renderState.
        viewModel.state.observe(this) { state ->
            renderState(state)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A relaunch of this instance (createIntent's SINGLE_TOP) brings the id the following
        // onResume loads.
        setIntent(intent)
    }

    /**
     * Loads on every resume, so returning to the screen fetches again. Without an id, the fallback
     * is shown, the spinner is hidden and the view model is never called.
     */
    override fun onResume() {
        super.onResume()
        if (dorriLiaId == null) {
            showFallback(true)
            loadingView.setVisibility(View.GONE)
        } else {
            viewModel.loadDorriLia(dorriLiaId!!)
        }
    }

    /**
     * Content visibility always mirrors the fallback's. If the fallback was never inflated and
     * show is false, only the content is made visible.
     */
    private fun showFallback(show: Boolean) {
        if (fallbackBinding == null) {
            if (show) {
                fallbackBinding = DorriliaFallbackBinding.bind(activityBinding.fallback.inflate()).apply {
                    toolbar.toolbar.apply {
                        title = null
                        setLogo(null)
                        setNavigationOnClickListener { onBackPressed() }
                    }
                    PlaceholderViewController(placeholder.root).apply {
                        render(PlaceholderViewController.Config.Builder().apply {
                            setTitleText(getString(LotteryStatusFallback.GENERAL_ERROR.titleRes))
                            setMessageText(getString(LotteryStatusFallback.GENERAL_ERROR.messageRes))
                            setButtonText(getString(R.string.retry))
                            setButtonClickListener {
                                onRetryClick(it)
                            }
                        }.build())
                        this.show()
                    }
                }
            }
        } else {
            fallbackBinding!!.root.apply {
                visibility = if (show) View.VISIBLE else View.GONE
            }
        }
        contentBinding.root.apply {
            visibility = if (show) View.GONE else View.VISIBLE
        }
    }

    /**
     * Worked example: with a scroll range of 300, an offset of -300 counts as collapsed, so the
     * dot is hidden and the toolbar content shows. At -120 the toolbar content is hidden, and the
     * dot shows only if sliderVisible is true.
     */
    private fun onOffsetChanged(
        appBarLayout: AppBarLayout, offset: Int
    ) {
        val scrollRange = appBarLayout.totalScrollRange
        val isCollapsed = abs(offset) >= scrollRange
        contentBinding.pointsDot.apply {
            visibility = if (isCollapsed || !sliderVisible) View.GONE else View.VISIBLE
        }
        contentBinding.toolbarContent.root.apply {
            visibility = if (isCollapsed) View.VISIBLE else View.GONE
        }
    }

    private fun renderState(state: DorriLiaViewState) {
        when (state) {
            is DorriLiaViewState.Loading -> {
                loadingView.apply {
                    visibility = View.VISIBLE
                }
            }
            is DorriLiaViewState.Loaded -> {
                // Positional destructuring, so the component order of Loaded decides which value
                // lands in each name.
                val (headerItem, items, tiersInfo) = state
                // Captures this state's tiersInfo and passes the clicked position on to the tiers
                // screen.
                positionListener = {
                    startActivity(DorriLiaTiersActivity.createIntent(this, tiersInfo, it))
                }
                showFallback(false)
                // For example, highlighted=false and enabled=false gives true; if either flag is
                // true, the slider stays hidden.
                sliderVisible = !headerItem.highlighted && !headerItem.enabled
                // headerItem.subtitle is the image source for the logo; headerItem.title, used
                // next, is the source for the header image.
                picasso.load(headerItem.subtitle).apply {
                    into(contentBinding.logoImage, null)
                }
                picasso.load(headerItem.title).apply {
                    placeholder(R.drawable.fallback_dorrilia_header)
                    into(contentBinding.headerImage, null)
                }
                contentBinding.pointsLabel.apply {
                    // points both selects the plural form and fills the format argument.
                    text = resources.getQuantityString(
                        R.plurals.dorrilia_points, headerItem.points, headerItem.points
                    )
                }
                contentBinding.pointsToNextTier.apply {
                    // The plural form is chosen by pointsTarget, and pointsTarget and badgeCount
                    // are both passed as format arguments.
                    text = if (headerItem.highlighted) getString(R.string.dorrilia_last_tier_reached)
                    else resources.getQuantityString(
                        R.plurals.dorrilia_points_to_next_tier,
                        headerItem.pointsTarget,
                        headerItem.pointsTarget,
                        headerItem.badgeCount
                    )
                }
                contentBinding.toolbarContent.bindToolbarContent(
                    headerItem.dorriLiaId, headerItem.points, tiersInfo.glueckstaschen, tiersInfo
                )
                ConstraintSet().apply {
                    clone(contentBinding.pointsLayout)
                    // Slider position and dot offset, adjusted at the ends of the range
                    val progress = if (!headerItem.enabled) {
                        when (headerItem.progress) {
                            0f -> 0.0001f
                            1f -> 1f
                            else -> headerItem.progress
                        }
                    } else headerItem.progress
                    val translation = if (!headerItem.enabled) {
                        when (headerItem.progress) {
                            0f -> 0f
                            1f -> 12f
                            else -> 1f
                        }
                    } else 0f
                    // Posted to the root view's queue, so the bias, dot shift and visibilities are
                    // applied after renderState returns, after submitList has run.
                    contentBinding.root.post {
                        setHorizontalBias(R.id.pointsSlider, progress)
                        applyTo(contentBinding.pointsLayout)
                        contentBinding.pointsDot.apply {
                            // The shift is negated, which moves the dot left by that many dp
                            // converted to pixels.
                            setTranslationX(ViewUtils.dpToPx(this@DorriLiaActivity, translation).toFloat() * -1)
                        }
                        contentBinding.pointsToNextTier.visibility =
                            if (headerItem.enabled) View.INVISIBLE else View.VISIBLE
                        contentBinding.pointsSliderContainer.apply {
                            visibility = if (sliderVisible) View.VISIBLE else View.INVISIBLE
                        }
                        contentBinding.finishedLabel.apply {
                            contentBinding.finishedLabel.visibility =
                                if (headerItem.enabled) View.VISIBLE else View.INVISIBLE
                        }
                    }
                }
                adapter.submitList(items)
                loadingView.setVisibility(View.GONE)
            }
            is DorriLiaViewState.LoadingFailure -> {
                showFallback(true)
                loadingView.visibility = View.GONE
            }
            is DorriLiaViewState.Quit -> {
                loadingView.visibility = View.GONE
                // Other listeners learn of the quit via the default EventBus before the main
                // screen opens; this activity does not call finish here.
                EventBus.getDefault().post(LotteryQuitEvent(state.dorriLiaId))
                startActivity(MainActivity.createDefaultIntent(this))
            }
            is DorriLiaViewState.QuitFailure -> {
                loadingView.visibility = View.GONE
                // The retry action sends the quit again for the same id that failed.
                Snackbar.make(
                    activityBinding.root,
                    R.string.dorrilia_quit_error_message,
                    Snackbar.LENGTH_LONG
                ).apply {
                    setAction(R.string.retry_short) {
                        onRetryQuit(state.dorriLiaId, it)
                    }
                    show()
                }
            }
        }
    }

    private fun onRetryClick(v: View) {
        // The id is read again from the current intent. If it is absent, a generic error is shown
        // instead of a load.
        dorriLiaId?.let {
            viewModel.loadDorriLia(it)
        } ?: ErrorHandler.showError(this)
    }

    private fun onRetryQuit(dorriLiaId: String, v: View) {
        viewModel.quitDorriLia(dorriLiaId)
    }

    companion object Intents {

        fun createIntent(context: Context, dorriLiaId: String): Intent =
            Intent(context, DorriLiaActivity::class.java).apply {
                putExtra("dorriLiaId", dorriLiaId)
                // If an instance is already in the task, the activities above it are cleared and
                // it receives onNewIntent instead of being recreated.
                addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP
                            or Intent.FLAG_ACTIVITY_SINGLE_TOP
                )
            }
    }
}
