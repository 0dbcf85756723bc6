/*
 * Serializable node of the layer tree: a layer's name and its parent's name, which is null for a
 * top layer such as GENERAL in the test devices file.
 */
package com.sydedex.dm.serialization.bean;

import java.io.Serializable;

public class SLayer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String parentLayerName;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getParentLayerName() {
		return parentLayerName;
	}

	public void setParentLayerName(String parentLayerName) {
		this.parentLayerName = parentLayerName;
	}
}
