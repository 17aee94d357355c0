/*
 * Dagger factory for Picasso that returns the library's shared instance from Picasso.get() on
 * every call instead of building a new one.
 */
package de.ralmetra.app.android.di

import com.squareup.picasso.Picasso
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_ProvidePicassoFactory : Factory<Picasso> {
    override fun get(): Picasso {
        return Picasso.get()
    }

    class InstanceHolder
}
