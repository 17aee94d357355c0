/*
 * Picks a Coil network default by the kind fixed at construction, building a new object on every
 * invoke.
 */
package de.ralmetra.app.android.provider;

import coil3.network.DeDupeConcurrentRequestStrategy;
import coil3.network.cachecontrol.CacheControlCacheStrategy;

import de.ralmetra.app.android.ui.startup.HttpImages;

import kotlin.jvm.functions.Function0;

// Supplies one of Coil's network defaults, chosen by kind.
public final class CoilDefaultsSupplier implements Function0 {
   public final int kind;

   public CoilDefaultsSupplier(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      // Kind 0 yields a network client and 1 a cache-control strategy. Any other value, such as 2
      // or -1, falls to the de-duplicating request strategy.
      switch (this.kind) {
      case 0:
         {
            return HttpImages.createNetworkClient(true);
         }
      case 1:
         {
            return new CacheControlCacheStrategy();
         }
      default:
         {
            return new DeDupeConcurrentRequestStrategy();
         }
      }
   }
}
