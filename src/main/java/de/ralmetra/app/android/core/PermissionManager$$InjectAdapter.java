package de.ralmetra.app.android.core;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.webservices.PermissionWebService;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<PermissionManager>} implementation which satisfies
 * Dagger's infrastructure requirements.
 */
public final class PermissionManager$$InjectAdapter extends Binding<PermissionManager> implements MembersInjector<PermissionManager>, Provider<PermissionManager> {
    private Binding<AccountManager> accountManager;
    private Binding<PermissionWebService> permissionWebService;
    private Binding<Context> context;
    private Binding<NetworkMonitor> networkMonitor;

    /**
     * Creates a new binding to {@code de.ralmetra.app.android.core.PermissionManager},
     * and inject its members into {@code de.ralmetra.app.android.core.PermissionManager}.
     */
    public PermissionManager$$InjectAdapter() {
        // The "members/" key serves field injection into an existing instance. False marks the
        // binding as not a singleton, so every get() builds a new PermissionManager.
        super("de.ralmetra.app.android.core.PermissionManager",
                "members/de.ralmetra.app.android.core.PermissionManager",
                false,
                PermissionManager.class);
    }

    /**
     * Requests this binding's dependencies from the given linker.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void attach(Linker linker) {
        // Each key must match a binding some module provides, or linking fails.
        // PermissionManager.class is named as the class that requires it.
        accountManager = (Binding<AccountManager>) linker.requestBinding("de.ralmetra.app.android.account.AccountManager", PermissionManager.class, getClass().getClassLoader());
        permissionWebService = (Binding<PermissionWebService>) linker.requestBinding("de.ralmetra.app.android.webservices.PermissionWebService", PermissionManager.class, getClass().getClassLoader());
        context = (Binding<Context>) linker.requestBinding("android.content.Context", PermissionManager.class, getClass().getClassLoader());
        networkMonitor = (Binding<NetworkMonitor>) linker.requestBinding("de.ralmetra.app.android.core.NetworkMonitor", PermissionManager.class, getClass().getClassLoader());
    }

    /**
     * Returns an instance with dependencies linked and its members injected.
     */
    @Override
    public PermissionManager get() {
        // The constructor already calls Injector.inject(this), so the fields are assigned there
        // and then assigned again by injectMembers.
        PermissionManager result = new PermissionManager();
        injectMembers(result);
        return result;
    }

    /**
     * Adds this binding's member-injection dependencies to {@code injectMembersBindings}.
     */
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // All four dependencies are fields, not constructor parameters, so nothing is added to
        // getBindings.
        injectMembersBindings.add(accountManager);
        injectMembersBindings.add(permissionWebService);
        injectMembersBindings.add(context);
        injectMembersBindings.add(networkMonitor);
    }

    /**
     * Injects the fields of the given instance.
     *
     * @param object An object with members to be injected.
     */
    @Override
    public void injectMembers(PermissionManager object) {
        // Whether each get() returns a shared or a fresh instance depends on how that binding is
        // scoped.
        object.accountManager = accountManager.get();
        object.permissionWebService = permissionWebService.get();
        object.context = context.get();
        object.networkMonitor = networkMonitor.get();
    }
}
