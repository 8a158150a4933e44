/*
 * A Behavior that gives a list a LabelPanel, either by updating the previous panel in place or by
 * building a new one. Its start, stop and key callbacks do nothing, and its state queries report
 * false or null.
 */
package unnamed;

public final class ChoiceItem extends Behavior {
	
	private String label;
	private String[] choices;
	
	private int maxLength;
	private int minLength;
	
	private int defaultIndex;
	
	private int inputType;
	
	public ChoiceItem(EventHandler handler, String label, String[] choices, int maxLength, int minimum, int defaultValue, int inputType) {
		super(handler);
		
		this.label = label;
		this.choices = null;
		
		this.maxLength = maxLength;
		this.defaultIndex = 0;
		this.minLength = 0;
		
		this.inputType = inputType;
	}
	
	public final ThemedPanel createChild(ThemedPanel previous) {
		LabelPanel pan;
		// Reusing the previous panel avoids a new allocation when it is already a LabelPanel;
		// setInsets takes its arguments in the same order as the LabelPanel constructor.
		if (previous instanceof LabelPanel) {
			pan = ((LabelPanel) previous);
		}
		else {
			pan = null;
		}
		
		if (pan != null) {
			pan.setText(label, choices);
			pan.setInsets(maxLength, defaultIndex, minLength, inputType);
		}
		else {
			pan = new LabelPanel(owner, label, choices, maxLength, defaultIndex, minLength, inputType);
		}
		
		return pan;
	}
	
	public final void onStart() {
		
	}
	
	public final void onStop() {
		
	}
	
	public final boolean onKey(byte key) {
		
		return false;
	}
	
	public final boolean isEnabled() {
		return false;
	}
	
	public final boolean isReady() {
		return false;
	}
	
	public final Object getValue() {
		return null;
	}
	
}
