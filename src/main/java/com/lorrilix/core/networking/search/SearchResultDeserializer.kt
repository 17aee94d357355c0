/*
 * Turns each search result JSON object into the class its "type" field names. The type is read
 * first, then the object is parsed as POISearchResult, ProductSearchResult or the base
 * SearchResult, and the enum is copied onto it. Some inputs yield null instead of a result.
 */
package com.lorrilix.core.networking.search

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.lorrilix.core.networking.search.response.results.POISearchResult
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.networking.search.response.results.SearchResult
import timber.log.Timber
import java.lang.reflect.Type

internal class SearchResultDeserializer : JsonDeserializer<SearchResult> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): SearchResult? {
        val result: SearchResult
        // A fresh Gson is used for the concrete classes, so adapters and settings of the calling
        // Gson do not apply inside.
        val gson = Gson()
        val jsonObject = json?.asJsonObject ?: return null
        val typeString = jsonObject.get("type").asString
        val searchType: SearchType

        try {
            // The type string must match a SearchType constant name exactly, case included.
            searchType = SearchType.valueOf(typeString)
            when (searchType) {
                SearchType.POI -> {
                    result = gson.fromJson(jsonObject, POISearchResult::class.java)
                    result.type = searchType
                }
                SearchType.PRODUCT -> {
                    result = gson.fromJson(jsonObject, ProductSearchResult::class.java)
                    result.type = searchType
                    // A product with a null or empty title is dropped by returning null instead of
                    // a result.
                    if (result.title == null || result.title?.isEmpty()!!) {
                        return null
                    }
                }
                else -> {
                    result = gson.fromJson(jsonObject, SearchResult::class.java)
                    result.type = searchType
                }
            }
        } catch (parseException: JsonParseException) {
            Timber.e(parseException)
            return null
        }
        return result
    }
}
