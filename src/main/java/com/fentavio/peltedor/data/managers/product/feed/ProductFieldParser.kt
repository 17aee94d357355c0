/*
 * Scans a story's JSON text for @{p_...} placeholders, grouping them by the letters-and-digits run
 * after "p_". Each placeholder name is classified by its suffix into a ProductField. parseField
 * picks the type by testing the suffix patterns in a fixed order, and parseStoryFields gathers the
 * results into one list per product key.
 */
package com.fentavio.peltedor.data.managers.product.feed

import org.json.JSONObject

internal class ProductFieldParser {
    // "@{p_...}" placeholders
    private val placeholderRegex = Regex("""@\{(p_(\p{Alnum}+).+?)\}""")

    // "p_[:alnum:]+_title"
    private val titleRegex = Regex("""p_\p{Alnum}+_title""")
    // "p_[:alnum:]+_image_[number]"
    private val imageRegex = Regex("""p_\p{Alnum}+_image_(\d+)""")
    // "p_[:alnum:]+_cta"
    private val ctaRegex = Regex("""p_\p{Alnum}+_cta""")
    // "p_[:alnum:]+_desc"
    private val descRegex = Regex("""p_\p{Alnum}+_desc""")
    // "p_[:alnum:]+_price"
    private val priceRegex = Regex("""p_\p{Alnum}+_price""")
    // "p_[:alnum:]+_s_price"
    private val salesPriceRegex = Regex("""p_\p{Alnum}+_s_price""")
    // "p_[:alnum:]+_discount"
    private val discountRegex = Regex("""p_\p{Alnum}+_discount""")
    // "p_[:alnum:]+_cta_text"
    private val ctaTextRegex = Regex("""p_\p{Alnum}+_cta_text""")
    // "p_[:alnum:]+_products"
    private val productsRegex = Regex("""p_\p{Alnum}+_products""")
    // "p_[:alnum:]+_pgid"
    private val productGroupIdRegex = Regex("""p_\p{Alnum}+_pgid""")
    // "p_[:alnum:]+_pid"
    private val productIdRegex = Regex("""p_\p{Alnum}+_pid""")

    /**
     * Order matters because these are substring searches: cta_text is tested before cta, since
     * "p_x_cta_text" also contains a match for the cta pattern. For images the captured digits
     * become the id, so "p_x_image_2" gives id 2; a digit run too long for an Int makes toInt
     * throw.
     */
    internal fun parseField(text: String): ProductField? = when {
        titleRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.Title)
        imageRegex.containsMatchIn(text) -> imageRegex.find(text)?.let { ImageProductField(text, it.groupValues[1].toInt()) }
        ctaTextRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.CTAText)
        ctaRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.CTA)
        descRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.Description)
        priceRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.Price)
        salesPriceRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.SalesPrice)
        discountRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.Discount)
        productsRegex.containsMatchIn(text) -> ProductsField(text)
        productIdRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.ProductID)
        productGroupIdRegex.containsMatchIn(text) -> ProductField(text, ProductFieldType.ProductGroupID)
        else -> null
    }

    /**
     * Each match gives a key from group 2 and a field from group 1, so "@{p_a_title}" and
     * "@{p_a_image_1}" give {a=[Title field, Image field with id 1]}. A key is added even when no
     * suffix matches, so it can map to an empty list, and a repeated placeholder is added twice.
     * Any exception yields an empty map.
     */
    internal fun parseStoryFields(story: JSONObject): Map<String, List<ProductField>> {
        return try {
            val storyFields = mutableMapOf<String, MutableList<ProductField>>()
            val storyTemplate = story.toString()
            placeholderRegex.findAll(storyTemplate).forEach {
                val key = it.groupValues[2]
                if (!storyFields.containsKey(key)) {
                    storyFields[key] = mutableListOf()
                }

                parseField(text = it.groupValues[1])?.let { productField ->
                    storyFields[key]?.add(productField)
                }
            }
            storyFields
        } catch (ignored: Exception) {
            emptyMap()
        }
    }
}
