package de.melvafen.melvafen_android_sdk.base.extensions

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

// Converts an object into another type by serializing it to JSON and parsing it back
inline fun <I, reified O> I.convert(gson: Gson): O {
    val objectAsString = gson.toJson(this)
    // Reified O lets TypeToken capture the full generic target type at each call site.
    return gson.fromJson(objectAsString, object : TypeToken<O>() {}.type)
}

fun <T> T.serializeToMap(gson: Gson): Map<String, Any> {
    return gson.fromJson(gson.toJson(this), object : TypeToken<Map<String, Any>>() {}.type)
}
