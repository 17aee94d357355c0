/*
 * Lets Room keep a CustomSection list in one text column as JSON, using the shared Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.receipt.sections.CustomSection
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class CustomSectionsTypeConverter {

    @TypeConverter
    fun toCustomSectionsJson(value: List<CustomSection>?): String {
        // Gson writes a null list as the text null, and fromCustomSectionsJson reads that text
        // back as null.
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun fromCustomSectionsJson(value: String): List<CustomSection>? {
        val listType = object : TypeToken<List<CustomSection>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType)
    }
}
