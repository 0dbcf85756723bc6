/*
 * Enumerates WAP pointing methods, each carrying a string name equal to its constant name.
 */
package com.sydedex.dm.client.bean;

public enum WapPointingMethod {
	DEFAULT("DEFAULT"), 
	JOYSTICK("JOYSTICK"),
	STYLUS("STYLUS"),
	TOUCHSCREEN("TOUCHSCREEN"),
	CLICKWHEEL("CLICKWHEEL"),
	CURSOR("CURSOR");
	
	private String name;

	private WapPointingMethod(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
