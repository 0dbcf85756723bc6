/*
 * Pairs a value of type T with its layer's name; T must itself be serializable for Java
 * serialization of this object to succeed.
 */
package com.sydedex.dm.serialization.bean;

import java.io.Serializable;

/**
 * The value an attribute takes in one layer.
 */
public class SAttributeValue<T> implements Serializable {

	private static final long serialVersionUID = 1L;

	private String layer;

	private T value;

	public String getLayer() {
		return layer;
	}

	public void setLayer(String layer) {
		this.layer = layer;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
