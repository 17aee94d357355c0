/*
 * A Dagger factory for OcmAuthorizationInterceptor, which has no dependencies. create returns one
 * shared factory, and each get constructs a fresh interceptor through newInstance.
 */
package de.ralmetra.app.web.interceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class OcmAuthorizationInterceptor_Factory implements Factory<OcmAuthorizationInterceptor> {
  @Override
  public OcmAuthorizationInterceptor get() {
    return newInstance();
  }

  public static OcmAuthorizationInterceptor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OcmAuthorizationInterceptor newInstance() {
    return new OcmAuthorizationInterceptor();
  }

  /**
   * The JVM initializes this holder class on its first access. That makes INSTANCE a single
   * factory created lazily, exactly once.
   */
  public static final class InstanceHolder {
    static final OcmAuthorizationInterceptor_Factory INSTANCE = new OcmAuthorizationInterceptor_Factory();

    private InstanceHolder() {
    }
  }
}
