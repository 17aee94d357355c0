package com.lorrilix.core.search.category

import com.lorrilix.core.ui_datamodel.UIProductWithQuantity

/**
 * The items list can be replaced in place, and the flags default to true.
 */
data class Category(val id: String,
                    val title: String,
                    var items: List<UIProductWithQuantity>,
                    val allowAddingToCart: Boolean = true,
                    val expandable: Boolean = true,
                    val showTitle: Boolean = true)
