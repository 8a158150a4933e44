package unnamed;

/**
 * Refreshes a job again a moment after a refresh found it downloading with tracks still pending,
 * so its reported progress follows the download.
 */
final class DelayedStarter implements Runnable
{
  private final Job job;

  DelayedStarter(Job job)
  {
    this.job = job;
  }

  public final void run()
  {
    try
    {
      Thread.sleep(1000);
    }
    catch (InterruptedException e)
    {
    }
    // Marked first, so the refresh below does not start another delayed refresh.
    Job.setRetryScheduled(this.job, true);
    this.job.refresh(false);
  }
}
