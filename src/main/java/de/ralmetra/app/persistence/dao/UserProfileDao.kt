package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import de.ralmetra.app.persistence.model.UserProfileEntity

@Dao
interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserProfileEntity)

    @Query("SELECT * FROM user_profiles")
    suspend fun getProfile(): UserProfileEntity?

    @Query("DELETE FROM user_profiles")
    suspend fun deleteProfile()

}
