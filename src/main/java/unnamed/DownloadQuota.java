/*
 * Quota of five uses per rolling hour. tryConsumeSlot claims the first slot last used more than an
 * hour ago and stamps it with the current time. Slots start at zero, so the first five calls
 * succeed.
 */
package unnamed;

public class DownloadQuota {
	private static final long COOLDOWN_MS = 60 * 60 * 1000;  // 1 hour
	private static long[] lastUseTimes = new long[5];  // 5 slots

	protected static void resetTimes() {
		for (int i = 0; i < 5; i++) {
			lastUseTimes[i] = 0;
		}
	}

	public static boolean tryConsumeSlot() {
		long now = System.currentTimeMillis();
		for (int i = 0; i < 5; i++) {
			if (now - lastUseTimes[i] > COOLDOWN_MS) {
				lastUseTimes[i] = now;
				return true;
			}
		}
		return false;
	}

	/**
	 * Uses the slot with the largest elapsed time. After 30 minutes, (3600000 - 1800000) / 60000 +
	 * 1 gives 31.
	 */
	public static String getRemainingMinutes() {
		long now = System.currentTimeMillis();
		long maxElapsed = 0;
		for (int i = 0; i < 5; i++) {
			long elapsed = now - lastUseTimes[i];
			if (maxElapsed < elapsed) {
				maxElapsed = elapsed;
			}
		}
		// Return time remaining in minutes
		return new Long( (COOLDOWN_MS - maxElapsed) / (60*1000) + 1).toString();
	}
}
