/*
 * Builds a client Device from a serialized SDevice for one layer. It copies the descriptive fields
 * and, for each attribute, the value stored for that layer or else for the nearest ancestor layer
 * that has one; attributes with no value anywhere in the chain are left out.
 */
package com.sydedex.dm.client.adapter;

import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.serialization.bean.SAttribute;
import com.sydedex.dm.serialization.bean.SAttributeValue;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;

import java.util.Map;

public class DeviceAdapter {

	public static Device getDevice(SDevice sDevice, String exactUserAgent, String layer, Map<String, SLayer> serializedLayers) {
		if(sDevice == null) return null;
		Device device = new Device();
		device.setName(sDevice.getName());
		device.setManufacturer(sDevice.getManufacturer());
		device.setModel(sDevice.getModel());
		device.setLayer(layer);
		device.setIdentifier(sDevice.getIdentifier());
		// A non-null exactUserAgent overrides the stored user agent.
		if(exactUserAgent == null) {
			device.setUserAgent(sDevice.getUserAgent());
		} else {
			device.setUserAgent(exactUserAgent);
		}
		if(sDevice.getAttributes() != null) {
			for(Map.Entry<String, SAttribute<?>> entry : sDevice.getAttributes().entrySet()) {
				String attributeName = entry.getKey();
				SAttribute<?> attribute = entry.getValue();
				SAttributeValue<?> attrVal = attribute == null ? null : attribute.getAttributeValue(layer);
				// fall back through the parent layers until a value is found
				if(attrVal == null && attribute != null && serializedLayers != null) {
					String parentLayer;
					if(serializedLayers.get(layer) == null) {
						parentLayer = null;
					} else {
						parentLayer = serializedLayers.get(layer).getParentLayerName();
					}
					// Example: layer "b" has parent "a" and the attribute only has an "a" value,
					// so the first pass finds it. The walk ends when a layer has no parent or is
					// missing from serializedLayers.
					while(parentLayer != null) {
						attrVal = attribute.getAttributeValue(parentLayer);
						if(attrVal != null) { 
							break; 
						}
						if(serializedLayers.get(parentLayer) == null) {
							parentLayer = null;
						} else {
							parentLayer = serializedLayers.get(parentLayer).getParentLayerName();
						}
					}
				}
				if(attrVal != null) {
					device.addAttributes(attributeName, attrVal.getValue());
				}
			}
		}
		return device;
	}
	
	

}
