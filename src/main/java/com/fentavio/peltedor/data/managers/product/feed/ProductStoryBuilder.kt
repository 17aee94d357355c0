/*
 * Turns story templates into finished story JSON by filling product placeholders with items from a
 * shared product list. For each template, every placeholder that is not products-only takes the
 * first unused product able to supply all of its fields. Each products-only placeholder then gets
 * a JSON array of the remaining products that have images. A template becomes a story only when
 * every placeholder is filled; its products are then removed from the caller's list, and
 * processing stops once that list is empty.
 */
package com.fentavio.peltedor.data.managers.product.feed

import com.fentavio.peltedor.config.PeltedorProductConfig
import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.util.getOrNullAt
import org.json.JSONObject
import kotlin.math.ceil

internal class ProductStoryBuilder(private val productConfig: PeltedorProductConfig) {

    /**
     * Templates are tried in order, and the list passed in is changed: products used by a created
     * story are removed, so later templates see fewer products. A template that can't be fully
     * filled is skipped and leaves the list as it was.
     */
    internal fun buildProductStories(
        products: MutableList<STRProductItem>,
        storyTemplates: List<ProductStory>
    ): ArrayList<JSONObject> {

        val createdStories = arrayListOf<JSONObject>()

        storyTemplates.forEach { storyTemplate: ProductStory ->
            val usedProductIds = linkedSetOf<String>()

            // Working text of the template; it is replaced only by a version in which a whole
            // placeholder was filled, so a half-filled attempt never reaches it.
            var populatedTemplate: String = storyTemplate.storyJSON.toString()

            /**
             * Storage for products field placeholders.
             * These placeholders are filled in the last step of story creation.
             * */
            val productsFieldPlaceholders = mutableSetOf<ProductsField>()

            // Each placeholder scans products in list order and stops at the first one that fills
            // all of its fields. It skips any product already used in this story or already marked
            // as not matching this placeholder.
            storyTemplate.placeholders.forEach { placeHolder ->

                products.any productsLoop@{ product ->

                    if (usedProductIds.contains(product.productId)) {
                        return@productsLoop false
                    }

                    if (placeHolder.nonMatchingProducts.contains(product.productId)) {
                        return@productsLoop false
                    }

                    // Marked before trying, so a product that fails stays marked for this
                    // placeholder; a success, or the products-only path, clears the mark.
                    placeHolder.nonMatchingProducts.add(product.productId)

                    var isProductFilled = true

                    var filledTemplate: String = populatedTemplate

                    // Returns true to break: any field whose replacement comes out null fails the
                    // product. Replacing text that isn't in the template still succeeds and leaves
                    // the template unchanged.
                    val productFieldsLoop = placeHolder.fields.any productFieldsLoop@{ field ->
                        val placeholderField = "@{${field.field}}"
                        filledTemplate = when (field.type) {
                            ProductFieldType.Title -> {
                                filledTemplate.replace(placeholderField, jsonEscape(product.title), ignoreCase = false)
                            }
                            ProductFieldType.Description -> {
                                product.desc?.let {
                                    filledTemplate.replace(placeholderField, jsonEscape(it), ignoreCase = false)
                                }
                            }
                            ProductFieldType.Image -> {
                                val imageUrl = (field as? ImageProductField)?.let {
                                    // Ids count from 1, so p_x_image_1 reads imageUrls at index 0;
                                    // a null URL fails the product.
                                    product.imageUrls?.getOrNullAt(it.id - 1)
                                }

                                imageUrl?.let {
                                    filledTemplate.replace(placeholderField, it, ignoreCase = false)
                                }
                            }
                            ProductFieldType.CTA -> {
                                filledTemplate.replace(
                                    placeholderField,
                                    product.url,
                                    ignoreCase = false
                                )
                            }
                            // When the same placeholder has a sales price field, Price shows the
                            // regular price. Otherwise it shows the sales price, falling back to
                            // the regular price when that formats to null. With no price formatter
                            // configured, the result is null and the product fails.
                            ProductFieldType.Price -> {
                                // check price info of the product
                                val productPrice = if (placeHolder.hasSalesPrice) {
                                    productConfig.priceFormatter?.format(product.currency, product.price)
                                } else {
                                    productConfig.priceFormatter?.format(product.currency, product.salesPrice) ?: productConfig.priceFormatter?.format(product.currency, product.price)
                                }

                                productPrice?.let {
                                    filledTemplate.replace(placeholderField, it, ignoreCase = false)
                                }
                            }
                            ProductFieldType.SalesPrice -> {
                                // A product without a sales price breaks the field loop directly,
                                // which also fails the product.
                                val salesPrice = product.salesPrice ?: return@productFieldsLoop true

                                val productPrice =
                                    productConfig.priceFormatter?.format(product.currency, salesPrice)
                                productPrice?.let {
                                    filledTemplate.replace(placeholderField, it, ignoreCase = false)
                                }
                            }
                            ProductFieldType.Discount -> {
                                val salesPrice = product.salesPrice
                                // Only a real markdown counts, and the percentage is rounded up:
                                // price 30 and sale 20 give ceil(33.33) = 34, written as "34%".
                                if (salesPrice != null && salesPrice < product.price) {
                                    val discountedVal = ceil(
                                        ((product.price - salesPrice) / product.price) * 100
                                    ).toInt()
                                    filledTemplate.replace(
                                        placeholderField,
                                        "$discountedVal%",
                                        ignoreCase = false
                                    )
                                } else {
                                    null
                                }
                            }
                            ProductFieldType.CTAText -> {
                                product.ctaText?.let {
                                    filledTemplate.replace(placeholderField, jsonEscape(it), ignoreCase = false)
                                }
                            }
                            ProductFieldType.Products -> {
                                (field as? ProductsField)?.let {
                                    // Returning null fails every product here, so the loop runs
                                    // through the whole list; the field is kept for the last step,
                                    // and the product's mark is cleared so it stays available.
                                    // When other fields are present, the quoted placeholder
                                    // instead becomes a one-item array holding the current
                                    // product.
                                    if (placeHolder.hasProductsOnly) {
                                        // products field only, collect it and apply in last step
                                        productsFieldPlaceholders.add(it)
                                        placeHolder.nonMatchingProducts.remove(product.productId)
                                        // this product does not fill the placeholder itself
                                        null
                                    } else {
                                        // products field with other fields, insert current product as json array
                                        filledTemplate.replace(
                                            "\"@{${it.field}}\"",
                                            "[${productToJson(product)}]",
                                            ignoreCase = false
                                        )
                                    }
                                }
                            }
                            ProductFieldType.ProductID -> {
                                filledTemplate.replace(
                                    placeholderField,
                                    jsonEscape(product.productId),
                                    ignoreCase = false
                                )
                            }
                            ProductFieldType.ProductGroupID -> {
                                product.productGroupId?.let {
                                    filledTemplate.replace(placeholderField, jsonEscape(it), ignoreCase = false)
                                }
                            }
                        } ?: run {
                            isProductFilled = false
                            return@productFieldsLoop true // break
                        }

                        false // continue loop
                    }

                    // Both checks are needed because the SalesPrice branch breaks without clearing
                    // isProductFilled.
                    if (productFieldsLoop.not() && isProductFilled) {
                        placeHolder.nonMatchingProducts.remove(product.productId)
                        populatedTemplate = filledTemplate
                        usedProductIds.add(product.productId)
                    }

                    productFieldsLoop.not() && isProductFilled
                }
            }

            // Counts the placeholders that take a single product, each of which must have its own
            // product: 3 placeholders with 1 products-only need 2 used ids, or the template is
            // skipped.
            val numProductsFieldPlaceholders = storyTemplate.placeholders.size - productsFieldPlaceholders.size
            if (numProductsFieldPlaceholders != usedProductIds.size) return@forEach

            // iterate over all product fields placeholders
            val productsAppliedForField = productsFieldPlaceholders.associateWith { false }.toMutableMap()

            productsFieldPlaceholders.forEach { field ->
                val fieldPlaceholder = field.field

                val productJsonArray = ArrayList<String>()
                val productsAddedToField = LinkedHashSet<String>()

                // Takes products not already used in this story that have at least one image URL,
                // in list order, up to the field's maximum.
                for (product in products) {
                    if (usedProductIds.contains(product.productId)) continue
                    if (product.imageUrls.isNullOrEmpty()) continue

                    productJsonArray.add(productToJson(product))
                    productsAddedToField.add(product.productId)

                    // stop collecting once the field's max count is reached
                    if (productsAddedToField.size == field.maxProductCount) break
                }

                // The field is applied once it holds its max count or, at the end of the products
                // list, at least its min count. The replacement includes the quotes, so the string
                // value becomes a JSON array.
                if (productsAddedToField.size == field.maxProductCount || field.minProductCount <= productsAddedToField.size) {
                    populatedTemplate = populatedTemplate.replace(
                        "\"@{$fieldPlaceholder}\"",
                        "[${productJsonArray.joinToString(",")}]",
                        ignoreCase = false
                    )
                    productsAppliedForField[field] = true
                    // Recording these ids keeps the next products field from reusing the same
                    // products.
                    usedProductIds.addAll(productsAddedToField)
                }
            }

            // check all products field placeholders have been populated
            if (productsAppliedForField.values.contains(false)) return@forEach

            // JSONObject throws if the filled text is not valid JSON, and nothing here catches it.
            createdStories.add(JSONObject(populatedTemplate))

            // remove products that have already been used
            products.removeAll { product ->
                return@removeAll usedProductIds.contains(product.productId)
            }

            // if all products are used then stop processing templates
            if (products.isEmpty()) return createdStories
        }

        return createdStories
    }

    /**
     * Writes a product as an object with two string values, e.g.
     * {"product_group_id":"g1","product_id":"p7"}.
     */
    private fun productToJson(product: STRProductItem): String {
        return """{"product_group_id":"${product.productGroupId?.let { jsonEscape(it) }}","product_id":"${jsonEscape(product.productId)}"}"""
    }

    /**
     * JSONObject.quote escapes the value and wraps it in quotes; dropping the first and last
     * characters leaves text that fits inside an existing JSON string, so a"b becomes a\"b.
     */
    private fun jsonEscape(value: String): String =
        JSONObject.quote(value).let { it.substring(1, it.length - 1) }
}
