/*
 * Enumerates video resolution labels, each carrying a name equal to its constant.
 */
package com.sydedex.dm.client.bean;

public enum VideoResolutionSize {
	SQCIF("SQCIF"), QCIF("QCIF"), QVGA("QVGA"); 
	
	private String name;
	
	private VideoResolutionSize(String name) {
		this.name = name;
	}
	
	public String getName() {
		return name;
	}
}
