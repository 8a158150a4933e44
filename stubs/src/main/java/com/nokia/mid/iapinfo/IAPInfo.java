/*
 * Stand-in for the phone's network-settings API (com.nokia.mid.iapinfo), which no registry serves.
 * Only the members NokiaNetworkInfo calls. The emulated phone has no configured access points.
 */
package com.nokia.mid.iapinfo;

public class IAPInfo {

	private static final IAPInfo INSTANCE = new IAPInfo();

	public static IAPInfo getIAPInfo() {
		return INSTANCE;
	}

	public DestinationNetwork[] getDestinationNetworks() {
		return new DestinationNetwork[0];
	}

	public AccessPoint[] getAccessPoints() {
		return new AccessPoint[0];
	}
}
