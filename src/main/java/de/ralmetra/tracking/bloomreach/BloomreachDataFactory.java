/*
 * Supplies a fresh BloomreachData, built with a null argument, on each invoke.
 */
package de.ralmetra.tracking.bloomreach;

import kotlin.jvm.functions.Function0;

public final class BloomreachDataFactory implements Function0 {
  @Override
  public final Object invoke() {
    return new BloomreachData(null);
  }
}
