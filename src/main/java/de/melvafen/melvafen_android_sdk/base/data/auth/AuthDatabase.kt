/*
 * Declares the Room database for the MelvafenUser and QRCodeData entities at schema version 1,
 * with StringListTypeConverter for their fields. It hands out one shared instance. getInstance
 * reads a volatile field without a lock and checks it again inside synchronized, so concurrent
 * first calls build only one database.
 */
package de.melvafen.melvafen_android_sdk.base.data.auth

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import de.melvafen.melvafen_android_sdk.base.config.internal.DatabaseConfig
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.StringListTypeConverter
import de.melvafen.melvafen_android_sdk.base.models.user.MelvafenUser
import de.melvafen.melvafen_android_sdk.base.models.user.QRCodeData

@Database(
    entities = [
        MelvafenUser::class,
        QRCodeData::class
    ],
    version = 1
)
@TypeConverters(value = [StringListTypeConverter::class])
abstract class AuthDatabase : RoomDatabase() {

    abstract fun authDao(): AuthDao

    companion object {
        @Volatile
        private var instance: AuthDatabase? = null

        /**
         * Only the first call's context is used to build the database. Later contexts are ignored.
         */
        fun getInstance(context: Context): AuthDatabase {
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): AuthDatabase {
            // fallbackToDestructiveMigration makes a schema version change with no migration drop
            // and recreate the tables, losing the cached rows.
            return Room.databaseBuilder(
                context,
                AuthDatabase::class.java, DatabaseConfig.AUTH_DATABASE
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
