/*
 * Wraps one Function0 so that invoking this object runs it and returns Unit; both switch branches
 * call the same action, so the value of a makes no difference to the outcome.
 */
package androidx.work.impl.constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    // Selects which of the merged lambdas this instance stands for.
    public final int a;
    public final Function0 b;

    public c(int type, Function0 action) {
        this.a = type;
        this.b = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                this.b.invoke();
                break;
            default:
                this.b.invoke();
                break;
        }
        return Unit.INSTANCE;
    }
}
