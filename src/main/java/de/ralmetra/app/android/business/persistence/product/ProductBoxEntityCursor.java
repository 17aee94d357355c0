/*
 * Writes a ProductBoxEntity into ObjectBox through a native cursor. put first stores any pending
 * to-one targets (shipping option, rating, brand, energy efficiency) so their ids exist. It then
 * sends the entity's properties in four chained collect calls on the same cursor handle, and the
 * last call returns the stored id. After writing that id back onto the entity, put attaches the
 * box store and applies the five to-many lists. Property ids come from ProductBoxEntity_, and the
 * nested Factory lets that meta class create cursors bound to a transaction.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox cursor for {@link ProductBoxEntity}.
 */
public final class ProductBoxEntityCursor extends Cursor<ProductBoxEntity> {

    /**
     * Shared id reader from the meta class; getId delegates to it so both classes read ids the
     * same way.
     */
    private final static ProductBoxEntity_.ProductBoxEntityIdGetter ID_GETTER = ProductBoxEntity_.ID_GETTER;

    /**
     * Each PROPERTY_ constant is the database property id taken from ProductBoxEntity_, not its
     * ordinal; ean is declared with id 2, so PROPERTY_EAN is 2, and that number tags the ean value
     * in the collect calls.
     */
    private final static int PROPERTY_EAN = ProductBoxEntity_.ean.id;

    private final static int PROPERTY_NAME = ProductBoxEntity_.name.id;

    private final static int PROPERTY_SHOP_URL = ProductBoxEntity_.shopUrl.id;

    private final static int PROPERTY_VARIANTS_NOT_SELECTABLE_DESCRIPTION = ProductBoxEntity_.variantsNotSelectableDescription.id;

    private final static int PROPERTY_DAN = ProductBoxEntity_.dan.id;

    private final static int PROPERTY_ALCOHOLIC_STRENGTH = ProductBoxEntity_.alcoholicStrength.id;

    private final static int PROPERTY_ORDER_AMOUNT_STEP_SIZE = ProductBoxEntity_.orderAmountStepSize.id;

    private final static int PROPERTY_ORDER_AMOUNT_MIN = ProductBoxEntity_.orderAmountMin.id;

    private final static int PROPERTY_ORDER_AMOUNT_MAX = ProductBoxEntity_.orderAmountMax.id;

    private final static int PROPERTY_PACKAGING_UNIT = ProductBoxEntity_.packagingUnit.id;

    private final static int PROPERTY_ADDITIONAL_TEXT = ProductBoxEntity_.additionalText.id;

    private final static int PROPERTY_SALES_CHANNEL = ProductBoxEntity_.salesChannel.id;

    private final static int PROPERTY_IS_SHIPPABLE_TO_STORE = ProductBoxEntity_.isShippableToStore.id;

    private final static int PROPERTY_SHIPPING_OPTION_ID = ProductBoxEntity_.shippingOptionId.id;

    private final static int PROPERTY_RATING_ID = ProductBoxEntity_.ratingId.id;

    private final static int PROPERTY_BRAND_ID = ProductBoxEntity_.brandId.id;

    private final static int PROPERTY_ENERGY_EFFICIENCY_ID = ProductBoxEntity_.energyEfficiencyId.id;

    /**
     * Stores this cursor's box store on the entity so its relations can later be resolved against
     * the same store; put calls it only after the id has been set.
     */
    private void attachBoxStore(final ProductBoxEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Writes one product and returns its id. The order matters: relation targets must be stored
     * before their ids are read into the product row, and the to-many lists are applied only once
     * the product has an id to link them to.
     */
    @Override
    public final long put(final ProductBoxEntity productBoxEntity) {
        // If the relation holds a target that still needs storing, a cursor for the target type is
        // opened in this transaction and used to put it. The finally block closes that cursor even
        // when the put throws.
        ToOne<ShippingOptionBoxEntity> shippingOption = productBoxEntity.shippingOption;
        if (shippingOption != null && shippingOption.internalRequiresPutTarget()) {
            Cursor<ShippingOptionBoxEntity> cursorShippingOption = getRelationTargetCursor(ShippingOptionBoxEntity.class);
            try {
                shippingOption.internalPutTarget(cursorShippingOption);
            } finally {
                cursorShippingOption.close();
            }
        }
        ToOne<RatingBoxEntity> rating = productBoxEntity.rating;
        if (rating != null && rating.internalRequiresPutTarget()) {
            Cursor<RatingBoxEntity> cursorRating = getRelationTargetCursor(RatingBoxEntity.class);
            try {
                rating.internalPutTarget(cursorRating);
            } finally {
                cursorRating.close();
            }
        }
        ToOne<BrandBoxEntity> brand = productBoxEntity.brand;
        if (brand != null && brand.internalRequiresPutTarget()) {
            Cursor<BrandBoxEntity> cursorBrand = getRelationTargetCursor(BrandBoxEntity.class);
            try {
                brand.internalPutTarget(cursorBrand);
            } finally {
                cursorBrand.close();
            }
        }
        ToOne<EnergyEfficiencyBoxEntity> energyEfficiency = productBoxEntity.energyEfficiency;
        if (energyEfficiency != null && energyEfficiency.internalRequiresPutTarget()) {
            Cursor<EnergyEfficiencyBoxEntity> cursorEnergyEfficiency = getRelationTargetCursor(EnergyEfficiencyBoxEntity.class);
            try {
                energyEfficiency.internalPutTarget(cursorEnergyEfficiency);
            } finally {
                cursorEnergyEfficiency.close();
            }
        }
        String ean = productBoxEntity.getEan();
        // A property id of 0 tells the collect call to skip that slot, so a null string is not
        // written at all rather than stored as a value.
        int eanIndex = ean != null ? PROPERTY_EAN : 0;
        String name = productBoxEntity.getName();
        int nameIndex = name != null ? PROPERTY_NAME : 0;
        String shopUrl = productBoxEntity.getShopUrl();
        int shopUrlIndex = shopUrl != null ? PROPERTY_SHOP_URL : 0;
        String variantsNotSelectableDescription = productBoxEntity.getVariantsNotSelectableDescription();
        int variantsNotSelectableDescriptionIndex = variantsNotSelectableDescription != null ? PROPERTY_VARIANTS_NOT_SELECTABLE_DESCRIPTION : 0;
        // First of four chained writes. Flag 1 opens the put, and the key is 0 because the real id
        // is only supplied on the final call; the four string slots carry ean, name, shop URL and
        // description.
        collect400000(cursor, 0L, 1,
                eanIndex, ean, nameIndex, name, shopUrlIndex, shopUrl, variantsNotSelectableDescriptionIndex, variantsNotSelectableDescription);
        String dan = productBoxEntity.getDan();
        int danIndex = dan != null ? PROPERTY_DAN : 0;
        String alcoholicStrength = productBoxEntity.getAlcoholicStrength();
        int alcoholicStrengthIndex = alcoholicStrength != null ? PROPERTY_ALCOHOLIC_STRENGTH : 0;
        String packagingUnit = productBoxEntity.getPackagingUnit();
        int packagingUnitIndex = packagingUnit != null ? PROPERTY_PACKAGING_UNIT : 0;
        String additionalText = productBoxEntity.getAdditionalText();
        int additionalTextIndex = additionalText != null ? PROPERTY_ADDITIONAL_TEXT : 0;
        // Middle call with flag 0 continues the same put and carries the next four strings.
        collect400000(cursor, 0L, 0,
                danIndex, dan, alcoholicStrengthIndex, alcoholicStrength, packagingUnitIndex, packagingUnit, additionalTextIndex, additionalText);
        String salesChannel = productBoxEntity.getSalesChannel();
        int salesChannelIndex = salesChannel != null ? PROPERTY_SALES_CHANNEL : 0;
        // Uses the 3-string, 1-bytes, 3-long, 3-int, 1-float, 1-double slot layout. Sales channel
        // fills one string slot, the three relation target ids fill the long slots and the three
        // order amounts fill the int slots; unused slots pass id 0. Target ids are read after the
        // target puts above, so newly stored targets report their fresh ids.
        collect313311(cursor, 0L, 0,
                salesChannelIndex, salesChannel, 0, null, 0, null, 0, null,
                PROPERTY_SHIPPING_OPTION_ID, productBoxEntity.shippingOption.getTargetId(),
                PROPERTY_RATING_ID, productBoxEntity.rating.getTargetId(),
                PROPERTY_BRAND_ID, productBoxEntity.brand.getTargetId(),
                PROPERTY_ORDER_AMOUNT_STEP_SIZE, productBoxEntity.getOrderAmountStepSize(),
                PROPERTY_ORDER_AMOUNT_MIN, productBoxEntity.getOrderAmountMin(),
                PROPERTY_ORDER_AMOUNT_MAX, productBoxEntity.getOrderAmountMax(),
                0, 0, 0, 0);
        // Flag 2 completes the put with the entity's own id; ObjectBox treats id 0 as a new object
        // and returns the assigned id. The boolean is sent as a long, 1 for true and 0 for false.
        long id = collect313311(cursor, productBoxEntity.getId(), 2,
                0, null, 0, null, 0, null, 0, null,
                PROPERTY_ENERGY_EFFICIENCY_ID, productBoxEntity.energyEfficiency.getTargetId(),
                PROPERTY_IS_SHIPPABLE_TO_STORE, productBoxEntity.isShippableToStore() ? 1L : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writes the returned id back so the entity and the to-many updates below use the stored
        // id.
        productBoxEntity.setId(id);
        attachBoxStore(productBoxEntity);
        // Each to-many list is applied to the database only after the product's id exists, since
        // the links refer to it.
        checkApplyToManyToDb(productBoxEntity.images, RemoteImageBoxEntity.class);
        checkApplyToManyToDb(productBoxEntity.legalProperties, LegalPropertyBoxEntity.class);
        checkApplyToManyToDb(productBoxEntity.disruptors, DisruptorBoxEntity.class);
        checkApplyToManyToDb(productBoxEntity.variants, VariantBoxEntity.class);
        checkApplyToManyToDb(productBoxEntity.texts, TextBoxEntity.class);
        return id;
    }

    /**
     * Reads the id through the meta class getter.
     */
    @Override
    public final long getId(final ProductBoxEntity productBoxEntity) {
        return ID_GETTER.getId(productBoxEntity);
    }

    /**
     * Binds to the native cursor handle of the given transaction, with ProductBoxEntity_ supplying
     * the property metadata.
     */
    public ProductBoxEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductBoxEntity_.INSTANCE, boxStore);
    }

    /**
     * Backs the meta class's CURSOR_FACTORY; each call yields a new cursor for the supplied
     * transaction.
     */
    @Internal
    static final class Factory implements CursorFactory<ProductBoxEntity> {
        @Override
        public Cursor<ProductBoxEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductBoxEntityCursor(tx, cursor, boxStore);
        }
    }
}
