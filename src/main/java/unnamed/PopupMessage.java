/*
 * Server popup built from a bundle: a text id, plus buttons given either as an array or as a
 * single "button" bundle. update compacts the buttons and shows a MenuEntry2 with up to three
 * localized button labels, routed to a PanelActionHandler. If no buttons remain, it shows a
 * one-button dialog with no listener.
 */
package unnamed;

public final class PopupMessage extends ConnectionInfo {
	public ButtonItem2[] buttons;
	private String textId;

	public PopupMessage(Bundle bundle) {
		super.name= "POPUP";
		this.textId= bundle.getString("text_id", "");
		ArrayPayload array;
		if( (array= bundle.getArray("button")) != null )
			this.buttons= parseButtons(array);
		else
		{
			Bundle button;
			if( (button= bundle.getBundle("button")) != null )
			{
				this.buttons= new ButtonItem2[1];
				this.buttons[0]= parseButton(button);
			}
			else
			{
				this.buttons= new ButtonItem2[0];
			}
		}
	}

	public final boolean isAvailable() {
		return true;
	}

	/**
	 * If reading one entry throws, the loop stops and the later slots stay null. update drops
	 * those nulls.
	 */
	private static ButtonItem2[] parseButtons(ArrayPayload array) {
		ButtonItem2[] buttonItems= new ButtonItem2[array.size()];
		try
		{
			for( int i= 0; i < buttonItems.length; i++ )
				buttonItems[i]= parseButton(array.getBundle(i));
		}
		catch( Exception ex )
		{
			//do nothing
		}
		return buttonItems;
	}

	private static ButtonItem2 parseButton(Bundle bundle) {
		if( bundle != null  &&  bundle.hasKey("text_id") )
			return new ButtonItem2(bundle);
		else
			return null;
	}

	public final void update() {
		int length= 0;
		// Null entries (a button without "text_id", or one whose parsing failed) are dropped.
		ButtonItem2[] kept= new ButtonItem2[this.buttons.length];
		for( int i= 0; i < kept.length; i++ )
			if( this.buttons[i] != null )
				kept[length++]= this.buttons[i];
		this.buttons= new ButtonItem2[length];
		System.arraycopy(kept, 0, this.buttons, 0, length);
		if( length != 0 )
		{
			int[] buttonIds= new int[length];
			String[] labels= new String[length];
			// Cases fall through, so two buttons fill indexes 1 and 0 with ids 20 and 19. Three
			// buttons also fill index 2 with id 21.
			switch( length )
			{
				case 3:
					buttonIds[2]= 21;
					labels[2]= Localizer.getString(this.buttons[2].textId);
				case 2:
					buttonIds[1]= 20;
					labels[1]= Localizer.getString(this.buttons[1].textId);
				case 1:
					buttonIds[0]= 19;
					labels[0]= Localizer.getString(this.buttons[0].textId);
					break;
				default:
					//do nothing
					break;
			}
			new MenuEntry2((byte) 0, buttonIds, Localizer.getString(this.textId), labels).setListener(new PanelActionHandler(this));
		}
		else
		{
			new MenuEntry2((byte) 0, new int[] { 2 }, Localizer.getString(this.textId)).setListener(null);
		}
	}
}
