/*
 * Builds the app's RemoteConfig from a server DTO and a map of Firebase remote config values. Most
 * settings are read by key through a ConfigProvider and fall back to RemoteConfig.defaults when
 * absent, while the maintenance blocks and the promotion-badge bit come from the DTO's android
 * section. Family-and-friends codes arrive as a JSON string, and each code gets its own
 * ConfigProvider built from that code's overrides, so its settings stay nullable with no defaults.
 * Decoding failures are logged and turned into empty results rather than thrown.
 */
package de.ralmetra.app.core.remoteconfig.impl

import android.net.Uri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import de.ralmetra.app.core.remoteconfig.FamilyAndFriendsConfig
import de.ralmetra.app.core.remoteconfig.RemoteConfig
import de.ralmetra.app.core.remoteconfig.impl.web.RemoteConfigDto
import de.ralmetra.logging.MonitorEvents
import de.ralmetra.android.toolbox.serialization.defaultJson as json
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.serialization.builtins.ListSerializer
import timber.log.Timber
import kotlin.math.pow

/**
 * Stateless singleton, also handed out by the Hilt module, so it can be called from anywhere
 * without setup.
 */
object RemoteConfigFactory {
    /**
     * Every field of the result is filled, whether from the provider, the DTO or the defaults;
     * only productReviewsLegalNote and the family-and-friends list can end up null or empty.
     */
    fun createRemoteConfig(remoteConfigDto: RemoteConfigDto, firebaseMap: Map<String, FirebaseRemoteConfigValue>): RemoteConfig {
        val androidRemoteConfig = remoteConfigDto.android
        // Top-level lookups pass no per-code overrides; the family-and-friends providers further
        // down pass the code's overrides and no Firebase map instead.
        val configProvider = ConfigProvider(firebaseMap, null, androidRemoteConfig?.firebaseOverrides)
        val defaults = RemoteConfig.defaults

        // A missing android block or maintenance entry keeps the default maintenance state as a
        // whole, not field by field.
        val maintenance = androidRemoteConfig?.maintenance?.let {
            RemoteConfig.Maintenance(
                isActive = it.active,
                hideCustomerCard = it.hideCustomerCard
            )
        } ?: defaults.maintenance

        val shoppingMaintenance = androidRemoteConfig?.shoppingMaintenance?.let {
            RemoteConfig.ShoppingMaintenance(
                isActive = it.active
            )
        } ?: defaults.shoppingMaintenance

        // isShowPromotionBadge comes from the DTO's bit flags, and everything else from the
        // provider. Sample rates are clamped to 0..100 before the Float conversion, so 150 becomes
        // 100f and -5 becomes 0f.
        val features = RemoteConfig.Features(
            isShowPromotionBadge = androidRemoteConfig?.features?.let {
                Feature.SHOW_PROMOTION_BADGE.isEnabled(it)
            } ?: defaults.features.isShowPromotionBadge,
            isDatadogEnabled = configProvider.findValue("datadogEnabled")?.asBoolean() ?: defaults.features.isDatadogEnabled,
            datadogLogRemoteSampleRate = configProvider.findValue("datadogLogRemoteSampleRate")
                ?.let { (it.asDouble().coerceIn(0.0, 100.0)).toFloat() }
                ?: defaults.features.datadogLogRemoteSampleRate,
            datadogRUMSessionSampleRate = configProvider.findValue("datadogRUMSessionSampleRate")?.let {
                (it.asDouble().coerceIn(0.0, 100.0)).toFloat()
            } ?: defaults.features.datadogRUMSessionSampleRate,
            datadogNetworkSampleRate = configProvider.findValue("datadogNetworkSampleRate")?.let {
                (it.asDouble().coerceIn(0.0, 100.0)).toFloat()
            } ?: defaults.features.datadogNetworkSampleRate,
            isProductReviewsEnabled = configProvider.findValue("productReviewsEnabled")?.asBoolean()
                ?: defaults.features.isProductReviewsEnabled,
            isOrderHistoryEnabled = configProvider.findValue("orderHistoryEnabled")?.asBoolean()
                ?: defaults.features.isOrderHistoryEnabled,
            isMelvafenEnabled = configProvider.findValue("melvafenEnabled")?.asBoolean()
                ?: defaults.features.isMelvafenEnabled,
            isRetailMediaEnabled = configProvider.findValue("isRetailMediaEnabled")?.asBoolean()
                ?: defaults.features.isRetailMediaEnabled,
            isStorePickupAvailable = configProvider.findValue("storePickupAvailable")?.asBoolean()
                ?: defaults.features.isStorePickupAvailable,
            useAndroidHtmlComponents = configProvider.findValue("useAndroidHtmlComponents")?.asBoolean()
                ?: defaults.features.useAndroidHtmlComponents,
            isDigibonEnabled = configProvider.findValue("digibonEnabled")?.asBoolean()
                ?: defaults.features.isDigibonEnabled,
        )

        // Has no default, so it stays null when the key is missing.
        val productReviewsLegalNote = configProvider.findValue("productReviewsLegalNote")?.asString()

        // A value of 0 counts as unset and falls back to the default
        val searchProductEANLimit = configProvider.findValue("searchProductEANLimit")?.asLong().takeIf { it != 0L }
            ?: defaults.searchProductEANLimit

        // Uses the same zero-as-unset rule as the EAN limit, so 0 or a missing key yields the
        // default.
        val babyweltMaxAgeInMonth = configProvider.findValue("babyweltMaxAgeInMonth")?.asLong().takeIf { it != 0L }
            ?: defaults.babyweltMaxAgeInMonth

        // Only a missing key falls back to the default; any present string, even a blank one, is
        // parsed into a Uri.
        val dhlReturnStampUrl = configProvider.findValue("dhlReturnStampUrl")?.asString()?.let(Uri::parse)
            ?: defaults.dhlReturnStampUrl

        // A missing key or a failed decode gives an empty list here, not a value from the
        // defaults.
        val cartPaymentMethods: PersistentList<RemoteConfig.PaymentMethod> = parseCartPaymentMethods(configProvider)
            ?: persistentListOf()

        val checkoutUrl = configProvider.findValue("checkoutUrl")?.asString()?.let(Uri::parse) ?: defaults.checkoutUrl

        // A null, empty or whitespace-only string skips decoding and gives an empty list.
        val familyAndFriendsJson = configProvider.findValue("familyAndFriends")?.asString()
        val familyAndFriends = if (!familyAndFriendsJson.isNullOrBlank()) {
            try {
                // The whole decode and mapping sits in one try, so one malformed entry drops every
                // code, not just that one.
                json.decodeFromString(ListSerializer(FamilyAndFriendsCodeDto.serializer()), familyAndFriendsJson)
                    .map { dto ->
                        val module = ConfigProvider(null, dto.overrides, androidRemoteConfig?.firebaseOverrides)
                        // Each code's settings stay null where its module has no value, and none
                        // of them is clamped to a default here.
                        RemoteConfig.FamilyAndFriendsCode(
                            code = dto.code,
                            title = dto.title,
                            description = dto.description,
                            unlockMessage = dto.unlockMessage,
                            config = FamilyAndFriendsConfig(
                                features = buildFamilyAndFriendsFeatures(module),
                                productReviewsLegalNote = module.findValue("productReviewsLegalNote")?.asString(),
                                searchProductEANLimit = module.findValue("searchProductEANLimit")?.asLong(),
                                babyweltMaxAgeInMonth = module.findValue("babyweltMaxAgeInMonth")?.asLong(),
                                dhlReturnStampUrl = module.findValue("dhlReturnStampUrl")?.asString()?.let(Uri::parse),
                                cartPaymentMethods = parseCartPaymentMethods(module),
                                checkoutUrl = module.findValue("checkoutUrl")?.asString()?.let(Uri::parse),
                                dorsalinEventWhiteList = module.findValue("dorsalinEventWhiteList")?.asString()?.splitCommaSeparated()
                            )
                        )
                    }
            } catch (e: Exception) {
                // Wrapping the cause gives the logged and recorded error a message naming the
                // block that failed.
                val exception = FamilyAndFriendsDecodeException(e)
                Timber.e(exception)
                FirebaseCrashlytics.getInstance().recordException(exception)
                // On any failure no family-and-friends codes are offered at all.
                emptyList()
            }
        } else {
            emptyList()
        }

        // An empty or comma-only string gives an empty list, not the default; for example " a, ,b
        // " becomes ["a", "b"].
        val dorsalinEventWhiteList = configProvider.findValue("dorsalinEventWhiteList")?.asString()
            ?.splitCommaSeparated()
            ?: defaults.dorsalinEventWhiteList

        // Assembles the final object from the values resolved above; the DTO itself is not kept.
        return RemoteConfig(
            maintenance = maintenance,
            shoppingMaintenance = shoppingMaintenance,
            features = features,
            productReviewsLegalNote = productReviewsLegalNote,
            searchProductEANLimit = searchProductEANLimit,
            babyweltMaxAgeInMonth = babyweltMaxAgeInMonth,
            dhlReturnStampUrl = dhlReturnStampUrl,
            cartPaymentMethods = cartPaymentMethods,
            checkoutUrl = checkoutUrl,
            familyAndFriendsCodes = familyAndFriends,
            dorsalinEventWhiteList = dorsalinEventWhiteList,
        )
    }

    /**
     * Public so per-code providers can reuse it. It returns null when the key is missing or when
     * decoding fails, after reporting the error through MonitorEvents.
     */
    fun parseCartPaymentMethods(configProvider: ConfigProvider): PersistentList<RemoteConfig.PaymentMethod>? =
        try {
            // The decoded object's methods may be null, and that also ends in a null result.
            configProvider.findValue("cartPaymentMethods")?.asString()
                ?.let { json.decodeFromString(FirebaseCartPaymentMethods.serializer(), it)?.methods }
                ?.map { RemoteConfig.PaymentMethod(Uri.parse(it.imageUrl), it.imageAltText) }
        } catch (e: Exception) {
            // Every exception from decoding or mapping is reported once here and then swallowed.
            MonitorEvents.reportCartPaymentMethodsError(e)
            // The null makes the caller choose the fallback: an empty list at top level, and null
            // for a family-and-friends code.
            null
        }?.toPersistentList()

    /**
     * Reads the same keys as the top-level features except the promotion badge and digibonEnabled.
     * It applies the same 0..100 clamp to sample rates but leaves absent values null.
     */
    fun buildFamilyAndFriendsFeatures(module: ConfigProvider): FamilyAndFriendsConfig.Features =
        FamilyAndFriendsConfig.Features(
            isDatadogEnabled = module.findValue("datadogEnabled")?.asBoolean(),
            datadogLogRemoteSampleRate = module.findValue("datadogLogRemoteSampleRate")?.let { it.asDouble().coerceIn(0.0, 100.0).toFloat() },
            datadogRUMSessionSampleRate = module.findValue("datadogRUMSessionSampleRate")?.let { it.asDouble().coerceIn(0.0, 100.0).toFloat() },
            datadogNetworkSampleRate = module.findValue("datadogNetworkSampleRate")?.let { it.asDouble().coerceIn(0.0, 100.0).toFloat() },
            isProductReviewsEnabled = module.findValue("productReviewsEnabled")?.asBoolean(),
            isOrderHistoryEnabled = module.findValue("orderHistoryEnabled")?.asBoolean(),
            isMelvafenEnabled = module.findValue("melvafenEnabled")?.asBoolean(),
            isRetailMediaEnabled = module.findValue("isRetailMediaEnabled")?.asBoolean(),
            isStorePickupAvailable = module.findValue("storePickupAvailable")?.asBoolean(),
            useAndroidHtmlComponents = module.findValue("useAndroidHtmlComponents")?.asBoolean(),
        )

    /**
     * Never actually returns null despite the nullable type, and an input of "" gives an empty
     * list.
     */
    fun String.splitCommaSeparated(): List<String>? =
        split(",").map { it.trim() }.filter { it.isNotBlank() }

    // Each feature is one bit of the flags value, selected by its ordinal
    fun Feature.isEnabled(featureFlag: Number): Boolean =
        featureFlag.toInt().and(2f.pow(ordinal).toInt()) == 2f.pow(ordinal).toInt()

    /**
     * Bit positions come from ordinals, so SHOW_PROMOTION_BADGE at ordinal 0 tests bit value 1;
     * for example flags 5 gives true and flags 4 gives false. Inserting a constant before it would
     * shift which bit it reads.
     */
    enum class Feature {
        SHOW_PROMOTION_BADGE
    }

    /**
     * Carries the original exception as its cause so the underlying decode error stays visible in
     * logs.
     */
    class FamilyAndFriendsDecodeException(cause: Exception) :
        Exception("Error while decoding familyAndFriends remoteConfig block", cause)
}
