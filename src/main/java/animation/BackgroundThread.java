package animation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * A thread running a ThreadWorker, with a message queue the owner writes to (sendMessage) and the
 * worker reads from (receive, through forThread(Thread.currentThread())).
 */
public final class BackgroundThread {
	private static final Map<Thread, BackgroundThread> running = new ConcurrentHashMap<>();

	private final LinkedBlockingQueue<Integer> messages = new LinkedBlockingQueue<>();
	private final Thread thread;

	private BackgroundThread(final ThreadWorker worker, boolean daemon) {
		this.thread = new Thread(() -> {
			try {
				worker.run();
			} finally {
				running.remove(Thread.currentThread());
			}
		}, "BackgroundThread");
		this.thread.setDaemon(daemon);
		running.put(this.thread, this);
	}

	public static BackgroundThread create(ThreadWorker worker, boolean daemon) {
		BackgroundThread backgroundThread = new BackgroundThread(worker, daemon);
		backgroundThread.thread.start();
		return backgroundThread;
	}

	public static BackgroundThread forThread(Thread thread) {
		return running.get(thread);
	}

	public void sendMessage(int message) {
		messages.offer(message);
	}

	/** the next message; null when there is none and block is false */
	public Object receive(boolean block) {
		if (!block) {
			return messages.poll();
		}
		try {
			return messages.take();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			return null;
		}
	}
}
