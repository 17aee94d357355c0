/*
 * Holds the state of a product detail screen: the product load as LiveData, whether the product is
 * on the shopping list, and which shopping actions to offer. setProduct wraps the repository's
 * product LiveData so that each emission is normalised by createProductDetailResource. A
 * MediatorLiveData recomputes list membership whenever that product or the live shopping list
 * emits. The cart, list and reload methods read the latest product value and do nothing while none
 * has arrived. The repositories come from static providers at field initialisation, so they exist
 * before the constructor body runs.
 */
package com.lorrilix.core.product.detail;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.lorrilix.core.cart.CartItem;
import com.lorrilix.core.cart.CartRepository;
import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.product.ProductRepository;
import com.lorrilix.core.product.ProductRepositoryProvider;
import com.lorrilix.core.search.SearchRepository;
import com.lorrilix.core.shopping_list.ShoppingListRepository;
import com.lorrilix.core.shopping_list.ShoppingListRepositoryProvider;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.util.resource.Resource;
import com.lorrilix.util.resource.ResourceError;
import com.lorrilix.util.resource.ResourceStatus;
import com.lorrilix.util.thread.ThreadUtils;

import java.util.List;

public class ProductDetailViewModel extends ViewModel {

    /**
     * Delay handed to ThreadUtils.delayedOnUiThread before reloadProductDetailsIfNecessary
     * requests the product again.
     */
    private static final int LOAD_PRODUCT_DETAILS_DELAY = 500;

    /**
     * Reassigned by setProduct. The constructor calls setProduct before anything reads this field,
     * because addSource below needs it non-null.
     */
    private LiveData<Resource<ProductDetail>> mUIProduct;
    private ProductRepository mProductRepository = ProductRepositoryProvider.getRepository();
    private CartRepository mCartRepository = CartRepositoryProvider.getRepository();
    private ShoppingListRepository mShoppingListRepository = ShoppingListRepositoryProvider.getRepository();
    private final LiveData<Boolean> mIsProductOnShoppingList;

    private final MutableLiveData<NavigationButtonState> mNavButtonState = new MutableLiveData<>();
    private final MutableLiveData<ProductActionState> mProductActionState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mRecommendationsAvailable = new MutableLiveData<>();

    public enum ProductActionState {
        WISH_LIST,
        WISH_LIST_AND_ADD_TO_CART,
        NONE
    }

    public enum NavigationButtonState {
        START_NAVIGATION,
        CANCEL_NAVIGATION,
        COMPUTING_PATH
    }

    public ProductDetailViewModel(@NonNull UIProduct uiProduct) {
        mRecommendationsAvailable.setValue(mProductRepository.areRecommendationAvailable());
        setProduct(uiProduct);
        MediatorLiveData<Boolean> isOnShoppingList = new MediatorLiveData<>();
        isOnShoppingList.addSource(mShoppingListRepository.getLiveShoppingList(),
                shoppingList -> isOnShoppingList.setValue(isProductOnShoppingList(shoppingList)));
        // Added only after setProduct has assigned mUIProduct. Each product emission reruns the
        // membership check, so the result can turn true once the first product value arrives.
        isOnShoppingList.addSource(mUIProduct,
                resource -> isOnShoppingList.setValue(isProductOnShoppingList(null)));
        mIsProductOnShoppingList = isOnShoppingList;

        // Both flags true gives WISH_LIST_AND_ADD_TO_CART. A shopping list with adding without
        // scan disallowed gives WISH_LIST. No shopping list gives NONE, whatever the cart flag
        // says.
        if (mShoppingListRepository.isShoppingListAvailable() && mCartRepository.isAllowedAddingToCartWithoutScan()) {
            mProductActionState.setValue(ProductActionState.WISH_LIST_AND_ADD_TO_CART);
        } else if (mShoppingListRepository.isShoppingListAvailable()) {
            mProductActionState.setValue(ProductActionState.WISH_LIST);
        } else {
            mProductActionState.setValue(ProductActionState.NONE);
        }
    }

    /**
     * The mapping runs again on every shopping-list change and product update, but the list passed in is ignored.
     * Membership is asked of the repository by product id, and the result is false while no
     * product value has arrived.
     */
    private Boolean isProductOnShoppingList(List<?> shoppingList) {
        if (mUIProduct.getValue() != null && mUIProduct.getValue().getValue() != null) {
            return mShoppingListRepository.isOnShoppingList(mUIProduct.getValue().getValue().getProductId());
        }
        return false;
    }

    public void addToShoppingList(UIProduct value){
        mShoppingListRepository.addToShoppingList(value);
    }

    /**
     * Cart changes are keyed by product id alone, and nothing happens until a product value is
     * present.
     */
    public void onDecreaseClick() {
        if (mUIProduct.getValue() != null && mUIProduct.getValue().getValue() != null) {
            mCartRepository.removeOrDecrementQuantity(mUIProduct.getValue().getValue().getProductId());
        }
    }

    /**
     * Adds the cart line or increments it by product id, recording SEARCH as the source together
     * with the product's scanned code.
     */
    public void onIncreaseClick() {
        if (mUIProduct.getValue() != null && mUIProduct.getValue().getValue() != null) {
            mCartRepository.addOrIncrementQuantity(mUIProduct.getValue().getValue().getProductId(), CartItem.Source.SEARCH, mUIProduct.getValue().getValue().getScannedCode(), false);
        }
    }

    /**
     * Schedules only when a product value exists; loadProductDetails reads mUIProduct again when
     * the delayed task runs.
     */
    public void reloadProductDetailsIfNecessary() {
        if (mUIProduct.getValue() != null && mUIProduct.getValue().getValue() != null) {
            ThreadUtils.delayedOnUiThread(LOAD_PRODUCT_DETAILS_DELAY, this::loadProductDetails);
        }
    }

    private void loadProductDetails() {
        // The LiveData returned here is not kept, so mUIProduct still maps the source created in
        // setProduct.
        mProductRepository.loadProductById(mUIProduct.getValue().getValue().getProductId(), mUIProduct.getValue().getValue().getScannedCode());
    }

    public void removeFromShoppingList(UIProduct value){
        mShoppingListRepository.removeFromShoppingList(value.getProductId());
    }

    /**
     * Every emission of the repository LiveData passes through createProductDetailResource,
     * together with the requested product captured here.
     */
    public void setProduct(UIProduct product) {
        mUIProduct = Transformations.map(
            mProductRepository.loadProductById(product.getProductId(), product.getScannedCode()),
            (Resource<ProductDetail> resource) -> {
                return createProductDetailResource(product, resource);
            }
        );
    }

    /**
     * Keeps the status but normalises the payload. An ERROR carries a ProductDetail built from the
     * requested product, so the screen still has something to show, and PRODUCT_NOT_FOUND is used
     * when no error is attached. SUCCESS and LOADING pass the value through, and any other status
     * becomes undetermined. Example: ERROR with a null error and a null value yields
     * error(PRODUCT_NOT_FOUND, new ProductDetail(product)).
     */
    private static Resource<ProductDetail> createProductDetailResource(UIProduct product, Resource<ProductDetail> resource) {
        if (resource.getStatus() == ResourceStatus.ERROR) {
            ResourceError error = resource.getError() != null ? resource.getError() : ResourceError.getError(ResourceError.Type.PRODUCT_NOT_FOUND);
            return Resource.error(error, new ProductDetail(product));
        } else if (resource.getStatus() == ResourceStatus.SUCCESS) {
            return Resource.success(resource.getValue());
        } else if (resource.getStatus() == ResourceStatus.LOADING) {
            return Resource.loading(resource.getValue());
        }

        return Resource.undetermined(resource.getValue());
    }

    /**
     * Chooses by the mediator's current value. If the product is on the list, it is removed by
     * product id; otherwise it is first recorded as recently added in SearchRepository and then
     * added.
     */
    public void toggleShoppingListState() {
        if (mUIProduct.getValue() != null && mUIProduct.getValue().getValue() != null) {
            if (mIsProductOnShoppingList.getValue()) {
                removeFromShoppingList(mUIProduct.getValue().getValue());
            } else {
                SearchRepository.getInstance().saveRecentlyAddedToShoppingListProduct(new ProductDetail(mUIProduct.getValue().getValue()));
                addToShoppingList(mUIProduct.getValue().getValue());
            }
        }
    }

    public LiveData<Boolean> getIsProductOnShoppingList() {
        return mIsProductOnShoppingList;
    }

    public LiveData<Resource<ProductDetail>> getProduct() {
        return mUIProduct;
    }

    public LiveData<NavigationButtonState> getNavButtonState() {
        return mNavButtonState;
    }

    public LiveData<ProductActionState> getProductActionState() {
        return mProductActionState;
    }

    public LiveData<Boolean> getRecommendationsAvailable() {
        return mRecommendationsAvailable;
    }
}
