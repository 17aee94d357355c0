/*
 * Room queries for the user_data and qr_code_data tables. Inserts replace any row with the same
 * primary key, the clear queries empty a table, and every call suspends.
 */
package de.melvafen.melvafen_android_sdk.base.data.auth

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData

@Dao
interface AuthDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserData(userData: MelvafenUser)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQRCodeData(qrCodeData: QRCodeData)

    @Query(value = "DELETE FROM user_data")
    suspend fun clearUserData()

    @Query(value = "DELETE FROM qr_code_data")
    suspend fun clearQRCodeData()

    /**
     * LIMIT 1 returns at most one row, and null when the table is empty.
     */
    @Query(value = "SELECT * FROM user_data LIMIT 1")
    suspend fun getUserData(): MelvafenUser?

    @Query(value = "SELECT * FROM qr_code_data LIMIT 1")
    suspend fun getQRData(): QRCodeData?
}
