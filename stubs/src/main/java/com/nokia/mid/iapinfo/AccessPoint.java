/*
 * Stand-in for the phone's network-settings API (com.nokia.mid.iapinfo), which no registry serves.
 * Only the members NokiaNetworkInfo calls. A connection through the emulator needs no access-point
 * suffix, so a link comes back unchanged.
 */
package com.nokia.mid.iapinfo;

public class AccessPoint {

	private final String name;
	private final String serviceType;

	public AccessPoint(String name, String serviceType) {
		this.name = name;
		this.serviceType = serviceType;
	}

	public String getName() {
		return name;
	}

	public String getServiceType() {
		return serviceType;
	}

	public String getURL(String url) {
		return url;
	}
}
