/*
 * Runs a one-time registration of this app instance with the backend as a small state machine
 * whose state is kept in shared preferences. init() must run first: it restores the saved state
 * and repairs it against whether an install id is stored. register() accepts only NOT_ATTEMPTED or
 * FAILED, moves to SPAWNING_SERVICE and starts D360RequestService with the register action.
 * onServiceStart(), expected from that service, accepts only SPAWNING_SERVICE, posts the JSON from
 * buildRegisterRequest() and ends in REGISTERED or FAILED. Every state change happens while
 * holding one reentrant lock.
 */
package de.d360.android.sdk.v2.utils;

import android.app.backup.BackupManager;
import android.content.Context;
import android.content.Intent;

import de.d360.android.sdk.v2.D360ConfigContext;
import de.d360.android.sdk.v2.backup.SdkRestoreObserver;
import de.d360.android.sdk.v2.core.D360SdkCore;
import de.d360.android.sdk.v2.infoUtils.AppInstanceInfo;
import de.d360.android.sdk.v2.infoUtils.DeviceInfo;
import de.d360.android.sdk.v2.net.D360RequestService;
import de.d360.android.sdk.v2.net.RequestUtils;
import de.d360.android.sdk.v2.parsers.CrmFirstStartResponseParser;
import de.d360.android.sdk.v2.sdk.D360Config;
import de.d360.android.sdk.v2.storage.D360SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public class CrmRegistrationService {

    /**
     * Must be reentrant because init, register and onServiceStart call setState while they already
     * hold it.
     */
    private final ReentrantLock stateLock = new ReentrantLock();

    // Current registration state of this service
    private CrmRegistrationService.State state = CrmRegistrationService.State.NOT_ATTEMPTED;

    // Is the current app start the first run?
    private boolean freshStart = true;

    /**
     * Set once by the first init() that can reach preferences; until then setState changes
     * nothing, and register and onServiceStart refuse to run.
     */
    private boolean initialized = false;

    /**
     * Persists the name before updating the field, so that init() in a later process can restore
     * it; before initialization the update is dropped with a warning.
     */
    private void setState(CrmRegistrationService.State newState) {
        stateLock.lock();
        try {
            if (initialized) {
                D360SharedPreferences.getInstance().setCrmRegistrationState(newState.name());
                this.state = newState;
                D360Log.debug("(CrmRegistrationService#setState()) new state: " + this.state.toString());
            } else {
                D360Log.warning("(CrmRegistrationService#setState()) " +
                        "no initialized - update omitted"
                );
            }
        } finally {
            stateLock.unlock();
        }
    }


    /**
     * Prepares the JSON payload with the device, app instance and person information for the
     * registration request.
     *
     * @return JSON string with the request payload, or null if it could not be built.
     */
    private String buildRegisterRequest() {
        // Stays null if any JSON step throws, and onServiceStart then posts a null payload.
        String payload = null;
        JSONObject rootJson = new JSONObject();
        JSONObject personJSON = new JSONObject();
        D360ConfigContext configContext = D360SdkCore.getConfigContext();

        String playStoreReferrer = null;

        // The stored install referrer, when present, is later added to the appInstance object as
        // installReferrer.
        if (D360SdkCore.getD360SharedPreferences2().hasPlayStoreReferrer()) {
            playStoreReferrer = D360SdkCore.getD360SharedPreferences2().getPlayStoreReferrer();
        }

        try {
            JSONObject deviceJSON = new DeviceInfo().getJsonDeviceInfo2();
            // The id from external storage only fills a gap; an id already reported by DeviceInfo
            // is kept.
            if (!deviceJSON.has("id") && D360SdkCore.getExternalStorage().hasDeviceId()) {
                deviceJSON.put("id", D360SdkCore.getExternalStorage().getDeviceId());
            }

            if (D360SdkCore.getExternalStorage().hasPersonId()) {
                personJSON.put("id", D360SdkCore.getExternalStorage().getPersonId());
            }

            JSONObject appInstanceJSON = AppInstanceInfo.getAppInstancePayload2(configContext);

            if (playStoreReferrer != null) {
                appInstanceJSON.put("installReferrer", playStoreReferrer);
            }

            rootJson.put("device", deviceJSON);
            rootJson.put("appInstance", appInstanceJSON);

            // The person object is sent only when a person id was found, so an empty object is
            // never included.
            if (personJSON.length() != 0) {
                rootJson.put("person", personJSON);
            }

            JSONObject configContextJSON = configContext.toJson();

            if (configContextJSON != null) {
                rootJson.put("configContext", configContextJSON);
            }

            // misc collects optional flags: customerAppUpdateDetected when opted out,
            // fakeFirstStart when this process retried after FAILED, and
            // registrationAfterSdkSelfResetIds after an erase; with none set, misc is left out.
            JSONObject misc = new JSONObject();

            if (D360SdkCore.getConfigContext().isOptedOut()) {
                misc.put("customerAppUpdateDetected", true);
            }

            if (!freshStart) {
                misc.put("fakeFirstStart", true);
            }

            if (D360SdkCore.unsafeEraseDone) {
                misc.put("registrationAfterSdkSelfResetIds", D360SdkCore.unsafeEraseDone);
            }

            if (misc.length() > 0) {
                rootJson.put("misc", misc);
            }

            // The payload is produced whenever at least one key ended up in the root object.
            if (rootJson.length() > 0) {
                payload = rootJson.toString();
            }

        } catch (JSONException e1) {
            D360Log.error("(CrmRegistrationService#prepareRegisterRequest()) " +
                    "Invalid JSON constructed"
            );
        }

        return payload;
    }

    /**
     * Must be executed before any usage of this service.
     */
    public void init() {
        stateLock.lock();
        try {
            D360SharedPreferences prefs = D360SharedPreferences.getInstance();
            // Runs only once and only when preferences are reachable; a second call or missing
            // preferences just logs a warning.
            if ((null != prefs) && !initialized) {
                // Set before the setState calls below, which would otherwise be dropped as
                // uninitialized.
                initialized = true;
                if (null != prefs.getCrmRegistrationState()) {
                    // Restore service state from shared preferences
                    try {
                        // valueOf throws IllegalArgumentException for a stored name that matches
                        // no constant; that case falls back to FAILED.
                        state = CrmRegistrationService.State.valueOf(prefs.getCrmRegistrationState());
                        D360Log.debug("(CrmRegistrationService#init()) " +
                                "state restored from shared preferences: " + state.toString()
                        );
                    } catch (IllegalArgumentException e) {
                        setState(CrmRegistrationService.State.FAILED);
                        D360Log.info("(CrmRegistrationService#init()) " +
                                "unknown state, correct state to failed"
                        );
                    }
                } else {
                    // Clean start
                    setState(CrmRegistrationService.State.NOT_ATTEMPTED);
                    D360Log.debug("(CrmRegistrationService#init()) " +
                            "clean start, set state to not attempted"
                    );
                }
                // A saved SPAWNING_SERVICE or SENDING means the previous process stopped
                // mid-request; FAILED lets register() try again.
                if ((CrmRegistrationService.State.SPAWNING_SERVICE == state) || (CrmRegistrationService.State.SENDING == state)) {
                    // Dirty start
                    setState(CrmRegistrationService.State.FAILED);
                    D360Log.info("(CrmRegistrationService#init()) " +
                            "dirty start? correct state to failed"
                    );
                }
                // The stored install id decides the final state: REGISTERED without it becomes
                // FAILED, and the next check turns any other state into REGISTERED when it exists.
                // Example: saved SENDING with an install id becomes FAILED here, then REGISTERED
                // below.
                if ((CrmRegistrationService.State.REGISTERED == state) && !prefs.hasInstallId()) {
                    // Not registered in proper way
                    setState(CrmRegistrationService.State.FAILED);
                    D360Log.info("(CrmRegistrationService#init()) " +
                            "no app instance, correct state to failed"
                    );
                }
                if ((CrmRegistrationService.State.REGISTERED != state) && prefs.hasInstallId()) {
                    // Not registered properly
                    setState(CrmRegistrationService.State.REGISTERED);
                    D360Log.info("(CrmRegistrationService#init()) " +
                            "have app instance, correct state to registered"
                    );
                }
            } else {
                if (initialized) {
                    D360Log.warning("(CrmRegistrationService#init()) " +
                            "double initialization"
                    );
                } else {
                    D360Log.warning("(CrmRegistrationService#init()) " +
                            "can't initialize, no access to sharedPreferences"
                    );
                }
            }
        } finally {
            stateLock.unlock();
        }
    }

    public void register(Context context) {
        boolean valid = true;
        stateLock.lock();
        try {
            if (!initialized) {
                D360Log.warning("(CrmRegistrationService#register()) " +
                        "not initialized");
                valid = false;
            }
            // A request already in flight or a finished registration blocks a new attempt; the
            // state is left unchanged.
            if ((CrmRegistrationService.State.NOT_ATTEMPTED != state) && (CrmRegistrationService.State.FAILED != state)) {
                D360Log.info("(CrmRegistrationService#register()) " +
                        "bad current state: " + state.toString());
                valid = false;
            }
            if (valid) {
                // A retry after FAILED clears freshStart, so the payload then carries
                // fakeFirstStart.
                if (CrmRegistrationService.State.FAILED == state) {
                    freshStart = false;
                }
                // The state moves before the service starts, so a second register() call in the
                // meantime is rejected by the check above.
                setState(CrmRegistrationService.State.SPAWNING_SERVICE);
                D360SdkCore.applyDefaultTimeout();

                Intent registerIntent = new Intent(context, D360RequestService.class);
                registerIntent.setAction(
                        "de.d360.android.sdk.v2.crm.register");
                context.startService(registerIntent);
            }
        } finally {
            stateLock.unlock();
        }
    }

    public boolean isRegistered() {
        return CrmRegistrationService.State.REGISTERED == state;
    }

    /**
     * The network post below runs while the lock is held, so init, register and setState calls
     * from other threads wait until the request finishes.
     */
    public void onServiceStart() {
        boolean valid = true;
        stateLock.lock();
        try {
            if (!initialized) {
                D360Log.warning("(CrmRegistrationService#onServiceStart()) " +
                        "not initialized");
                valid = false;
            }
            if (CrmRegistrationService.State.SPAWNING_SERVICE != state) {
                D360Log.info("(CrmRegistrationService#onServiceStart()) " +
                        "bad current state");
                valid = false;
            }
            if (valid) {
                setState(CrmRegistrationService.State.SENDING);
                String jsonPayload = buildRegisterRequest();
                String response = RequestUtils.post(
                        D360Config.getAppInstancesUrl(),
                        jsonPayload);
                // Without a response the state becomes FAILED and the overlay activity is ended; a
                // response that fails to parse also gives FAILED but leaves the overlay alone.
                if (null != response) {
                    D360Log.debug("(CrmRegistrationService#onServiceStart()) " +
                            "Parse response: " + response);
                    if (CrmFirstStartResponseParser.parseRestResponse2(response)) {
                        setState(CrmRegistrationService.State.REGISTERED);
                    } else {
                        setState(CrmRegistrationService.State.FAILED);
                    }
                } else {
                    setState(CrmRegistrationService.State.FAILED);
                    D360Log.warning("(CrmRegistrationService#onServiceStart()) " +
                            "No response for parsing");
                    CrmFirstStartResponseParser.terminateOverlayActivity2();
                }
            }
        } finally {
            stateLock.unlock();
        }

        // The restore request runs after the lock is released and whether or not the registration
        // ran or succeeded.
        BackupManager backupManager = new BackupManager(D360SdkCore.getApplicationContext2());
        backupManager.requestRestore(new SdkRestoreObserver());

    }

    public enum State {
        NOT_ATTEMPTED,
        SPAWNING_SERVICE,
        SENDING,
        REGISTERED,
        FAILED
    }
}
