package de.ralmetra.app.feature.pages.ui;


import kotlin.jvm.functions.Function0;

/**
 * Supplies the default values of the page composition locals: the no-op action target handler
 * for kind 0, a new no-op page tracking behavior for any other kind.
 */
public final class DefaultLocalsProvider implements Function0 {
    public final int kind;

    public DefaultLocalsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Object local = ActionTargetHandlerKt.getLocalActionTargetHandler();
                    return NoopActionTargetHandler.INSTANCE;
                }
            // Any kind other than 0, negative values included, lands here.
            default:
                {
                    Object local = PageTrackingBehaviorKt.getLocalPageTrackingBehavior();
                    // A new instance on every call, unlike the shared singleton returned for kind
                    // 0.
                    return new NoOpPageTrackingBehavior();
                }
        }
    }
}
