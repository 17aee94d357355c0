/*
 * Request manager that makes Glide hand out GlideRequest builders and keep its default options as
 * GlideOptions. e builds each GlideRequest. g and k cast what the superclass builds. o, p and q
 * start from k() before setting their model, so they depend on k returning a GlideRequest.
 */
package de.ralmetra.app.android.ui.view;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class GlideRequests extends RequestManager
{
    public GlideRequests(@NonNull final Glide glide, @NonNull final Lifecycle lifecycle, @NonNull final RequestManagerTreeNode requestManagerTreeNode, @NonNull final Context context )
    {
        super( glide, lifecycle, requestManagerTreeNode, context );
    }

    @Override
    protected void r( @NonNull final RequestOptions toSet )
    {
        // Plain RequestOptions are folded into a new GlideOptions through applyOptions before
        // reaching the superclass; an argument that is already a GlideOptions is passed on
        // unchanged.
        super.r( ! ( toSet instanceof GlideOptions ) ? new GlideOptions().applyOptions( toSet ) : toSet );
    }

    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> e( @NonNull final Class<ResourceType> resourceClass )
    {
        // Passes this manager as the request manager, so each builder created here is tied to it.
        return new GlideRequest<>( a, this, resourceClass, b );
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder g()
    {
        return (GlideRequest) super.g();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder k()
    {
        return (GlideRequest) super.k();
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder o( @Nullable final Uri uri )
    {
        return (GlideRequest) k().q0( uri );
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder p( @Nullable final String string )
    {
        return (GlideRequest) k().t0( string );
    }

    @NonNull
    @CheckResult
    @Override
    public RequestBuilder q( @Nullable final byte[] model )
    {
        return (GlideRequest) k().u0( model );
    }
}
