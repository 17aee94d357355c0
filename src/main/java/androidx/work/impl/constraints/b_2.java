/*
 * Runs as a callback on a ConstraintsState: it first calls j(null) on the held Job, treated as a
 * JobSupport, then passes the same state to h on the producer scope, and returns Unit.
 */
package androidx.work.impl.constraints;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.channels.ProducerScope;

public final class b_2 implements Function1 {

    public final Job a;

    public final ProducerScope b;

    public b_2(Job job, ProducerScope producerScope) {
        this.a = job;
        this.b = producerScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ConstraintsState constraintsState = (ConstraintsState) obj;
        ((JobSupport) this.a).j(null);
        this.b.h(constraintsState);
        return Unit.INSTANCE;
    }
}
