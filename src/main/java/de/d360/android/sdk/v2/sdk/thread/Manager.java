/*
 * Keeps a process-wide on or off flag for each Service kind, which other code sets and queries
 * through the singleton returned by getInstance.
 */
package de.d360.android.sdk.v2.sdk.thread;

import de.d360.android.sdk.v2.utils.D360Log;

import java.util.HashMap;

/**
 * Process-wide on/off flags per Service. Reads and writes are synchronized on the singleton.
 */
public class Manager {

    /**
     * Static, so the flags belong to the class; the synchronized methods lock the instance, which
     * is the same object on every getInstance call.
     */
    private static HashMap<Service, Boolean> serviceStates = new HashMap<Service, Boolean>();

    private static class InstanceHolder {

        public static final Manager instance = new Manager();
    }

    public static Manager getInstance() {
        return InstanceHolder.instance;
    }

    Manager() {}

    public enum Service {
        REQUEST,
        GCM_REGISTRATION
    }

    public void activateService(Service service) {
        setServiceState(service, true);
    }

    public synchronized boolean isServiceActive(Service service) {
        Boolean state = serviceStates.get(service);
        // A service that was never activated or deactivated has no entry and reads as inactive.
        return state != null ? state : false;
    }

    public void deactivateService(Service service) {
        setServiceState(service, false);
    }

    private synchronized void setServiceState(Service service, boolean isActive) {
        D360Log.info("(Manager#setServiceState()) new state: [" + service + "] = " + isActive);
        serviceStates.put(service, isActive);
    }

}
