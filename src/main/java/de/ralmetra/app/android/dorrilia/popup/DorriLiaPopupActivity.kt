/*
 * Shows, after points are gained, the tiers those points newly reached and a bottom button leading
 * on to an overview or to the tier screen. onResume reads the tiers info and the point gain from
 * the intent and hands them to the view model, which emits a Loaded state. onStateLoaded then
 * fills the adapter, wires the button, logo and toolbar, and sets the listener that adapter
 * position clicks go through. Every way onward starts another screen and finishes this one.
 */
package de.ralmetra.app.android.dorrilia.popup

import android.os.Bundle
import android.os.Parcelable
import androidx.recyclerview.widget.LinearLayoutManager
import com.squareup.picasso.Picasso
import de.ralmetra.app.android.R
import de.ralmetra.app.android.dorrilia.DorriLiaActivity
import de.ralmetra.app.android.dorrilia.DorriLiaBaseAdapter
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupViewModel.DorriLiaPopupViewState
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupViewModel.DorriLiaPopupViewState.Loaded
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersActivity
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersInfo
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.TimeProvider
import de.ralmetra.app.android.core.myViewModels
import de.ralmetra.app.android.databinding.DorriliaPopupActivityBinding
import org.parceler.Parcels
import javax.inject.Inject

/**
 * Shows the tiers of a DorriLia that were reached with the newly gained points.
 */
class DorriLiaPopupActivity : BaseActivity(), DorriLiaBaseAdapter.DorriLiaAdapterControl {

    private val viewModel by myViewModels<DorriLiaPopupViewModel>()

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var timeProvider: TimeProvider

    private lateinit var activityBinding: DorriliaPopupActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection has to run before picasso is read, which first happens when the lazy adapter
        // is built a few statements later.
        Injector.getAppComponent().injectDorriLiaPopupActivity(this)
        activityBinding = DorriliaPopupActivityBinding.inflate(layoutInflater)
        setContentView(activityBinding.root)

        activityBinding.list.run {
            layoutManager = LinearLayoutManager(this@DorriLiaPopupActivity)
            adapter = this@DorriLiaPopupActivity.adapter
        }

        viewModel.viewState.observe(this) { onStateLoaded(it) }
    }

    /**
     * Built lazily on first access in onCreate, after injection has set picasso; the activity
     * itself is the control that receives position clicks.
     */
    private val adapter by lazy {
        DorriLiaPopupAdapter(picasso, this)
    }

    override fun onResume() {
        super.onResume()

        // The extra is a Parceler wrapper; if it is missing or unwraps to null there is nothing to
        // show and the screen closes.
        val tiersInfo: DorriLiaTiersInfo? =
            Parcels.unwrap(intent.getParcelableExtra<Parcelable>("tiersInfo"))
        if (tiersInfo != null) {
            // Runs on every resume, so coming back to this screen starts another coupon load and a
            // fresh state; a missing newPoints extra counts as 0.
            viewModel.loadTiers(tiersInfo, intent.getIntExtra("newPoints", 0))
        } else {
            finish()
        }
    }

    /**
     * Clicks that arrive before the first Loaded state find no listener and do nothing.
     */
    override fun onPositionClick(
        adapterPosition: Int,
    ) = positionListener?.invoke(adapterPosition) ?: Unit

    private var positionListener: ((Int) -> Unit)? = null

    private fun onStateLoaded(
        state: DorriLiaPopupViewState,
    ): Unit = when (state) {
        is Loaded -> with(state) {
            adapter.submitList(items)

            // Holds the total after the gain, e.g. 120 points plus 30 new gives 150, so the tier
            // screen opened from here starts from the new total.
            val newTiersInfo = tiersInfo.copy(
                points = tiersInfo.points + intent.getIntExtra("newPoints", 0)
            )

            // Counts the items held by the adapter, header included.
            adapter.items?.let { currentItems ->
                // The header plus at least two reached tiers
                if (currentItems.size > 2) {
                    activityBinding.buttonText.text = resources
                        .getString(R.string.dorrilia_popup_bottom_button_overview)
                    activityBinding.buttonText.setOnClickListener {
                        startActivity(DorriLiaActivity.createIntent(this@DorriLiaPopupActivity, optionalCoupon.get().id))
                        finish()
                    }
                } else {
                    // E.g. with one reached tier the list is the header plus that tier, size 2, so
                    // this branch opens the tier screen directly.
                    activityBinding.buttonText.text = resources
                        .getString(R.string.dorrilia_popup_bottom_button_view_now)
                    activityBinding.buttonText.setOnClickListener {
                        startActivity(DorriLiaTiersActivity.createIntent(
                            this@DorriLiaPopupActivity,
                            newTiersInfo,
                            (currentItems.last() as? DorriLiaPopupListItem.Tier)?.position ?: 0
                        ))
                        finish()
                    }
                }
            }

            // Without a coupon the logo view is left as it is.
            if (optionalCoupon.isPresent) {
                picasso
                    .load(optionalCoupon.get().brandLogoUrl)
                    .into(activityBinding.logo)
            }

            activityBinding.toolbar.run {
                // Clears the toolbar title and logo, leaving the navigation icon, which acts like
                // back.
                setTitle(null)
                setLogo(null)
                setNavigationOnClickListener { onBackPressed() }
            }

            // Replaced on each Loaded state, so clicks use the latest newTiersInfo; the clicked
            // adapter position is passed on unchanged.
            positionListener = { adapterPosition ->
                startActivity(DorriLiaTiersActivity.createIntent(
                    this@DorriLiaPopupActivity,
                    newTiersInfo,
                    adapterPosition
                ))
                finish()
            }
        }
    }

    companion object Intents

    /**
     * This screen offers no quitting, so the control callback does nothing.
     */
    override fun quitDorriLia(dorriLiaId: String) = Unit
}
