/*
 * Hands each Usercentrics consent response to a new SecondLayerResponseHandler, which runs as a
 * coroutine launched on the controller's applicationScope with its exceptionHandler. invoke
 * returns Unit without waiting. Unlike the other consent handlers, this one captures no callback
 * and no flag.
 */
package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.UsercentricsConsentUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OpenConsentHandler implements Function1<UsercentricsConsentUserResponse, Unit> {
    public final UsercentricsConsentController controller;

    public OpenConsentHandler(UsercentricsConsentController usercentricsConsentController) {
        this.controller = usercentricsConsentController;
    }

    @Override
    public final Unit invoke(UsercentricsConsentUserResponse response) {
        BuildersKt.launch(this.controller.applicationScope, this.controller.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new SecondLayerResponseHandler(this.controller, response).invoke(continuation));
        return Unit.INSTANCE;
    }
}
