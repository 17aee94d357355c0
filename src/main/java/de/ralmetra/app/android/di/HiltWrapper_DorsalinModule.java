/*
 * Installs DorsalinModule into Hilt's SingletonComponent through an including module, making its
 * provisions available application-wide.
 */
package de.ralmetra.app.android.di;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@dagger.Module(
    includes = DorsalinModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = DorsalinModule.class
)
public final class HiltWrapper_DorsalinModule {}
