/*
 * Stores one legal text as an ObjectBox entity, with its two enum fields mapped to plain database
 * columns by the nested converters. Type is kept as its label string and Context as its integer
 * value, and both converters write the UNKNOWN value when given null, so these columns never hold
 * a null.
 */
package de.ralmetra.app.android.model.objectbox

import de.ralmetra.app.android.model.Legals
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter

@Entity
data class LegalsEntity(
    @Id var id: Long = 0,
    var legalId: Long = 0,
    @Convert(converter = TypeConverter::class, dbType = String::class) var type: Legals.Type = Legals.Type.UNKNOWN,
    @Convert(converter = ContextConverter::class, dbType = Int::class) var context: Legals.Context = Legals.Context.UNKNOWN,
    var headline: String = "",
    var description: String = ""
) {
    class TypeConverter : PropertyConverter<Legals.Type?, String?> {
        override fun convertToEntityProperty(value: String?): Legals.Type =
            Legals.Type.fromLabel(value)

        override fun convertToDatabaseValue(value: Legals.Type?): String =
            value?.label ?: Legals.Type.UNKNOWN.label
    }

    class ContextConverter : PropertyConverter<Legals.Context?, Int?> {
        /**
         * Checks each Context constant for a matching value; a null or an integer that matches
         * none of them gives UNKNOWN.
         */
        override fun convertToEntityProperty(value: Int?): Legals.Context {
            for (context in Legals.Context.values()) {
                if (value != null && value == context.value) {
                    return context
                }
            }
            return Legals.Context.UNKNOWN
        }

        override fun convertToDatabaseValue(value: Legals.Context?) =
            value?.value ?: Legals.Context.UNKNOWN.value
    }
}
