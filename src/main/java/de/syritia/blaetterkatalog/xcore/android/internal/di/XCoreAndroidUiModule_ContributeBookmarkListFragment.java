/*
 * Declares the subcomponent and map binding through which dagger.android injects
 * BookmarkListFragment instances.
 */
package de.syritia.blaetterkatalog.xcore.android.internal.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.syritia.blaetterkatalog.xcore.android.ui.view.page.bookmarks.BookmarkListFragment;

@dagger.Module
public abstract class XCoreAndroidUiModule_ContributeBookmarkListFragment {
  private XCoreAndroidUiModule_ContributeBookmarkListFragment() {}

  /**
   * The class key ties this builder to BookmarkListFragment. Two modules binding the same key into
   * one map make Dagger reject the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(BookmarkListFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BookmarkListFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface BookmarkListFragmentSubcomponent extends AndroidInjector<BookmarkListFragment> {
    /**
     * Builder that receives the fragment instance and builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BookmarkListFragment> {}
  }
}
