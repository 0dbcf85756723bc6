/*
 * Client-side bean for one device: identity fields, the layer it was resolved for, and an
 * attribute map whose values the tests read back as Integer, Double, Boolean or String[], so
 * callers cast per attribute.
 */
package com.sydedex.dm.client.bean;

import java.util.HashMap;
import java.util.Map;

/**
 * A device as the client sees it in one layer: attribute name to its resolved value.
 */
public class Device {

	private String name;

	private String manufacturer;

	private String model;

	private String layer;

	private String identifier;

	private String userAgent;

	/**
	 * Created eagerly so getAttributes never returns null; a HashMap keeps no order.
	 */
	private Map<String, Object> attributes = new HashMap<String, Object>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public void setManufacturer(String manufacturer) {
		this.manufacturer = manufacturer;
	}

	public String getModel() {
		return model;
	}

	public void setModel(String model) {
		this.model = model;
	}

	public String getLayer() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public Map<String, Object> getAttributes() {
		// Returns the live map, so a caller's changes alter this device.
		return attributes;
	}

	/**
	 * A second call with the same name replaces the earlier value.
	 */
	public void addAttributes(String attributeName, Object value) {
		this.attributes.put(attributeName, value);
	}
}
