/*
 * ObjectBox entity for a legal property with optional name, text and popup text, a sortIndex for
 * ordering, and a type stored as a string by the nested converter.
 */
package de.ralmetra.app.android.business.persistence.product

import de.ralmetra.app.android.business.persistence.Entities
import de.ralmetra.app.android.models.product.Product.LegalProperty
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Uid
import io.objectbox.converter.PropertyConverter

@Entity
@Uid
data class LegalPropertyBoxEntity(
    @Id
    var id: Long = 0,
    var name: String? = null,
    var text: String? = null,
    var popupText: String? = null,
    @Convert(converter = TypeConverter::class, dbType = String::class)
    var type: LegalProperty.Type = DEFAULT_TYPE,
    override val sortIndex: Int = 0
) : Entities.Sortable.ByIndex {

    // Stores the type by its enum name; missing or unknown values fall back to DEFAULT_TYPE.
    class TypeConverter : PropertyConverter<LegalProperty.Type, String> {
        /**
         * Compares enum names case-sensitively across all constants, so renaming a constant makes
         * rows stored under the old name read back as ADULTS_ONLY.
         */
        override fun convertToEntityProperty(databaseValue: String?): LegalProperty.Type =
            LegalProperty.Type.values().find { it.name == databaseValue } ?: DEFAULT_TYPE

        override fun convertToDatabaseValue(entityProperty: LegalProperty.Type?): String =
            (entityProperty ?: DEFAULT_TYPE).name
    }

    companion object {
        /**
         * Serves as both the constructor default and the converter fallback, so new entities and
         * unreadable rows share ADULTS_ONLY.
         */
        private val DEFAULT_TYPE = LegalProperty.Type.ADULTS_ONLY
    }
}
