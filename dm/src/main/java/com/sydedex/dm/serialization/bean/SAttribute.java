/*
 * Stores one named attribute, its type, and a map from layer name to the value the attribute takes
 * in that layer. The layer key is passed separately from the value's own layer field, and nothing
 * here checks that the two match.
 */
package com.sydedex.dm.serialization.bean;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * An attribute with its values keyed by layer name.
 */
public class SAttribute<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private SAttributeType attributeType;

	/**
	 * One entry per layer; a layer with no entry has no value here.
	 */
	private Map<String, SAttributeValue<T>> attributeValues = new HashMap<String, SAttributeValue<T>>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public SAttributeType getAttributeType() {
		return attributeType;
	}

	public void setAttributeType(SAttributeType attributeType) {
		this.attributeType = attributeType;
	}

	public Map<String, SAttributeValue<T>> getAttributeValues() {
		// The live map is returned, not a copy.
		return attributeValues;
	}

	/**
	 * Returns null when the attribute has no value in that layer.
	 */
	public SAttributeValue<T> getAttributeValue(String layer) {
		return attributeValues.get(layer);
	}

	public void addAttributeValues(String layer, SAttributeValue<T> attributeValue) {
		// Adding again for the same layer replaces the old value.
		this.attributeValues.put(layer, attributeValue);
	}
}
