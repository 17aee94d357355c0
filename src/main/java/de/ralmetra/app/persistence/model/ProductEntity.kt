/*
 * Room row for a product keyed by ean, with name, shop link, order amount limits and sales
 * channel. Rating, brand, shipping option and energy efficiency are flattened into this table's
 * own columns through @Embedded, and a nullable embedded object comes back as null when all of its
 * columns are null.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.product.Product

/**
 * The four embedded types add their fields as columns without a prefix, so their field names must
 * not clash with each other or with the fields declared here.
 */
@Entity
data class ProductEntity(
    @PrimaryKey val ean: String,
    val name: String,
    val shopUrl: String,
    val variantsNotSelectableDescription: String?,
    val dan: String,
    val alcoholicStrength: String?,
    val orderAmountStepSize: Int,
    val orderAmountMin: Int,
    val orderAmountMax: Int,
    val packagingUnit: String?,
    val additionalText: String?,
    val salesChannel: Product.SalesChannel,
    val isShippableToStore: Boolean,
    val rateable: Boolean,
    @Embedded val rating: RatingEntity,
    @Embedded val brand: BrandEntity,
    @Embedded val shippingOption: ShippingOptionEntity?,
    @Embedded val energyEfficiency: EnergyEfficiencyEntity?
)
