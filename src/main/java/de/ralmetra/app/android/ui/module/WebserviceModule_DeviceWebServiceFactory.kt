/*
 * Dagger Factory creating DeviceWebService via WebServiceFactory on the DEFAULT client.
 */
package de.ralmetra.app.android.ui.module

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

import de.ralmetra.app.android.business.web.WebServiceFactory
import de.ralmetra.app.android.business.web.WebServiceFactory.Client
import de.ralmetra.app.android.web.device.DeviceWebService

import java.util.Objects

import javax.inject.Provider

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_DeviceWebServiceFactory(
        private val factoryProvider: Provider<WebServiceFactory>) : Factory<DeviceWebService> {

    override fun get(): DeviceWebService = Objects.requireNonNull(factoryProvider
            .get().createService(
                    DeviceWebService::class.java,
                    Client.DEFAULT),
            "Cannot return null from a non-@Nullable @Provides method")

}
