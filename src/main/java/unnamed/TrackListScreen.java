/*
 * Shows Navigator's play queue as a list of song items and selects the current track on refresh.
 * Event 16 plays the chosen queue position and requests the player screen with artist and track
 * names. Event 17 tries to enqueue the track through GameCanvas2. The menu is an optional context
 * entry for the selected track on non-touch devices, then the state item and item 0.
 */
package unnamed;

import app.main.AppMain;

import java.util.Vector;

public class TrackListScreen extends BaseScreen {
	private ItemRow list;
	private Vector tracks;
	private Track selectedTrack;

	public final int getScreenType() {
		return 2;
	}
	
	protected final boolean hasMessage() {
		return true;
	}
	
	protected final String getMessage() {
		return Navigator.getMessage();
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box main) {
		// The list exists only after attach, so onActivate, onRefresh, onHide and getMenuItems
		// depend on it having run.
		list = WidgetFactory.createItemRow(this);
		list.setPriority(50);
		
		main.appendChild(list);
	}

	protected final void onPrepare() {		
	}
	
	protected final void onActivate(boolean dir) {	
		list.refreshSlots();
	}

	protected final void onReset() {
	}
	
	public final void onRefresh(String names[], String oldValues[], boolean isDiff) {
		// A null queue becomes empty, so the item array can be empty and nothing gets selected.
		tracks = Navigator.getQueue();
		if (tracks == null)
			tracks = new Vector();
	
		selectedTrack = Navigator.getCurrentTrack();
		
		int selection = -1;
		int size = tracks.size();
		SongListItem listItems[] = new SongListItem[size];
		for (int i = 0; i < listItems.length; i++) {
			Track item = (Track) tracks.elementAt(i);
			
			// Compares by identity, so selection ends at the last queue index holding the same
			// Track object as the current track.
			boolean isLastPlayed = item == selectedTrack;
			listItems[i] = new SongListItem(this, list, item, false, 2, null, 0);
			if (isLastPlayed)
				selection = i;
		}
		list.clearItems();
		list.setItems(listItems);
		
		if (selection != -1)
			list.selectItem(selection);
	}
	
	public final void onHide() {
		list.stopAll();
	}

	public final Cell[] getMenuItems() {
		// Builds two fixed entries plus one when context items exist. A selected track with
		// context items gives 3 entries: item 25 for the track, the state item, then item 0. On
		// touch screens trackItem stays null and only the two fixed entries are built.
		int contextIndex = 2, optionCount = 0;
		boolean hasContextMenu = false;

		Object trackItem = null;
		if (!KeyConfig.touchScreen) {
			Behavior browseItem = list.getSelectedItem();
			if (browseItem != null) {
				SongListItem listItem = (SongListItem) browseItem;
				trackItem = listItem.getValue();
			}
		}
		
		Cell[] contextItems = getMenuItemsFor(trackItem);
		if (contextItems != null && contextItems.length > 0) {
			optionCount++;
			hasContextMenu = true;
		}

		Cell[] items = new Cell[optionCount + contextIndex];
		int index = 0;
		
		if (hasContextMenu) {
			items[index++] = MenuCommands.getItem(25, trackItem != null, trackItem); 
		}
		items[index++] = MenuCommands.getStateItem();
		items[index] = MenuCommands.getItem(0);
		return items;
	}
	
	public final /*pure*/ Cell[] getMenuItemsFor(Object object) {
		if (object == null)
			return null;
		
		Track item = (Track) object;
		return MenuCommands.getContextItems(item, null, app.main.AppMain.SCREEN_TRACK_LIST);
	}
	
	public final boolean onCommand(int cmd, String name, Object target) {
		return false;
	}

	public final boolean onCommandAlt(int cmd, String name, Object target) {
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object item) {
		if (item instanceof SongListItem) {
			switch (event) {
			// indexOf searches the tracks saved at the last refresh and gives -1 if the track is
			// not among them.
			case 16:
				Track track = (Track) ((SongListItem) item).getValue();
				if (track == null)
					return false;
				
				Navigator.playIndex(tracks.indexOf(track), true);
				String[] values = new String[] { track.artist, track.title };
				sendRequest(app.main.AppMain.SCREEN_PLAYER, false, new String[] { "artistName", "trackName"}, values);
				return true;
			// Event 17 opens the track options; it returns false if they are refused.
			case 17:
				track = (Track) ((SongListItem) item).getValue();
				if (track == null)
					return false;
				
				if (GameCanvas2.tryEnqueue(track))
					return true;
				break;
			}
		}
		return false;
	}

}
