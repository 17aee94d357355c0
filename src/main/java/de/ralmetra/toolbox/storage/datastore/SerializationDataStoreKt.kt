package de.ralmetra.toolbox.storage.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStore
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KType
import kotlinx.coroutines.CoroutineScope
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
