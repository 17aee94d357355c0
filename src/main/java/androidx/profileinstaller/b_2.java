package androidx.profileinstaller;

/**
 * Carries one diagnostics result, a code plus its data, so it can be handed over and delivered
 * later on another thread.
 */
public final class b_2 implements Runnable {
    public final ProfileInstaller.DiagnosticsCallback a;
    public final int b;
    public final Object c;

    public b_2(ProfileInstaller.DiagnosticsCallback diagnosticsCallback, int i, Object obj) {
        this.a = diagnosticsCallback;
        this.b = i;
        this.c = obj;
    }

    @Override
    public final void run() {
        // Hands the result code and its data to the receiver's diagnostics.
        ((ProfileInstallReceiver.ResultDiagnostics) this.a).b(this.b, this.c);
    }
}
