/*
 * Callable whose mode a picks the work: mode 0 returns the next job scheduler id kept in an
 * IdGenerator's WorkDatabase, limited to 0..b; any other mode returns LottieAnimationView.e
 * applied to the view in c and b.
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class c implements Callable {
    // Selects which of the merged lambdas this instance stands for.
    public final int a;
    public final Object c;
    public final int b;

    public c(int value, int type, Object owner) {
        this.a = type;
        this.c = owner;
        this.b = value;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.a) {
            case 0:
                WorkDatabase workDatabase = ((IdGenerator) this.c).a;
                Long storedId = workDatabase.c().b("next_job_scheduler_id");
                int result = 0;
                int currentId = storedId != null ? (int) storedId.longValue() : 0;
                // The counter is advanced first, wrapping Integer.MAX_VALUE to 0: stored 5 with b
                // = 100 writes 6 and returns 5.
                int nextId = currentId == Integer.MAX_VALUE ? 0 : currentId + 1;
                workDatabase.c().a(new Preference("next_job_scheduler_id", (long) nextId));
                // Out of range, e.g. stored 150, the counter resets to 1 and 0 is returned.
                if (currentId < 0 || currentId > this.b) {
                    workDatabase.c().a(new Preference("next_job_scheduler_id", 1L));
                } else {
                    result = currentId;
                }
                return Integer.valueOf(result);
            default:
                return LottieAnimationView.e((LottieAnimationView) this.c, this.b);
        }
    }
}
