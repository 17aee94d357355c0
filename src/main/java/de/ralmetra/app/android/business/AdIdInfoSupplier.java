/*
 * Defines a no-argument supplier type that returns advertising ID info.
 */
package de.ralmetra.app.android.business;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.jvm.functions.Function0;

public interface AdIdInfoSupplier extends Function0<AdvertisingIdClient.Info> {}
