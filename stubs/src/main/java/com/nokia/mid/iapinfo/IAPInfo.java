/*
 * Stand-in for the phone's network-settings API (com.nokia.mid.iapinfo), which no registry serves.
 * Only the members NokiaNetworkInfo calls. The emulated phone reaches the network through the
 * host's: one WLAN access point in the "Internet" destination network.
 */
package com.nokia.mid.iapinfo;

public class IAPInfo {

	private static final IAPInfo INSTANCE = new IAPInfo();

	public static IAPInfo getIAPInfo() {
		return INSTANCE;
	}

	private static final DestinationNetwork[] NETWORKS = { new DestinationNetwork("Internet",
			new AccessPoint[] { new AccessPoint("WLAN", "LANService") }) };

	public DestinationNetwork[] getDestinationNetworks() {
		return NETWORKS;
	}

	public AccessPoint[] getAccessPoints() {
		return new AccessPoint[0];
	}
}
