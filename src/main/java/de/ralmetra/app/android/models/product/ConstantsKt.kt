/*
 * Holds parsed Uri constants for the payment and delivery, shipping and consumer arbitration
 * information pages.
 */
package de.ralmetra.app.android.models.product

import android.net.Uri

val paymentAndDeliveryInfoUrl: Uri =
    Uri.parse("https://www.drugstore.example/zahlungs-und-lieferinformationen")
val shippingInfoUrl: Uri = Uri.parse("https://www.drugstore.example/versandinformationen")

val consumerArbitrationUrl: Uri = Uri.parse("https://www.drugstore.example/de/verbraucherschlichtung")
