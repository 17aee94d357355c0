/*
 * Supplies the external storage directory as a Factory. On each get() it takes a Context from the
 * held provider and passes it to ArticleViewModule.provideExternalStoragePlace, caching nothing.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview.internal.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.io.File;

import javax.inject.Provider;

public final class ArticleViewModule_ProvideExternalStoragePlaceFactory implements Factory<File> {
    private final Provider<Context> contextProvider;

    public ArticleViewModule_ProvideExternalStoragePlaceFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    public static ArticleViewModule_ProvideExternalStoragePlaceFactory create(Provider<Context> provider) {
        return new ArticleViewModule_ProvideExternalStoragePlaceFactory(provider);
    }

    public static File provideInstance(Provider<Context> provider) {
        return proxyProvideExternalStoragePlace(provider.get());
    }

    /**
     * The module method returns null for a null context or an IOException. checkNotNull turns that
     * null into a NullPointerException here instead of passing it on.
     */
    public static File proxyProvideExternalStoragePlace(Context context) {
        return Preconditions.checkNotNull(ArticleViewModule.provideExternalStoragePlace(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public File get() {
        return provideInstance(this.contextProvider);
    }
}
