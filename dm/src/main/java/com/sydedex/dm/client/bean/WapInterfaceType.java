/*
 * Enumerates WAP interface types, each with a string name; _3G carries "3G", since identifiers
 * cannot start with a digit.
 */
package com.sydedex.dm.client.bean;

public enum WapInterfaceType {
	WML_BASIC("WML_BASIC"),
	WML_HIGH("WML_HIGH"),
	XHTML_BASIC("XHTML_BASIC"),
	XHTML_MIDDLE("XHTML_MIDDLE"),
	XHTML_HIGH("XHTML_HIGH"),
	_3G("3G");
	
	private String name;

	private WapInterfaceType(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
