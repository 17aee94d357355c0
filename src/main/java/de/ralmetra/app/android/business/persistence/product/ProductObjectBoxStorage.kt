/*
 * Product persistence over ObjectBox. Generic storage calls are delegated to ObjectBoxStorage on
 * productBox, with an EAN lookup added on top. Five further methods each delete one group of a
 * product's related objects from their own boxes and leave the product itself in productBox. The
 * children are reached through the entity's relations, so the passed product must come from the
 * store for those relations to resolve.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

class ProductObjectBoxStorage constructor(
    private val productBox: Box<ProductBoxEntity>,
    private val disruptorBox: Box<DisruptorBoxEntity>,
    private val variantBox: Box<VariantBoxEntity>,
    private val variantElementBox: Box<VariantElementBoxEntity>,
    private val textBox: Box<TextBoxEntity>,
    private val textContentBox: Box<TextContentBoxEntity>,
    private val remoteImageBox: Box<RemoteImageBoxEntity>,
    private val textAssetBox: Box<TextAssetBoxEntity>,
    private val legalPropertyBox: Box<LegalPropertyBoxEntity>,
) : ProductStorage, Storage<ProductBoxEntity> by ObjectBoxStorage(productBox) {

    override fun findByEan(ean: String): ProductBoxEntity? {
        val builder = productBox.query()
        // The comparison ignores case, so "ab12" matches a stored "AB12".
        builder.equal(
            ProductBoxEntity_.ean,
            ean,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
        // Returns null when nothing matches. If several products share the EAN, only the first is
        // returned.
        return builder.build().findFirst()
    }

    override fun addProduct(entity: ProductBoxEntity) {
        remoteImageBox.remove(entity.images)
    }

    override fun updateProduct(entity: ProductBoxEntity) {
        legalPropertyBox.remove(entity.legalProperties)
    }

    override fun removeProduct(entity: ProductBoxEntity) {
        disruptorBox.remove(entity.disruptors)
    }

    override fun saveProduct(entity: ProductBoxEntity) {
        // ObjectBox removal does not cascade. The contents and assets of each text are therefore
        // removed explicitly before the texts themselves.
        textContentBox.remove(entity.texts.map { it.contents }.flatten())
        textAssetBox.remove(entity.texts.map { it.assets }.flatten())
        textBox.remove(entity.texts)
    }

    override fun deleteProduct(entity: ProductBoxEntity) {
        // Variant elements are removed before their variants, because removing a variant does not
        // remove its elements.
        variantElementBox.remove(entity.variants.map { it.elements }.flatten())
        variantBox.remove(entity.variants)
    }
}
