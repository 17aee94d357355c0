/*
 * Lets Room keep one NotificationConfiguration in a text column as JSON through the shared Gson
 * instance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.models.notification.NotificationConfiguration
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

internal class NotificationConfigTypeConverter {

    @TypeConverter
    fun toJson(value: NotificationConfiguration?): String {
        return GsonProvider.mainGsonInstance.toJson(value)
    }

    @TypeConverter
    fun fromConfigJson(value: String): NotificationConfiguration? {
        // The token names a single object, not a list. Gson writes a null config as the text null
        // and reads that text back as null.
        val type = object : TypeToken<NotificationConfiguration?>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, type)
    }
}
