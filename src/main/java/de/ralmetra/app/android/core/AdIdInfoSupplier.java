/*
 * Supplies the device's advertising ID info as a no-argument function.
 */
package de.ralmetra.app.android.core;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function0;

public interface AdIdInfoSupplier extends Function0<AdvertisingIdClient.Info>{
}
