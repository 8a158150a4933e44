/*
 * Background thread that executes queued API requests in priority order and retries failures.
 * Workers with mode 0 share one static queue and lock, and any other mode shares a second pair.
 * dispatch files a request by priority and wakes the worker; run takes the head request, executes
 * it and removes it on success. A failed request stays at the head in mode 0, is retried, and
 * after three attempts ApiClient decides between dropping it and starting over; other modes drop
 * and abort it on the first failure.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public final class WorkerThread extends Thread {
	private final Object queueLock;
	private final Object waitLock;
	private Vector queue;
	private static Vector normalQueue;
	private static Vector lowPriorityQueue;
	private static final Object normalQueueLock = new Object();
	private static final Object lowPriorityQueueLock = new Object();
	private boolean waiting;
	private boolean running;
	private byte mode;
	public static byte MODE_PRIMARY;
	public static byte MODE_SECONDARY;

	static {
		WorkerThread.normalQueue = new Vector();
		WorkerThread.lowPriorityQueue = new Vector();
		WorkerThread.MODE_PRIMARY = 0;
		WorkerThread.MODE_SECONDARY = 1;
	}

	public WorkerThread(final byte mode) {
		this.queueLock = (mode == 0) ? WorkerThread.normalQueueLock : WorkerThread.lowPriorityQueueLock;
		this.waitLock = new Object();
		this.waiting = false;
		this.running = true;
		this.mode = 0;
		this.mode = mode;
		if (this.mode == 0) {
			this.queue = WorkerThread.normalQueue;
		} else {
			this.queue = WorkerThread.lowPriorityQueue;
		}
	}

	public final void dispatch(final int n, final ApiRequest2 apiRequest2) {
		apiRequest2.primary = this.mode == 0;
		// the low seven bits give the priority, bit 0x80 asks to replace a queued request of equal priority
		final int priority = n & 0x7F;
		// A queued request of the same priority, not needing a reference and with an equal url, is
		// also replaced.
		int replace = ((n & 0x80) > 0) ? 1 : 0;
		apiRequest2.priority = priority;
		synchronized (this.queueLock) {
			final int size = this.queue.size();
			// Lower numbers run first, and a new request goes after those of equal priority; in
			// [1, 3, 3, 5] a new 3 lands before the 5, while with the replace bit it takes the
			// first 3's place.
			for (int i = 0; i < size; ++i) {
				final ApiRequest2 value;
				if ((value = (ApiRequest2)this.queue.elementAt(i)).priority >= priority) {
					if (value.priority == priority) {
						if (!value.needsReference() && value.url != null && value.url.equals(apiRequest2.url)) {
							replace = 1;
						}
						if (replace != 0) {
							this.queue.elementAt(i);
							this.queue.setElementAt(apiRequest2, i);
							this.wakeWorker();
							return;
						}
					} else if (value.priority > priority) {
						this.queue.insertElementAt(apiRequest2, i);
						this.wakeWorker();
						return;
					}
				}
			}
			this.queue.addElement(apiRequest2);
		}
		this.wakeWorker();
	}

	public final void flushQueue() {
		synchronized (this.queueLock) {
			final int size = this.queue.size();
			for (int i = 0; i < size; ++i) {
				ApiClient.appendQueryParams((ApiRequest2)this.queue.elementAt(i));
			}
		}
	}

	/**
	 * Notifies only when run is actually waiting, so a wake with an empty wait is not lost to a
	 * later wait.
	 */
	private void wakeWorker() {
		synchronized (this.waitLock) {
			if (this.waiting) {
				this.waiting = false;
				this.waitLock.notify();
			}
		}
	}

	/**
	 * Only clears the flag; a worker waiting for work stops after its next wake.
	 */
	public final void shutdown() {
		this.running = false;
	}

	public final void run() {
		while (this.running) {
			if (this.queue.size() > 0) {
				final ApiRequest2 apiRequest2;
				// After three failed attempts ApiClient either drops the request with a failure
				// callback or resets its count for another round.
				if ((apiRequest2 = (ApiRequest2)this.queue.elementAt(0)).attempts >= 3) {
					if (!ApiClient.shouldRetryRequest(apiRequest2)) {
						ApiClient.handleRequestFailure(apiRequest2);
						synchronized (this.queueLock) {
							this.queue.removeElement(apiRequest2);
						}
						continue;
					}
					apiRequest2.attempts = 0;
				}
				// The app reference is held only for the duration of execute.
				if (apiRequest2.needsReference()) {
					AppMain.instance.acquireReference();
				}
				if (apiRequest2.execute()) {
					if (apiRequest2.needsReference()) {
						AppMain.instance.releaseReference();
					}
					synchronized (this.queueLock) {
						this.queue.removeElement(apiRequest2);
					}
					if (this.mode == 0) {
						apiRequest2.pauseBeforeRetry();
					}
					continue;
				}
				if (apiRequest2.needsReference()) {
					AppMain.instance.releaseReference();
				}
				if (apiRequest2.state == 8 && apiRequest2.methodId == 458764) {
					apiRequest2.url = Playlist.stripSuffix(apiRequest2.url);
				}
				// A failure in the secondary mode drops and aborts the request rather than
				// retrying it.
				if (this.mode == WorkerThread.MODE_SECONDARY) {
					synchronized (this.queueLock) {
						this.queue.removeElement(apiRequest2);
					}
					apiRequest2.abort();
				}
				++apiRequest2.attempts;
				this.wakeWorker();
			} else {
				if (this.queue.size() > 0 || this.waiting) {
					continue;
				}
				// Rechecks the queue under the wait lock so a request queued just before waiting
				// is run rather than slept on.
				synchronized (this.waitLock) {
					try {
						if (this.queue.size() > 0) {
							continue;
						}
						this.waiting = true;
						this.waitLock.wait();
						this.waiting = false;
						Thread.sleep(50L);
					} catch (InterruptedException ex) {
						this.waiting = false;
						try {
							Thread.sleep(500L);
						} catch (Exception ex2) {
							Thread.yield();
						}
					}
				}
			}
		}
	}
}
