/*
 * Persists legal texts with ObjectBox. The two nested converters turn the model's Type enum into a
 * string column and its Context enum into an integer column. ObjectBox calls
 * convertToDatabaseValue when it writes an entity and convertToEntityProperty when it reads one
 * back.
 */
package de.ralmetra.app.android.business.persistence.legals

import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter

@Entity
data class Legals(
    @Id
    var id: Long = 0,
    var legalId: Long = 0,
    @Convert(
        converter = TypeConverter::class,
        dbType = String::class
    )
    var type: de.ralmetra.app.android.models.legals.Legals.Type = de.ralmetra.app.android.models.legals.Legals.Type.UNKNOWN,

    @Convert(
            converter = ContextConverter::class,
            dbType = Int::class
    )
    var context: de.ralmetra.app.android.models.legals.Legals.Context = de.ralmetra.app.android.models.legals.Legals.Context.UNKNOWN,

    var headline: String = "",
    var description: String = ""
) {

    class TypeConverter : PropertyConverter<de.ralmetra.app.android.models.legals.Legals.Type, String> {
        override fun convertToEntityProperty(databaseValue: String?): de.ralmetra.app.android.models.legals.Legals.Type {
            // Turning the stored string back into a Type, including a null column value, is left
            // entirely to Type.fromValue.
            return de.ralmetra.app.android.models.legals.Legals.Type.fromValue(databaseValue)
        }

        override fun convertToDatabaseValue(entityProperty: de.ralmetra.app.android.models.legals.Legals.Type?): String {
            // A null Type is written as UNKNOWN's value, so this column is never written as null.
            return entityProperty?.value ?: de.ralmetra.app.android.models.legals.Legals.Type.UNKNOWN.value
        }
    }

    class ContextConverter : PropertyConverter<de.ralmetra.app.android.models.legals.Legals.Context, Int> {
        override fun convertToEntityProperty(databaseValue: Int?): de.ralmetra.app.android.models.legals.Legals.Context {
            // Scans every Context constant in declaration order and returns the first one whose
            // value equals the stored integer.
            de.ralmetra.app.android.models.legals.Legals.Context.values().forEach {
                // A null column value matches no constant, so it goes on to the UNKNOWN fallback.
                if (databaseValue != null && databaseValue == it.value) {
                    return it
                }
            }
            // Reached for null or for any integer that no constant carries, for example a stored 7
            // when no Context has value 7.
            return  de.ralmetra.app.android.models.legals.Legals.Context.UNKNOWN
        }

        override fun convertToDatabaseValue(entityProperty: de.ralmetra.app.android.models.legals.Legals.Context?): Int {
            // This is the write-side counterpart of the lookup above: a null Context is stored as
            // UNKNOWN's integer.
            return entityProperty?.value ?: de.ralmetra.app.android.models.legals.Legals.Context.UNKNOWN.value
        }
    }
}
