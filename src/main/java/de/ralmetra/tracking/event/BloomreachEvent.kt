/*
 * Defines Bloomreach tracking events as data classes over an abstract base. Each subclass fixes
 * the sent event name and builds a one- or two-entry parameter map from its constructor values.
 * The base adds a random id, the creation time and the Bloomreach type. Values are stored as
 * given, so AddToCart and PurchaseCompleted carry whole trackable objects, not flattened fields.
 */
package de.ralmetra.tracking.event

import de.ralmetra.tracking.models.CartModificationTrackable
import de.ralmetra.tracking.models.PurchaseTrackable
import de.ralmetra.tracking.models.SearchMethod
import java.time.LocalDateTime
import java.util.UUID
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentMapOf

abstract class BloomreachEvent(
    override val name: String,
    override val parameters: PersistentMap<*, *>,
) : Event {

    data class Search(
        val searchMethod: SearchMethod,
    ) : BloomreachEvent(
        name = "Search",
        parameters = persistentMapOf(
            "searchMethod" to searchMethod,
        ),
    )

    /**
     * The sent name is "CategoryPage", not the class name. Product and PurchaseCompleted also
     * differ.
     */
    data class Category(
        val categoryId: String,
        val categoryName: String,
    ) : BloomreachEvent(
        name = "CategoryPage",
        parameters = persistentMapOf(
            "categoryId" to categoryId,
            "categoryName" to categoryName,
        ),
    )

    data class Product(
        val ean: String,
        val productName: String,
    ) : BloomreachEvent(
        name = "ProductPage",
        parameters = persistentMapOf(
            "ean" to ean,
            "productName" to productName,
        ),
    )

    data class AddToCart(
        val product: CartModificationTrackable,
    ) : BloomreachEvent(
        name = "AddToCart",
        parameters = persistentMapOf(
            "product" to product,
        ),
    )

    data class SearchResult(
        val query: String,
    ) : BloomreachEvent(
        name = "SearchResultPage",
        parameters = persistentMapOf(
            "query" to query,
        ),
    )

    data class PurchaseCompleted(
        val order: PurchaseTrackable,
    ) : BloomreachEvent(
        name = "OrderConfirmation",
        parameters = persistentMapOf(
            "order" to order,
        ),
    )

    /**
     * id and date live in the base body, outside the data-class constructors. They are left out of
     * equals, hashCode and copy: two Search events with the same method compare equal, and copy()
     * gets a fresh id and time.
     */
    override val id: UUID = UUID.randomUUID()
    override val date: LocalDateTime = LocalDateTime.now()
    override val type: Event.Type = Event.Type.Bloomreach
}
