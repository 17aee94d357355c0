/*
 * Builds the Bazaarvoice SDK from the repository's context, which has to be an Application for the
 * cast to succeed.
 */
package de.ralmetra.app.business.repository

import android.app.Application
import com.bazaarvoice.bvandroidsdk.BVSDK
import com.bazaarvoice.bvandroidsdk.BazaarEnvironment

internal fun initSdk(repository: BazaarvoiceImpl, environment: BazaarEnvironment): BVSDK =
    BVSDK
        .builder(repository.context as Application, environment)
        .build()
