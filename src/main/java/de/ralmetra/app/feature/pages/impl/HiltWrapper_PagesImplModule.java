package de.ralmetra.app.feature.pages.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt's wrapper of the internal PagesImplModule: installs it, through includes, into the
 * SingletonComponent; it declares no bindings itself.
 */
@dagger.Module(includes = PagesImplModule.class)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = PagesImplModule.class
)
public final class HiltWrapper_PagesImplModule {
}
