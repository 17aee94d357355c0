/*
 * Models one page of a product search: the products plus the sorting options, facets, spelling
 * suggestions, total count and pagination that come with them. Every class here overrides equals,
 * hashCode and toString over all of its fields, so results and their parts compare by value, and
 * the nested types can travel in a Bundle or Intent through @Parcelize. Facet items nest through
 * their children lists and form a tree whose equality and hash recurse down every level. Every
 * property is a read-only val, so the two companion helpers build changed copies instead of
 * editing existing objects.
 */
package de.ralmetra.app.android.models.search

import android.net.Uri
import android.os.Parcelable
import de.ralmetra.app.android.models.product.Product
import kotlinx.parcelize.Parcelize

class ProductsSearchResult(
    val products: List<Product>,
    val sortings: List<Sorting>,
    val facets: List<Facet>,
    val spellingSuggestions: List<SpellingSuggestion>,
    val totalResults: Int,
    val pagination: Pagination
) {
    /**
     * Fields are folded with the 31-multiplier pattern, and totalResults is an Int, so it is added
     * directly without hashCode().
     */
    override fun hashCode(): Int {
        var result = products.hashCode()
        result = 31 * result + sortings.hashCode()
        result = 31 * result + facets.hashCode()
        result = 31 * result + spellingSuggestions.hashCode()
        result = 31 * result + totalResults
        result = 31 * result + pagination.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductsSearchResult) return false

        if (products != other.products) return false
        if (sortings != other.sortings) return false
        if (facets != other.facets) return false
        if (spellingSuggestions != other.spellingSuggestions) return false
        if (totalResults != other.totalResults) return false
        if (pagination != other.pagination) return false

        return true
    }

    override fun toString(): String {
        return "ProductsSearchResult(" +
                "products=$products, " +
                "sortings=$sortings, " +
                "facets=$facets, " +
                "spellingSuggestions=$spellingSuggestions, " +
                "totalResults=$totalResults, " +
                "pagination=$pagination)"
    }

    /**
     * Declares nothing itself, but it lets extension members be attached as
     * ProductsSearchResult.Companion.
     */
    companion object

    @Parcelize
    class Sorting(
        val name: String,
        val url: Uri?,
        val code: String,
        val isSelected: Boolean,
        val isDefault: Boolean
    ) : Parcelable {

        override fun hashCode(): Int {
            var result = name.hashCode()
            // A null url hashes as 0, which matches equals, where two null urls compare equal.
            result = 31 * result + (url?.hashCode() ?: 0)
            result = 31 * result + code.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + isDefault.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Sorting) return false

            if (name != other.name) return false
            if (url != other.url) return false
            if (code != other.code) return false
            if (isSelected != other.isSelected) return false
            if (isDefault != other.isDefault) return false

            return true
        }

        override fun toString(): String {
            return "Sorting(" +
                    "name=$name, " +
                    "url=$url, " +
                    "code=$code, " +
                    "isSelected=$isSelected, " +
                    "isDefault=$isDefault)"
        }
    }

    @Parcelize
    class SpellingSuggestion(
        val suggestion: String,
        val url: Uri?
    ) : Parcelable {

        override fun hashCode(): Int {
            var result = suggestion.hashCode()
            result = 31 * result + (url?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SpellingSuggestion) return false

            if (suggestion != other.suggestion) return false
            if (url != other.url) return false

            return true
        }

        override fun toString(): String {
            return "SpellingSuggestion(" +
                    "suggestion=$suggestion, " +
                    "url=$url)"
        }
    }

    @Parcelize
    class Facet(
        val name: String,
        val type: FacetType,
        val items: List<Item>,
        val resetUrl: Uri?
    ) : Parcelable {

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + type.hashCode()
            // items.hashCode() recurses through each Item and its children, so the cost grows with
            // the size of the whole tree.
            result = 31 * result + items.hashCode()
            result = 31 * result + (resetUrl?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Facet) return false

            if (name != other.name) return false
            if (type != other.type) return false
            // Items are compared in order and recursively through their children, so the same
            // entries in a different order make two facets unequal.
            if (items != other.items) return false
            if (resetUrl != other.resetUrl) return false

            return true
        }

        override fun toString(): String {
            return "Facet(" +
                    "name=$name, " +
                    "type=$type, " +
                    "items=$items, " +
                    "resetUrl=$resetUrl)"
        }

        @Parcelize
        class Item(
            val name: String,
            val count: Int,
            val url: Uri?,
            val isSelected: Boolean,
            val children: List<Item>,
            val isCategoriesRootItem: Boolean
        ) : Parcelable {

            override fun hashCode(): Int {
                var result = name.hashCode()
                result = 31 * result + count
                result = 31 * result + (url?.hashCode() ?: 0)
                result = 31 * result + isSelected.hashCode()
                // Recurses into every descendant, so two items differing only in a deeply nested
                // child's selection get different hashes in most cases.
                result = 31 * result + children.hashCode()
                result = 31 * result + isCategoriesRootItem.hashCode()
                return result
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Item) return false

                if (name != other.name) return false
                if (count != other.count) return false
                if (url != other.url) return false
                if (isSelected != other.isSelected) return false
                if (children != other.children) return false
                if (isCategoriesRootItem != other.isCategoriesRootItem) return false

                return true
            }

            override fun toString(): String {
                return "Item(" +
                        "name=$name, " +
                        "count=$count, " +
                        "url=$url, " +
                        "isSelected=$isSelected, " +
                        "children=$children, " +
                        "isCategoriesRootItem=$isCategoriesRootItem)"
            }

            companion object {
                /**
                 * Returns a copy of item with isSelected set to true and every other field carried
                 * over, including the same children list reference; the input is untouched.
                 * Children are not marked, so only this level changes. For example, an unselected
                 * item with two unselected children yields a new item that is equal to it except
                 * that isSelected is true, and it still holds those two unselected children.
                 */
                fun asSelected(item: Item): ProductsSearchResult.Facet.Item {
                    return ProductsSearchResult.Facet.Item(
                        name = item.name,
                        count = item.count,
                        url = item.url,
                        isSelected = true,
                        children = item.children,
                        isCategoriesRootItem = item.isCategoriesRootItem
                    )
                }
            }
        }

        companion object {
            /**
             * Builds a new Facet from facet's name, type and resetUrl, with the given items
             * replacing the old ones; the original facet is unchanged. The passed ArrayList is
             * stored as it is, so later changes to that list show through the new Facet. An empty
             * list yields a facet with no items.
             */
            fun withItems(facet: ProductsSearchResult.Facet, items: ArrayList<ProductsSearchResult.Facet.Item>): ProductsSearchResult.Facet {
                return Facet(
                    name = facet.name,
                    type = facet.type,
                    items = items,
                    resetUrl = facet.resetUrl
                )
            }
        }
    }

    @Parcelize
    class Pagination(
        val nextPage: Uri?
    ) : Parcelable {

        override fun hashCode(): Int {
            // nextPage is the only field, so a null value hashes as 0 and two Paginations are
            // equal exactly when their nextPage values are equal.
            return nextPage?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Pagination) return false

            if (nextPage != other.nextPage) return false

            return true
        }

        override fun toString(): String {
            return "Pagination(nextPage=$nextPage)"
        }
    }
}
