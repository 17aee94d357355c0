/*
 * Shows a catalog fragment built by the Blaetterkatalog library and turns the view model's states
 * into UI. onCreate observes viewState and asks the view model to load the catalog named by the
 * intent's id, and the Loaded state shows the fragment. Link clicks inside the catalog reach
 * Add2CartHandlerImpl, which sets eventHandlingLocked and asks the view model for the product
 * group. The resulting states open a product, a group dialog, a list or a coupon screen, or show
 * shopping-list snackbars. The failure and shopping-list states, the group dialog's callback and
 * onResume clear the lock again, and catalog callbacks arrive as EventBus events while the
 * activity is resumed.
 */
package de.ralmetra.app.android.promotion

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import butterknife.BindView

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException
import de.syritia.blaetterkatalog.xcore.android.api.Blaetterkatalog
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler
import de.greenrobot.event.EventBus
import de.greenrobot.event.Subscribe
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogCallbackImpl
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogNavigateUp
import de.ralmetra.app.android.ui.promotion.BlaetterkatalogSaveLastPage
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.BaseActivity
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.ViewModelFactory
import de.ralmetra.app.android.core.firebase.ScreenName
import de.ralmetra.app.android.coupon.CouponDetailActivity
import de.ralmetra.app.android.shopping.ShoppingItemAddedEvent
import de.ralmetra.app.android.util.AdjustHelper
import de.ralmetra.app.android.ui.view.LoadingView

import javax.inject.Inject

import timber.log.Timber

class BlaetterkatalogActivity : BaseActivity() {

    companion object Intents

    @BindView(R.id.loading_view)
    lateinit var loadingView: LoadingView

    /**
     * Request code for the coupon screen; onActivityResult matches on it.
     */
    private val couponRequestCode = 52456

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var adjustHelper: AdjustHelper

    @Inject
    lateinit var gson: Gson

    /**
     * Kept so that RefreshPromotionGroup can rebind the open dialog's slider; it stays null until
     * the first ShowProducts state.
     */
    private var promotionGroupDialog: PromotionGroupDialogFragment? = null
    /**
     * Set by Add2CartHandlerImpl when a catalog link is clicked, so further clicks are dropped
     * until one of the resets listed above.
     */
    private var eventHandlingLocked = false

    private lateinit var viewModel: BlaetterkatalogViewModel

    /**
     * Used when the catalog cannot be shown at all, so the screen closes right after the toast.
     */
    private fun showLoadingError() {
        loadingView.visibility = View.GONE
        Toast.makeText(this, R.string.blaetterkatalog_error_message, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun showOpenCouponError() {
        loadingView.visibility = View.GONE
        eventHandlingLocked = false

        Snackbar
            .make(loadingView, loadingView.resources.getText(R.string.blaetterkatalog_open_coupon_failed), Snackbar.LENGTH_LONG)
            .show()
    }

    private fun showPromotionGroupError() {
        loadingView.visibility = View.GONE
        Snackbar
            .make(loadingView, loadingView.resources.getText(R.string.promotion_group_loading_failed), Snackbar.LENGTH_LONG)
            .show()
        eventHandlingLocked = false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the coupon screen opened with couponRequestCode reports result code 52123, the open
        // counts as failed; every other result goes to the default handling.
        if (requestCode == couponRequestCode && resultCode == 52123) {
            showOpenCouponError()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.blaetterkatalog_activity)

        Injector.getAppComponent().injectBlaetterkatalogActivity(this)

        loadingView.setWithBackground(false)

        viewModel = ViewModelProvider(viewModelStore, viewModelFactory).get(BlaetterkatalogViewModel::class.java)
        // Each emitted state is handled here, and most branches hide the loading view first.
        viewModel.viewState.observe(this) { viewState: BlaetterkatalogViewState ->
            when (viewState) {
                is BlaetterkatalogViewState.Loading -> loadingView.visibility = View.VISIBLE

                is BlaetterkatalogViewState.Loaded -> try {
                    // The state's id and url build the fragment, with its subtitle as the page id,
                    // the overview menu switched on and Add2CartHandlerImpl receiving link clicks.
                    // An InvalidArgumentException from buildFragment closes the screen through
                    // showLoadingError, before CatalogOpenedEvent is posted.
                    val fragment = Blaetterkatalog.Builder(this, viewState.id, viewState.url)
                        .withCatalogName(viewState.name)
                        .withCallback(BlaetterkatalogCallbackImpl())
                        .withPageId(viewState.subtitle)
                        .withSettings(mapOf(Pair("menu_overview_enabled", "true")))
                        .withAdd2CartHandler(Add2CartHandlerImpl(this))
                        .buildFragment()

                    supportFragmentManager.beginTransaction()
                        .replace(R.id.fragment_container, fragment, "XCORE_FRAGMENT")
                        .commit()

                    loadingView.visibility = View.GONE

                    EventBus.getDefault().post(CatalogOpenedEvent(viewState.url))
                } catch (e: InvalidArgumentException) {
                    Timber.e(e, "buildFragment failed: %s", e.message)
                    showLoadingError()
                }

                is BlaetterkatalogViewState.LoadingFailure -> showLoadingError()

                is BlaetterkatalogViewState.ShowSingleProduct -> {
                    loadingView.visibility = View.GONE
                    startActivity(PromotionDetailActivity.createIntent(this, viewState.product))
                }

                is BlaetterkatalogViewState.ShowProducts -> {
                    loadingView.visibility = View.GONE

                    // The dialog receives the unlock callback so it can release the click lock
                    // itself; this state does not clear the lock.
                    val unlockEventHandling = UnlockEventHandlingCallback(this)
                    val promotionGroupDialog = PromotionGroupDialogFragment(
                        viewState.displayModel,
                        viewModel,
                        unlockEventHandling
                    )

                    this.promotionGroupDialog = promotionGroupDialog

                    promotionGroupDialog.show(supportFragmentManager, "PromotionGroup")
                }

                is BlaetterkatalogViewState.ShowProductsFailure -> showPromotionGroupError()

                is BlaetterkatalogViewState.ProductNotFound -> showPromotionGroupError()

                is BlaetterkatalogViewState.OpenPromotionGroup -> {
                    // The products reach the list screen only through the "items" preference as
                    // JSON, because the started Intent carries no extras. The preference is
                    // therefore written before startActivity.
                    sharedPreferences.edit()
                        .putString("items", gson.toJson(viewState.products))
                        .apply()
                    startActivity(Intent(this, PromotionListActivity::class.java))
                }

                is BlaetterkatalogViewState.RefreshPromotionGroup -> {
                    // Does nothing when no dialog has been shown yet.
                    promotionGroupDialog?.productSlider?.bind(viewState.displayModel)
                }

                is BlaetterkatalogViewState.ProductAddedToShoppingList -> {
                    loadingView.visibility = View.GONE

                    Snackbar.make(
                        loadingView,
                        getString(R.string.blaetterkatalog_added_to_shopping_list, viewState.name),
                        Snackbar.LENGTH_LONG
                    ).apply {
                        setAction(R.string.undo) {
                            viewState.undo.invoke()
                        }
                        show()
                    }

                    // The event carries the product's ean. The lock is then released so the next
                    // catalog link can be handled.
                    EventBus.getDefault().post(ShoppingItemAddedEvent.forProductPromotion(viewState.ean))
                    eventHandlingLocked = false
                }

                is BlaetterkatalogViewState.AddToShoppingListFailure -> {
                    loadingView.visibility = View.GONE
                    Snackbar
                        .make(loadingView, loadingView.resources.getText(R.string.blaetterkatalog_add_to_shopping_list_failed), Snackbar.LENGTH_LONG)
                        .show()
                    eventHandlingLocked = false
                }

                is BlaetterkatalogViewState.UndoneAddToShoppingList -> {
                    loadingView.visibility = View.GONE
                }

                is BlaetterkatalogViewState.UndoneAddToShoppingListFailure -> {
                    loadingView.visibility = View.GONE

                    Snackbar
                        .make(loadingView, loadingView.resources.getText(R.string.blaetterkatalog_undo_add_to_shopping_list_failed), Snackbar.LENGTH_LONG)
                        .show()
                }

                is BlaetterkatalogViewState.OpenCouponDetails -> {
                    loadingView.visibility = View.GONE
                    // Started for a result so that a failed coupon open comes back through
                    // onActivityResult.
                    startActivityForResult(
                        CouponDetailActivity.createEanIntent(this, viewState.ean, true),
                        couponRequestCode
                    )
                }

                is BlaetterkatalogViewState.OpenCouponDetailsFailed -> showOpenCouponError()
            }
        }

        // A missing "intent_catalog_id" extra is passed on as -1.
        viewModel.loadCatalog(intent.getLongExtra("intent_catalog_id", -1L))
    }

    override fun onResume() {
        super.onResume()
        // Registering here means the @Subscribe handlers run only while the screen is resumed, and
        // CatalogOpened is tracked on every resume. Clearing the lock here also covers returns
        // from screens whose states never clear it, such as ShowSingleProduct, OpenPromotionGroup
        // and OpenCouponDetails.
        EventBusHelper.register(this)
        analyticsController.setCurrentScreen(this, ScreenName.Blaetterkatalog)
        adjustHelper.trackOrStoreEvent(AdjustHelper.Event.CatalogOpened)
        eventHandlingLocked = false
    }

    override fun onPause() {
        // The catalog reports its last page while pausing, so the activity unregisters after it.
        super.onPause()
        EventBusHelper.unregister(this)
    }

    /** The catalog's callback reports the page it was left on. */
    @Subscribe
    fun onEvent(event: BlaetterkatalogSaveLastPage) {
        viewModel.saveLastPageId(event.id)
    }

    /** The catalog's callback reports a critical error. */
    @Subscribe
    fun onEvent(event: BlaetterkatalogNavigateUp) {
        showLoadingError()
    }

    /**
     * Receives link clicks from the catalog fragment; articleNumber is inherited from
     * Add2CartHandler.
     */
    internal class Add2CartHandlerImpl(private val activity: BlaetterkatalogActivity) : Add2CartHandler() {
        override fun handleAdd2Cart(expanded: Boolean) {
            Timber.d("Link in Blaetterkatalog clicked: %s", articleNumber)

            // Example: with two quick taps on links, the first tap locks and asks for the group.
            // The second tap returns here until a resulting state, the dialog or onResume clears
            // the lock.
            if (activity.eventHandlingLocked) {
                return
            }

            activity.eventHandlingLocked = true

            activity.viewModel.openGroup(articleNumber, expanded)
            // The click event is posted only for clicks that got past the lock.
            EventBus.getDefault().post(PromotionGroupClickedEvent(articleNumber))
        }
    }

    /**
     * A function object given to PromotionGroupDialogFragment; calling it clears the activity's
     * lock.
     */
    private class UnlockEventHandlingCallback(private val activity: BlaetterkatalogActivity) : () -> Unit {
        override fun invoke() {
            activity.eventHandlingLocked = false
        }
    }
}
