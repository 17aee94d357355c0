/*
 * Describes ProductBoxEntity to ObjectBox: its property ids and types, the cursor factory and id
 * getter, and its relations. The cursor reads property ids from the static Property fields. The
 * RelationInfo fields tie four to-one links to their target-id properties, and tie five to-many
 * lists to either a standalone relation number or a back-link property on the child. Static fields
 * initialise in textual order, so INSTANCE must come before every Property and RelationInfo that
 * takes it, and the relation-id properties must exist before the RelationInfo fields that
 * reference them.
 */
package de.ralmetra.app.android.business.persistence.product;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * ObjectBox entity info for {@link ProductBoxEntity}.
 */
public final class ProductBoxEntity_ implements EntityInfo<ProductBoxEntity> {

    /**
     * Shared factory handed out by getCursorFactory; it builds a ProductBoxEntityCursor for each
     * transaction it is given.
     */
    public static final CursorFactory<ProductBoxEntity> CURSOR_FACTORY = new ProductBoxEntityCursor.Factory();

    /**
     * Single id reader, used by getIdGetter and by the cursor's getId.
     */
    @Internal
    static final ProductBoxEntityIdGetter ID_GETTER = new ProductBoxEntityIdGetter();

    /**
     * Must stay above the Property fields: they pass INSTANCE to their constructors, and a later
     * declaration would leave it null while they initialise.
     */
    public final static ProductBoxEntity_ INSTANCE = new ProductBoxEntity_();

    /**
     * Arguments are the owning info, the ordinal, the property id, the Java type and the name. The
     * ordinal matches the index in ALL_PROPERTIES (1 for ean). The id (2 here) is what the cursor
     * writes with, so the two numbers differ and must not be swapped.
     */
    public final static io.objectbox.Property<ProductBoxEntity> ean = new io.objectbox.Property<>(INSTANCE, 1, 2, String.class, "ean");

    public final static io.objectbox.Property<ProductBoxEntity> name = new io.objectbox.Property<>(INSTANCE, 2, 3, String.class, "name");

    public final static io.objectbox.Property<ProductBoxEntity> shopUrl = new io.objectbox.Property<>(INSTANCE, 3, 6, String.class, "shopUrl");

    public final static io.objectbox.Property<ProductBoxEntity> variantsNotSelectableDescription = new io.objectbox.Property<>(INSTANCE, 4, 8, String.class, "variantsNotSelectableDescription");

    public final static io.objectbox.Property<ProductBoxEntity> dan = new io.objectbox.Property<>(INSTANCE, 5, 9, String.class, "dan");

    public final static io.objectbox.Property<ProductBoxEntity> alcoholicStrength = new io.objectbox.Property<>(INSTANCE, 6, 12, String.class, "alcoholicStrength");

    /**
     * Int-typed order amounts; the cursor writes these through the int slots of its third collect
     * call.
     */
    public final static io.objectbox.Property<ProductBoxEntity> orderAmountStepSize = new io.objectbox.Property<>(INSTANCE, 7, 17, Integer.TYPE, "orderAmountStepSize");

    public final static io.objectbox.Property<ProductBoxEntity> orderAmountMin = new io.objectbox.Property<>(INSTANCE, 8, 18, Integer.TYPE, "orderAmountMin");

    public final static io.objectbox.Property<ProductBoxEntity> orderAmountMax = new io.objectbox.Property<>(INSTANCE, 9, 19, Integer.TYPE, "orderAmountMax");

    public final static io.objectbox.Property<ProductBoxEntity> packagingUnit = new io.objectbox.Property<>(INSTANCE, 10, 20, String.class, "packagingUnit");

    public final static io.objectbox.Property<ProductBoxEntity> additionalText = new io.objectbox.Property<>(INSTANCE, 11, 23, String.class, "additionalText");

    public final static io.objectbox.Property<ProductBoxEntity> salesChannel = new io.objectbox.Property<>(INSTANCE, 12, 21, String.class, "salesChannel");

    /**
     * Boolean property that the cursor stores as a long, 1 or 0.
     */
    public final static io.objectbox.Property<ProductBoxEntity> isShippableToStore = new io.objectbox.Property<>(INSTANCE, 13, 24, Boolean.TYPE, "isShippableToStore");

    /**
     * The four relation target-id properties take an extra true argument that the plain fields
     * lack. The cursor fills them from each ToOne's target id rather than from an entity getter.
     */
    public final static io.objectbox.Property<ProductBoxEntity> shippingOptionId = new io.objectbox.Property<>(INSTANCE, 14, 22, Long.TYPE, "shippingOptionId", true);

    public final static io.objectbox.Property<ProductBoxEntity> ratingId = new io.objectbox.Property<>(INSTANCE, 15, 5, Long.TYPE, "ratingId", true);

    public final static io.objectbox.Property<ProductBoxEntity> brandId = new io.objectbox.Property<>(INSTANCE, 16, 7, Long.TYPE, "brandId", true);

    public final static io.objectbox.Property<ProductBoxEntity> energyEfficiencyId = new io.objectbox.Property<>(INSTANCE, 17, 13, Long.TYPE, "energyEfficiencyId", true);

    /**
     * Lists every property by ordinal. The id property exists only here, at index 0; getIdProperty
     * relies on that, so its position must not change.
     */
    public final static Property<ProductBoxEntity> [] ALL_PROPERTIES = new Property[] {
            new io.objectbox.Property<>(INSTANCE, 0, 1, Long.TYPE, "id", true, "id"),
            ean,
            name,
            shopUrl,
            variantsNotSelectableDescription,
            dan,
            alcoholicStrength,
            orderAmountStepSize,
            orderAmountMin,
            orderAmountMax,
            packagingUnit,
            additionalText,
            salesChannel,
            isShippableToStore,
            shippingOptionId,
            ratingId,
            brandId,
            energyEfficiencyId
    };

    /**
     * To-one link whose target id is stored in shippingOptionId; the getter hands ObjectBox the
     * product's ToOne so it can read or set the target. The rating, brand and energy efficiency
     * links below follow the same form.
     */
    public final static RelationInfo<ProductBoxEntity, ShippingOptionBoxEntity> shippingOption = new RelationInfo<>(INSTANCE, ShippingOptionBoxEntity_.instance,
            shippingOptionId,
            new ToOneGetter() {
                @Override
                public ToOne getToOne(final Object entity) {
                    return ((ProductBoxEntity) entity).shippingOption;
                }
            });

    public final static RelationInfo<ProductBoxEntity, RatingBoxEntity> rating = new RelationInfo<>(INSTANCE, RatingBoxEntity_.INSTANCE,
            ratingId,
            new ToOneGetter() {
                @Override
                public ToOne getToOne(final Object entity) {
                    return ((ProductBoxEntity) entity).rating;
                }
            });

    public final static RelationInfo<ProductBoxEntity, BrandBoxEntity> brand = new RelationInfo<>(INSTANCE, BrandBoxEntity_.instance,
            brandId,
            new ToOneGetter() {
                @Override
                public ToOne getToOne(final Object entity) {
                    return ((ProductBoxEntity) entity).brand;
                }
            });

    public final static RelationInfo<ProductBoxEntity, EnergyEfficiencyBoxEntity> energyEfficiency = new RelationInfo<>(INSTANCE, EnergyEfficiencyBoxEntity_.instance,
            energyEfficiencyId,
            new ToOneGetter() {
                @Override
                public ToOne getToOne(final Object entity) {
                    return ((ProductBoxEntity) entity).energyEfficiency;
                }
            });

    /**
     * To-many images held as a standalone relation identified by the number 1, with no id property
     * on the image side; legalProperties uses the same form with 3.
     */
    public final static RelationInfo<ProductBoxEntity, RemoteImageBoxEntity> images = new RelationInfo<>(INSTANCE, RemoteImageBoxEntity_.INSTANCE,
            new ToManyGetter<ProductBoxEntity, RemoteImageBoxEntity>() {
                @Override
                public java.util.List<RemoteImageBoxEntity> getToMany(ProductBoxEntity entity) {
                    return entity.images;
                }
            }, 1);

    public final static RelationInfo<ProductBoxEntity, LegalPropertyBoxEntity> legalProperties = new RelationInfo<>(INSTANCE, LegalPropertyBoxEntity_.instance,
            new ToManyGetter<ProductBoxEntity, LegalPropertyBoxEntity>() {
                @Override
                public java.util.List<LegalPropertyBoxEntity> getToMany(ProductBoxEntity entity) {
                    return entity.legalProperties;
                }
            }, 3);

    /**
     * Back-linked to-many: a product's disruptors are found through
     * DisruptorBoxEntity_.productIdProperty, and the second getter returns each disruptor's ToOne
     * pointing at its product.
     */
    public final static RelationInfo<ProductBoxEntity, DisruptorBoxEntity> disruptors = new RelationInfo<>(INSTANCE, DisruptorBoxEntity_.instance,
            new ToManyGetter<ProductBoxEntity, DisruptorBoxEntity>() {
                @Override
                public java.util.List<DisruptorBoxEntity> getToMany(ProductBoxEntity entity) {
                    return entity.disruptors;
                }
            }, DisruptorBoxEntity_.productIdProperty, new ToOneGetter() {
        @Override
        public ToOne getToOne(final Object entity) {
            return ((DisruptorBoxEntity) entity).product;
        }
    });

    /**
     * Variants use the same back-link form, matched by VariantBoxEntity_.productId and each
     * variant's product ToOne.
     */
    public final static RelationInfo<ProductBoxEntity, VariantBoxEntity> variants = new RelationInfo<>(INSTANCE, VariantBoxEntity_.__INSTANCE,
            new ToManyGetter<ProductBoxEntity, VariantBoxEntity>() {
                @Override
                public java.util.List<VariantBoxEntity> getToMany(ProductBoxEntity entity) {
                    return entity.variants;
                }
            }, VariantBoxEntity_.productId, new ToOneGetter() {
        @Override
        public ToOne getToOne(final Object variant) {
            return ((VariantBoxEntity) variant).product;
        }
    });

    /**
     * Texts link back through TextBoxEntity_.parentId and each text's parent ToOne.
     */
    public final static RelationInfo<ProductBoxEntity, TextBoxEntity> texts = new RelationInfo<>(INSTANCE, TextBoxEntity_.instance,
            new ToManyGetter<ProductBoxEntity, TextBoxEntity>() {
                @Override
                public java.util.List<TextBoxEntity> getToMany(ProductBoxEntity entity) {
                    return entity.texts;
                }
            }, TextBoxEntity_.parentId, new ToOneGetter() {
        @Override
        public ToOne getToOne(final Object text) {
            return ((TextBoxEntity) text).parent;
        }
    });

    /**
     * ID getter for {@link ProductBoxEntity}.
     */
    @Internal
    static final class ProductBoxEntityIdGetter implements IdGetter<ProductBoxEntity> {
        @Override
        public long getId(final ProductBoxEntity object) {
            return object.getId();
        }
    }

    @Override
    public final String getEntityName() {
        return "ProductBoxEntity";
    }

    /**
     * Entity id in the ObjectBox model, separate from the property ids above.
     */
    @Override
    public final int getEntityId() {
        return 19;
    }

    /**
     * Name used in the database; here it matches the entity name.
     */
    @Override
    public final String getDbName() {
        return "ProductBoxEntity";
    }

    @Override
    public final Class<ProductBoxEntity> getEntityClass() {
        return ProductBoxEntity.class;
    }

    @Override
    public final CursorFactory<ProductBoxEntity> getCursorFactory() {
        return CURSOR_FACTORY;
    }

    @Override
    public final IdGetter<ProductBoxEntity> getIdGetter() {
        return ID_GETTER;
    }

    @Override
    public final Property<ProductBoxEntity> [] getAllProperties() {
        return ALL_PROPERTIES;
    }

    /**
     * Returns the id property from slot 0 of ALL_PROPERTIES, since it has no named field of its
     * own.
     */
    @Override
    public io.objectbox.Property<ProductBoxEntity> getIdProperty() {
        return ALL_PROPERTIES[0];
    }
}
