/*
 * Turns a UsercentricsError callback into a coroutine launched on the controller's
 * applicationScope, with the controller's exceptionHandler added to its context. invoke returns
 * Unit at once without waiting for the launched work. The chosen failure handler then runs with
 * the error, the controller and the captured callback.
 */
package de.ralmetra.app.core.consent.impl;

import com.usercentrics.sdk.errors.UsercentricsError;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConsentErrorHandler implements Function1<UsercentricsError, Unit> {
    // Selects which of the merged error callbacks this instance runs.
    public final int variant;
    public final UsercentricsConsentController controller;
    public final Function0<?> callback;

    public ConsentErrorHandler(UsercentricsConsentController usercentricsConsentController, Function0<?> homeActionFunction, int variant) {
        this.variant = variant;
        this.controller = usercentricsConsentController;
        this.callback = homeActionFunction;
    }

    @Override
    public final Unit invoke(UsercentricsError error) {
        // Variant 0 runs IsReadyFailureHandler. Every other value, not only 1, runs
        // RestoreFailureHandler.
        switch (this.variant) {
            case 0:
                // Each error gets a new IsReadyFailureHandler built inside the coroutine, so no
                // handler state carries over from one error to the next.
                BuildersKt.launch(this.controller.applicationScope, this.controller.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new IsReadyFailureHandler(error, this.controller, this.callback).invoke(continuation));
                break;
            default:
                BuildersKt.launch(this.controller.applicationScope, this.controller.exceptionHandler, CoroutineStart.DEFAULT, (scope, continuation) -> new RestoreFailureHandler(error, this.controller, this.callback).invoke(continuation));
                break;
        }
        return Unit.INSTANCE;
    }
}
