/*
 * Runs in two stages chosen by kind: kind 0 re-posts the same context as kind 1 onto a fresh
 * background pool, and any other kind writes the app's profile through
 * ProfileInstaller.writeProfile, reporting to ProfileInstaller.a.
 */
package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class d implements Runnable {
    public final Context b;
    public final int a;

    public d(int i, Context context) {
        this.a = i;
        this.b = context;
    }

    @Override
    public final void run() {
        switch (this.a) {
            // With zero core threads and zero keep-alive, the pool's single worker exits once the
            // queue is empty, so no thread lingers after the write.
            case 0:
                // Moves the work onto a single background thread.
                new ThreadPoolExecutor(0, 1, 0 ,TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new d(1, this.b));
                return;
            default:
                androidx.arch.core.executor.a_2 executor = new androidx.arch.core.executor.a_2(1);
                ProfileInstaller.DiagnosticsCallback diagnosticsCallback = ProfileInstaller.a;
                ProfileInstaller.writeProfile(this.b, executor, diagnosticsCallback, false);
                return;
        }
    }
}
