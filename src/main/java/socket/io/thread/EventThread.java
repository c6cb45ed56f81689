package socket.io.thread;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An internal {@link Thread} for performing asynchronous tasks.
 */
public class EventThread extends Thread {

	/**
	 * Holds the thread created by the factory; isEventThread compares against it, and it is
	 * cleared once the last posted task finishes.
	 */
	private static final Logger logger = Logger.getLogger(EventThread.class.getName());

	private static EventThread eventThread;
	private static ExecutorService executor;
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			// Records the created thread so execute can tell when it is already running on it.
			eventThread = new EventThread(runnable);
			eventThread.setName("EventThread");
			// The thread inherits daemon status from the caller that first posted, so a daemon
			// caller never keeps the process alive.
			eventThread.setDaemon(Thread.currentThread().isDaemon());
			return eventThread;
		}
	};

	/**
	 * Executes the given {@link Runnable} on the EventThread.
	 * 
	 * If this is already on the EventThread, this will run immediately.
	 */
	public static void execute(Runnable runnable) {
		// Running inline here avoids queuing behind the task that is currently executing, which
		// would otherwise wait for itself to finish first.
		if (isEventThread()) {
			runnable.run();
		} else {
			post(runnable);
		}
	}

	public static boolean isEventThread() {
		return Thread.currentThread() == eventThread;
	}

	/**
	 * Counts tasks that have been posted but not yet finished; guarded by the class lock.
	 */
	private static int taskCount = 0;

	/**
	 * Posts a {@link Runnable} to the EventThread.  This will avoid the Runnable
	 * being inlined if post() was called already from the EventThread.
	 */
	public static void post(final Runnable runnable) {
		Executor e;
		// Increments before handing the task over, so a finishing task cannot see zero and shut
		// down an executor that is about to receive this one.
		synchronized (EventThread.class) {
			taskCount++;
			if (executor == null) {
				executor = Executors.newSingleThreadExecutor(threadFactory);
			}
			e = executor;
		}
		e.execute(new Runnable() {
			@Override
			public void run() {
				try {
					runnable.run();
				} catch (Throwable t) {
					logger.log(Level.SEVERE, "Task threw exception", t);
					// Rethrown after logging, so the single worker thread ends; the finally block
					// still decrements the count.
					throw t;
				} finally {
					synchronized (EventThread.class) {
						--taskCount;
						// When no task is outstanding, the executor and thread are discarded; the
						// next post creates fresh ones.
						if (taskCount == 0) {
							executor.shutdown();
							executor = null;
							eventThread = null;
						}
					}
				}
			}
		});
	}

	private EventThread(Runnable runnable) {
		super(runnable);
	}
}
