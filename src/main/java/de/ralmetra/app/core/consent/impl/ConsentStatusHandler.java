/*
 * Receives a Usercentrics consent response and launches a coroutine on the controller's
 * applicationScope, using the controller's exceptionHandler. The coroutine runs a new
 * ReadyStatusHandler built from the controller, the response, the enabled flag and the captured
 * callback. invoke returns Unit immediately, before that work finishes.
 */
package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.UsercentricsConsentUserResponse;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentStatusHandler implements Function1<UsercentricsConsentUserResponse, Unit> {
    public final UsercentricsConsentController controller;
    /**
     * Passed unchanged to ReadyStatusHandler. This class never reads it itself.
     */
    public final boolean enabled;
    public final Function0<?> callback;

    public ConsentStatusHandler(UsercentricsConsentController usercentricsConsentController, boolean enabled, Function0<?> homeActionFunction) {
        this.controller = usercentricsConsentController;
        this.enabled = enabled;
        this.callback = homeActionFunction;
    }

    @Override
    public final Unit invoke(UsercentricsConsentUserResponse response) {
        BuildersKt.launch(this.controller.applicationScope, this.controller.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new ReadyStatusHandler(this.controller, response, this.enabled, this.callback).invoke(continuation));
        return Unit.INSTANCE;
    }
}
