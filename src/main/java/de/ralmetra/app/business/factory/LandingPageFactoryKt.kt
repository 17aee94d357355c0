/*
 * Converts a landing page image DTO into the app model and returns null instead of throwing if
 * construction fails. A blur hash that is blank or shorter than six characters is dropped.
 */
@file:JvmName("LandingPageFactoryKt")

package de.ralmetra.app.business.factory

import de.ralmetra.app.android.models.landingpage.LandingPageImage
import de.ralmetra.app.web.landingpage.model.ImageDto

fun ImageDto.toLandingPageImage(): LandingPageImage? =
    try {
        LandingPageImage(
            altText = altText,
            imageUrl = imageUrl,
            width = width,
            height = height,
            blurHash = blurHash?.takeIf { it.length >= 6 && it.isNotBlank() },
        )
    } catch (e: Exception) {
        null
    }
