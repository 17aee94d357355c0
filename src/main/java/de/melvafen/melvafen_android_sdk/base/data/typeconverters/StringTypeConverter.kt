/*
 * Room converter that stores a String list as JSON array text through the shared GsonProvider
 * instance, and jsonToStrings parses it back.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider

class StringTypeConverter {
    @TypeConverter
    fun jsonToStrings(value: String) : List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return GsonProvider.mainGsonInstance.fromJson(value, listType) as List<String>
    }

    @TypeConverter
    fun stringsToJson(value: List<String>?) : String {
        // A null list is written as the JSON literal null.
        return GsonProvider.mainGsonInstance.toJson(value)
    }
}
