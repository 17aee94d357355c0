/*
 * Builds SearchForCoupons from a CouponRepository, a SearchDataRepository and two
 * CoroutineDispatchers. The class metadata names two qualifiers, DefaultDispatcher and
 * IoDispatcher, one for each dispatcher parameter. get() resolves all four providers and passes
 * them to newInstance() in a fixed order. No object is reused between calls.
 */
package de.ralmetra.app.android.domain.search;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.business.repository.CouponRepository;
import de.ralmetra.app.business.repository.SearchDataRepository;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata({"de.ralmetra.toolbox.di.DefaultDispatcher", "de.ralmetra.toolbox.di.IoDispatcher"})
@DaggerGenerated
public final class SearchForCoupons_Factory implements Factory<SearchForCoupons> {
  private final Provider<CouponRepository> couponRepositoryProvider;

  private final Provider<SearchDataRepository> searchDataRepositoryProvider;

  // Holds the DefaultDispatcher-qualified binding. It has the same type as ioDispatcherProvider,
  // so only their positions in the constructor keep them apart.
  private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SearchForCoupons_Factory(Provider<CouponRepository> couponRepositoryProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.couponRepositoryProvider = couponRepositoryProvider;
    this.searchDataRepositoryProvider = searchDataRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SearchForCoupons get() {
    // The two dispatchers must stay in this order, default before io. Swapping them still
    // compiles, but the constructed object would then receive the IoDispatcher where it expects
    // the default one, and the reverse.
    return newInstance(couponRepositoryProvider.get(), searchDataRepositoryProvider.get(), defaultDispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static SearchForCoupons_Factory create(Provider<CouponRepository> couponRepositoryProvider, Provider<SearchDataRepository> searchDataRepositoryProvider, Provider<CoroutineDispatcher> defaultDispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SearchForCoupons_Factory(couponRepositoryProvider, searchDataRepositoryProvider, defaultDispatcherProvider, ioDispatcherProvider);
  }

  public static SearchForCoupons newInstance(CouponRepository couponRepository, SearchDataRepository searchDataRepository, CoroutineDispatcher defaultDispatcher, CoroutineDispatcher ioDispatcher) {
    return new SearchForCoupons(couponRepository, searchDataRepository, defaultDispatcher, ioDispatcher);
  }
}
