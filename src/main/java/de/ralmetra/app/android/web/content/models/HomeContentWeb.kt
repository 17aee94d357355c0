/*
 * Turns the home content JSON into a header (welcome text and image URL) plus an ordered list of
 * typed elements. The Deserializer reads the header, then walks the elements array. It maps each
 * entry's type through HomeElementType and passes the entry's object field to a per-type helper.
 * Helpers fall back to empty lists or -1 when that object or its fields are absent. Entries of
 * unknown type are dropped, so the resulting list can be shorter than the input but keeps its
 * order.
 */
package de.ralmetra.app.android.web.content.models

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import de.ralmetra.app.android.business.util.getJsonArray
import de.ralmetra.app.android.business.util.getJsonObject
import de.ralmetra.app.android.business.util.getString
import de.ralmetra.app.android.models.home.HomeElementType
import de.ralmetra.app.android.web.catalog.models.CatalogWebEntity
import java.lang.reflect.Type

data class HomeContentWeb(
    val welcomeText: String?,
    val imageUrl: String?,
    val elements: List<Element>
) {

    /**
     * Closed set of element kinds; the when in deserialize is an expression over HomeElementType
     * and must cover each of its values, so a new type needs a case there.
     */
    sealed class Element {

        class LastOrder : Element()

        class Products : Element()

        data class Catalogs(
            val title: String?,
            val catalogs: List<CatalogWebEntity>
        ) : Element()

        data class Coupons(
            val title: String?,
            val couponIds: List<String>
        ) : Element()

        data class Banner(
            val title: String?,
            val crmPosition: Int
        ) : Element()

        data class Campaigns(
            val title: String?
        ) : Element()

        class Highlight : Element()

        data class CollectionCampaigns(
            val title: String?,
            val couponIds: List<String>
        ) : Element()
    }

    /**
     * Gson uses this only when it is registered for HomeContentWeb; nested catalogs are handed
     * back to the same context.
     */
    class Deserializer : JsonDeserializer<HomeContentWeb> {

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): HomeContentWeb {
            val content = json.asJsonObject

            val welcomeText: String?
            val imageUrl: String?
            content.getJsonObject("header").let {
                welcomeText = it?.getString("text")
                imageUrl = it?.getString("imageUrl")
            }

            // Unlike the header, the elements array is not null-checked, so every response is
            // expected to carry it.
            val elements = content.get("elements").asJsonArray
            val deserializedElements = mutableListOf<Element>().apply {
                elements.forEach {
                    // Each entry is expected to be a JSON object holding a type, a title and an
                    // optional object payload.
                    val element = it.asJsonObject
                    val elementType = HomeElementType.fromValue(element.getString("type"))
                    val title = element.getString("title")
                    val elementObject = element.getJsonObject("object")
                    // Unknown element types are skipped
                    val deserializedElement = when (elementType) {
                        HomeElementType.LAST_ORDER -> Element.LastOrder()
                        HomeElementType.PROMOTIONS -> deserializeCatalogsElement(context, title, elementObject)
                        HomeElementType.PRODUCTS -> Element.Products()
                        HomeElementType.COLLECTION_CAMPAIGNS -> deserializeCollectionCampaignsElement(title, elementObject)
                        HomeElementType.COUPONS -> deserializeCouponsElement(title, elementObject)
                        HomeElementType.BANNER -> deserializeBannerElement(title, elementObject)
                        HomeElementType.CAMPAIGNS -> deserializeCampaignsElement(title)
                        HomeElementType.HIGHLIGHT -> Element.Highlight()
                        HomeElementType.UNKNOWN -> null
                    }
                    deserializedElement?.let { e -> add(e) }
                }
            }

            return HomeContentWeb(
                welcomeText = welcomeText,
                imageUrl = imageUrl,
                elements = deserializedElements
            )
        }

        private fun deserializeCatalogsElement(
            context: JsonDeserializationContext,
            title: String?,
            elementObject: JsonObject?
        ): Element.Catalogs {
            // Each catalog goes through the context, so any adapter registered for
            // CatalogWebEntity applies; a missing object or catalogs key gives an empty list.
            val catalogs = elementObject?.get("catalogs")?.let {
                it.asJsonArray.map { c -> context.deserialize<CatalogWebEntity>(c, CatalogWebEntity::class.java) }
            } ?: emptyList()
            return Element.Catalogs(
                title = title,
                catalogs = catalogs,
            )
        }

        private fun deserializeCouponsElement(
            title: String?,
            elementObject: JsonObject?
        ): Element.Coupons {
            // Non-primitive entries are dropped and primitives are read as strings, so ["a", {},
            // 5] becomes ["a", "5"]; no object or no couponIds gives an empty list.
            val couponIdList = elementObject
                ?.getJsonArray("couponIds")
                ?.mapNotNull { (it as? JsonPrimitive)?.asString }
                ?: emptyList()
            return Element.Coupons(
                title = title,
                couponIds = couponIdList,
            )
        }

        private fun deserializeBannerElement(
            title: String?,
            elementObject: JsonObject?
        ): Element.Banner {
            // A missing object or crmBannerPosition yields -1 instead of failing.
            val crmBannerPosition = elementObject
                ?.getAsJsonPrimitive("crmBannerPosition")
                ?.asInt ?: -1
            return Element.Banner(
                title = title,
                crmPosition = crmBannerPosition,
            )
        }

        /**
         * Campaigns carry only the title; any object payload of the entry is ignored.
         */
        private fun deserializeCampaignsElement(
            title: String?
        ): Element.Campaigns {
            return Element.Campaigns(
                title = title,
            )
        }

        /**
         * Reads couponIds the same way deserializeCouponsElement does, but wraps them in the
         * separate CollectionCampaigns type.
         */
        private fun deserializeCollectionCampaignsElement(title: String?, elementObject: JsonObject?): Element.CollectionCampaigns {
            val couponIdList = elementObject
                ?.getJsonArray("couponIds")
                ?.mapNotNull { (it as? JsonPrimitive)?.asString }
                ?: emptyList()

            return Element.CollectionCampaigns(
                title = title,
                couponIds = couponIdList
            )
        }
    }
}
