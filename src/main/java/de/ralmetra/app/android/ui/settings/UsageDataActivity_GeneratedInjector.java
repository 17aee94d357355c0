package de.ralmetra.app.android.ui.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn
@OriginatingElement
public interface UsageDataActivity_GeneratedInjector {
    void inject(UsageDataActivity usageDataActivity);
}
