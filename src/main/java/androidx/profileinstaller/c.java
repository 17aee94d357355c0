/*
 * As a frame callback, this schedules a kind-0 d task for the stored context on the main looper
 * after a short random delay.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

public final class c implements Choreographer.FrameCallback {
    public final Context a;

    public c(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.a = context;
    }

    @Override
    public final void doFrame(long j) {
        Handler handler;
        if (Build.VERSION.SDK_INT >= 28) {
            handler = ProfileInstallerInitializer.Handler28Impl.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        Random random = new Random();
        // Math.max(1000, 1) is 1000, so nextInt gives 0 to 999 ms of jitter and the total delay
        // runs from 5000 to 5999 ms.
        handler.postDelayed(new d(0, this.a), ((long) random.nextInt(Math.max(1000, 1))) + 5000);
    }
}
