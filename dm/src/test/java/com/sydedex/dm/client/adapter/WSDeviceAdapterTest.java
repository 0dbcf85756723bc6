/*
 * Checks that a device with its scalar fields set, one tag, whatever attributes DevicesFile.addAll
 * gives it and one layered INTEGER value comes back the same after WSDeviceAdapter turns it into
 * its web-service form and back. The scalar fields and tags are compared together as one list.
 * Then, for each attribute, the test compares its type, its layer keys, the layer stored inside
 * each value and the value itself.
 */
package com.sydedex.dm.client.adapter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sydedex.dm.DevicesFile;
import com.sydedex.dm.serialization.bean.SAttribute;
import com.sydedex.dm.serialization.bean.SAttributeType;
import com.sydedex.dm.serialization.bean.SDevice;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

public class WSDeviceAdapterTest {

	@Test
	public void deviceWithEveryValueKindSurvivesTheRoundTrip() {
		SDevice device = new SDevice();
		device.setIdentifier("NokiaN95");
		device.setName("Nokia N95");
		device.setManufacturer("Nokia");
		device.setModel("N95");
		device.setUserAgent("NokiaN95/1.0");
		device.setWapProfileUrl("http://example.invalid/n95.xml");
		device.setObservation("obs");
		device.setCreationDate(new Date(1000));
		device.setReviewed(new Date(2000));
		device.addTag("smartphone");
		DevicesFile.addAll(device);
		DevicesFile.addValue(device, "display.width", SAttributeType.INTEGER, "OPERADORA", 176);

		// This is the round trip under test: from SDevice to the web-service Device, then to a new
		// SDevice that is compared with the original.
		SDevice back = WSDeviceAdapter.getSDevice(WSDeviceAdapter.getWSDevice(device));

		// Putting the fields into two lists means a failure prints every field of both devices
		// side by side.
		assertEquals(Arrays.asList(device.getIdentifier(), device.getName(), device.getManufacturer(), device.getModel(),
				device.getUserAgent(), device.getWapProfileUrl(), device.getObservation(), device.getCreationDate(),
				device.getReviewed(), device.getTags()),
				Arrays.asList(back.getIdentifier(), back.getName(), back.getManufacturer(), back.getModel(),
				back.getUserAgent(), back.getWapProfileUrl(), back.getObservation(), back.getCreationDate(),
				back.getReviewed(), back.getTags()));
		// Equal name sets ensure the lookup by name below finds a counterpart for each original
		// attribute.
		assertEquals(device.getAttributes().keySet(), back.getAttributes().keySet());
		for (SAttribute<?> attribute : device.getAttributes().values()) {
			SAttribute<?> backAttribute = back.getAttributes().get(attribute.getName());
			assertEquals(attribute.getAttributeType(), backAttribute.getAttributeType());
			assertEquals(attribute.getAttributeValues().keySet(), backAttribute.getAttributeValues().keySet());
			for (String layer : attribute.getAttributeValues().keySet()) {
				Object value = attribute.getAttributeValue(layer).getValue();
				Object backValue = backAttribute.getAttributeValue(layer).getValue();
				// The layer kept inside each value must match the map key it is stored under.
				assertEquals(layer, backAttribute.getAttributeValue(layer).getLayer());
				// String arrays compare by identity under equals, so they need an element-wise
				// check.
				if (value instanceof String[]) {
					assertArrayEquals((String[]) value, (String[]) backValue);
				} else {
					assertEquals(value, backValue);
				}
			}
		}
	}
}
