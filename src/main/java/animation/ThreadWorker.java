package animation;

/** The work a BackgroundThread runs; run returns when the work is over. */
public abstract class ThreadWorker {
	public abstract Object run();
}
