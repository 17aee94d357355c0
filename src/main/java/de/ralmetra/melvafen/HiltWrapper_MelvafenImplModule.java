package de.ralmetra.melvafen;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Installs the bindings of MelvafenImplModule into the SingletonComponent.
 */
@Module(includes = MelvafenImplModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MelvafenImplModule.class
)
public final class HiltWrapper_MelvafenImplModule {
}
