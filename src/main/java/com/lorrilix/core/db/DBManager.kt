/*
 * Persists the app's local data in two greenDAO databases through one shared instance. The main
 * database holds shopping lists and their items, searchable items, orders with positions and
 * promotions, sites, majors, shipping addresses, and the persisted cart and vouchers. A separate
 * database holds fallback products and their EAN keys. Adding to a shopping list first stores or
 * reuses a SearchableItem, then creates or increments the ShoppingListItem keyed by list,
 * searchable id and type, and finally resets greenDAO's cached lazy lists. Orders from network
 * responses are mapped into Order, OrderPosition and OrderPromotion rows. Transactions are exposed
 * as begin, set-successful and end calls that callers must pair themselves.
 */
package com.lorrilix.core.db

import com.google.common.base.Enums
import com.lorrilix.core.R
import com.lorrilix.core.db.greendao.DaoMaster
import com.lorrilix.core.db.greendao.EAN
import com.lorrilix.core.db.greendao.EANDao
import com.lorrilix.core.db.greendao.FallbackProduct
import com.lorrilix.core.db.greendao.FallbackProductDao
import com.lorrilix.core.db.greendao.Major
import com.lorrilix.core.db.greendao.MajorDao
import com.lorrilix.core.db.greendao.Order
import com.lorrilix.core.db.greendao.OrderDao
import com.lorrilix.core.db.greendao.OrderPosition
import com.lorrilix.core.db.greendao.OrderPositionDao
import com.lorrilix.core.db.greendao.OrderPromotion
import com.lorrilix.core.db.greendao.OrderPromotionDao
import com.lorrilix.core.db.greendao.PersistedCartItem
import com.lorrilix.core.db.greendao.PersistedCartItemDao
import com.lorrilix.core.db.greendao.PersistedVoucher
import com.lorrilix.core.db.greendao.PersistedVoucherDao
import com.lorrilix.core.db.greendao.SearchableItem
import com.lorrilix.core.db.greendao.SearchableItemDao
import com.lorrilix.core.db.greendao.ShippingAddress
import com.lorrilix.core.db.greendao.ShippingAddressDao
import com.lorrilix.core.db.greendao.ShoppingList
import com.lorrilix.core.db.greendao.ShoppingListDao
import com.lorrilix.core.db.greendao.ShoppingListItem
import com.lorrilix.core.db.greendao.ShoppingListItemDao
import com.lorrilix.core.db.greendao.Site
import com.lorrilix.core.db.greendao.SiteDao
import com.lorrilix.core.db.migration.MigrationHelper
import com.lorrilix.core.networking.base.response.PromotionResponse
import com.lorrilix.core.networking.payment.PaymentType
import com.lorrilix.core.networking.payment.response.OrderResponse
import com.lorrilix.core.networking.product.ProductRestResponse
import com.lorrilix.core.networking.search.response.results.ProductSearchResult
import com.lorrilix.core.support.ui.helper.AddressUtil
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.util.ContextProvider
import java.util.Date
import java.util.UUID
import org.greenrobot.greendao.DaoException
import org.greenrobot.greendao.database.Database

open class DBManager
{

    /**
     * db stuff.
     */

    var database: Database = MigrationHelper(ContextProvider.context, DATABASE_NAME).writableDb
    // Fallback products live in their own database file, so dropAllTables can wipe the main data
    // and keep these unless asked to drop them too.
    var fallbackProductsDatabase: Database = MigrationHelper(ContextProvider.context, DATABASE_FALLBACK_PRODUCTS_NAME).writableDb

    /**
     * daos.
     */

    var shoppingListDao: ShoppingListDao
    var searchableItemDao: SearchableItemDao
    var shoppingListItemDao: ShoppingListItemDao
    var orderDao: OrderDao
    var orderPositionDao: OrderPositionDao
    var orderPromotionDao: OrderPromotionDao
    var siteDao: SiteDao
    var majorDao: MajorDao
    var shippingAddressDao: ShippingAddressDao
    var persistedCartItemDao: PersistedCartItemDao
    var persistedVoucherDao: PersistedVoucherDao
    var eanDao: EANDao
    var fallbackProductDao: FallbackProductDao

    // Runs after the two database properties above have been initialised, because each DaoMaster
    // needs an open database; one session is made per database.
    init
    {
        val daoSession = DaoMaster(database).newSession()
        val daoSessionFallbackProducts = DaoMaster(fallbackProductsDatabase).newSession()

        shoppingListDao = daoSession.shoppingListDao
        searchableItemDao = daoSession.searchableItemDao
        shoppingListItemDao = daoSession.shoppingListItemDao
        orderDao = daoSession.orderDao
        orderPositionDao = daoSession.orderPositionDao
        orderPromotionDao = daoSession.orderPromotionDao
        siteDao = daoSession.siteDao
        majorDao = daoSession.majorDao
        shippingAddressDao = daoSession.shippingAddressDao
        persistedCartItemDao = daoSession.persistedCartItemDao
        persistedVoucherDao = daoSession.persistedVoucherDao

        // These two DAOs come from the fallback session, so their writes fall under the fallback
        // transaction calls, not under beginTransaction/endTransaction.
        eanDao = daoSessionFallbackProducts.eanDao
        fallbackProductDao = daoSessionFallbackProducts.fallbackProductDao
    }

    /**
     * entity mgmt.
     */

    private fun insertFreeTextIfNeeded(freetext: String) : SearchableItem
    {
        // Free-text entries are deduplicated by title: a second add of the same text reuses the
        // stored row instead of creating a new id.
        val query = searchableItemDao.queryBuilder()
        query.where(SearchableItemDao.Properties.Type.eq(SearchableType.Freetext.ordinal), SearchableItemDao.Properties.Title.eq(freetext))
        // greenDAO's unique() returns null when nothing matches and throws DaoException when more
        // than one row matches.
        var searchableItem = query.build().unique()

        if (searchableItem == null) {
            // A new free-text row is built from a fresh random UUID and the text, so its id never
            // clashes with product ids.
            searchableItem = SearchableItem(UUID.randomUUID().toString(), freetext)
            searchableItemDao.insert(searchableItem)
        }

        return searchableItem
    }

    private fun insertIfNeeded(searchable: SearchableItem) : SearchableItem
    {
        val searchableItem : SearchableItem

        val id = searchable.id
        // An item with no id, or with an id not yet stored, is inserted; a known id is updated in
        // place, so the latest product data replaces the older copy. In both cases the row is
        // reloaded from the DAO and that loaded instance is returned.
        if (id == null || searchableItemDao.load(searchable.id) == null) {
            val rowId = searchableItemDao.insertOrReplace(searchable)
            searchableItem = searchableItemDao.loadByRowId(rowId)
        } else {
            searchableItemDao.update(searchable)
            searchableItem = searchableItemDao.load(searchable.id)
        }

        return searchableItem
    }

    // Looks up the list entry by the triple of item type, searchable id and list id;
    // addSearchableToShoppingList relies on this triple to find an existing entry to increment.
    private fun loadShoppingListItem(shoppingListId: String, searchableId: String?, searchableType: Int) : ShoppingListItem? {
        val shoppingListItemQueryBuilder = shoppingListItemDao.queryBuilder()
        shoppingListItemQueryBuilder.where(
                ShoppingListItemDao.Properties.ItemType.eq(searchableType),
                ShoppingListItemDao.Properties.SearchableId.eq(searchableId),
                ShoppingListItemDao.Properties.ShoppingListId.eq(shoppingListId))

        return shoppingListItemQueryBuilder.build().unique()
    }

    // The positions are written in one transaction; resetting the cached to-many list and
    // refreshing the order makes the next read return the new positions. The order must already be
    // stored, as storeOrderResponse ensures by calling saveOrder first.
    fun addOrderPositionsToOrder(order: Order, orderPositions: List<OrderPosition>)
    {
        orderPositionDao.insertOrReplaceInTx(orderPositions)
        order.resetOrderPositions()
        order.refresh()
    }

    // Same pattern as addOrderPositionsToOrder, for promotions: bulk write, clear the cached list,
    // reload the order.
    fun addOrderPromotionsToOrder(order: Order, orderPromotions: List<OrderPromotion>)
    {
        orderPromotionDao.insertOrReplaceInTx(orderPromotions)
        order.resetOrderPromotions()
        order.refresh()
    }

    // Maps a product response into a Product-type SearchableItem and adds one unit to the active
    // list, creating a default active list if none exists. A missing add-to-cart action type is
    // stored as "NONE".
    fun addProductToActiveShoppingList(product: ProductRestResponse): ShoppingListItem {
        return addSearchableToCurrentShoppingList(SearchableItem(
                product.productId,
                null,
                product.mainImage?.icon?.path,
                product.mainImage?.thumbnail?.path,
                product.mainImage?.detail?.path,
                product.price,
                product.basePrice,
                product.productName,
                product.offer,
                product.productNumber,
                SearchableType.Product.ordinal,
                product.ageRestricted,
                product.theftProtectionDevice.backendName,
                product.isCacheable,
                product.maxQuantity,
                product.canManuallyIncreaseQuantity,
                product.addToCartAction?.info?.type ?: "NONE"))
    }

    // Same mapping as addProductToActiveShoppingList, but from a search result, whose id and title
    // fill the id and name slots.
    fun addSearchResultToActiveShoppingList(product: ProductSearchResult) : ShoppingListItem {
        return addSearchableToCurrentShoppingList(SearchableItem(
                product.id,
                null,
                product.mainImage?.icon?.path,
                product.mainImage?.thumbnail?.path,
                product.mainImage?.detail?.path,
                product.price,
                product.basePrice,
                product.title,
                product.offer,
                product.productNumber,
                SearchableType.Product.ordinal,
                product.ageRestricted,
                product.theftProtectionDevice.backendName,
                product.isCacheable,
                product.maxQuantity,
                product.canManuallyIncreaseQuantity,
                product.addToCartAction?.info?.type ?: "NONE"))
    }

    fun addSearchableToCurrentShoppingList(searchable: SearchableItem): ShoppingListItem {
        return addSearchableToShoppingList(searchable, activeShoppingList)
    }

    // @JvmOverloads gives Java callers overloads for the trailing defaults, so the common call
    // adds one unit, not completed and not scanned.
    @JvmOverloads
    fun addSearchableToShoppingList(searchable: SearchableItem, list: ShoppingList, quantityIncrement: Int = 1, completed: Boolean = false, scanned: Boolean = false): ShoppingListItem
    {
        val searchableItem : SearchableItem

        // Free-text entries are matched by title only; every other type goes through
        // insertIfNeeded, which matches by id.
        searchableItem = if (searchable.type == SearchableType.Freetext.ordinal) {
            insertFreeTextIfNeeded(searchable.title)
        } else {
            insertIfNeeded(searchable)
        }

        // A missing entry is created with quantity 0, so the increment below yields the first
        // count. For example, a new entry with the default increment ends at 0 + 1 = 1.
        var shoppingListItem = loadShoppingListItem(list.id, searchableItem.id, searchableItem.type)
        if (shoppingListItem == null) {
            shoppingListItem = ShoppingListItem().apply {
                shoppingListId = list.id
                this.searchableId = searchableItem.id
                id = UUID.randomUUID().toString()
                itemType = searchableItem.type
                createdAt = Date()
                quantity = 0
                this.scanned = false
                this.completed = false
            }
        }

        // Re-adding an entry that was ticked off or scanned starts its count again. For example, a
        // completed entry with quantity 3 becomes 0 + 1 = 1, while an open entry with quantity 3
        // becomes 4.
        if (shoppingListItem.completed || shoppingListItem.scanned) {
            shoppingListItem.quantity = 0
        }

        // The flags are overwritten with the passed values, so a default re-add turns a completed
        // or scanned entry back into an open one.
        shoppingListItem.completed = completed
        shoppingListItem.scanned = scanned
        shoppingListItem.quantity = shoppingListItem.quantity + quantityIncrement
        shoppingListItemDao.insertOrReplace(shoppingListItem)
        // Reloads the entry from the database so the returned object matches the stored row.
        shoppingListItemDao.refresh(shoppingListItem)

        // reset lazy lists, otherwise greendao gives outdated values.
        list.resetItems()
        // Both sides of the list/item relation cache their lazy lists, so both must be reset.
        searchableItem.resetItemsInShoppingList()

        return shoppingListItem
    }

    // When the new list is to be active, every currently active list is deactivated first. This
    // keeps at most one active list, which activeShoppingList needs because unique() throws on
    // several matches.
    fun addShoppingList(title: String?, makeActive: Boolean): ShoppingList
    {
        if (makeActive) {
            val query = shoppingListDao.queryBuilder()
            query.where(ShoppingListDao.Properties.Active.eq(true))
            for (list in query.build().list()) {
                // reset list.
                list.active = false
                list.update()
                list.refresh()
            }
        }

        val shoppingList = ShoppingList().apply {
            id = UUID.randomUUID().toString()
            this.title = title
            active = makeActive
            createdAt = Date()
        }

        // The list is reloaded by row id so the caller gets the DAO-managed instance; the title
        // may be null.
        val rowId = shoppingListDao.insertOrReplace(shoppingList)
        return shoppingListDao.loadByRowId(rowId)
    }

    // The UIProduct, possibly null, is handed as is to the SearchableItem constructor, and the
    // result is added to the active list.
    fun addToShoppingList(product: UIProduct?) {
        addSearchableToCurrentShoppingList(SearchableItem(product))
    }

    // Start, set-successful and end follow the SQLite transaction pattern: end commits only if
    // setFallbackProductsTransactionSuccessful was called after start, otherwise it rolls back.
    // Call end in a finally block.
    fun beginFallbackProductsTransaction() {
        fallbackProductsDatabase.beginTransaction()
    }

    // Main-database counterpart of beginFallbackProductsTransaction; storeOrders shows the
    // expected try/finally usage.
    fun beginTransaction() {
        database.beginTransaction()
    }

    fun clearPersistedCart() {
        persistedCartItemDao.deleteAll()
    }

    fun clearPersistedVouchers() {
        persistedVoucherDao.deleteAll()
    }

    fun deleteShippingAddress(address: ShippingAddress) {
        shippingAddressDao.delete(address)
    }

    // Tables are dropped with IF EXISTS and recreated with IF NOT EXISTS, which empties every
    // table of the chosen databases. The fallback database is reset only when asked.
    fun dropAllTables(dropFallbackProducts: Boolean) {

        DaoMaster.dropAllTables(database, true)
        DaoMaster.createAllTables(database, true)

        if (dropFallbackProducts) {
            DaoMaster.dropAllTables(fallbackProductsDatabase, true)
            DaoMaster.createAllTables(fallbackProductsDatabase, true)
        }
    }

    fun endFallbackProductsTransaction() {
        fallbackProductsDatabase.endTransaction()
    }

    fun endTransaction() {
        database.endTransaction()
    }

    // Reading this property can write: if no list is marked active, a new active list with the
    // localised default title is created and returned.
    val activeShoppingList: ShoppingList
        get() {
            val query = shoppingListDao.queryBuilder()
            query.where(ShoppingListDao.Properties.Active.eq(true))

            return query.build().unique()
                    ?: addShoppingList(ContextProvider.context.resources.getString(R.string.shopmap_shoppinglist_default_title), true)
        }

    // Sums quantity times price over product entries of the active list. Free-text entries are
    // skipped and a missing price counts as 0. For example, 2 × 1.50 plus 1 item with no price
    // gives 3.0.
    val activeShoppingListTotal: Double
        get() {
            val items = activeShoppingList.items
            var total = 0.0

            for (item in items) {
                if (item.itemType == SearchableType.Product.ordinal) {
                    total += item.quantity * (instance.getSearchable(item.searchableId).price ?: 0.0)
                }
            }

            return total
        }

    // Joins EAN rows whose FallbackProductId points at a fallback product and keeps those whose
    // EAN id equals the key. Returns the first match, or null when the code is unknown.
    fun getFallbackProduct(key: String): FallbackProduct? {
        val query = fallbackProductDao.queryBuilder()

        val join = query.join(EAN::class.java, EANDao.Properties.FallbackProductId)
        join.where(EANDao.Properties.Id.eq(key))

        val queryResults: List<FallbackProduct> = query.build().list()

        return queryResults.firstOrNull()
    }

    // getOrders sorts newest date first, so a limit of 1 yields the latest order, or null when
    // none are stored.
    fun getLatestOrder(): Order? {
        return getOrders(1).firstOrNull()
    }

    fun getOrder(orderId: String): Order {
        return orderDao.load(orderId)
    }

    val orderCount: Long
        get() = orderDao.count()

    val orders: List<Order>
        get() {
            val query = orderDao.queryBuilder()
            query.orderDesc(OrderDao.Properties.Date)
            return query.build().list()
        }

    fun getOrders(limit: Int): List<Order> {
        val query = orderDao.queryBuilder()
        query.limit(limit)
        query.orderDesc(OrderDao.Properties.Date)
        return query.build().list()
    }

    fun getPersistedCartItems(): List<PersistedCartItem> {
        return persistedCartItemDao.loadAll()
    }

    fun getPersistedVouchers(): List<PersistedVoucher> {
        return persistedVoucherDao.loadAll()
    }

    // Open entries are those neither completed nor scanned; like activeShoppingList, this may
    // create the default list.
    val remainingItemsFromActiveShoppingList: List<ShoppingListItem>
        get() {
            val shoppingList = activeShoppingList
            val items = shoppingList.items

            val result = ArrayList<ShoppingListItem>()

            for (item in items) {
                if (!item.completed && !item.scanned) {
                    result.add(item)
                }
            }

            return result
        }

    fun getSearchable(id: String): SearchableItem {
        return searchableItemDao.load(id)
    }

    val shippingAddressCount: Long
        get() = shippingAddressDao.count()

    val shippingAddresses: List<ShippingAddress>
        get() = shippingAddressDao.queryBuilder().build().list()

    val shoppingLists: Collection<ShoppingList>
        get() = shoppingListDao.loadAll()

    fun getSiteById(key: String): Site {
        return siteDao.load(key)
    }

    fun getSites(): List<Site> {
        return siteDao.loadAll()
    }

    // The query must match exactly one product entry on the active list. No match is turned into a
    // DaoException, and unique() throws on several matches; the catch maps every exception to
    // false.
    fun isProductOnActiveShoppingList(productId: String?): Boolean {
        return try {
            val shoppingListItemQueryBuilder = shoppingListItemDao.queryBuilder()
            shoppingListItemQueryBuilder.where(ShoppingListItemDao.Properties.SearchableId.eq(productId),
                    ShoppingListItemDao.Properties.ShoppingListId.eq(activeShoppingList.id),
                    ShoppingListItemDao.Properties.ItemType.eq(SearchableType.Product.ordinal))

            shoppingListItemQueryBuilder.build().unique() ?: throw DaoException("No entity found for query")
            true
        } catch (e: Exception) {
            false
        }
    }

    // Clears both fallback tables; EANs and products are not deleted in one transaction unless the
    // caller wraps this in the fallback transaction calls.
    fun removeFallBackProducts() {
        eanDao.deleteAll()
        fallbackProductDao.deleteAll()
    }

    // Removes the whole entry regardless of its quantity, returning false if the product is not on
    // the active list.
    fun removeFromActiveShoppingList(productId: String?): Boolean {
        val shoppingListItem = loadShoppingListItem(activeShoppingList.id, productId, SearchableType.Product.ordinal)

        if (shoppingListItem == null) {
            return false
        } else {
            removeShoppingListItem(shoppingListItem, true)
            return true
        }
    }

    fun removeOrders() {
        orderDao.deleteAll()
    }

    fun removePersistedCartItem(productId: String) {
        persistedCartItemDao.deleteByKey(productId)
    }

    fun removePersistedVoucher(voucherId: String) {
        persistedVoucherDao.deleteByKey(voucherId)
    }

    // With ignoreQuantity the entry is always deleted. Otherwise one unit is removed: quantity 2
    // becomes 1 and is updated, while quantity 1 becomes 0 and is deleted.
    fun removeShoppingListItem(shoppingListItem: ShoppingListItem, ignoreQuantity: Boolean) {

        val shoppingList = shoppingListDao.load(shoppingListItem.shoppingListId)
        val searchableItem = searchableItemDao.load(shoppingListItem.searchableId)

        if (ignoreQuantity) {
            shoppingListItem.quantity = 0
        } else {
            shoppingListItem.quantity = shoppingListItem.quantity - 1
        }

        // Only on deletion does the relation change, so only then are the cached lazy lists on the
        // list and the searchable item reset.
        if (shoppingListItem.quantity <= 0) {
            shoppingListItemDao.delete(shoppingListItem)

            // reset lazy lists, otherwise greendao gives outdated values.
            shoppingList.resetItems()
            searchableItem.resetItemsInShoppingList()
        } else {
            shoppingListItemDao.update(shoppingListItem)
        }
    }

    fun saveEANs(eans: List<EAN>) {
        eanDao.insertOrReplaceInTx(eans)
    }

    fun saveFallbackProduct(fallbackProduct: FallbackProduct) {
        fallbackProductDao.insertOrReplace(fallbackProduct)
    }

    fun saveMajors(majors: List<Major>) {
        majorDao.insertOrReplaceInTx(majors)
    }

    // The primary key is set to the transaction id, so storing the same transaction again replaces
    // the earlier row instead of adding a duplicate.
    fun saveOrder(order: Order) {
        order.id = order.transactionId
        orderDao.insertOrReplace(order)
    }

    fun savePersistedCartItem(persistedCartItem: PersistedCartItem) {
        persistedCartItemDao.insertOrReplace(persistedCartItem)
    }

    fun savePersistedVoucher(persistedVoucher: PersistedVoucher) {
        persistedVoucherDao.insertOrReplace(persistedVoucher)
    }

    fun saveShippingAddress(address: ShippingAddress) {
        shippingAddressDao.insertOrReplace(address)
    }

    fun saveSite(site: Site) {
        siteDao.insertOrReplace(site)
    }

    fun setFallbackProductsTransactionSuccessful() {
        fallbackProductsDatabase.setTransactionSuccessful()
    }

    fun setShoppingListItemDone(item: ShoppingListItem, done: Boolean) {
        item.completed = done
        shoppingListItemDao.update(item)
    }

    fun setShoppingListItemQuantity(item: ShoppingListItem, quantity: Int) {
        item.quantity = quantity
        shoppingListItemDao.update(item)
    }

    fun setShoppingListItemScanned(item: ShoppingListItem, scanned: Boolean) {
        item.scanned = scanned
        shoppingListItemDao.update(item)
    }

    fun setTransactionSuccessful() {
        database.setTransactionSuccessful()
    }

    fun storeOrderResponse(orderResponse: OrderResponse) {
        val order = Order()
        order.date = orderResponse.orderDate
        order.orderNr = orderResponse.orderNr
        // Guava's Enums.getIfPresent matches the exact enum constant name; any other value, such
        // as an unknown payment type, maps to UNKNOWN.
        val paymentType = Enums.getIfPresent<PaymentType>(PaymentType::class.java, orderResponse.paymentType).or(PaymentType.UNKNOWN)
        // The display name uses paymentTypeName when present and falls back to the raw paymentType
        // string.
        order.paymentType = paymentType.getHumanReadableName(ContextProvider.context, orderResponse.paymentTypeName ?: orderResponse.paymentType)
        order.total = orderResponse.orderTotal
        order.transactionId = orderResponse.transactionId
        order.siteAddress = AddressUtil.getSiteAddress(orderResponse.street, orderResponse.city)
        order.earnedLoyaltyPoints = orderResponse.earnedLoyaltyPoints
        order.hasInvoice = orderResponse.hasInvoice
        // The order is saved before its positions and promotions so that order.id is set for their
        // orderId links, and so the order can be refreshed in addOrderPositionsToOrder.
        saveOrder(order)

        val orderPositions = ArrayList<OrderPosition>(orderResponse.orderPositions.size)
        for (orderPositionResponse in orderResponse.orderPositions) {

            val orderPosition = OrderPosition()

            orderPosition.basePrice = orderPositionResponse.basePrice
            orderPosition.price = orderPositionResponse.price
            orderPosition.totalPrice = orderPositionResponse.totalPrice
            orderPosition.productNumber = orderPositionResponse.productNumber
            orderPosition.imageHash = orderPositionResponse.imageHash
            orderPosition.iconImageURL = orderPositionResponse.mainImage?.iconImageUrl
            orderPosition.thumbnailImageURL = orderPositionResponse.mainImage?.thumbnailImageUrl
            orderPosition.detailImageURL = orderPositionResponse.mainImage?.detailImageUrl
            orderPosition.isSpecialOffer = orderPositionResponse.isOffer
            orderPosition.quantity = orderPositionResponse.quantity
            orderPosition.sortKey = orderPositionResponse.sort
            orderPosition.title = orderPositionResponse.productName
            // Positions keep the ids from the response, so with insertOrReplace a repeated store
            // overwrites the existing positions.
            orderPosition.id = orderPositionResponse.id
            orderPosition.orderId = order.id
            orderPosition.unityDescription = orderPositionResponse.unityDescription

            orderPositions.add(orderPosition)
        }
        addOrderPositionsToOrder(order, orderPositions)

        // promos
        val promotions: List<PromotionResponse>? = orderResponse.promotions

        // A missing promotion list becomes an empty one, so addOrderPromotionsToOrder still resets
        // and refreshes the order.
        val orderPromotions = if (promotions != null) {
            val orderProms: MutableList<OrderPromotion> = ArrayList(promotions.size)
            for (p in promotions) {
                val orderPromotion = OrderPromotion()
                orderPromotion.description = p.description
                orderPromotion.value = p.value
                orderPromotion.orderId = order.id
                orderProms.add(orderPromotion)
            }
            orderProms
        } else {
            emptyList()
        }

        addOrderPromotionsToOrder(order, orderPromotions)
    }

    // All responses are stored in a single main-database transaction. If any store throws, the
    // transaction is ended without being marked successful, so it rolls back and the exception
    // propagates.
    fun storeOrders(list: List<OrderResponse>) {
        instance.beginTransaction()

        try {
            for (orderResponse in list) {
                storeOrderResponse(orderResponse)
            }

            instance.setTransactionSuccessful()
        } finally {
            instance.endTransaction()
        }
    }

    // Holds the two database file names and the shared instance, which is created, and its
    // databases opened, on first access to the companion object.
    companion object
    {

        private const val DATABASE_NAME = "shopmap_db"
        private const val DATABASE_FALLBACK_PRODUCTS_NAME = "shopmap_db_fallback"

        // @JvmStatic exposes the instance to Java as a static getter on DBManager.
        @JvmStatic
        val instance = DBManager()
    }
}
