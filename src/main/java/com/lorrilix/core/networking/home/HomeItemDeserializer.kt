/*
 * Turns one home-screen slot from JSON into a HomeItem. It reads the type key first, then parses
 * the parameters key into the parameter class for that type. If the type is absent, null or
 * unmatched, the result is null instead of an item.
 */
package com.lorrilix.core.networking.home

import com.google.common.base.Enums
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.lorrilix.core.networking.home.param.AdCarouselHomeParam
import com.lorrilix.core.networking.home.param.HeroProductHomeParam
import com.lorrilix.core.networking.home.param.ProductCarouselHomeParam
import java.lang.reflect.Type

class HomeItemDeserializer : JsonDeserializer<HomeItem> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): HomeItem? {
        val jsonObject = json?.asJsonObject ?: return null

        // This plain Gson has no HomeItemDeserializer registered, so parsing HomeItem below does
        // not call back into this method.
        val gson = Gson()
        val item = gson.fromJson(jsonObject, HomeItem::class.java) ?: return null
        // The JSON keys type and parameters don't match the field names, so both fields are set by
        // hand. A missing or null type becomes an empty string, which matches no constant and
        // falls back to unknown.
        item.homeType = Enums.getIfPresent(HomeType::class.java, jsonObject["type"]?.takeUnless { it.isJsonNull }?.asString ?: "").or(HomeType.unknown)

        val parametersJson = jsonObject["parameters"]

        // For example, heroProduct parses parameters as HeroProductHomeParam, while unknown or any
        // other type returns null.
        item.params = when (item.homeType) {
            HomeType.productCarousel -> gson.fromJson(parametersJson, ProductCarouselHomeParam::class.java)
            HomeType.heroProduct -> gson.fromJson(parametersJson, HeroProductHomeParam::class.java)
            HomeType.adCarousel -> gson.fromJson(parametersJson, AdCarouselHomeParam::class.java)
            else -> return null
        }

        return item
    }

}
