package de.ralmetra.app.android.ui.promotion

/**
 * A category with its product items, shown in the order of the list.
 */
data class CategoryDisplayModel(
    val id: String,
    val title: String,
    val items: List<ProductListItem>
)
