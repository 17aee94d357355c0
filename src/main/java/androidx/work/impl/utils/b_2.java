/*
 * Runnable that looks up a list of ids by the string c through the database's g() accessor and
 * passes each id, together with the WorkManagerImpl, to CancelWorkRunnable.a on the calling
 * thread; type 0 takes the list from h(c), any other type from l(c).
 */
package androidx.work.impl.utils;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

public final class b_2 implements Runnable {
    // Selects which of the merged lambdas this instance stands for.
    public final int a;
    public final WorkDatabase b;
    public final String c;
    public final WorkManagerImpl d;

    public b_2(WorkDatabase workDatabase, String str, WorkManagerImpl workManagerImpl, int type) {
        this.a = type;
        this.b = workDatabase;
        this.c = str;
        this.d = workManagerImpl;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.a) {
            case 0:
                // An empty list makes run do nothing; the cast is unchecked, so a non-String
                // element fails with ClassCastException in the loop.
                for (String id : (List<String>) this.b.g().h(this.c)) {
                    CancelWorkRunnable.a(this.d, id);
                }
                break;
            default:
                for (String id : (List<String>) this.b.g().l(this.c)) {
                    CancelWorkRunnable.a(this.d, id);
                }
                break;
        }
    }
}
