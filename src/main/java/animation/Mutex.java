package animation;

import java.util.concurrent.locks.ReentrantLock;

/** A mutex (the engine's sys.thread.Mutex): lock.lock() / lock.unlock() around shared state. */
public final class Mutex {
    public final ReentrantLock lock = new ReentrantLock();
}
