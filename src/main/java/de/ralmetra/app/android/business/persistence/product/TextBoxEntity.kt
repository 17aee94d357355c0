/*
 * Persists a product text section with ObjectBox: scalar fields, a Type enum stored as an Int
 * through TypeConverter, a parent product link, assets and backlinked contents. Writing a null
 * type stores DEFAULT_TYPE's value, and reading an unknown or missing Int yields DEFAULT_TYPE.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import de.ralmetra.app.android.models.product.Product

import io.objectbox.annotation.Backlink
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.converter.PropertyConverter
import io.objectbox.relation.ToMany
import io.objectbox.relation.ToOne

@Entity
@Uid
data class TextBoxEntity(
    @Id
    var id: Long = 0L,

    var tag: String? = null,

    var title: String = "",

    override var sortIndex: Int = 0,

    var isCompletelyVisibleByDefault: Boolean = false,

    @Convert(
        converter = TypeConverter::class,
        dbType = Int::class
    )
    var type: Product.Text.Type = DEFAULT_TYPE
) : Entities.Sortable.ByIndex {

    /**
     * ObjectBox sets this when the entity is attached to a store, so the relations below can
     * resolve lazily; it is kept out of serialization.
     */
    @JvmField @kotlin.jvm.Transient var __boxStore: io.objectbox.BoxStore? = null
    lateinit var parent: ToOne<ProductBoxEntity>

    lateinit var assets: ToMany<TextAssetBoxEntity>

    /**
     * Not stored on this entity; ObjectBox fills it from the TextContentBoxEntity relation that
     * points back here.
     */
    @Backlink
    lateinit var contents: ToMany<TextContentBoxEntity>

    class TypeConverter : PropertyConverter<Product.Text.Type, Int> {

        override fun convertToDatabaseValue(type: Product.Text.Type?): Int =
            (type ?: DEFAULT_TYPE).value

        // Unknown or missing values fall back to the default type
        override fun convertToEntityProperty(integer: Int?): Product.Text.Type =
            Product.Text.Type.values().firstOrNull { it.value == integer } ?: DEFAULT_TYPE
    }

    companion object {

        @JvmField
        val DEFAULT_TYPE = Product.Text.Type.TEXT
    }
}
