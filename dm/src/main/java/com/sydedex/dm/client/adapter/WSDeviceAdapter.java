/*
 * Converts devices, attributes, attribute values and layers between the serialization beans and
 * the web service beans, in both directions. Dates become Calendars and back, and attribute values
 * keyed by layer become arrays of values that carry their own layer. Each typed value is flattened
 * to a string plus a type name, which getSAttributeValue parses back. A null argument to any
 * method yields null.
 */
package com.sydedex.dm.client.adapter;

import com.sydedex.dm.ejb.Attribute;
import com.sydedex.dm.ejb.AttributeValue;
import com.sydedex.dm.ejb.Device;
import com.sydedex.dm.ejb.Layer;
import com.sydedex.dm.ejb.WsAttributeType;
import com.sydedex.dm.serialization.bean.SAttribute;
import com.sydedex.dm.serialization.bean.SAttributeType;
import com.sydedex.dm.serialization.bean.SAttributeValue;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class WSDeviceAdapter {

	
	/**
	 * The tag and attribute collections are iterated without a null check, so the SDevice must
	 * supply both. The attribute map's keys are dropped because each Attribute carries its own
	 * name.
	 */
	public static Device getWSDevice(SDevice sDevice) {
		if(sDevice == null) return null;
		Device wsDevice = new Device();
		wsDevice.setName(sDevice.getName());
		wsDevice.setManufacturer(sDevice.getManufacturer());
		wsDevice.setModel(sDevice.getModel());
		// Calendar.getInstance uses the default time zone; only the instant of the Date is carried
		// over.
		if(sDevice.getReviewed() != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(sDevice.getReviewed());
			wsDevice.setReviewed(cal);
		}
		wsDevice.setWapProfileUrl(sDevice.getWapProfileUrl());
		if(sDevice.getCreationDate() != null) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(sDevice.getCreationDate());
			wsDevice.setCreationDate(cal);
		}
		wsDevice.setObservation(sDevice.getObservation());
		wsDevice.setIdentifier(sDevice.getIdentifier());
		List<String> tagList = new ArrayList<String>();
		for(String tag : sDevice.getTags()) {
			tagList.add(tag);
		}
		wsDevice.setTags(tagList.toArray(new String[0]));
		wsDevice.setUserAgent(sDevice.getUserAgent());
		List<Attribute> attributeList = new ArrayList<Attribute>();
		for(SAttribute<?> attribute : sDevice.getAttributes().values()) {
			attributeList.add(getWSAttribute(attribute));
		}
		wsDevice.setAttributes(attributeList.toArray(new Attribute[0]));
		return wsDevice;
	}
	
	/**
	 * Per-layer values lose their map keys here; the layer survives inside each AttributeValue,
	 * and getSAttribute uses it to rebuild the map.
	 */
	public static Attribute getWSAttribute(SAttribute<?> sAttribute) {
		if(sAttribute == null) return null;
		Attribute wsAttribute = new Attribute();
		wsAttribute.setName(sAttribute.getName());
		wsAttribute.setAttributeType(getWSAttributeType(sAttribute.getAttributeType()));
		List<AttributeValue> attributeValueList = new ArrayList<AttributeValue>();
		for(SAttributeValue<?> attributeValue : sAttribute.getAttributeValues().values()) {
			attributeValueList.add(getWSAttributeValue(attributeValue));
		}
		wsAttribute.setAttributeValues(attributeValueList.toArray(new AttributeValue[0]));
		return wsAttribute;
	}
	
	/**
	 * Matching is by constant name, so the two enums must share names. getSAttributeType reverses
	 * this with Enum.valueOf, which throws IllegalArgumentException for an unknown name.
	 */
	public static WsAttributeType getWSAttributeType(SAttributeType sAttributeType) {
		if(sAttributeType == null) return null;
		return WsAttributeType.fromString(sAttributeType.name());
	}
	
	/**
	 * Only String, Boolean, Integer, Double and String[] are recognised; any other value, or null,
	 * leaves both value and valueType null.
	 */
	public static AttributeValue getWSAttributeValue(SAttributeValue<?> sAttributeValue) {
		if(sAttributeValue == null) return null;
		AttributeValue wsAttributeValue = new AttributeValue();
		wsAttributeValue.setLayer(sAttributeValue.getLayer());
		String value = null;
		String valueType = null;
		if(sAttributeValue.getValue() instanceof String) {
			value = (String) sAttributeValue.getValue();
			valueType = "String";
		} else if (sAttributeValue.getValue() instanceof Boolean) {
			value = String.valueOf(sAttributeValue.getValue());
			valueType = "Boolean";
		} else if (sAttributeValue.getValue() instanceof Integer) {
			value = String.valueOf(sAttributeValue.getValue());
			valueType = "Integer";
		} else if (sAttributeValue.getValue() instanceof Double) {
			value = String.valueOf(sAttributeValue.getValue());
			valueType = "Double";
		} else if (sAttributeValue.getValue() instanceof String[]) {
			String[] arrValue = (String[]) sAttributeValue.getValue();
			// Each item is prefixed with a comma and the leading comma is then removed: {"a","b"}
			// builds ",a,b", then "a,b". An empty array stays "", which getSAttributeValue maps
			// back to an empty array.
			value = "";
			for(String item : arrValue) {
				value = value + "," + item;
			}
			if(value.startsWith(",")) value = value.substring(1);
			valueType = "String[]";
		}
		wsAttributeValue.setValue(value);
		wsAttributeValue.setValueType(valueType);
		return wsAttributeValue;
	}
	
	public static Layer getWSLayer(SLayer sLayer) {
		if(sLayer == null) return null;
		Layer wsLayer = new Layer();
		wsLayer.setName(sLayer.getName());
		wsLayer.setParentName(sLayer.getParentLayerName());
		return wsLayer;
	}
	
		
	/**
	 * Mirror of getWSDevice: the tag and attribute arrays must be non-null, and each attribute is
	 * stored under its own name.
	 */
	public static SDevice getSDevice(Device wsDevice) {
		if(wsDevice == null) return null;
		SDevice sDevice = new SDevice();
		sDevice.setName(wsDevice.getName());
		sDevice.setManufacturer(wsDevice.getManufacturer());
		sDevice.setModel(wsDevice.getModel());
		sDevice.setReviewed(wsDevice.getReviewed() == null ? null : wsDevice.getReviewed().getTime());
		sDevice.setWapProfileUrl(wsDevice.getWapProfileUrl());
		sDevice.setCreationDate(wsDevice.getCreationDate() == null ? null : wsDevice.getCreationDate().getTime());
		sDevice.setObservation(wsDevice.getObservation());
		sDevice.setIdentifier(wsDevice.getIdentifier());
		sDevice.setUserAgent(wsDevice.getUserAgent());
		for(String tag : wsDevice.getTags()) {
			sDevice.addTag(tag);
		}
		for(Attribute wsAttribute : wsDevice.getAttributes()) {
			sDevice.addAttribute(wsAttribute.getName(), getSAttribute(wsAttribute));
		}
		return sDevice;
	}
	
	public static SAttribute<?> getSAttribute(Attribute wsAttribute) {
		if(wsAttribute == null) return null;
		SAttribute<?> sAttribute = new SAttribute<Object>();
		sAttribute.setName(wsAttribute.getName());
		sAttribute.setAttributeType(getSAttributeType(wsAttribute.getAttributeType()));
		for(AttributeValue attributeValue : wsAttribute.getAttributeValues()) {
			sAttribute.addAttributeValues(attributeValue.getLayer(), getSAttributeValue(attributeValue));
		}
		return sAttribute;
	}
	
	public static SAttributeType getSAttributeType(WsAttributeType wsAttributeType) {
		if(wsAttributeType == null) return null;
		return SAttributeType.valueOf(wsAttributeType.getValue());
	}	
	
	/**
	 * Uses the raw SAttributeValue type because the value's class is only known at run time, from
	 * valueType. Boolean.valueOf yields false for any text other than "true" ignoring case, and
	 * Integer and Double parsing throw NumberFormatException on bad text. An unrecognised type
	 * leaves the value null.
	 */
	public static SAttributeValue getSAttributeValue(AttributeValue wsAttributeValue) {
		if(wsAttributeValue == null) return null;
		SAttributeValue sAttributeValue = new SAttributeValue();
		sAttributeValue.setLayer(wsAttributeValue.getLayer());
		Object value = null;
		if("String".equals(wsAttributeValue.getValueType())) {
			value = wsAttributeValue.getValue();
		} else if ("Boolean".equals(wsAttributeValue.getValueType())) {
			value = Boolean.valueOf(wsAttributeValue.getValue());
		} else if ("Integer".equals(wsAttributeValue.getValueType())) {
			value = Integer.valueOf(wsAttributeValue.getValue());
		} else if ("Double".equals(wsAttributeValue.getValueType())) {
			value = Double.valueOf(wsAttributeValue.getValue());
		} else if ("String[]".equals(wsAttributeValue.getValueType())) {
			// The empty check is needed because "".split(",") returns a one-element array holding
			// an empty string, not an empty array.
			value = wsAttributeValue.getValue().isEmpty() ? new String[0] : wsAttributeValue.getValue().split(",");
		}
		sAttributeValue.setValue(value);
		return sAttributeValue;
	}
	
	/**
	 * Copies back the name and parent name, the only two fields getWSLayer sends.
	 */
	public static SLayer getSLayer(Layer wsLayer) {
		if(wsLayer == null) return null;
		SLayer sLayer = new SLayer();
		sLayer.setName(wsLayer.getName());
		sLayer.setParentLayerName(wsLayer.getParentName());
		return sLayer;
	}
}
