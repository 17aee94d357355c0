/*
 * Caches the signed-in user's data and QR code data through AuthDao, running each database call on
 * the IO dispatcher. Each update clears the table before inserting, so at most one user row and
 * one QR row remain even when the primary key changes. getInstance keeps the first AuthDao it
 * receives and ignores later arguments.
 */
package de.melvafen.melvafen_android_sdk.base.data.auth

import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Cache of the signed-in user's data and QR code data; every update replaces the stored row.
 */
internal class AuthRepository private constructor(
    private val authDao: AuthDao
) {
    private val dbDispatcher = Dispatchers.IO

    suspend fun getUserData(): MelvafenUser? = withContext(dbDispatcher) { authDao.getUserData() }

    /**
     * Clear and insert are two separate calls outside a transaction, so a read between them can
     * find no row.
     */
    suspend fun updateUserData(userData: MelvafenUser) = withContext(dbDispatcher) {
        authDao.clearUserData()
        authDao.insertUserData(userData)
    }

    suspend fun getQRCodeData(): QRCodeData? = withContext(dbDispatcher) { authDao.getQRData() }

    suspend fun updateQRCodeData(qrCodeData: QRCodeData) = withContext(dbDispatcher) {
        authDao.clearQRCodeData()
        authDao.insertQRCodeData(qrCodeData)
    }

    /**
     * Called on logout from non-suspending code, so the rows are removed in the background.
     */
    fun clearUserData() {
        // Returns at once, before the rows are gone. The scope is not kept, so the work cannot be
        // cancelled and failures do not reach the caller.
        CoroutineScope(dbDispatcher).launch {
            authDao.clearUserData()
            authDao.clearQRCodeData()
        }
    }

    companion object {

        @Volatile
        private var instance: AuthRepository? = null

        fun getInstance(authDao: AuthDao): AuthRepository {
            return instance ?: synchronized(this) {
                instance ?: AuthRepository(authDao).also { instance = it }
            }
        }
    }
}
