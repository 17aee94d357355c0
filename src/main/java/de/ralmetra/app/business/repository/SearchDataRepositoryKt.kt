/*
 * Adapts SearchDataRepository lookups for RxJava and blocking callers. It also builds the
 * searchable text of product entities from their own fields and from tags that list their EAN.
 * buildSearchData first indexes tags by EAN, then copies each entity with a freshly built
 * searchText.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.app.persistence.model.SearchDataEntity
import de.ralmetra.app.persistence.util.SearchTextHelper
import de.ralmetra.app.persistence.util.SearchTextHelper.SearchTextNormalization
import de.ralmetra.app.persistence.util.concatenated
import de.ralmetra.app.web.promotion.model.TagDataDto
import kotlinx.coroutines.rx2.rxSingle
import kotlinx.coroutines.runBlocking

fun SearchDataRepository.rxFindByEan(ean: String) =
    rxSingle { findByEan(ean) }

/**
 * Blocks the calling thread until the proposals are loaded; a null eans becomes an empty list, as
 * in the Rx variant below.
 */
fun SearchDataRepository.blockingGetProductProposals(eans: Iterable<String>?) =
    runBlocking { getProductProposals(eans ?: emptyList()) }

fun SearchDataRepository.rxGetProductProposals(eans: Iterable<String>?) =
    rxSingle { getProductProposals(eans ?: emptyList()) }

@Suppress("MagicNumber")
fun List<SearchDataEntity>.buildSearchData(
    tags: List<TagDataDto>
): ArrayList<SearchDataEntity> {
    val helper = SearchTextHelper()
    // Maps each EAN to the normalized form of every tag listing it; an EAN named by two tags gets
    // two entries.
    val searchTagsMap = mutableMapOf<String, MutableList<SearchTextNormalization>>()

    for (tagDataDto in tags) {
        val tag = tagDataDto.tag
        if (tag == null) {
            continue
        }
        // Null EANs are dropped. A tag whose normalization is null still creates an empty list for
        // each of its EANs, which adds nothing later.
        tagDataDto.eans?.filterNotNull()?.forEach { ean ->
            val normalizations = searchTagsMap.getOrPut(ean) { mutableListOf() }
            helper.normalize(tag)?.let { normalizations.add(it) }
        }
    }

    // Holds one entry per input entity, in input order.
    return ArrayList<SearchDataEntity>(size).apply {
        for (searchData in this@buildSearchData) {
            val builder = StringBuilder()
            val ean = searchData.ean
            val tagNormalizations = searchTagsMap[ean]
            val normalizedName = helper.normalize(searchData.name)

            if (normalizedName != null) {
                // Name, brand and wptName are each added only when normalization succeeds and the
                // concatenated text is non-empty, each followed by a space.
                normalizedName.concatenated(false).takeIf { it.isNotEmpty() }?.let {
                    builder.append(it).append(" ")
                }
            }

            helper.normalize(searchData.brand)?.let { normalizedBrand ->
                normalizedBrand.concatenated(false).takeIf { it.isNotEmpty() }?.let { concatenatedBrand ->
                    builder.append(concatenatedBrand).append(" ")
                }
            }

            helper.normalize(searchData.wptName)?.let { normalizedWptName ->
                normalizedWptName.concatenated(false).takeIf { it.isNotEmpty() }?.let { concatenatedWptName ->
                    builder.append(concatenatedWptName).append(" ")
                }
            }

            // Tags come after the three fields and use concatenated(true), unlike the fields.
            tagNormalizations?.forEach { searchTextNormalization ->
                builder
                    .append(searchTextNormalization.concatenated(true))
                    .append(" ")
            }

            // Removes the trailing space; if no field or tag yields text, searchText is empty.
            val text = builder.toString().trim()
            // Every field except searchText is copied unchanged from the input entity.
            add(
                SearchDataEntity(
                    ean = ean,
                    brand = searchData.brand,
                    flags = searchData.flags,
                    imageUrl = searchData.imageUrl,
                    isLoadDetails = searchData.isLoadDetails,
                    name = searchData.name,
                    searchText = text,
                    wptName = searchData.wptName
                )
            )
        }
    }
}
