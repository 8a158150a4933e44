package app.main;

import unnamed.BaseScreen;
import unnamed.Box;
import unnamed.ChainedHandler;
import unnamed.DetailPanel;
import unnamed.EventHandler;
import unnamed.PlayerBridge;
import unnamed.ScreenManager;
import unnamed.SearchScreen2;
import unnamed.WidgetFactory;

/**
 * Root screen holding the search header and the title header inside the header box.
 */
public class MainScreen extends ScreenManager implements EventHandler {

	private Box header;
	private SearchScreen2 searchHeader;
	private DetailPanel titleHeader;
	
	public final byte getState() {
		return AppMain.SCREEN_SPLASH;
	}	

	public final void reset() {
		
		header = new Box(this);
		header.setPriority(WidgetFactory.nextAltId());
		header.setAnchor(-1, -1);
		header.setLayoutMode(1, 1);
		header.setBackgroundImage(-1,-1);
		// one id is consumed without being used
		WidgetFactory.nextAltId();
		
		searchHeader = new SearchScreen2(this,WidgetFactory.nextAltId());
		searchHeader.init(this);
		
		titleHeader = new DetailPanel(this,WidgetFactory.nextAltId());
		titleHeader.init(this);
		
		header.appendChild(searchHeader);
		header.appendChild(titleHeader);
		
		// The title header starts in state 2 and the player is attached to the search header.
		titleHeader.setState(2);
		
		PlayerBridge.attachPlayer(searchHeader);
		
		Box footer = new Box(this);
		footer.setPriority(WidgetFactory.nextAltId());
		footer.setAnchor(-1, -3);
		footer.setLayoutMode(1, 1);
		footer.setBackgroundImage(-1,0);
		header.appendChild(footer);
				
		// The footer is both a child of the header and passed as the second root view.
		setRootView(header,footer);
	}

	public final void bind(BaseScreen screen) {
		int type = screen.getScreenType();
		// Screen type 1 shows the search header, 2 the title header, 0 neither; the player follows
		// the visible one and other ids change nothing.
		switch(type) {
		case 0 :
			searchHeader.setState(2);
			titleHeader.setState(2);
			break;
		case 1 :
			searchHeader.setState(0);
			titleHeader.setState(2);
			PlayerBridge.attachPlayer(searchHeader);
			break;
		case 2 :
			searchHeader.setState(2);
			titleHeader.setState(0);
			PlayerBridge.attachPlayer(titleHeader);
			break;
		}
		// Fullscreen is turned off after every bind, whatever the screen id.
		PlayerBridge.setFullscreen(false);
	}

	public final boolean onEvent(ChainedHandler source, byte eventType, Object data) {
		return false;
	}
	
	public final void updateState() {
		super.updateState();
		header.onTick();
	}

	public final void onShow() {}
	public final void hide() {}

	public final void onResume() {
		// Fullscreen is only reset when a current screen exists.
		BaseScreen s = (BaseScreen) BaseScreen.getInstance();
		if(s != null) {
			PlayerBridge.setFullscreen(false);
		}
	}

	
}
