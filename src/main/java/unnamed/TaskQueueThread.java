/*
 * Worker thread that runs posted Runnables one at a time in posting order. post appends under
 * taskLock and wakes the worker; run executes the head, removes it, and sleeps on waitLock while
 * the queue is empty. tasks, waiting and both locks are shared between the posting threads and the
 * worker.
 */
package unnamed;

import java.util.Vector;

public final class TaskQueueThread extends Thread {
   private Vector tasks = new Vector();
   private boolean waiting = false;
   private final Object waitLock = new Object();
   private final Object taskLock = new Object();

   /**
    * The check is made under the lock; a post during the window before the worker sets waiting is
    * seen by the worker's recheck of the queue under the same lock.
    */
   private void wakeWaiter() {
      synchronized(this.waitLock) {
         if(this.waiting) {
            this.waiting = false;
            this.waitLock.notify();
         }
      }

   }

   private Runnable peekTask(int index) {
      Runnable task;
      synchronized(this.taskLock) {
         task = (Runnable)this.tasks.elementAt(0);
      }

      return task;
   }

   public final void run() {
      while(true) {
         if(this.tasks.size() > 0) {
            // The task runs outside taskLock so posting is not blocked, and it stays at the head
            // until it finishes. An exception it throws is not caught and ends the thread.
            this.peekTask(0).run();
            synchronized(this.taskLock) {
               this.tasks.removeElementAt(0);
            }

            this.wakeWaiter();
         } else if(this.tasks.size() <= 0 && !this.waiting) {
            synchronized(this.waitLock) {
               try {
                  if(this.tasks.size() <= 0) {
                     this.waiting = true;
                     this.waitLock.wait();
                  }
                  this.waiting = false;
                  // After any wake-up the worker pauses 50 ms before looking at the queue again;
                  // an interrupt instead causes a 500 ms pause.
                  Thread.sleep(50L);
               } catch (InterruptedException interrupted) {
                  this.waiting = false;

                  try {
                     Thread.sleep(500L);
                  } catch (Exception sleepFailure) {
                     Thread.yield();
                  }
               }
            }
         }
      }
   }

   public final void post(Runnable task) {
      synchronized(this.taskLock) {
         this.tasks.addElement(task);
      }

      this.wakeWaiter();
   }
}
