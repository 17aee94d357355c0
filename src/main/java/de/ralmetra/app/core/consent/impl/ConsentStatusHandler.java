package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.UsercentricsConsentUserResponse;

import de.ralmetra.app.android.ui.home.HomeActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Callback that passes a consent user response on to handleStatus. It carries the enabled flag
 * that was set when the callback was built.
 */
public final class ConsentStatusHandler implements Function1 {
    public final UsercentricsConsentController controller;
    public final boolean enabled;
    public final HomeActionFunction callback;

    /**
     * The enabled flag is fixed at construction. Later changes in the caller do not reach
     * responses handled by this instance.
     */
    public ConsentStatusHandler(UsercentricsConsentController usercentricsConsentController, boolean z, HomeActionFunction homeActionFunction) {
        this.controller = usercentricsConsentController;
        this.enabled = z;
        this.callback = homeActionFunction;
    }

    @Override
    public final Object invoke(Object o) {
        UsercentricsConsentUserResponse p0 = (UsercentricsConsentUserResponse) o;
        // The controller's exception handler covers failures inside the handleStatus block.
        BuildersKt.c(this.controller.applicationScope, this.controller.exceptionHandler, null, new UsercentricsConsentController$handleStatus$1$1(this.controller, p0, this.enabled, this.callback, null), 2);
        return Unit.INSTANCE;
    }
}
