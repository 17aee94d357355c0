package de.ralmetra.app.android.ui.promotion;

import android.content.SharedPreferences;

import com.google.gson.Gson;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProductListFragment_MembersInjector implements MembersInjector<ProductListFragment> {
    @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListFragment.gson")
    public static void injectGson(ProductListFragment instance, Gson gson) {
        instance.gson = gson;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.ui.promotion.ProductListFragment.preferences")
    public static void injectPreferences(ProductListFragment instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }
}
