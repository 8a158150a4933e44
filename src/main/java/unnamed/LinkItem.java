/*
 * A connection entry that opens a web address, optionally after a disclaimer popup. When the
 * source bundle has params, the url is split in the constructor into alternating literal text and
 * parameter tags, and update later rebuilds it. update replaces each tag with the device key or
 * locale code, then appends an appid query parameter. Without a disclaimer the address opens
 * directly; with one, a never-show-again popup is shown and its listener receives the built
 * address or this item.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public final class LinkItem extends ConnectionInfo {

	public String url;
	
	private boolean hasDisclaimer;
	
	private String disclaimerId;
	private String textId;

	private String[] params;
	private String[] parts = null;
	
	public LinkItem(Bundle src) {
		super();
		
		name = "LINK";
		
		url = src.getString("url");
		
		hasDisclaimer = src.getBoolean("disclaimer");
		if (hasDisclaimer) {
			disclaimerId = src.getString("disclaimer_id");
			textId = src.getString("text_id");
		}
		
		src = src.getBundle("params");
		if (src != null) {
			// The keys are only counted; values are then read as "p0" to "p(count-1)", so
			// parameters must use those names.
			int count = 0;
			Enumeration k = src.keys();
			while (k.hasMoreElements()) {
				k.nextElement();
				count++;
			}
			params = new String[count];
			
			for (int i = 0; i < count; i++) {
				params[i] = src.getString("p" + i);
			}
			
			// Split the url into literal parts and "{n}" parameter placeholders
			Vector elems = new Vector();
			// Example: url "a/{0}?l={1}" with p0 "TYPE_SID" and p1 "TYPE_LANG" gives parts ["a/",
			// "TYPE_SID", "?l=", "TYPE_LANG", ""].
			int last = 0;
			
			int start = url.indexOf('{', 0);
			while (start != -1) {
				elems.addElement(url.substring(last, start));
				
				// last briefly holds the parameter index; a placeholder is exactly three
				// characters with one digit, so only p0 to p9 can be addressed.
				last = Integer.valueOf(url.substring(start + 1, start + 2)).intValue();
				
				elems.addElement(params[last]);
				
				last = start + 3;
				
				start = url.indexOf('{', last);
			}
			
			// Always adds the trailing literal, even when empty, so literals sit at even indexes
			// and tags at odd ones.
			elems.addElement(url.substring(last));
			
			Enumeration en = elems.elements();
			parts = new String[elems.size()];
			int idx = 0;
			while (en.hasMoreElements()) {
				parts[idx++] = (String) en.nextElement();
			}
		}
	}
	
	public final boolean isAvailable() {
		return true;
	}
	
	public final void update() {
		if (parts != null) {
			StringBuffer c = new StringBuffer();
			
			String[] repl = new String[] { ServerConfig.getDeviceKey(), Localizer.getLocale().getCode() };
			String[] tags = new String[] { "TYPE_SID", "TYPE_LANG" };
			
			for (int i = 0; i < parts.length; i++) {
				// Even indexes are literals; odd ones are tags, matched against tags[] and
				// replaced by the matching repl value, or by nothing if none match.
				if (i % 2 == 0) {
					c.append(parts[i]);
				}
				else {
					String last = "";
					for (int j = 0; j < repl.length; j++) {
						if (parts[i].equals(tags[j])) {
							last = repl[j];
						}
					}
					c.append(last);
				}
			}
			
			// Uses "&" when the built address already has a query string, otherwise starts one
			// with "?".
			if (c.toString().indexOf("?") != -1) {
				c.append("&appid=");
			}
			else {
				c.append("?appid=");
			}
			c.append(ApiClient.urlSuffix);
			
			String constructed = c.toString();
			
			if (!hasDisclaimer) {
				AppMain.instance.openWebUrl(constructed, true);
				return;
			}
			
			String message = Localizer.getString(textId);
			String pref = disclaimerId;
			
			NeverShowAgainPopup menu;
			menu = new NeverShowAgainPopup((byte) 0, new int[] { 14, 3 }, message, pref, (byte) 14);
			// The listener carries the fully built address, unlike the no-params path below, which
			// passes only this item.
			menu.setListener(new NamedCommandListener(this, constructed));
			return;
		}
		
		if (!hasDisclaimer) {
			AppMain.instance.openWebUrl(url, true);
			return;
		}
		
		String message = Localizer.getString(textId);
		String pref = disclaimerId;
		
		NeverShowAgainPopup menu;
		menu = new NeverShowAgainPopup((byte) 0, new int[] { 14, 3 }, message, pref, (byte) 14);
		menu.setListener(new OwnerCommandListener(this));		
	}
}
