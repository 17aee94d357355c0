/*
 * Builds the app's ViewModels for the AndroidX ViewModelProvider, passing each known ViewModel
 * class its collaborators from fields filled by javax.inject field injection. The companion
 * creates one shared factory lazily and injects it through the app component before handing it
 * out, so the lateinit fields are set by the time create runs. create checks the requested class
 * against a fixed list and calls the matching constructor with those fields. Any other class falls
 * back to its no-argument constructor. The myViewModels extensions route activity and fragment
 * ViewModel lookups through that shared factory.
 */
package de.ralmetra.app.android.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.squareup.picasso.Picasso

import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.account.AccountManager
import de.ralmetra.app.android.account.NewsletterManager
import de.ralmetra.app.android.account.ProfileManager
import de.ralmetra.app.android.account.legalnotes.LegalNoteManager
import de.ralmetra.app.android.auth.AuthenticationManager
import de.ralmetra.app.android.dorrilia.DorriLiaViewModel
import de.ralmetra.app.android.dorrilia.popup.DorriLiaPopupViewModel
import de.ralmetra.app.android.dorrilia.tiers.DorriLiaTiersViewModel
import de.ralmetra.app.android.campaign.CampaignDetailViewModel
import de.ralmetra.app.android.campaign.CampaignRepository
import de.ralmetra.app.android.campaign.CampaignViewModel
import de.ralmetra.app.android.core.tracking.TrackingViewModel
import de.ralmetra.app.android.coupon.CouponManager
import de.ralmetra.app.android.coupon.CouponsDisplayController
import de.ralmetra.app.android.coupon.WalletManager
import de.ralmetra.app.android.device.DeviceManager
import de.ralmetra.app.android.lottery.LotteryManager
import de.ralmetra.app.android.main.MainViewModel
import de.ralmetra.app.android.model.AdMeController
import de.ralmetra.app.android.model.LegalsRepository
import de.ralmetra.app.android.model.PrivacyController
import de.ralmetra.app.android.newsletter.NewsletterViewModel
import de.ralmetra.app.android.profile.ProfileViewModel
import de.ralmetra.app.android.profile.address.EditAddressViewModel
import de.ralmetra.app.android.promotion.BlaetterkatalogViewModel
import de.ralmetra.app.android.promotion.PromotionManager
import de.ralmetra.app.android.scanandgo.SGController
import de.ralmetra.app.android.scanandgo.SGFacade
import de.ralmetra.app.android.scanandgo.SGProductCartCellViewModel
import de.ralmetra.app.android.scanandgo.SGViewModel
import de.ralmetra.app.android.settings.SettingsViewModel
import de.ralmetra.app.android.settings.UsageDataViewModel
import de.ralmetra.app.android.shopping.ShoppingManager
import de.ralmetra.app.android.splash.OnboardingController
import de.ralmetra.app.android.splash.SplashScreenViewModel
import de.ralmetra.app.android.splash.WhatsNewController
import de.ralmetra.app.android.util.AppUtils
import de.ralmetra.app.android.wallet.QrCodeManager
import de.ralmetra.app.android.wallet.WalletViewModel
import de.ralmetra.app.android.webservices.DorriLiaWebService
import de.ralmetra.app.android.webservices.SGWebService

import javax.inject.Inject

/**
 * The suppression covers the unchecked cast of each constructed ViewModel back to T at the end of
 * create.
 */
@Suppress("UNCHECKED_CAST")
class ViewModelFactory : ViewModelProvider.Factory {
    /**
     * Every field is lateinit and stays unset until injectViewModelFactory runs on this object.
     * Reading one earlier throws UninitializedPropertyAccessException, so a factory built with a
     * bare constructor call fails in create for any listed class. Use the companion's instance
     * instead.
     */
    @Inject
    lateinit var sgWebService: SGWebService

    @Inject
    lateinit var sgFacade: SGFacade

    @Inject
    lateinit var sgController: SGController

    @Inject
    lateinit var legalsRepository: LegalsRepository

    @Inject
    lateinit var profileManager: ProfileManager

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var qrCodeManager: QrCodeManager

    @Inject
    lateinit var newsletterManager: NewsletterManager

    @Inject
    lateinit var timeProvider: TimeProvider

    @Inject
    lateinit var privacyController: PrivacyController

    @Inject
    lateinit var adMeController: AdMeController

    @Inject
    lateinit var keyValueRepository: KeyValueRepository

    @Inject
    lateinit var promotionManager: PromotionManager

    @Inject
    lateinit var shoppingManager: ShoppingManager

    @Inject
    lateinit var deviceManager: DeviceManager

    @Inject
    lateinit var authenticationManager: AuthenticationManager

    @Inject
    lateinit var onboardingController: OnboardingController

    @Inject
    lateinit var whatsNewController: WhatsNewController

    /**
     * The same couponManager object is passed to seven of the ViewModels built here. These are
     * Blaetterkatalog, SplashScreen, Main, DorriLia, DorriLiaTiers, DorriLiaPopup and
     * SGProductCartCell.
     */
    @Inject
    lateinit var couponManager: CouponManager

    @Inject
    lateinit var appUtils: AppUtils

    @Inject
    lateinit var dorriLiaWebService: DorriLiaWebService

    @Inject
    lateinit var legalNoteManager: LegalNoteManager

    @Inject
    lateinit var lotteryManager: LotteryManager

    @Inject
    lateinit var couponsDisplayController: CouponsDisplayController

    @Inject
    lateinit var walletManager: WalletManager

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var campaignRepository: CampaignRepository

    /**
     * The when compares modelClass by equality with each class literal, so only exact classes
     * match, and a subclass of a listed ViewModel falls to the else branch. That branch uses
     * Class.newInstance, which needs an accessible no-argument constructor and throws otherwise.
     * Each branch builds the class it matched, so the final cast to T holds for the listed cases.
     * A new object is built per call, and caching it is left to ViewModelProvider.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (modelClass) {
            ProfileViewModel::class.java -> ProfileViewModel(
                profileManager,
                accountManager,
                appUtils
            )
            NewsletterViewModel::class.java -> NewsletterViewModel(
                newsletterManager,
                timeProvider,
                profileManager,
                legalsRepository
            )
            SettingsViewModel::class.java -> SettingsViewModel(profileManager, adMeController)
            WalletViewModel::class.java -> WalletViewModel(
                qrCodeManager,
                accountInfo,
                sgController
            )
            UsageDataViewModel::class.java -> UsageDataViewModel(
                profileManager,
                privacyController,
                adMeController
            )
            BlaetterkatalogViewModel::class.java -> BlaetterkatalogViewModel(
                keyValueRepository,
                promotionManager,
                shoppingManager,
                couponManager
            )
            EditAddressViewModel::class.java -> EditAddressViewModel(
                profileManager
            )
            SplashScreenViewModel::class.java -> SplashScreenViewModel(
                keyValueRepository,
                deviceManager,
                authenticationManager,
                accountInfo,
                profileManager,
                accountManager,
                onboardingController,
                whatsNewController,
                couponManager,
            )
            MainViewModel::class.java -> MainViewModel(
                keyValueRepository,
                couponManager,
                timeProvider,
                promotionManager
            )
            // This is the only branch that receives the injected Picasso instance.
            DorriLiaViewModel::class.java -> DorriLiaViewModel(
                dorriLiaWebService,
                legalNoteManager,
                lotteryManager,
                picasso,
                accountInfo,
                couponManager,
                timeProvider
            )
            DorriLiaTiersViewModel::class.java -> DorriLiaTiersViewModel(
                couponManager,
                couponsDisplayController,
                walletManager,
                timeProvider,
                dorriLiaWebService,
                accountInfo
            )
            DorriLiaPopupViewModel::class.java -> DorriLiaPopupViewModel(couponManager)
            TrackingViewModel::class.java -> TrackingViewModel(privacyController, adMeController)
            CampaignViewModel::class.java -> CampaignViewModel(campaignRepository)
            CampaignDetailViewModel::class.java -> CampaignDetailViewModel(
                profileManager,
                campaignRepository,
                timeProvider
            )
            SGViewModel::class.java -> SGViewModel(
                sgWebService,
                sgFacade,
                legalsRepository
            )
            SGProductCartCellViewModel::class.java -> SGProductCartCellViewModel(couponManager)
            else -> modelClass.newInstance()
        } as T
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the factory is created and injected once even
         * if several threads reach it first at the same time. Injection runs inside apply before
         * the value is published, so callers never get an uninjected factory. The first access
         * requires Injector.getAppComponent to succeed.
         */
        val instance: ViewModelFactory by lazy {
            ViewModelFactory().apply { Injector.getAppComponent().injectViewModelFactory(this) }
        }
    }
}
