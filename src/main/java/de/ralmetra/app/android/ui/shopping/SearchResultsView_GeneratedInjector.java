/*
 * Hilt entry point installed in the view component, giving that component an injectMembers method
 * that fills the injected fields of SearchResultsView.
 */
package de.ralmetra.app.android.ui.shopping;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
@OriginatingElement(
    topLevelClass = SearchResultsView.class
)
public interface SearchResultsView_GeneratedInjector {
  void injectMembers(SearchResultsView searchResultsView);
}
