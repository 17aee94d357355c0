package de.ralmetra.app.android.core;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<RetrofitErrorHandler>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class RetrofitErrorHandler$$InjectAdapter extends Binding<RetrofitErrorHandler> implements MembersInjector<RetrofitErrorHandler>, Provider<RetrofitErrorHandler> {
    private Binding<Context> context;

    /**
     * Creates a new binding to {@code de.ralmetra.app.android.core.RetrofitErrorHandler},
     * and inject its members into {@code de.ralmetra.app.android.core.RetrofitErrorHandler}.
     */
    public RetrofitErrorHandler$$InjectAdapter() {
        // False marks the binding as not a singleton, so each get() builds a new handler.
        super("de.ralmetra.app.android.core.RetrofitErrorHandler",
                "members/de.ralmetra.app.android.core.RetrofitErrorHandler",
                false,
                RetrofitErrorHandler.class);
    }

    /**
     * Requests this binding's dependencies from the given linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Context is the only injected field. AccountManager and AuthenticationManager are
        // resolved through Injector when a 403 arrives, so they are not linked here.
        context = (Binding<Context>) linker.requestBinding("android.content.Context", RetrofitErrorHandler.class, getClass().getClassLoader());
    }

    /**
     * Returns an instance with dependencies linked and its members injected.
     */
    @Override
    public RetrofitErrorHandler get() {
        // The constructor already calls Injector.inject(this), so context is assigned twice.
        RetrofitErrorHandler result = new RetrofitErrorHandler();
        injectMembers(result);
        return result;
    }

    /**
     * Adds this binding's member-injection dependencies to {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Context is a field dependency, so nothing is added to getBindings.
        injectMembersBindings.add(context);
    }

    /**
     * Injects the fields of the given instance.
     *
     * @param object An object with members to be injected.
     */
    @Override
    public void injectMembers(RetrofitErrorHandler object) {
        object.context = context.get();
    }
}
