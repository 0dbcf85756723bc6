/*
 * Serializable server-side record of a device: descriptive and identity fields, tags, one user
 * agent, and attributes keyed by attribute name, each holding per-layer values. The tag list and
 * attribute map start empty and are returned live, so additions go through addTag, addAttribute or
 * the returned collections. toString builds a one-line summary for logs.
 */
package com.sydedex.dm.serialization.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Equality is identity: the user-agent map is keyed by the object itself.
 */
public class SDevice implements Serializable {

	/**
	 * Fixed so written files stay readable by these classes as long as the fields remain
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String name;

	private String manufacturer;

	private String model;

	private Date reviewed;

	private String wapProfileUrl;

	private Date creationDate;

	private String observation;

	private String identifier;

	private List<String> tags = new ArrayList<String>();

	/**
	 * A single user agent; DevicesFile sets it to the first of the device's user agents.
	 */
	private String userAgent;

	/**
	 * Keyed by the attribute's name; the wildcard type lets attributes of different value types
	 * share one map.
	 */
	private Map<String, SAttribute<?>> attributes = new HashMap<String, SAttribute<?>>();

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

	public Date getReviewed() {
		return reviewed;
	}

	public void setReviewed(Date reviewed) {
		this.reviewed = reviewed;
	}

	public String getWapProfileUrl() {
		return wapProfileUrl;
	}

	public void setWapProfileUrl(String wapProfileUrl) {
		this.wapProfileUrl = wapProfileUrl;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}

	public String getObservation() {
		return observation;
	}

	public void setObservation(String observation) {
		this.observation = observation;
	}

	public String getIdentifier() {
		return identifier;
	}

	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

	public List<String> getTags() {
		return tags;
	}

	public void addTag(String tag) {
		this.tags.add(tag);
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public Map<String, SAttribute<?>> getAttributes() {
		return attributes;
	}

	public void addAttribute(String attributeName, SAttribute<?> attribute) {
		// Replaces any attribute already stored under that name.
		this.attributes.put(attributeName, attribute);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("SDevice [identifier=");
		builder.append(identifier);
		builder.append(", name=");
		builder.append(name);
		builder.append(", manufacturer=");
		builder.append(manufacturer);
		builder.append(", model=");
		builder.append(model);
		builder.append(", userAgent=");
		builder.append(userAgent);
		builder.append(", creationDate=");
		// Printed through Date.toString, so the text follows the default time zone.
		builder.append(creationDate);
		builder.append(", attributes=");
		// Only attribute names are printed, not their values; reviewed, wapProfileUrl, observation
		// and tags are left out too.
		builder.append(attributes.keySet());
		builder.append("]");
		return builder.toString();
	}
}
