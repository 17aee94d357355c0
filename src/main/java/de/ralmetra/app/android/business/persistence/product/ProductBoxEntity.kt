/*
 * An ObjectBox entity for one product, holding the product's flat fields plus the relations to its
 * images, texts, variants, disruptors, legal properties and single linked objects.
 * ObjectProductObjectBoxStorage reads these relations to find the child objects it deletes.
 */
package de.ralmetra.app.android.business.persistence.product

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Uid
@Entity
data class ProductBoxEntity(
    @Id var id: Long = 0,
    var ean: String = "",
    var name: String = "",
    var shopUrl: String = "",
    var variantsNotSelectableDescription: String? = null,
    var dan: String = "",
    var alcoholicStrength: String? = null,
    var orderAmountStepSize: Int = 0,
    var orderAmountMin: Int = 0,
    var orderAmountMax: Int = 0,
    var packagingUnit: String? = null,
    var additionalText: String? = null,
    var salesChannel: String = "",
    var isShippableToStore: Boolean = false
) {
    /**
     * This field is kept out of the stored properties. ObjectBox sets the store here so the ToOne
     * and ToMany relations can load their targets lazily.
     */
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    // Relations are initialized by the ObjectBox bytecode transformer.
    lateinit var legalProperties: ToMany<LegalPropertyBoxEntity>
    lateinit var images: ToMany<RemoteImageBoxEntity>
    /**
     * This is a backlink, so it is filled from the relation on TextBoxEntity that points to this
     * product and is not stored on the product.
     */
    @Backlink lateinit var texts: ToMany<TextBoxEntity>
    @Backlink lateinit var variants: ToMany<VariantBoxEntity>
    @Backlink lateinit var disruptors: ToMany<DisruptorBoxEntity>
    lateinit var energyEfficiency: ToOne<EnergyEfficiencyBoxEntity>
    lateinit var brand: ToOne<BrandBoxEntity>
    lateinit var rating: ToOne<RatingBoxEntity>
    lateinit var shippingOption: ToOne<ShippingOptionBoxEntity>
}
