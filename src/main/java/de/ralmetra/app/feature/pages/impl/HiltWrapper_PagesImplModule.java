package de.ralmetra.app.feature.pages.impl;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Linked to PagesImplModule through OriginatingElement; it declares no bindings itself.
 */
@dagger.Module
@InstallIn({})
@OriginatingElement(
    topLevelClass = PagesImplModule.class
)
public final class HiltWrapper_PagesImplModule {
}
