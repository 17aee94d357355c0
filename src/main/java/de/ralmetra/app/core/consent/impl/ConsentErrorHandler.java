package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.errors.UsercentricsError;

import de.ralmetra.app.android.ui.home.HomeActionFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;

/**
 * Error callback for the consent check, shared by two check paths.
 */
public final class ConsentErrorHandler implements Function1 {
    // Selects which of the merged error callbacks this instance runs.
    public final int variant;
    public final UsercentricsConsentController controller;
    public final HomeActionFunction callback;

    public ConsentErrorHandler(UsercentricsConsentController usercentricsConsentController, HomeActionFunction homeActionFunction, int i) {
        this.variant = i;
        this.controller = usercentricsConsentController;
        this.callback = homeActionFunction;
    }

    @Override
    public final Object invoke(Object o) {
        // A non-UsercentricsError argument fails here with ClassCastException.
        UsercentricsError p0 = (UsercentricsError) o;
        // Variant 0 runs the check$2$1 block. Every other value, not only 1, runs the check$1$2$1
        // block.
        switch (this.variant) {
            case 0:
                // The error, the controller and the home callback all pass to the block. Its work
                // runs on the application scope, so it is not tied to the caller's lifetime.
                BuildersKt.c(this.controller.applicationScope, this.controller.exceptionHandler, null, new UsercentricsConsentController$check$2$1(p0, this.controller, this.callback, null), 2);
                break;
            default:
                BuildersKt.c(this.controller.applicationScope, this.controller.exceptionHandler, null, new UsercentricsConsentController$check$1$2$1(p0, this.controller, this.callback, null), 2);
                break;
        }
        return Unit.INSTANCE;
    }
}
