package com.sydedex.dm.server;

import com.sydedex.dm.client.helper.SerializationHelper;
import com.sydedex.dm.ejb.DeviceManagement;
import com.sydedex.dm.serialization.bean.SAttribute;
import com.sydedex.dm.serialization.bean.SAttributeType;
import com.sydedex.dm.serialization.bean.SAttributeValue;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SDeviceManagement;
import com.sydedex.dm.serialization.bean.SLayer;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the DM server's device store: the devices, their user agents and the layers in
 * memory, seeded from a plain text file. It is the EJB side of the stand-in server and backs its
 * web service too.
 */
public class DeviceStore implements DeviceManagement {

	private final Map<String, SDevice> devices = new LinkedHashMap<String, SDevice>();

	private final Map<SDevice, List<String>> userAgents = new LinkedHashMap<SDevice, List<String>>();

	private final Map<String, SLayer> layers = new LinkedHashMap<String, SLayer>();

	private final Map<SDevice, Date> modified = new HashMap<SDevice, Date>();

	/**
	 * Lines: layer|NAME|PARENT, device|IDENTIFIER|MANUFACTURER|MODEL|NAME|yyyy-MM-dd,
	 * ua|IDENTIFIER|USER AGENT, attr|IDENTIFIER|NAME|SAttributeType|LAYER|VALUE; # starts a comment.
	 */
	public static DeviceStore load(String fileName) throws Exception {
		DeviceStore store = new DeviceStore();
		Map<String, SDevice> byIdentifier = new HashMap<String, SDevice>();
		for (String line : Files.readAllLines(Paths.get(fileName), StandardCharsets.UTF_8)) {
			if (line.trim().isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] field = line.split("\\|", -1);
			if ("layer".equals(field[0])) {
				SLayer layer = new SLayer();
				layer.setName(field[1]);
				layer.setParentLayerName(field[2].isEmpty() ? null : field[2]);
				store.layers.put(layer.getName(), layer);
			} else if ("device".equals(field[0])) {
				SDevice device = new SDevice();
				device.setIdentifier(field[1]);
				device.setManufacturer(field[2]);
				device.setModel(field[3]);
				device.setName(field[4]);
				device.setCreationDate(new SimpleDateFormat("yyyy-MM-dd").parse(field[5]));
				byIdentifier.put(device.getIdentifier(), device);
				store.userAgents.put(device, new ArrayList<String>());
				store.modified.put(device, device.getCreationDate());
			} else if ("ua".equals(field[0])) {
				store.addUserAgent(byIdentifier.get(field[1]), field[2]);
			} else if ("attr".equals(field[0])) {
				addAttributeValue(byIdentifier.get(field[1]), field[2], SAttributeType.valueOf(field[3]), field[4], field[5]);
			}
		}
		return store;
	}

	@SuppressWarnings("unchecked")
	private static void addAttributeValue(SDevice device, String name, SAttributeType type, String layer, String text) {
		SAttribute<Object> attribute = (SAttribute<Object>) device.getAttributes().get(name);
		if (attribute == null) {
			attribute = new SAttribute<Object>();
			attribute.setName(name);
			attribute.setAttributeType(type);
			device.addAttribute(name, attribute);
		}
		SAttributeValue<Object> value = new SAttributeValue<Object>();
		value.setLayer(layer);
		switch (type) {
			case INTEGER: value.setValue(Integer.valueOf(text)); break;
			case DECIMAL: value.setValue(Double.valueOf(text)); break;
			case BOOLEAN: value.setValue(Boolean.valueOf(text)); break;
			case MUTIPLE_SELECT: value.setValue(text.split(",")); break;
			default: value.setValue(text);
		}
		attribute.addAttributeValues(layer, value);
	}

	private void addUserAgent(SDevice device, String userAgent) {
		if (device.getUserAgent() == null) {
			device.setUserAgent(userAgent);
		}
		devices.put(userAgent, device);
		userAgents.get(device).add(userAgent);
	}

	@Override
	public Boolean isAlive() {
		return Boolean.TRUE;
	}

	@Override
	public synchronized SDevice getDevice(String userAgent) {
		return devices.get(userAgent);
	}

	@Override
	public synchronized List<String> getSimilarUserAgents(String userAgent) {
		SDevice device = devices.get(userAgent);
		return device == null ? new ArrayList<String>() : new ArrayList<String>(userAgents.get(device));
	}

	@Override
	public SDevice saveDevice(String userAgent) {
		return saveDevice(userAgent, null);
	}

	/**
	 * A known user agent keeps its device; one whose text before the first '/' matches a known user
	 * agent's joins that device; any other makes a new device named after that text.
	 */
	@Override
	public synchronized SDevice saveDevice(String userAgent, String wapProfileUrl) {
		SDevice device = devices.get(userAgent);
		String prefix = prefix(userAgent);
		if (device == null) {
			for (Map.Entry<String, SDevice> entry : devices.entrySet()) {
				if (prefix(entry.getKey()).equals(prefix)) {
					device = entry.getValue();
					break;
				}
			}
			if (device == null) {
				device = new SDevice();
				device.setIdentifier(prefix);
				device.setName(prefix);
				device.setManufacturer("");
				device.setModel("");
				device.setCreationDate(new Date());
				device.setWapProfileUrl(wapProfileUrl);
				userAgents.put(device, new ArrayList<String>());
			}
			addUserAgent(device, userAgent);
		}
		modified.put(device, new Date());
		return device;
	}

	private static String prefix(String userAgent) {
		int slash = userAgent.indexOf('/');
		return slash < 0 ? userAgent : userAgent.substring(0, slash);
	}

	@Override
	public synchronized List<SDevice> getModifiedDevices(Date fromDate) {
		List<SDevice> result = new ArrayList<SDevice>();
		for (Map.Entry<SDevice, Date> entry : modified.entrySet()) {
			if (entry.getValue().after(fromDate)) {
				result.add(entry.getKey());
			}
		}
		return result;
	}

	@Override
	public synchronized List<SLayer> getLayers() {
		return new ArrayList<SLayer>(layers.values());
	}

	/**
	 * A devices file of the whole store, written by the library itself with the key it reads with.
	 */
	@Override
	public synchronized byte[] serializeDevices() {
		SDeviceManagement sDeviceManagement = new SDeviceManagement();
		sDeviceManagement.setSDevices(new HashMap<String, SDevice>(devices));
		Map<SDevice, List<String>> copy = new HashMap<SDevice, List<String>>();
		for (Map.Entry<SDevice, List<String>> entry : userAgents.entrySet()) {
			copy.put(entry.getKey(), new ArrayList<String>(entry.getValue()));
		}
		sDeviceManagement.setSUserAgents(copy);
		sDeviceManagement.setSLayers(new HashMap<String, SLayer>(layers));
		sDeviceManagement.setCreationDate(new Date());
		try {
			File tempFile = File.createTempFile("dm-server", ".ser");
			try {
				Field criptKey = SerializationHelper.class.getDeclaredField("CRIPT_KEY");
				criptKey.setAccessible(true);
				SerializationHelper.getInstance().serializeDevices(sDeviceManagement, tempFile.getPath(), (String) criptKey.get(null));
				return Files.readAllBytes(tempFile.toPath());
			} finally {
				tempFile.delete();
			}
		} catch (Exception e) {
			throw new IllegalStateException("Erro ao serializar os aparelhos do servidor.", e);
		}
	}
}
