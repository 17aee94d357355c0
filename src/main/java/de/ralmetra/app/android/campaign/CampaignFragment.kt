/*
 * Shows one list that combines coupons, an optional banner row and campaign rows, and handles
 * signing up for campaigns. After a sync finishes, refreshData zips four sources into one
 * CampaignListData, and onDataReceived turns it into adapter rows. Adapter callbacks open detail
 * or address screens, or start participation. A confirmed participation goes through the view
 * model, and each state it emits triggers another reload. onActivityResult sends some screen
 * results back as delayed EventBus messages.
 */
package de.ralmetra.app.android.campaign

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.core.ViewModelFactory
import androidx.recyclerview.widget.RecyclerView
import de.ralmetra.app.android.R
import de.ralmetra.app.android.core.event.PostMessageEvent
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.banner.Category
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.banner.BannerRepository
import de.ralmetra.app.android.banner.BannerViewController
import de.ralmetra.app.android.core.BaseListFragment
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.core.Optional
import de.ralmetra.app.android.core.Presenter
import de.ralmetra.app.android.core.SyncManager
import de.ralmetra.app.android.core.firebase.ScreenName
import de.ralmetra.app.android.coupon.BannersItem
import de.ralmetra.app.android.coupon.CouponDetailActivity
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.coupon.BaseCouponsAdapter
import de.ralmetra.app.android.coupon.CouponsFragment
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.profile.address.EditAddressActivity
import de.ralmetra.app.android.util.ErrorHandler
import de.ralmetra.app.android.util.EventBusHelper
import de.ralmetra.app.android.util.PlaceholderViewController
import de.ralmetra.app.android.util.RxUtils
import de.ralmetra.app.android.util.ViewUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class CampaignFragment : BaseListFragment<Any>(), CampaignAdapter.AdapterControl {

    @Inject lateinit var syncManager: SyncManager
    @Inject lateinit var profileManager: ProfileManager
    @Inject lateinit var bannerRepository: BannerRepository
    @Inject lateinit var couponManager: CouponManager
    @Inject lateinit var campaignRepository: CampaignRepository

    /**
     * Holds the sync subscription from setupContent; onDetach disposes it.
     */
    private var refreshDisposable: Disposable? = null
    /**
     * Stays null until setDisposable stores a load subscription, so refreshData turns on the
     * refresh indicator only before that.
     */
    private var loadDisposable: Disposable? = null
    private var placeholderController: PlaceholderViewController? = null
    private var viewModel: CampaignViewModel? = null

    public override fun createPresenter(): Presenter<*>? = null

    public override fun getScreenName() = ScreenName.Aktionen

    public override fun createAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        return CampaignAdapter(requireContext(), list, this)
    }

    /**
     * Read from the list view on each access; null while there is no list or adapter.
     */
    private val adapter: CampaignAdapter?
        get() = getList()?.adapter as CampaignAdapter?

    override fun setupContent() {
        // Data is loaded only after the sync succeeds; a failed sync goes to onError instead.
        refreshDisposable = syncManager.sync(false, true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ refreshData() }, this::onError)
    }

    override fun refreshData() {
        if (loadDisposable == null) {
            setRefreshing(true)
        }

        // Disposing the previous load keeps an older request from delivering its result after a
        // newer one.
        RxUtils.disposeQuietly(loadDisposable)

        val couponObservable = couponManager.queryCouponsObservable()

        val bannerObservable = Observable.fromCallable { bannerRepository.getBannersForCategory(Category.CAMPAIGNS, 0) }

        // Emissions without a profile are dropped, so the zip waits until a profile is present.
        val profileObservable = profileManager.observeUserProfile()
                .filter { obj: Optional<UserProfileEntity> -> obj.isPresent }
                .map { obj: Optional<UserProfileEntity> -> obj.get() }

        val showAllObservable = profileObservable.map { obj: UserProfileEntity -> obj.isBabyweltUser }

        // All valid campaigns, built and sorted
        val campaignsSingle = campaignRepository.allCampaigns

        // Zip pairs the n-th item of each source, and the banner callable and the campaigns Single
        // emit once, so each call yields at most one CampaignListData; subscribeOn(io) keeps the
        // banner query off the main thread.
        Observable.zip(couponObservable, bannerObservable,
                campaignsSingle.toObservable(),
                showAllObservable, ::CampaignListData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .safeSubscribe(this)
    }

    override fun onDataReceived(data: Any) {
        val listData = data as CampaignListData
        // Row order is banners at index 0 when present, then coupons, then campaigns; for example
        // 3 coupons, banners and 2 campaigns give banners at 0, coupons at 1–3 and campaigns at
        // 4–5.
        val items = ArrayList<BaseCouponsAdapter.CouponListItem>(CampaignDisplayController.toDisplayModels(listData.coupons))
        val bannerItems = createDisplayModels(listData.banners)
        if (BannerViewController.hasBannerToShow(bannerItems)) {
            items.add(0, BannersItem(bannerItems))
        }
        items.addAll(listData.campaigns)
        // The flag comes from the profile's isBabyweltUser, mapped in refreshData.
        adapter!!.hasPAccount = listData.showAll
        CouponsFragment.submitItems(adapter, items)
    }

    override fun setDisposable(disposable: Disposable?) {
        loadDisposable = disposable
    }

    override fun onLoadFailed() {
        Toast.makeText(activity,
                requireActivity().getString(R.string.could_not_load_campaigns),
                Toast.LENGTH_LONG).show()
    }

    override fun onUrlClicked(eanCode: String) {
        // Request code 636 is checked in onActivityResult.
        startActivityForResult(CouponDetailActivity.createEanIntent(requireContext(), eanCode, true), 636)
    }

    override fun onDismiss() {
        // Request code 635 is checked in onActivityResult.
        startActivityForResult(EditAddressActivity.createIntent(requireContext()), 635)
    }

    /**
     * If a type appears more than once, lastOrNull uses its last entry. With neither legal type
     * present, the subscription starts with no dialog. Without a view model, an error toast is
     * shown and the list reloads.
     */
    override fun confirmParticipation(campaignId: Long, legals: List<Legals>, runnable: Runnable?) {
        if (viewModel != null) {
            val privacyLegals = legals.lastOrNull { it.type == Legals.Type.PRIVACY_POLICY }
            val participationConditionsLegals = legals.lastOrNull { it.type == Legals.Type.PARTICIPATION_CONDITIONS }

            val acceptHandler = Runnable { completeSubscription(runnable, campaignId, legals) }

            if (privacyLegals != null || participationConditionsLegals != null) {
                CampaignSubscribeDialogFragment(privacyLegals, participationConditionsLegals, acceptHandler)
                        .show(requireActivity().supportFragmentManager, "subscribeCampaign")
            } else {
                acceptHandler.run()
            }
        } else {
            ErrorHandler.showToastError(context)
            refreshData()
        }
    }

    /**
     * The caller's runnable runs before the view model subscribes, and the full legals list is
     * passed on, not only the two shown in the dialog.
     */
    fun completeSubscription(runnable: Runnable?, campaignId: Long, legals: List<Legals>) {
        runnable?.run()
        viewModel!!.subscribe(campaignId, legals)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 635 with result 235 posts the address-updated text, and code 636 with result 52123
        // posts the general error text. Each message is posted 350 ms after the activity is
        // registered with EventBusHelper. Any other pair goes to super.
        if (requestCode == 635 && resultCode == 235) {
            val message = getString(R.string.campaign_shipment_address_updated_text)
            EventBusHelper.register(requireActivity())
            Handler().postDelayed({ EventBus.getDefault().post(PostMessageEvent(message)) }, 350)
        } else if (requestCode == 636 && resultCode == 52123) {
            val message = getString(R.string.placeholder_general_error_message)
            EventBusHelper.register(requireActivity())
            Handler().postDelayed({ EventBus.getDefault().post(PostMessageEvent(message)) }, 350)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onDetach() {
        super.onDetach()
        RxUtils.disposeQuietly(refreshDisposable)
        // The safe call avoids a crash when the list or adapter is already gone.
        adapter?.dismissBadges()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The @Inject fields are lateinit, so reading any of them before this injection throws
        // UninitializedPropertyAccessException.
        val graph = Injector.getAppComponent()
        graph.injectCampaignFragment(this)

        // The view is inflated without attaching it, so it gets the container's layout params, and
        // is then added by hand below.
        val placeholderView = LayoutInflater
                .from(context)
                .inflate(R.layout.placeholder_view, noItemsContainer, false)
        placeholderController = PlaceholderViewController(placeholderView)
        val config = PlaceholderViewController.Config.Builder()
                .setTitleText(getString(R.string.no_campaigns_title))
                .setMessageText(getString(R.string.no_campaigns_message))
                .setImageResId(R.drawable.fallback_aktionen)
                .setImageSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewUtils.dpToPx(activity, 108f))
                .build()
        placeholderController?.render(config)
        noItemsContainer.addView(placeholderView)

        setToolbarTitle(R.string.tab_campaigns)

        // The view model is scoped to this fragment, and its state is observed with the view
        // lifecycle, so observation ends when the view is destroyed.
        viewModel = ViewModelProvider(this, ViewModelFactory.instance).get(CampaignViewModel::class.java)
        viewModel?.viewState?.observe(viewLifecycleOwner) { state ->
            // Either way the list is reloaded, so it shows the campaign's current subscription.
            if (state == CampaignViewModel.SubscribeViewState.SubscriptionFailure) {
                ErrorHandler.showToastError(context)
            }
            refreshData()
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
