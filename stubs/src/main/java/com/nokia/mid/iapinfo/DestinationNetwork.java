/*
 * Stand-in for the phone's network-settings API (com.nokia.mid.iapinfo), which no registry serves.
 * Only the members NokiaNetworkInfo calls.
 */
package com.nokia.mid.iapinfo;

public class DestinationNetwork {

	private final String name;
	private final AccessPoint[] accessPoints;

	public DestinationNetwork(String name, AccessPoint[] accessPoints) {
		this.name = name;
		this.accessPoints = accessPoints;
	}

	public String getName() {
		return name;
	}

	public AccessPoint[] getAccessPoints() {
		return accessPoints;
	}
}
