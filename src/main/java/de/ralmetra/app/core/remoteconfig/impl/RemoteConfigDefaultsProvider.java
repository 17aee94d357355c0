package de.ralmetra.app.core.remoteconfig.impl;

import de.ralmetra.app.core.remoteconfig.RemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import kotlin.time.Instant;

import kotlinx.serialization.internal.ArrayListSerializer;

/**
 * Supplies default values for remote config, picked by variant.
 */
public final class RemoteConfigDefaultsProvider implements Function0 {
    // Selects which of the merged default-value lambdas this instance runs.
    public final int variant;

    public RemoteConfigDefaultsProvider(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 gives the serializer for a list of RemoteConfig.PaymentMethod.
            case 0:
                FirebaseCartPaymentMethods.Companion companion = FirebaseCartPaymentMethods.Companion;
                return new ArrayListSerializer(RemoteConfig.PaymentMethod.$serializer.INSTANCE);
            // Every other variant gives a new StoredRemoteConfig built from Instant.Companion.c(),
            // with null as its second argument.
            default:
                KProperty[] kPropertyArr = RsmRemoteConfigRepositoryKt.properties;
                StoredRemoteConfig.Companion.getClass();
                Instant defaultInstant = Instant.c;
                Instant instant = Instant.Companion.c();
                return new StoredRemoteConfig(instant, null);
        }
    }
}
