/*
 * Background thread that waits one second, then, holding the PopupManager class lock, stores the
 * dialog in the active map under its title and queues it first with its callback. Any exception,
 * including an interrupted sleep, skips both steps.
 */
package unnamed;

final class DelayedRegistrar extends Thread {
    private final PopupDialog task;
    private final StatusListener callback;

    DelayedRegistrar(QueueWorker worker, PopupDialog task, StatusListener callback) {
        this.task = task;
        this.callback = callback;
    }

    public final void run() {
        try {
            Thread.sleep(1000L);
            synchronized (PopupManager.class) {
                PopupManager.getActiveMap().put(this.task.getTitle(), this.task);
                PopupManager.enqueueFirst(this.task, this.callback);
            }
        } catch (Exception e) {
        }

    }
}
