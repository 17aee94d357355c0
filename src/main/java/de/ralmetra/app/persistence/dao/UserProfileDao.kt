package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import de.ralmetra.app.persistence.model.UserProfileWithChildrenAndAddresses
import kotlinx.coroutines.flow.Flow
import de.ralmetra.app.persistence.model.UserProfileEntity

@Dao
interface UserProfileDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(user: UserProfileEntity): Long

    @Query("SELECT * FROM user_profiles")
    suspend fun getProfile(): UserProfileEntity?

    @Query("DELETE FROM user_profiles")
    suspend fun deleteProfile()

    /**
     * The stored profile with its children and addresses (rows whose user_profile_id is its id).
     */
    @Transaction
    @Query("SELECT * FROM user_profiles")
    suspend fun getUserProfileWithChildrenAndAddresses(): UserProfileWithChildrenAndAddresses?

    /**
     * Re-emits whenever the profile, its children or its addresses change; null while none is
     * stored.
     */
    @Transaction
    @Query("SELECT * FROM user_profiles")
    fun watchUserProfile(): Flow<UserProfileWithChildrenAndAddresses?>
}
