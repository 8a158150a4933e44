package unnamed;

/**
 * Background thread that empties the response cache behind a progress dialog, then restarts the
 * disk usage scan.
 */
final class ClearCacheThread extends Thread {
	
	private final RefreshListener owner;
	
	ClearCacheThread(RefreshListener owner) {
		this.owner = owner;
	}
	
	public final void run() {
		ProgressDialog progress = null;
		
		try {
			progress = new ProgressDialog((byte) 1, null, Messages.getString("popup.text.deleting"), (byte) 1);
			progress.show();
			progress.setProgress(0);
			
			ResponseCache.resetState(Device.getCacheLocation(), false, progress);
			
			OfflineManager.flushQueue();
			
			SettingsScreen.requestCacheSync(RefreshListener.getOwner(owner));
		}
		catch (Exception e) {
			
		}
		
		if (progress != null) {
			progress.dismiss();
		}
	}
	
}
