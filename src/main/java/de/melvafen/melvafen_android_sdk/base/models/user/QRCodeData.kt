/*
 * Room table of QR code actions per user, which Gson can serialize into a JSON string.
 */
package de.melvafen.melvafen_android_sdk.base.models.user

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.Gson

@Entity
data class QRCodeData(
	@PrimaryKey
	val userId: String,
	val actions: List<String?>
) {

	fun toJson(): String {
		return Gson().toJson(this)
	}

}
