package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.UsercentricsConsentUserResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback for the consent user response when the consent UI is opened.
 */
public final class OpenConsentHandler implements Function1 {
    public final UsercentricsConsentController controller;

    public OpenConsentHandler(UsercentricsConsentController usercentricsConsentController) {
        this.controller = usercentricsConsentController;
    }

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not a UsercentricsConsentUserResponse fails here with
        // ClassCastException.
        UsercentricsConsentUserResponse it = (UsercentricsConsentUserResponse) o;
        // The work runs on the controller's application scope with the controller's exception
        // handler.
        BuildersKt.c(this.controller.applicationScope, this.controller.exceptionHandler, null, new UsercentricsConsentController$open$1$1(this.controller, it, null), 2);
        return Unit.INSTANCE;
    }
}
