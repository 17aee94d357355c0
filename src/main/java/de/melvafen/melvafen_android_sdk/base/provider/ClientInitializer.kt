/*
 * Builds the ReceiptService as a Retrofit proxy created from a web service configured with the
 * shared main Gson instance.
 */
package de.melvafen.melvafen_android_sdk.base.provider

import de.melvafen.melvafen_android_sdk.base.provider.serialization.GsonProvider
import de.melvafen.melvafen_android_sdk.base.services.ReceiptService
import de.melvafen.melvafen_android_sdk.base.services.RetrofitClient

/**
 * As a function object, it can be passed wherever a () -> ReceiptService factory is expected.
 */
internal object ClientInitializer : () -> ReceiptService {
    override fun invoke(): ReceiptService {
        return RetrofitClient.webServiceWithCustomGson(
            GsonProvider.mainGsonInstance
        ).create(ReceiptService::class.java)
    }
}
