package de.ralmetra.tracking.bloomreach;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

/**
 * Each invocation returns a new BloomreachData built with a null argument.
 */
public final class BloomreachDataFactory implements Function0 {
  @Override
  public final Object invoke() {
    KProperty[] properties = AndroidBloomreachStoreKt.properties;
    return new BloomreachData(null);
  }
}
