package de.ralmetra.toolbox.storage.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

/**
 * Takes a function returning a type [T].
 */
fun <T> serializationDataStore(
    type: KType,
    fileName: String,
    handler: ReplaceFileCorruptionHandler<T>,
    produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
    scope: CoroutineScope,
    format: Json,
    defaultValueProvider: () -> T,
): ReadOnlyProperty<Context, DataStore<T>> = dataStore(
    fileName = fileName,
    serializer = SerializationAdapter(type, format, defaultValueProvider),
    corruptionHandler = handler,
    produceMigrations = produceMigrations,
    scope = scope
)

/**
 * A DataStore of [T] kept as JSON in [fileName]. Without [defaultValue], a file that doesn't exist
 * yet reads as "{}" decoded, so every property of [T] has its default (or null).
 */
inline fun <reified T> serializationDataStore(
    fileName: String,
    corruptionHandler: ReplaceFileCorruptionHandler<T>,
    noinline produceMigrations: (Context) -> List<DataMigration<T>> = { emptyList() },
    scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
    json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    },
    noinline defaultValue: () -> T = { json.decodeFromString(serializer<T>(), "{}") },
): ReadOnlyProperty<Context, DataStore<T>> =
    serializationDataStore(typeOf<T>(), fileName, corruptionHandler, produceMigrations, scope, json, defaultValue)
