/*
 * Declares a batch insert of address rows for Room to implement.
 */
package de.ralmetra.app.persistence.dao

import androidx.room.Dao
import androidx.room.Insert
import de.ralmetra.app.persistence.model.AddressEntity

@Dao
interface AddressDao {

    @Insert
    suspend fun insertAddresses(addresses: ArrayList<AddressEntity>)
}
