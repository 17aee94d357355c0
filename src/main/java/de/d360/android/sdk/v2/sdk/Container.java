/*
 * Lazy service registry keyed by name. registerService2 stores a factory, and the first getService
 * call for that name runs it, caches the result and drops the factory, so later calls return the
 * same instance.
 */
package de.d360.android.sdk.v2.sdk;

import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;

public class Container {
    private HashMap<String, Injectable> factories;
    private HashMap<String, Object> instances;

    public Container() {
        super();
        factories = new HashMap<>();
        instances = new HashMap<>();
    }

    public Object getService(String serviceName) {
        Object result = null;
        boolean foundService = false;

        // Factories are checked first. Because each one is removed after use, it runs at most
        // once.
        if ( factories.containsKey(serviceName) ) {
            result = factories.get(serviceName).create();
            foundService = true;
            instances.put(serviceName, result);
            factories.remove(serviceName);
        }

        if ( !foundService && instances.containsKey(serviceName) ) {
            result = instances.get(serviceName);
            foundService = true;
        }


        // An unknown name is logged and yields null.
        if ( !foundService ) {
            D360Log.error("(Container#get()) Service " + serviceName + " not found by Sample SDK");
        }

        return result;
    }

    public void registerService2(String serviceName, Injectable factory) {
        // A second factory is ignored only while the first is still pending. Once the service has
        // been created, the name leaves factories, so a new factory is accepted and replaces the
        // cached instance on the next lookup.
        if ( !factories.containsKey(serviceName) ) {
            factories.put(serviceName, factory);
            D360Log.debug("(Container#registerService()) Registering service: " + serviceName);
        }
    }
}
