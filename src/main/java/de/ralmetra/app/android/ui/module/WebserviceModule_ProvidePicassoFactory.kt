/*
 * Supplies the Picasso image loader to Dagger by returning the library's shared instance.
 */
package de.ralmetra.app.android.ui.module

import com.squareup.picasso.Picasso

import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class WebserviceModule_ProvidePicassoFactory :
        Factory<Picasso> {

    /**
     * Picasso.get() returns the library's global singleton, so each call yields that same
     * instance.
     */
    override fun get(): Picasso = Picasso.get()

    companion object {
        // The factory holds no state, so one instance from InstanceHolder, created on first
        // access, serves every caller.
        @JvmStatic
        fun create(): WebserviceModule_ProvidePicassoFactory =
                InstanceHolder.instance
    }

    private object InstanceHolder {
        internal val instance = WebserviceModule_ProvidePicassoFactory()
    }
}
