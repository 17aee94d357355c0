/*
 * Pairs stores with their opening days, either as a one-off list built from the first emission of
 * each store's day query, or as a Flow that follows one store and switches to the newest store
 * row's day stream on every change.
 */
@file:JvmName("StoreDaoKt")

package de.ralmetra.app.persistence.dao

import de.ralmetra.app.persistence.model.StoreEntity
import de.ralmetra.app.persistence.model.StoreWithOpeningDays
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Runs one day query per store, one after another, so the cost grows with the number of stores.
 */
suspend fun StoreDao.findAllWithOpeningDays(): List<StoreWithOpeningDays> =
    findAll().map { store ->
        watchOpeningDaysFor(store).first()
    }


// Emits null while the store does not exist.
fun StoreDao.watchWithOpeningDays(storeId: Long): Flow<StoreWithOpeningDays?> =
    watchStore(storeId).flatMapLatest { store ->
        store?.let {
            watchOpeningDaysFor(it)
        } ?: flowOf(null)
    }

/**
 * Pairs the given store snapshot with each new day list; the store row itself is not re-read here.
 */
private fun StoreDao.watchOpeningDaysFor(store: StoreEntity): Flow<StoreWithOpeningDays> =
    watchOpeningDays(store.id).map { days ->
        StoreWithOpeningDays(store, days)
    }
