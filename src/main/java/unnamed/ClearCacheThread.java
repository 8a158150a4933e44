/*
 * Runs the cache reset off the caller's thread and shows a progress popup while the cache location
 * is reset and the store queue is flushed, then asks the owning settings screen to sync its cache
 * figures.
 */
package unnamed;

final class ClearCacheThread extends Thread {
	
	private final RefreshListener owner;
	
	ClearCacheThread(RefreshListener owner) {
		this.owner = owner;
	}
	
	public final void run() {
		TextRowItem progress = null;
		
		try {
			progress = new TextRowItem((byte) 1, null, Localizer.getString("popup.text.deleting"), (byte) 1);
			progress.show();
			progress.setSeekMax(0);
			
			DatabaseHelper.resetState(StorageLocator.getCacheLocation(), false, progress);
			
			StoreManager.flushQueue();
			
			SettingsScreen.requestCacheSync(RefreshListener.getOwner(owner));
		}
		catch (Exception e) {
			
		}
		
		// Dismissed outside the try, so the popup closes even when a step throws.
		if (progress != null) {
			progress.dismiss();
		}
	}
	
}
