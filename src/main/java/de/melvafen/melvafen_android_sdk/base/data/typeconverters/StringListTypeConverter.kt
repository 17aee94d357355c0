/*
 * Room converter that stores a String list as JSON array text, using a default Gson made on each
 * call rather than GsonProvider.mainGsonInstance.
 */
package de.melvafen.melvafen_android_sdk.base.data.typeconverters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListTypeConverter {
    @TypeConverter
    fun jsonToStrings(value: String) : List<String> {
        val listType = object : TypeToken<List<String>>() {}.type
        return Gson().fromJson(value, listType) as List<String>
    }

    @TypeConverter
    fun stringsToJson(value: List<String>?) : String {
        return Gson().toJson(value)
    }
}
