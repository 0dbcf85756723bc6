/*
 * Resolves user-agent strings to Device objects, first from in-memory maps supplied through the
 * setters and then, depending on the connection mode, through an EJB or web-service remote, with
 * an optional generic fallback device. The two maps form a pair: serializedDevices maps each user
 * agent to its SDevice, and serializedUserAgents maps each SDevice back to its user agents. Device
 * creation adds entries to both. Every conversion goes through DeviceAdapter with the current
 * layer name and the layer map. The maps and the connection mode must be set before lookups,
 * because the methods dereference them without checks.
 */
package com.sydedex.dm.client.helper;

import com.sydedex.dm.client.adapter.DeviceAdapter;
import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.exception.DeviceManagementRuntimeException;
import com.sydedex.dm.remote.EJBRemoteInterface;
import com.sydedex.dm.remote.WSRemoteInterface;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;
import com.sydedex.dm.serialization.bean.WSUserAgents;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * A single shared instance holds all state, so a setter called anywhere affects every caller of
 * getInstance.
 */
public class DeviceHelper {
	
	/**
	 * Chooses where getDevice, getSimilarUserAgents and createDevice go after a map miss. OFFLINE
	 * uses the maps only and makes createDevice throw.
	 */
	public enum ConnectionMode {
		OFFLINE, ONLINE_EJB, ONLINE_WS
	}
	
	/**
	 * Logger named DUMP, written only by dumpDevices at debug level.
	 */
	private static Logger logDump = Logger.getLogger("DUMP");
	
	/**
	 * Maps each user agent to its SDevice; several user agents can point at the same SDevice.
	 */
	private Map<String, SDevice> serializedDevices;
	
	/**
	 * Reverse index of serializedDevices. Its key set drives the manufacturer and identifier
	 * listings, so a device missing here is not listed even if some user agent maps to it.
	 */
	private Map<SDevice, List<String>> serializedUserAgents;
	
	/**
	 * Read only by dumpDevices, which prints it in the dump header.
	 */
	private Date serializationDate;
	
	/**
	 * Layer definitions keyed by name, handed to every DeviceAdapter conversion together with
	 * currentLayer.
	 */
	private Map<String, SLayer> serializedLayers = new HashMap<String, SLayer>();
	
	/**
	 * Layer name given to DeviceAdapter; it is GENERAL until setCurrentLayer changes it.
	 */
	private String currentLayer = "GENERAL";
	
	/**
	 * Has no default, and equals is called on it whenever a lookup misses the maps, so it must be
	 * set first.
	 */
	private ConnectionMode connectionMode;
	
	private static DeviceHelper instance;

	/**
	 * Key looked up in serializedDevices for the fallback device, so the fallback only returns
	 * something when the maps hold an entry under it.
	 */
	private static final String GENERIC_DEVICE_UA = "GENERICO";
	
	private DeviceHelper() {}
	
	/**
	 * Creates the instance on the first call; its maps and mode stay unset until the setters run.
	 */
	public static DeviceHelper getInstance() {
		if (instance == null) {
			instance = new DeviceHelper();
		}
		return instance;
	}
	
	/**
	 * Checks the maps first and asks the remote chosen by connectionMode only on a miss; in
	 * OFFLINE mode it never goes remote. Example: an unknown user agent offline gives null, which
	 * becomes the GENERICO device when RETURN_GENERIC_DEVICE_WHEN_NOT_FOUND is true, its default
	 * here.
	 */
	public Device getDevice(String userAgent) {
		if (userAgent == null) {
			return null;
		}
		
		SystemProperties systemProperties = SystemProperties.getInstance();
		Device device = getSerializedDevice(userAgent);
		
		try {
			if (device == null) {
				if (connectionMode.equals(ConnectionMode.ONLINE_EJB)) {
					EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
					SDevice sDevice = ejbRemoteInterface.getDevice(userAgent);
					// The fetched device is returned but not stored in the maps, so the next call
					// for this user agent goes remote again.
					device = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
				}
				else if (connectionMode.equals(ConnectionMode.ONLINE_WS)) {
					WSRemoteInterface wsRemoteInterface = WSRemoteInterface.getInstance();
					SDevice sDevice = wsRemoteInterface.getDevice(userAgent);
					device = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
				}
			}
		}
		catch (DeviceManagementRuntimeException e) {
			// A remote failure propagates unless RETURN_GENERIC_DEVICE_ON_ERROR is set (default
			// false). When it is set, device stays null and the not-found fallback below decides
			// the result.
			if (!systemProperties.getBoolProperty(SystemProperties.RETURN_GENERIC_DEVICE_ON_ERROR, Boolean.FALSE)) {
				throw e;
			}
		}
		// Also covers the suppressed-error case above. If there is no GENERICO entry, null is
		// still returned.
		if (systemProperties.getBoolProperty(SystemProperties.RETURN_GENERIC_DEVICE_WHEN_NOT_FOUND, Boolean.TRUE) && device == null) {
			device = getSerializedDevice(GENERIC_DEVICE_UA);
		}
		return device;
	}
	
	/**
	 * Gathers manufacturer names into a TreeSet, so the returned list has no duplicates and is
	 * sorted in case-sensitive natural string order.
	 */
	public List<String> getManufacturers() {
		Set<String> manufacturers = new TreeSet<String>();
		
		Set<SDevice> sDevices = serializedUserAgents.keySet();
		
		for (SDevice device : sDevices) {
			manufacturers.add(device.getManufacturer());
		}
		
		return new ArrayList<String>(manufacturers);
	}
	
	/**
	 * A null manufacturer returns every device. Otherwise names are compared ignoring case, and
	 * the adapter receives null as the user agent.
	 */
	public List<Device> getManufacturerDevices(String manufacturer) {
		List<Device> devices = new ArrayList<Device>();
		
		Set<SDevice> sDevices = serializedUserAgents.keySet();
		
		SDevice sDevice;
		
		for (Iterator<SDevice> iterator = sDevices.iterator(); iterator.hasNext();) {
			sDevice = iterator.next();
			if (manufacturer != null && !sDevice.getManufacturer().equalsIgnoreCase(manufacturer)) {
				continue;
			}
			devices.add(DeviceAdapter.getDevice(sDevice, null, currentLayer, serializedLayers));
		}

		return devices;
	}
	
	/**
	 * Returns a list because identifiers are compared ignoring case and more than one device may
	 * match. An empty list means none matched, which is also the result for a null identifier,
	 * since equalsIgnoreCase(null) is false.
	 */
	public List<Device> getDeviceByIdentifier(String identifier) {
		List<Device> devices = new ArrayList<Device>();
		
		Set<SDevice> sDevices = serializedUserAgents.keySet();
		
		SDevice sDevice;
		
		for (Iterator<SDevice> iterator = sDevices.iterator(); iterator.hasNext();) {
			sDevice = iterator.next();
			if (sDevice.getIdentifier().equalsIgnoreCase(identifier)) {
				devices.add(DeviceAdapter.getDevice(sDevice, null, currentLayer, serializedLayers));
			}
		}

		return devices;
	}
	
	/**
	 * On a map hit, returns the list object stored in serializedUserAgents itself, so a caller
	 * that changes it changes the maps too. Only on a miss does it query the remote; offline, a
	 * miss gives null.
	 */
	public List<String> getSimilarUserAgents(String userAgent) {
		if (userAgent == null) {
			return null;
		}
		List<String> userAgents = null;
		
		SDevice sDevice = serializedDevices.get(userAgent);
		
		if (sDevice != null) {
			userAgents = serializedUserAgents.get(sDevice);
		}
		
		try {
			if (userAgents == null) {
				if (connectionMode.equals(ConnectionMode.ONLINE_EJB)) {
					EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
					userAgents = ejbRemoteInterface.getSimilarUserAgents(userAgent);
				}
				else if (connectionMode.equals(ConnectionMode.ONLINE_WS)) {
					WSRemoteInterface wsRemoteInterface = WSRemoteInterface.getInstance();
					WSUserAgents wsUserAgents = wsRemoteInterface.getSimilarUserAgents(userAgent);
					userAgents = wsUserAgents == null ? null : wsUserAgents.getUserAgents();
				}
			}
		}
		catch (DeviceManagementRuntimeException e) {
			// Rethrows unchanged; unlike getDevice, there is no generic fallback here.
			throw e;
		}
		
		return userAgents;
	}
	
	/**
	 * Saves the device remotely, then indexes every similar user agent the remote reports under
	 * the returned SDevice in both maps. It throws in OFFLINE mode, and every mode other than
	 * ONLINE_EJB uses the web-service remote.
	 */
	public Device createDevice(String userAgent) {
		if (userAgent == null) {
			return null;
		}
		
		Device result = null;
		
		if (connectionMode.equals(ConnectionMode.OFFLINE)) {
			throw new DeviceManagementRuntimeException("A criação de aparelho está desativada no modo OFFLINE");
		}

		SDevice sDevice = null;
		
		if (connectionMode.equals(ConnectionMode.ONLINE_EJB)) {
			EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
			sDevice = ejbRemoteInterface.saveDevice(userAgent);
			
			result = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
			
			if (sDevice != null) {
				List<String> uas = ejbRemoteInterface.getSimilarUserAgents(userAgent);
				// Points each similar user agent at the new SDevice, replacing any earlier
				// mapping, and appends it to the reverse list, so both maps stay in step.
				for (String ua : uas) {
					serializedDevices.put(ua, sDevice);
					addUserAgent(sDevice, ua);
				}
			}
		}
		else {
			WSRemoteInterface wsRemoteInterface = WSRemoteInterface.getInstance();
			sDevice = wsRemoteInterface.saveDevice(userAgent);
			result = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
			
			if (sDevice != null) {
				WSUserAgents uas = wsRemoteInterface.getSimilarUserAgents(userAgent);
				for (String ua : uas.getUserAgents()) {
					serializedDevices.put(ua, sDevice);
					addUserAgent(sDevice, ua);
				}
			}
		}

		return result;
	}
	
	/**
	 * Follows the same flow as createDevice(String), but passes the WAP profile URL to the remote
	 * save call.
	 */
	public Device createDevice(String userAgent, String wapProfileUrl) {
		if (userAgent == null) {
			return null;
		}
		
		Device result = null;
		
		if (connectionMode.equals(ConnectionMode.OFFLINE)) {
			throw new DeviceManagementRuntimeException("A criação de aparelho está desativada no modo OFFLINE");
		}
		
		SDevice sDevice = null;
		
		if (connectionMode.equals(ConnectionMode.ONLINE_EJB)) {
			EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
			sDevice = ejbRemoteInterface.saveDevice(userAgent, wapProfileUrl);
			
			result = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
			
			if (sDevice != null) {
				List<String> uas = ejbRemoteInterface.getSimilarUserAgents(userAgent);
				for (String ua : uas) {
					serializedDevices.put(ua, sDevice);
					addUserAgent(sDevice, ua);
				}
			}
		}
		else {
			WSRemoteInterface wsRemoteInterface = WSRemoteInterface.getInstance();
			sDevice = wsRemoteInterface.saveDevice(userAgent, wapProfileUrl);
			result = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
			
			if (sDevice != null) {
				WSUserAgents uas = wsRemoteInterface.getSimilarUserAgents(userAgent);
				for (String ua : uas.getUserAgents()) {
					serializedDevices.put(ua, sDevice);
					addUserAgent(sDevice, ua);
				}
			}
		}

		return result;
	}
	
	/**
	 * Logs every cached user agent, every device and every layer name to DUMP. Devices are also
	 * grouped by creation date: the first device seen for a date counts as unique and later ones
	 * as duplicates, with one entry kept per date in each map.
	 */
	public void dumpDevices() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
		Map<Date, SDevice> noDuplicateUAs = new HashMap<Date, SDevice>();
		Map<Date, SDevice> duplicateUAs = new HashMap<Date, SDevice>();

		logDump.debug("------------ DUMP - " + sdf.format(new Date()) + "--------------");
		logDump.debug("Serialization DATE: " + sdf.format(serializationDate));
		logDump.debug("Total UA's: " + serializedDevices.size());
		
		for (String key : serializedDevices.keySet()) {
			logDump.debug(key);
		}
		
		logDump.debug("----------------------------------------------------");
		logDump.debug("Total Devices: " + serializedUserAgents.size());
		
		
		for (SDevice key : serializedUserAgents.keySet()) {
			logDump.debug(key);
			// Example: three devices sharing one creation date give one entry in noDuplicateUAs
			// and one in duplicateUAs, where the third device replaces the second, so the counts
			// print as 1 and 1.
			if (!noDuplicateUAs.containsKey(key.getCreationDate())) {
				noDuplicateUAs.put(key.getCreationDate(), key);
			}
			else {
				duplicateUAs.put(key.getCreationDate(), key);
			}
		}
		logDump.debug("----------------------------------------------------");
		logDump.debug("Total UA's (sem duplicatas): " + noDuplicateUAs.size());
		logDump.debug("Total UA's (duplicatas): " + duplicateUAs.size());
		for (SDevice dup : duplicateUAs.values()) {
			logDump.debug(dup);
		}
		logDump.debug("----------------------------------------------------");
		logDump.debug("Total Layers: " + serializedLayers.size());
		for (String key : serializedLayers.keySet()) {
			logDump.debug(key);
		}
		logDump.debug("----------------------------------------------------");
		logDump.debug("------------ DUMP END-------------------------------");
		logDump.debug("----------------------------------------------------\n\n\n");
	}

	public Map<String, SDevice> getSerializedDevices() {
		return serializedDevices;
	}

	/**
	 * Replaces the map as a whole. It must describe the same devices as the map given to
	 * setSerializedUserAgents, because lookups read this map and listings read that one.
	 */
	public void setSerializedDevices(Map<String, SDevice> serializedDevices) {
		this.serializedDevices = serializedDevices;
	}

	public Map<SDevice, List<String>> getSerializedUserAgents() {
		return serializedUserAgents;
	}

	public void setSerializedUserAgents(Map<SDevice, List<String>> serializedUserAgents) {
		this.serializedUserAgents = serializedUserAgents;
	}

	public Date getSerializationDate() {
		return serializationDate;
	}

	public void setSerializationDate(Date serializationDate) {
		this.serializationDate = serializationDate;
	}

	public Map<String, SLayer> getSerializedLayers() {
		return serializedLayers;
	}

	public void setSerializedLayers(Map<String, SLayer> serializedLayers) {
		this.serializedLayers = serializedLayers;
	}

	public String getCurrentLayer() {
		return currentLayer;
	}

	public void setCurrentLayer(String currentLayer) {
		this.currentLayer = currentLayer;
	}

	public ConnectionMode getConnectionMode() {
		return connectionMode;
	}

	public void setConnectionMode(ConnectionMode connectionMode) {
		this.connectionMode = connectionMode;
	}
	
	/**
	 * Converts only map hits and never contacts a remote, so a null result is what tells getDevice
	 * to try the connection mode.
	 */
	private Device getSerializedDevice(String userAgent) {
		if (userAgent == null) {
			return null;
		}
		Device device = null;
		SDevice sDevice = serializedDevices.get(userAgent);
		if (sDevice != null) {
			device = DeviceAdapter.getDevice(sDevice, userAgent, currentLayer, serializedLayers);
		}
		return device;
	}
	
	/**
	 * Ignores null arguments and creates the list the first time a device is seen, so later calls
	 * append to the same stored list.
	 */
	private void addUserAgent(SDevice sDevice, String userAgent) {
		if (sDevice == null || userAgent == null) {
			return;
		}
		
		List<String> uaList = serializedUserAgents.get(sDevice);
		
		if (uaList == null) {
			uaList = new ArrayList<String>();
			serializedUserAgents.put(sDevice, uaList);
		}
		
		uaList.add(userAgent);
	}
}
