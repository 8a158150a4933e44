/*
 * Implements RowSource with Nokia's IAP info API and system properties. It lists Internet access
 * points as LAN and GPRS rows, maps the network access property to a type number, reads signal
 * strength and rewrites URLs through a chosen access point. All state is static, so instances
 * share the chosen access point, the last readings and the one-shot URL flag. setTarget has to
 * receive an AccessPoint before localize or a parsed strength can take effect.
 */
package unnamed;

import com.nokia.mid.iapinfo.AccessPoint;
import com.nokia.mid.iapinfo.DestinationNetwork;
import com.nokia.mid.iapinfo.IAPInfo;

import java.util.Vector;

public final class NokiaNetworkInfo implements RowSource {
	private static float signalScale = 1.4f;

	private static AccessPoint currentAccessPoint = null;
	private static boolean urlPending = true;
	private static int networkType = 0, signalStrength = -1;
	private static int defaultNetworkType = 4;

	public final boolean isReady() {
		// True only when no access point is chosen yet and getIAPInfo completes. Catching Error
		// also turns a missing API class into false.
		if (currentAccessPoint != null)
			return false;
		try {
			IAPInfo.getIAPInfo();
		} catch (Exception e) {
			return false;
		} catch (Error err) {
			return false;
		}
		return currentAccessPoint == null;
	}

	public final boolean fillRows(Vector lanNames, Vector lanPoints, Vector gprsNames, Vector gprsPoints) {
		try {
			// The vectors are cleared first, so after a failure they may be left partly filled
			// while the method returns false.
			lanNames.removeAllElements();
			lanPoints.removeAllElements();
			gprsNames.removeAllElements();
			gprsPoints.removeAllElements();

			IAPInfo info = IAPInfo.getIAPInfo();
			DestinationNetwork destinationNetworks[] = info.getDestinationNetworks();
			for (int i = 0; i < destinationNetworks.length; i++) {
				// Only the destination network named Internet is listed. Service type picks the
				// GPRS or LAN rows, and other types are dropped.
				if ("Internet".equals(destinationNetworks[i].getName())) {
					AccessPoint accessPoints[] = destinationNetworks[i].getAccessPoints();
					for (int k = 0; k < accessPoints.length; k++) {
						AccessPoint accesssPoint = accessPoints[k];
						String serviceType = accesssPoint.getServiceType();

						if ("OutgoingGPRS".equals(serviceType)) {
							gprsNames.addElement(accesssPoint.getName());
							gprsPoints.addElement(accesssPoint);
						} else if ("LANService".equals(serviceType)) {
							lanNames.addElement(accesssPoint.getName());
							lanPoints.addElement(accesssPoint);
						}
					}
				}
			}

			AccessPoint accessPoints[] = info.getAccessPoints();
			for (int i = 0; i < accessPoints.length; i++) {
				if ("Easy WLAN".equals(accessPoints[i].getName())) {
					// Each access point named Easy WLAN goes to position 1 when there are already
					// two LAN rows, otherwise to the end.
					if (lanNames.size() >= 2) {
						lanNames.insertElementAt(accessPoints[i].getName(), 1);
						lanPoints.insertElementAt(accessPoints[i], 1);
					} else {
						lanNames.addElement(accessPoints[i].getName());
						lanPoints.addElement(accessPoints[i]);
					}
				}
			}
			return true;
		} catch (Exception e) {
		} catch (Error err) {
		}
		return false;
	}

	public final int getCount() {
		// pd gives 2, pd.EDGE 3, pd.3G and pd.HSDPA 4, wlan 1. A missing or unknown value keeps
		// the default that setTarget chose: 1 for LAN, otherwise 4. A default of 1 overrides every
		// property value.
		String network = System.getProperty("com.nokia.network.access");
		networkType = defaultNetworkType;
		if ("pd".equals(network))
			networkType = 2;
		if ("pd.EDGE".equals(network))
			networkType = 3;
		if ("pd.3G".equals(network))
			networkType = 4;
		if ("pd.HSDPA".equals(network))
			networkType = 4;

		if ("wlan".equals(network) || defaultNetworkType == 1)
			networkType = 1;

		return networkType;
	}

	public final int getRowCount() {
		String strength = System.getProperty("com.nokia.mid.networksignal");
		// With no access point chosen, strength is 5. Otherwise the number before " (" is stored
		// raw and returned divided by 1.4 and truncated, so "28 (…)" returns 20. Any parse
		// failure, a missing property included, gives 5.
		if (currentAccessPoint == null) {
			signalStrength = 5;
			return signalStrength;
		}

		try {
			signalStrength = Integer.parseInt(strength.substring(0, strength.indexOf(" (")));
			return (int) (signalStrength / signalScale);
		} catch (Exception e) {
			signalStrength = 5;
			return signalStrength;
		}
	}

	public final int getIndex() {
		// Returns the new raw, unscaled strength when getRowCount changed it, else -1.
		int savedStrength = signalStrength;
		getRowCount();
		
		if (signalStrength != savedStrength)
			return signalStrength;
		return -1;
	}
	
	public final int getSize() {
		// Same change check for the network type: the new type, or -1 if it is unchanged.
		int savedType = networkType;
		getCount();

		if (networkType != savedType)
			return networkType;
		return -1;
	}
	
	public final String localize(String link) {
		// Only the first call after setTarget rewrites the link through the access point. Later
		// calls return it as given.
		if (urlPending && currentAccessPoint != null) {
			urlPending = false;
			return currentAccessPoint.getURL(link);
		}
		return link;
	}

	public final void setTarget(Object target) {
		urlPending = true;
		// A null target or one that is not an AccessPoint fails here, at the cast or the
		// service-type call.
		currentAccessPoint = (AccessPoint) target;
		if ("LANService".equals(currentAccessPoint.getServiceType()))
			defaultNetworkType = 1;
		else
			defaultNetworkType = 4;
	}
}
