/*
 * Builds an SDeviceManagement in memory and serializes it to the given path through
 * SerializationHelper. write creates the layers first and then the devices. device fills both the
 * user-agent-to-device map and the device-to-user-agents map. addAll and addValue give the
 * two-agent device its attributes. The key passed to the serializer is read by reflection from
 * SerializationHelper's private CRIPT_KEY field.
 */
package com.sydedex.dm;

import com.sydedex.dm.client.helper.SerializationHelper;
import com.sydedex.dm.serialization.bean.SAttribute;
import com.sydedex.dm.serialization.bean.SAttributeType;
import com.sydedex.dm.serialization.bean.SAttributeValue;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SDeviceManagement;
import com.sydedex.dm.serialization.bean.SLayer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Writes a devices file the way the server does: GENERICO, two Nokia user agents, one Motorola,
 * layers GENERAL and OPERADORA (child of GENERAL), attributes of every value kind.
 */
public class DevicesFile {

	public static final String NOKIA_UA = "NokiaN95/1.0";

	public static final String NOKIA_UA_2 = "NokiaN95/2.0 (Series60)";

	public static final String MOTOROLA_UA = "MOT-V3/0E.41";

	/**
	 * User agent to device; several keys can share one SDevice.
	 */
	private final Map<String, SDevice> devices = new HashMap<String, SDevice>();

	/**
	 * Keyed by the SDevice object itself, so lookups need the same instance stored in devices.
	 */
	private final Map<SDevice, List<String>> userAgents = new HashMap<SDevice, List<String>>();

	private final Map<String, SLayer> layers = new HashMap<String, SLayer>();

	public static void write(String fileName, Date creationDate) throws Exception {
		DevicesFile file = new DevicesFile();
		file.layer("GENERAL", null);
		file.layer("OPERADORA", "GENERAL");
		// The generic device's only user agent is the string GENERICO.
		file.device("GENERICO", "Generico", "Generico", new Date(0), "GENERICO");
		SDevice nokia = file.device("NokiaN95", "Nokia", "N95", new Date(1000), NOKIA_UA, NOKIA_UA_2);
		addAll(nokia);
		// Finds the display.width attribute addAll made and adds an OPERADORA value of 176 beside
		// GENERAL's 240.
		addValue(nokia, "display.width", SAttributeType.INTEGER, "OPERADORA", 176);
		file.device("MotorolaV3", "Motorola", "V3", new Date(2000), MOTOROLA_UA);
		SDeviceManagement sdm = new SDeviceManagement();
		sdm.setSDevices(file.devices);
		sdm.setSUserAgents(file.userAgents);
		sdm.setSLayers(file.layers);
		// Taken from the caller, so each test can choose the file's date.
		sdm.setCreationDate(creationDate);
		// The map objects are handed over as they are; write does not copy them.
		SerializationHelper.getInstance().serializeDevices(sdm, fileName, criptKey());
	}

	/**
	 * One attribute of each value kind, in layer GENERAL.
	 */
	public static void addAll(SDevice device) {
		addValue(device, "device.operation_system", SAttributeType.TEXT, "GENERAL", "Symbian");
		addValue(device, "display.width", SAttributeType.INTEGER, "GENERAL", 240);
		addValue(device, "audio.mp3.bitrate", SAttributeType.DECIMAL, "GENERAL", 128.5);
		addValue(device, "wap.support", SAttributeType.BOOLEAN, "GENERAL", Boolean.TRUE);
		addValue(device, "video.codec", SAttributeType.MUTIPLE_SELECT, "GENERAL", new String[] {"H263", "MPEG4"});
	}

	@SuppressWarnings("unchecked")
	public static void addValue(SDevice device, String name, SAttributeType type, String layer, Object value) {
		// Reuses an existing attribute; the type is set only on creation, so a later call's type
		// argument is ignored.
		SAttribute<Object> attribute = (SAttribute<Object>) device.getAttributes().get(name);
		if (attribute == null) {
			attribute = new SAttribute<Object>();
			attribute.setName(name);
			attribute.setAttributeType(type);
			device.addAttribute(name, attribute);
		}
		SAttributeValue<Object> attributeValue = new SAttributeValue<Object>();
		attributeValue.setLayer(layer);
		attributeValue.setValue(value);
		// Keyed by the same layer string the value carries; repeating a name and layer overwrites
		// the value.
		attribute.addAttributeValues(layer, attributeValue);
	}

	public static String criptKey() throws Exception {
		// Throws NoSuchFieldException if the field is renamed; it is static, so get takes null.
		Field field = SerializationHelper.class.getDeclaredField("CRIPT_KEY");
		field.setAccessible(true);
		return (String) field.get(null);
	}

	private SDevice device(String identifier, String manufacturer, String model, Date creationDate, String... uas) {
		SDevice device = new SDevice();
		device.setIdentifier(identifier);
		// Manufacturer and model joined by a space, e.g. "Generico Generico".
		device.setName(manufacturer + " " + model);
		device.setManufacturer(manufacturer);
		device.setModel(model);
		device.setCreationDate(creationDate);
		// The first user agent becomes the device's own; at least one must be given or uas[0]
		// throws.
		device.setUserAgent(uas[0]);
		for (String ua : uas) {
			devices.put(ua, device);
		}
		// Copied into an ArrayList so the list can grow, unlike the fixed-size Arrays.asList view.
		userAgents.put(device, new ArrayList<String>(Arrays.asList(uas)));
		return device;
	}

	private void layer(String name, String parent) {
		SLayer layer = new SLayer();
		layer.setName(name);
		layer.setParentLayerName(parent);
		// A later layer with the same name replaces the earlier one.
		layers.put(name, layer);
	}
}
