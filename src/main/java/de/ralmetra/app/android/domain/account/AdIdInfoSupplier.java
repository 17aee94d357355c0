/*
 * Zero-argument Kotlin function type that supplies an AdvertisingIdClient.Info value.
 */
package de.ralmetra.app.android.domain.account;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function0;

public interface AdIdInfoSupplier extends Function0<AdvertisingIdClient.Info> {
}
