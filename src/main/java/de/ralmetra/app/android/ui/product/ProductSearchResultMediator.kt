/*
 * Keeps one product search result and passes each change of it to the subclass through
 * onSearchResult. At construction, two coroutines start collecting the shopping list EANs and the
 * active wallet coupons, and they rewrite the flags and coupon states of the products already
 * held. Every write to the stored result goes through setCurrentSearchResult: searches, next-page
 * loads, cart quantity edits, external updates and the two watchers. Cart and shopping list
 * actions run in coroutineScope and report through the abstract callbacks, and adding to the cart
 * first checks whether a biocide alert is needed.
 */
package de.ralmetra.app.android.ui.product

import android.net.Uri

import kotlinx.coroutines.CoroutineScope

import arrow.core.Either

import de.ralmetra.app.android.domain.cart.ModifyCart
import de.ralmetra.app.android.domain.product.PriceInfoFactory
import de.ralmetra.app.android.domain.product.ShowBiocideAlert
import de.ralmetra.app.android.domain.search.SearchForProducts
import de.ralmetra.app.feature.product.ToggleOnShoppingListResult
import de.ralmetra.app.android.domain.shopping.ModifyShoppingListPosition
import de.ralmetra.app.android.domain.shopping.WatchShoppingList
import de.ralmetra.app.android.domain.wallet.WatchActiveCouponsInWallet
import de.ralmetra.app.android.models.coupon.CouponDisruptorState
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.ProductAddToCartModel
import de.ralmetra.app.android.models.product.ProductEan
import de.ralmetra.app.android.models.product.findLegalProperty
import de.ralmetra.app.android.models.search.ProductsSearchResult
import de.ralmetra.app.android.models.shopping.ShoppingList
import de.ralmetra.app.android.ui.search.ProductsSearchResultModel
import de.ralmetra.app.android.ui.search.findSelectedSortingName
import de.ralmetra.app.feature.search.RetailMediaOptions

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Subclasses only implement the five abstract callbacks; all use cases are invoked inside the
 * given coroutineScope.
 */
abstract class ProductSearchResultMediator(
    private val coroutineScope: CoroutineScope,
    private val watchShoppingList: WatchShoppingList,
    private val watchActiveCoupons: WatchActiveCouponsInWallet,
    private val modifyShoppingListPosition: ModifyShoppingListPosition,
    private val modifyCart: ModifyCart,
    private val searchForProducts: SearchForProducts,
    private val showBiocideAlert: ShowBiocideAlert,
    private val priceInfoFactory: PriceInfoFactory,
) {

    /**
     * Latest successful shopping list emission, empty until then; used to set isOnShoppingList
     * when new product models are built in searchProducts and loadNextPage.
     */
    private var shoppingListEans = emptyList<String>()

    /**
     * Null until a model is stored; while null, the watchers only record data and trigger no
     * callback.
     */
    var currentSearchResult: ProductsSearchResultModel? = null
        // Set only here; its JVM setter name would clash with setCurrentSearchResult(uiModel) below.
        @JvmName("storeCurrentSearchResult") private set

    init {
        coroutineScope.launch {
            // A Left emission is ignored, so the previous EANs and products stay as they were.
            watchShoppingList().collectLatest { result ->
                result.onRight { shoppingListEanList ->
                    shoppingListEans = shoppingListEanList
                    // Each held product is re-flagged by membership, e.g. a new list ["A"] makes
                    // product "A" true and product "B" false.
                    currentSearchResult?.let { currentResult ->
                        val updatedProducts = currentResult.products.map { product ->
                            product.copy(
                                isOnShoppingList = shoppingListEanList.contains(product.ean),
                            )
                        }
                        // Re-publishes through onSearchResult on every successful emission, even
                        // if no flag changed.
                        setCurrentSearchResult(
                            currentResult.copy(
                                products = updatedProducts,
                            )
                        )
                    }
                }
            }
        }

        // As with the shopping list, Left results are dropped and nothing is published while no
        // result is held.
        coroutineScope.launch {
            watchActiveCoupons().collectLatest { result ->
                result.onRight { activeCoupons ->
                    currentSearchResult?.let { currentResult ->
                        val updatedProducts = currentResult.products.map { product ->
                            // A coupon counts as activated while its EAN is among the wallet's
                            // active coupons.
                            val updatedDisruptorState = CouponDisruptorState.create(
                                coupons = product.coupons,
                                productEan = ProductEan(product.ean),
                                findActivatedCoupon = { coupon -> activeCoupons.any { it.value == coupon.ean } },
                            )
                            // Only the coupon state is replaced; cart amounts and shopping list
                            // flags are kept.
                            product.copy(
                                couponDisruptorState = updatedDisruptorState,
                            )
                        }
                        setCurrentSearchResult(
                            currentResult.copy(
                                products = updatedProducts,
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Either shows the biocide dialog and stops, reports a non-purchasable product as Left, or
     * calls modifyCart and then the callbacks.
     */
    fun addProductToCart(
        productModel: ProductUiModel,
        amount: Int,
        onFinished: () -> Unit,
    ) {
        coroutineScope.launch {
            // A product counts as biocide exactly when it has a BIOCIDE legal property.
            val biocideProperty =
                productModel.legalProperties.findLegalProperty(Product.LegalProperty.Type.BIOCIDE)
            // getOrNull turns a failed check into null, which falls to the else branch, so the add
            // still proceeds.
            val searchResult = showBiocideAlert(
                ShowBiocideAlert.Input(
                    ean = ProductEan(productModel.ean),
                    popupText = biocideProperty?.popupText,
                    isBiocide = biocideProperty != null,
                )
            ).getOrNull()

            when (searchResult) {
                is ShowBiocideAlert.Outcome.ShowDialog -> {
                    // amount and onFinished travel with the request so the subclass can resume the
                    // add after the dialog; onFinished is not called here.
                    onBiocideAlertRequired(
                        BiocideAlertForAddToCartResultModel(
                            biocideAlertMessage = searchResult.popupText,
                            productModel = productModel,
                            amount = amount,
                            onFinished = onFinished,
                        )
                    )
                    // Skips both the purchasability check and the cart call.
                    return@launch
                }

                else -> Unit
            }

            // onFinished is not called on this path.
            if (productModel.addToCartModel !is ProductAddToCartModel.Purchasable) {
                onCartModified(Either.Left(Unit))
                return@launch
            }

            // onFinished runs before onCartModified, on success and on failure alike.
            modifyCart(
                ModifyCart.Input.createEntry(
                    amount = amount,
                    ean = productModel.ean,
                )
            ).also { result ->
                onFinished()
                onCartModified(result)
            }
        }
    }

    /**
     * Left means no result is held or launching threw, Right(false) means there is no further
     * page, and Right(true) means a load was started whose outcome arrives later via
     * setCurrentSearchResult or onNextPageFailed.
     */
    fun loadNextPage(): Either<Unit, Boolean> {
        return try {
            val currentResult = currentSearchResult ?: return Either.Left(Unit)

            val nextPageUrl = currentResult.pagination.nextPage
            if (nextPageUrl == null) {
                Either.Right(false)
            } else {
                // The new page's products are converted with the current shopping list EANs and
                // appended after the existing ones; the pagination is replaced, so the next call
                // follows the page after this one.
                coroutineScope.launch {
                    searchForProducts.byUrl(nextPageUrl).fold(
                        ifLeft = { onNextPageFailed() },
                        ifRight = { nextPageSearchResult ->
                            setCurrentSearchResult(
                                currentResult.copy(
                                    products =
                                        currentResult.products + nextPageSearchResult.products.map { product ->
                                            ProductUiModel.fromProduct(
                                                product = product,
                                                allEansInShoppingList = shoppingListEans,
                                                priceInfoFactory = priceInfoFactory,
                                            )
                                        },
                                    pagination = nextPageSearchResult.pagination,
                                ),
                            )
                        })
                }
                Either.Right(true)
            }
        } catch (e: Exception) {
            // Only exceptions thrown before or by launch land here; a failed fetch inside the
            // coroutine goes to onNextPageFailed.
            Timber.e(e, message = "Error while loading next page.")
            Either.Left(Unit)
        }
    }

    /**
     * A null or equal model is ignored, which avoids a repeated onSearchResult for the same
     * content.
     */
    fun updateSearchResult(uiModel: ProductsSearchResultModel?) {
        if (uiModel != null && currentSearchResult != uiModel) {
            setCurrentSearchResult(uiModel)
        }
    }

    /**
     * The source is chosen in priority order: a pagination URL, then the V1 EAN list, then the V2
     * retail media list, then a plain query.
     */
    suspend fun searchProducts(
        query: String,
        byEanList: Boolean,
        retailMediaRequest: Boolean,
        retailMediaOptions: RetailMediaOptions?,
        nextPageGenerator: (ProductsSearchResultModel?) -> Uri?
    ): Either<SearchForProducts.Failure, ProductsSearchResultModel> {
        // Any non-null URL from the generator overrides query, byEanList and retailMediaRequest.
        val paginationUrl = nextPageGenerator(currentSearchResult)
        // Read before the search, so a new query keeps the sorting selected on the previous
        // result.
        val currentSortingName = currentSearchResult?.findSelectedSortingName()

        // first is retailMediaRequest, second is byEanList.
        val endpoint =
            retailMediaRequest to byEanList
        val searchResult: Either<SearchForProducts.Failure, ProductsSearchResult> = when {
            paginationUrl != null -> searchForProducts.byUrl(paginationUrl)

            // Tested before first, so when both flags are true V1 is used and retailMediaOptions
            // is ignored; "1, 2" splits into "1" and " 2" with no trimming.
            endpoint.second ->
                searchForProducts.byEanListV1(query.split(','))

            // V2 returns only products, so they are wrapped with empty sortings, facets and
            // suggestions, totalResults equal to the count (3 products give 3) and no next page,
            // which makes loadNextPage answer Right(false).
            endpoint.first ->
                searchForProducts.byEanListV2(
                    query.split(','),
                    retailMediaOptions,
                ).map { products ->
                    ProductsSearchResult(
                        products = products,
                        sortings = emptyList(),
                        facets = emptyList(),
                        spellingSuggestions = emptyList(),
                        totalResults = products.size,
                        pagination = ProductsSearchResult.Pagination(nextPage = null)
                    )
                }

            else -> searchForProducts.byQuery(query, currentSortingName)
        }

        // uri is the pagination URL or null.
        return searchResult.map { result ->
            ProductsSearchResultModel.create(
                query = query,
                uri = paginationUrl,
                result = result,
                priceInfoFactory = priceInfoFactory,
                allEansInShoppingList = shoppingListEans,
            )
        }.also { searchResult ->
            // A successful result is reported through setCurrentSearchResult.
            if (searchResult is Either.Right) {
                setCurrentSearchResult(searchResult.value)
            } else {
                // On failure the stored result stays unchanged and the Left goes straight to the
                // subclass; the same Either is also returned to the caller.
                onSearchResult(searchResult)
            }
        }
    }

    /**
     * Passing null clears the stored result without any callback.
     */
    fun setCurrentSearchResult(uiModel: ProductsSearchResultModel?) {
        currentSearchResult = uiModel
        if (uiModel != null) {
            onSearchResult(Either.Right(uiModel))
        }
    }

    /**
     * Only the use case result is reported here; the product's isOnShoppingList flag changes when
     * watchShoppingList emits the new list.
     */
    fun toggleProductShoppingListStatus(productModel: ProductUiModel) {
        coroutineScope.launch {
            modifyShoppingListPosition(
                ModifyShoppingListPosition.Input.Toggle(
                    productPositionInfo = ShoppingList.ProductPositionInfo(
                        ean = productModel.ean,
                        title = productModel.name,
                        brand = productModel.brand,
                        imageUrl = productModel.imageUrl,
                        eegImageUrlProvider = ShoppingList.ProductPositionInfo.EegImageUrlProvider(),
                        legalProperties = productModel.legalProperties,
                    )
                )
            ).also { result ->
                onShoppingListToggled(result)
            }
        }
    }

    fun updateCartQuantity(productUiModel: ProductUiModel, quantity: Int) {
        // Non-purchasable products are left untouched.
        val addToCartModel =
            productUiModel.addToCartModel as? ProductAddToCartModel.Purchasable ?: return
        currentSearchResult?.let { result ->
            val products = result.products.map { product ->
                if (product.ean == productUiModel.ean) {
                    // Every product with a matching EAN gets the new amount; this changes only
                    // local state and does not call the cart.
                    product.copy(
                        addToCartModel = ProductAddToCartModel.Purchasable.copyWithAmount(
                            addToCartModel,
                            amount = quantity,
                        ),
                    )
                } else {
                    product
                }
            }

            setCurrentSearchResult(
                result.copy(
                    products = products,
                ),
            )
        }
    }

    /**
     * Receives Left(Unit) for a non-purchasable product, otherwise whatever modifyCart returned.
     */
    abstract fun onCartModified(result: Either<Unit, ModifyCart.AmountAdded>)

    /**
     * Called with Right for each stored non-null result and with Left for a failed search.
     */
    abstract fun onSearchResult(result: Either<SearchForProducts.Failure, ProductsSearchResultModel>)

    /**
     * Called instead of adding to the cart when the biocide check asks for a dialog.
     */
    abstract fun onBiocideAlertRequired(biocideRequest: BiocideAlertForAddToCartResultModel)

    /**
     * Called when a launched next-page fetch fails; the stored result stays unchanged.
     */
    abstract fun onNextPageFailed()

    /**
     * Receives the unchanged result of each shopping list toggle.
     */
    abstract fun onShoppingListToggled(result: Either<Unit, ToggleOnShoppingListResult>)
}
