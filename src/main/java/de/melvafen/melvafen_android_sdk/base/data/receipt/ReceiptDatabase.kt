/*
 * Declares the Room database that holds the single CachedReceipt entity at schema version 16. It
 * registers the type converters that turn the receipt's structured fields into column values.
 * getInstance hands out one shared instance per process, and callers reach the table through
 * receiptDao.
 */
package de.melvafen.melvafen_android_sdk.base.data.receipt

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import de.melvafen.melvafen_android_sdk.base.data.typeconverters.BillLineTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.CustomSectionsTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.DiscountTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.OffsetDateTimeTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.PaymentInformationTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.ReceiptReferencesTypeConverter
import de.melvafen.melvafen_android_sdk.base.data.typeconverters.TransactionPaymentCardTypeConverter
import de.melvafen.melvafen_android_sdk.base.models.receipt.receipt.CachedReceipt

@Database(
    entities = [
        CachedReceipt::class
    ],
    version = 16
)
@TypeConverters(value = [
    OffsetDateTimeTypeConverter::class,
    PaymentInformationTypeConverter::class,
    BillLineTypeConverter::class,
    DiscountTypeConverter::class,
    CustomSectionsTypeConverter::class,
    TransactionPaymentCardTypeConverter::class,
    ReceiptReferencesTypeConverter::class
])
abstract class ReceiptDatabase(): RoomDatabase() {

    abstract fun receiptDao(): ReceiptDao

    companion object {
        @Volatile
        private var instance: ReceiptDatabase? = null

        fun getInstance(context: Context): ReceiptDatabase {
            // Double-checked locking: the unlocked read keeps repeat calls cheap. The second check
            // inside the lock stops two threads that both saw null from each building a database.
            return instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(context: Context): ReceiptDatabase {
            return Room.databaseBuilder(
                context,
                ReceiptDatabase::class.java, "receipt_db"
            )
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
