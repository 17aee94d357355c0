/*
 * Holds the product data a detail screen displays, built from one of four sources: a resolved
 * UIProduct, a locally stored fallback product, a persisted cart item, or a position of a
 * completed order. The last three sources carry no live pricing or offer data, so their
 * constructors fill prices, price texts, badges and the offer flag with defaults such as 0.0,
 * empty strings, null and false. After construction, only the resolution state and the scanned
 * code can change. The quantity in the cart is not stored; it is read from the cart repository on
 * each call, keyed by product id.
 */
package com.lorrilix.core.product.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorrilix.core.cart.CartRepositoryProvider;
import com.lorrilix.core.db.greendao.FallbackProduct;
import com.lorrilix.core.db.greendao.OrderPosition;
import com.lorrilix.core.db.greendao.PersistedCartItem;
import com.lorrilix.core.networking.APICallerProvider;
import com.lorrilix.core.networking.cart.SupplementalCost;
import com.lorrilix.core.networking.image.ImageUris;
import com.lorrilix.core.networking.product.AddToCartAction;
import com.lorrilix.core.ui_datamodel.ResolutionState;
import com.lorrilix.core.ui_datamodel.TheftProtectionDevice;
import com.lorrilix.core.ui_datamodel.UIProduct;
import com.lorrilix.core.ui_datamodel.UIProductWithQuantity;
import com.lorrilix.util.image.ImageLoader;
import com.lorrilix.util.image.ImageSize;
import com.lorrilix.util.model.DeliveryOption;
import com.lorrilix.util.scanner.ScannedCode;
import com.lorrilix.util.scanner.ScannedCodeType;

import java.util.Objects;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ProductDetail implements UIProductWithQuantity {
    private String productId;
    private String productNumber;
    private String productName;
    private String description;
    private Double price;
    private Double basePrice;
    private ImageUris mainImage;
    private String pricePerUnit;
    private String unityDescription;
    private String[] badges;
    private String priceDescription;
    private Boolean isOffer;
    private Boolean ageRestricted;
    private TheftProtectionDevice theftProtectionDevice;
    private AddToCartAction addToCartAction;
    private boolean cacheable;
    /**
     * Upper bound on the quantity. The fallback and order-position constructors set
     * Integer.MAX_VALUE, which leaves the quantity effectively unlimited.
     */
    private int maxQuantity;
    private boolean canManuallyIncreaseQuantity;
    private ResolutionState resolutionState;
    private List<DeliveryOption> availableDeliveryOptions;
    private List<DeliveryOption> selectableDeliveryOptions;
    private DeliveryOption selectedDeliveryOption;
    /**
     * Code that led to this product, if any. The order-position constructor leaves it null.
     */
    private ScannedCode mScannedCode;
    private List<UIProduct> mRelatedProducts;
    private List<SupplementalCost> mSupplementalCosts;

    /**
     * Takes the scanned code stored on the product itself. Use the two-argument constructor to
     * attach a different scan.
     */
    public ProductDetail(UIProduct uiProduct) {
        this(uiProduct, uiProduct.getScannedCode());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductDetail)) return false;
        ProductDetail that = (ProductDetail) o;
        // Compares most fields by value, and badges element by element via Arrays.equals, since
        // arrays only have identity equality. mainImage, theftProtectionDevice, addToCartAction,
        // canManuallyIncreaseQuantity and mRelatedProducts are not compared, so instances that
        // differ only in those fields are equal.
        return Objects.equals(productId, that.productId) && Objects.equals(productNumber, that.productNumber) && Objects.equals(productName, that.productName) && Objects.equals(description, that.description) && Objects.equals(price, that.price) && Objects.equals(basePrice, that.basePrice) && Objects.equals(pricePerUnit, that.pricePerUnit) && Objects.equals(unityDescription, that.unityDescription) && Arrays.equals(badges, that.badges) && Objects.equals(priceDescription, that.priceDescription) && Objects.equals(isOffer, that.isOffer) && Objects.equals(ageRestricted, that.ageRestricted) && Objects.equals(cacheable, that.cacheable) && maxQuantity == that.maxQuantity && resolutionState == that.resolutionState && Objects.equals(availableDeliveryOptions, that.availableDeliveryOptions) && Objects.equals(selectableDeliveryOptions, that.selectableDeliveryOptions) && Objects.equals(selectedDeliveryOption, that.selectedDeliveryOption) && Objects.equals(mScannedCode, that.mScannedCode) && Objects.equals(mSupplementalCosts, that.mSupplementalCosts);
    }

    @Override
    public int getQuantityInCart() {
        // Not cached: each call asks the shared cart repository, so the result follows cart
        // changes without this object being rebuilt.
        return CartRepositoryProvider.getRepository().getQuantity(getProductId());
    }

    @Override
    public int hashCode() {
        int result;
        // Hashes the same fields that equals compares, except badges. Objects.hash would hash that
        // array by identity, which would break agreement with the content-based Arrays.equals.
        result = Objects.hash(productId, productNumber, productName, description, price, basePrice, pricePerUnit, unityDescription, priceDescription, isOffer, ageRestricted,
                cacheable, maxQuantity, resolutionState, availableDeliveryOptions, selectableDeliveryOptions, selectedDeliveryOption, mScannedCode, mSupplementalCosts);
        // Mixes in the badges by content, so two instances that are equal under equals also get
        // equal hashes.
        result = 31 * result + Arrays.hashCode(badges);
        return result;
    }

    /**
     * Takes every other field from the UIProduct, but the scanned code comes from the argument,
     * which can differ from the product's own.
     */
    public ProductDetail(UIProduct uiProduct, ScannedCode scannedCode){
        productId = uiProduct.getProductId();
        productNumber = uiProduct.getProductNumber();
        productName = uiProduct.getProductName();
        description = uiProduct.getDescription();
        price = uiProduct.getPrice();
        basePrice = uiProduct.getBasePrice();
        mainImage = uiProduct.getMainImage();
        pricePerUnit = uiProduct.getPricePerUnit();
        unityDescription = uiProduct.getUnit();
        badges = uiProduct.getBadges();
        priceDescription = uiProduct.getPriceDescription();
        isOffer = uiProduct.getOffer();
        ageRestricted = uiProduct.getAgeRestricted();
        theftProtectionDevice = uiProduct.getTheftProtectionDevice();
        cacheable = uiProduct.isCacheable();
        addToCartAction = uiProduct.getAddToCartAction();

        maxQuantity = uiProduct.getMaxQuantity();
        canManuallyIncreaseQuantity = uiProduct.getCanManuallyIncreaseQuantity();
        resolutionState = uiProduct.getResolutionState();

        availableDeliveryOptions = uiProduct.getAvailableDeliveryOptions();
        selectableDeliveryOptions = uiProduct.getSelectableDeliveryOptions();
        selectedDeliveryOption = uiProduct.getSelectedDeliveryOption();
        mRelatedProducts = uiProduct.getRelatedProducts();
        mSupplementalCosts = uiProduct.getSupplementalCosts();

        mScannedCode = scannedCode;
    }

    /**
     * Builds a placeholder from a locally stored product. Price and base price are 0.0, the
     * product is cacheable, and there is no quantity cap. Related products, supplemental costs and
     * delivery options stay null.
     */
    public ProductDetail(@NonNull FallbackProduct product, ResolutionState resolutionState, ScannedCode scannedCode) {
        productId = product.getId();
        productNumber = product.getProductNumber();
        productName = product.getName();
        // The unit fills both the description and unityDescription.
        description = product.getUnit();
        price = 0.0;
        basePrice = 0.0;

        // Image URIs are built only for a non-null, non-empty hash: one URI per size, on the API
        // caller's base URL. Otherwise mainImage stays null, which getMainImage allows.
        if(product.getImageHash() != null && !product.getImageHash().isEmpty()) {
            mainImage = new ImageUris(
                    ImageLoader.buildCMSUri(APICallerProvider.getApiCaller().getBaseUrl(), product.getImageHash(), ImageSize.MAP_ICON),
                    ImageLoader.buildCMSUri(APICallerProvider.getApiCaller().getBaseUrl(), product.getImageHash(), ImageSize.THUMBNAIL),
                    ImageLoader.buildCMSUri(APICallerProvider.getApiCaller().getBaseUrl(), product.getImageHash(), ImageSize.DETAIL_IMAGE));
        }

        pricePerUnit = "";
        unityDescription = product.getUnit();
        badges = null;
        priceDescription = "";
        isOffer = false;
        ageRestricted = product.getAgeRestriction();
        // Maps the stored backend identifier string to a device type.
        theftProtectionDevice = TheftProtectionDevice.fromBackendIdentifier(product.getTheftProtectionDeviceString());
        cacheable = true;
        addToCartAction = null;

        maxQuantity = Integer.MAX_VALUE;
        canManuallyIncreaseQuantity = true;
        this.resolutionState = resolutionState;

        mScannedCode = scannedCode;
    }

    /**
     * Rebuilds a product from a persisted cart item. Unlike the fallback constructor, it keeps the
     * item's own cacheable flag and quantity limits. It sets no image, related products or
     * delivery options.
     */
    public ProductDetail(@NonNull PersistedCartItem cartItem, ResolutionState resolutionState) {
        productId = cartItem.getId();
        productNumber = cartItem.getProductNumber();
        productName = cartItem.getName();
        description = cartItem.getUnit();

        //fallback
        price = 0.0;
        basePrice = 0.0;

        pricePerUnit = "";
        unityDescription = cartItem.getUnit();
        badges = null;
        priceDescription = "";
        isOffer = false;
        ageRestricted = cartItem.getAgeRestriction();
        theftProtectionDevice = TheftProtectionDevice.fromBackendIdentifier(cartItem.getTheftProtectionDeviceString());
        cacheable = cartItem.getCacheable();
        addToCartAction = null;

        maxQuantity = cartItem.getMaxQuantity();
        canManuallyIncreaseQuantity = cartItem.getCanManuallyIncreaseQuantity();
        this.resolutionState = resolutionState;

        // A scanned code is restored only when a type name was stored. Without a type, the code
        // stays null even if a value exists. ScannedCodeType.valueOf throws
        // IllegalArgumentException for a name that matches no constant exactly.
        ScannedCode scannedCode = null;
        if(cartItem.getScannedCodeType() != null) {
            ScannedCodeType scannedCodeType = ScannedCodeType.valueOf(cartItem.getScannedCodeType());
            scannedCode = new ScannedCode(cartItem.getScannedCodeValue(), scannedCodeType);
        }
        mScannedCode = scannedCode;
    }

    /**
     * Describes a line of a completed order. It is always RESOLVED, never age restricted and has
     * no theft protection device. Image, scanned code, delivery options and supplemental costs
     * stay null.
     */
    public ProductDetail(@NotNull OrderPosition orderPosition) {
        productId = orderPosition.getId();
        productNumber = orderPosition.getProductNumber();
        productName = orderPosition.getTitle();
        description = "";
        price = orderPosition.getPrice();

        // Falls back to the paid price when no base price was recorded: with price 2.49 and a null
        // base price, both become 2.49.
        if (orderPosition.getBasePrice() != null) {
            basePrice = orderPosition.getBasePrice();
        } else {
            basePrice = price;
        }
        pricePerUnit = "";
        unityDescription = orderPosition.getUnityDescription();
        badges = null;
        priceDescription = "";
        isOffer = false;
        ageRestricted = false;

        maxQuantity = Integer.MAX_VALUE;
        canManuallyIncreaseQuantity = true;

        cacheable = true;
        addToCartAction = null;

        resolutionState = ResolutionState.RESOLVED;

        theftProtectionDevice = TheftProtectionDevice.NONE.INSTANCE;
    }

    public boolean getCanManuallyIncreaseQuantity() {
        return canManuallyIncreaseQuantity;
    }

    @Nullable
    public AddToCartAction getAddToCartAction() {
        return addToCartAction;
    }

    @NonNull
    public boolean getAgeRestricted() {
        return ageRestricted;
    }

    public String[] getBadges() {
        return badges;
    }

    public Double getBasePrice() {
        return basePrice;
    }

    public String getDescription() {
        return description;
    }

    @Nullable
    public ImageUris getMainImage() {
        return mainImage;
    }

    public int getMaxQuantity() {
        return maxQuantity;
    }

    @NonNull
    public boolean getOffer() {
        return isOffer;
    }

    public Double getPrice() {
        return price;
    }

    public String getPriceDescription() {
        return priceDescription;
    }

    public String getPricePerUnit() {
        return pricePerUnit;
    }

    @NonNull
    public String getProductId() {
        return productId;
    }

    @NonNull
    public String getProductName() {
        return productName;
    }

    @NonNull
    public String getProductNumber() {
        return productNumber;
    }

    @NonNull
    public ResolutionState getResolutionState() {
        return resolutionState;
    }

    /**
     * Changes a field that equals and hashCode use, so the hash of an instance already placed in a
     * hashed collection no longer matches its new state.
     */
    public void setResolutionState(ResolutionState resolutionState) {
        this.resolutionState = resolutionState;
    }

    @Nullable
    public List<DeliveryOption> getAvailableDeliveryOptions() {
        return availableDeliveryOptions;
    }

    @Nullable
    public List<DeliveryOption> getSelectableDeliveryOptions() {
        return selectableDeliveryOptions;
    }

    /**
     * Set only by the UIProduct constructors; null for products built from the other three
     * sources.
     */
    public List<UIProduct> getRelatedProducts() {
        return mRelatedProducts;
    }

    @Nullable
    public DeliveryOption getSelectedDeliveryOption() {
        return selectedDeliveryOption;
    }

    @Nullable
    public ScannedCode getScannedCode() {
        return mScannedCode;
    }

    @Nullable
    public String getUnit() {
        return unityDescription;
    }

    public boolean isCacheable(){
        return cacheable;
    }

    /**
     * Also feeds equals and hashCode, with the same effect on hashed collections as
     * setResolutionState.
     */
    public void setScannedCode(ScannedCode scannedCode) {
        mScannedCode = scannedCode;
    }

    @NonNull
    public TheftProtectionDevice getTheftProtectionDevice() {
        return theftProtectionDevice;
    }

    @Nullable
    public List<SupplementalCost> getSupplementalCosts() {
        // Like related products, this is filled only from a UIProduct.
        return mSupplementalCosts;
    }
}
