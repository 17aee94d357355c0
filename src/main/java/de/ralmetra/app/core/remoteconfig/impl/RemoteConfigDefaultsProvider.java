package de.ralmetra.app.core.remoteconfig.impl;

import de.ralmetra.app.core.remoteconfig.RemoteConfig;

import kotlin.jvm.functions.Function0;
import kotlin.time.Instant;

import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Supplies default values for remote config, picked by variant.
 */
public final class RemoteConfigDefaultsProvider implements Function0 {
    // Selects which of the merged default-value lambdas this instance runs.
    public final int variant;

    public RemoteConfigDefaultsProvider(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            // Variant 0 gives the serializer for a list of RemoteConfig.PaymentMethod.
            case 0:
                return BuiltinSerializersKt.ListSerializer(RemoteConfig.PaymentMethod.Companion.serializer());
            // Every other variant gives a new StoredRemoteConfig from the distant past, with null
            // as its second argument.
            default:
                return new StoredRemoteConfig(Instant.Companion.getDISTANT_PAST(), null);
        }
    }
}
