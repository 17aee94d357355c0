package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.ObjectBoxStorage
import de.ralmetra.app.android.business.persistence.Storage
import io.objectbox.Box
import io.objectbox.query.QueryBuilder

/**
 * Generic Storage calls are delegated to ObjectBoxStorage over productBox. The other boxes hold
 * the related entities.
 */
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
        // The ean condition uses CASE_INSENSITIVE string order, so letter case is not compared.
        builder.f(
            ProductBoxEntity_.ean,
            ean,
            QueryBuilder.StringOrder.CASE_INSENSITIVE
        )
        return builder.build().k()
    }

    override fun addProduct(entity: ProductBoxEntity) {
        remoteImageBox.u(entity.images)
    }

    override fun updateProduct(entity: ProductBoxEntity) {
        legalPropertyBox.u(entity.legalProperties)
    }

    override fun removeProduct(entity: ProductBoxEntity) {
        disruptorBox.u(entity.disruptors)
    }

    override fun saveProduct(entity: ProductBoxEntity) {
        // Contents and assets of all texts are flattened into single lists, which are empty when
        // there are no texts. They are passed before the texts that hold them.
        textContentBox.u(entity.texts.map { it.contents }.flatten())
        textAssetBox.u(entity.texts.map { it.assets }.flatten())
        textBox.u(entity.texts)
    }

    override fun deleteProduct(entity: ProductBoxEntity) {
        // Elements of every variant are flattened into one list and passed before the variants
        // themselves.
        variantElementBox.u(entity.variants.map { it.elements }.flatten())
        variantBox.u(entity.variants)
    }
}
