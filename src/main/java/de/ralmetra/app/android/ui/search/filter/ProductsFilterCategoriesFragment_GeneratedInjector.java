package de.ralmetra.app.android.ui.search.filter;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ProductsFilterCategoriesFragment_GeneratedInjector {
}
