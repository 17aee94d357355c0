package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlin.time.Clock;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DateTimeModule_ProvidesClockFactory implements Factory<Clock> {

    public static final class InstanceHolder {}

    @Override
    public final Object get() {
        // Binds Clock to the system clock object, so injected time follows the device clock. Every
        // call returns that same object.
        return Clock.System.INSTANCE;
    }
}
