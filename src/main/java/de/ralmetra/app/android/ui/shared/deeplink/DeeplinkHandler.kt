/*
 * Singleton that maps incoming Uris to one of the injected Deeplink instances. findDeeplink builds
 * the set of candidates on its first call. It then picks the first candidate whose scheme and host
 * equal the uri's and stores the uri on that instance. Non-null uris that match nothing are
 * reported to monitoring. resolveUri chains this lookup with resolveAndOpen and yields false when
 * nothing matches. Because each Deeplink keeps only its last uri, findDeeplink should run right
 * before resolveAndOpen on the same instance.
 */
package de.ralmetra.app.android.ui.shared.deeplink

import javax.inject.Inject
import android.content.Context
import android.net.Uri
import de.ralmetra.logging.MonitorEvents
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
class DeeplinkHandler @Inject constructor(
    private val babyweltDeeplink: BabyweltDeeplink,
    private val actionDeeplink: ActionDeeplink,
    private val moreDeeplink: MoreDeeplink,
    private val profileDeeplink: ProfileDeeplink,
    private val scannerDeeplink: ScannerDeeplink,
    private val walletDeeplink: WalletDeeplink,
    private val couponDetailsDeeplink: CouponDetailsDeeplink,
    private val couponsDeeplink: CouponsDeeplink,
    private val campaignDeeplink: CampaignDeeplink,
    private val settingsDeeplink: SettingsDeeplink,
    private val shoppingListDeeplink: ShoppingListDeeplink,
    private val productDetailsDeeplink: ProductDetailsDeeplink,
    private val shoppingDeeplink: ShoppingDeeplink,
    private val cmsDeeplink: CmsDeeplink,
    private val aemDeeplink: AemDeeplink,
    private val homeDeeplink: HomeDeeplink,
    private val cartDeeplink: CartDeeplink,
    private val catalogDeeplink: CatalogDeeplink,
    private val byEanList: ProductSearchResultDeeplink.ByEanList,
    private val byQuery: ProductSearchResultDeeplink.ByQuery,
    private val purchasesDeeplink: PurchasesDeeplink,
    private val familyAndFriendsDeeplink: FamilyAndFriendsDeeplink
) {

    /**
     * Empty until the first findDeeplink call, then filled once and never cleared.
     */
    private var resolvedDeeplinks: Set<Deeplink> = setOf()

    fun findDeeplink(deeplinkUri: Uri?): Deeplink? {
        if (resolvedDeeplinks.isEmpty()) {
            // mutableSetOf keeps insertion order, so candidates are tried in the listed order.
            // Deeplink.equals drops entries of the same class with the same host.
            val deeplinks = mutableSetOf<Deeplink>()
            deeplinks.addAll(
                elements = listOf(
                    actionDeeplink,
                    babyweltDeeplink,
                    moreDeeplink,
                    profileDeeplink,
                    scannerDeeplink,
                    walletDeeplink,
                    couponDetailsDeeplink,
                    couponsDeeplink,
                    campaignDeeplink,
                    settingsDeeplink,
                    shoppingListDeeplink,
                    productDetailsDeeplink,
                    shoppingDeeplink,
                    homeDeeplink,
                    cartDeeplink,
                    catalogDeeplink,
                    byEanList,
                    byQuery,
                    cmsDeeplink,
                    purchasesDeeplink,
                    aemDeeplink,
                    familyAndFriendsDeeplink
                )
            )
            resolvedDeeplinks = deeplinks
        }

        var resolvedDeeplink: Deeplink? = null
        for (deeplink in resolvedDeeplinks) {
            // Plain case-sensitive comparison. A null uri matches nothing, because its null scheme
            // never equals "ralmetra".
            if (deeplinkUri?.scheme == deeplink.scheme && deeplinkUri.host == deeplink.host) {
                resolvedDeeplink = deeplink
                // Mutates the shared instance so that its later resolveAndOpen reads this uri.
                deeplink.uri = deeplinkUri
                break
            }
        }

        // A null uri returns null silently. Only non-null uris with no match are reported.
        if (deeplinkUri != null && resolvedDeeplink == null) {
            MonitorEvents.reportUnknownDeeplink(deeplinkUri.toString())
        }

        return resolvedDeeplink
    }

    fun resolveUri(context: Context, deeplinkUri: Uri?): Single<Boolean> {
        return findDeeplink(deeplinkUri)?.resolveAndOpen(context, showOptions = false)
            ?: Single.just(false)
    }

}
