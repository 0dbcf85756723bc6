/*
 * Singleton entry point for device lookups: each init overload installs the given properties,
 * loads the devices file through SerializationHelper and sets DeviceHelper's connection mode. The
 * two online overloads also try to open a web service or EJB connection and start a background
 * ServerSyncThread. The lookup and creation methods delegate to the same DeviceHelper singleton
 * that init configures, and wrap each call in a timing log. The only state kept here is the static
 * sync thread, which an online init sets and shutdown clears.
 */
package com.sydedex.dm;

import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.client.helper.DeviceHelper;
import com.sydedex.dm.client.helper.DeviceHelper.ConnectionMode;
import com.sydedex.dm.client.helper.SerializationHelper;
import com.sydedex.dm.client.helper.SystemProperties;
import com.sydedex.dm.remote.EJBRemoteInterface;
import com.sydedex.dm.remote.WSRemoteInterface;
import com.sydedex.dm.sync.ServerSyncThread;

import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Facade over the device helpers. Each timed call logs its elapsed milliseconds to the
 * "com.sydedex.Monitor" logger, separate from the class logger.
 */
public class DeviceManagement {
	
	/**
	 * Receives lifecycle messages such as which init mode started and connection failures.
	 */
	private static Logger log = Logger.getLogger(DeviceManagement.class);
	
	private static Logger monitorLog = Logger.getLogger("com.sydedex.Monitor");
	
	/**
	 * Created on the first getInstance call; the private constructor leaves no other way to obtain
	 * one.
	 */
	private static DeviceManagement instance;
	
	/**
	 * Static, so one sync thread is shared by every init call, and null means none is running.
	 * Only the online init overloads create it and only shutdown clears it.
	 */
	private static ServerSyncThread serverSyncThread = null;
	
	
	private DeviceManagement() {
		
	}
	
	public static DeviceManagement getInstance() {
		if(instance == null) {
			instance = new DeviceManagement();
		}
		return instance;
	}
	
	/**
	 * Offline setup installs the properties, then loads the devices file. It touches no remote
	 * interface and starts no sync thread, so a thread left running by an earlier online init
	 * keeps running.
	 */
	public void init(String devicesFileName, Properties properties) {
		Date initTime = new Date();
		log.info("Iniciando o DeviceManagement. Modo OFFLINE");
		SystemProperties systemProperties = SystemProperties.getInstance();
		systemProperties.setProperties(properties);
		SerializationHelper serializationHelper = SerializationHelper.getInstance();
		serializationHelper.loadSerializedFile(devicesFileName);
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		deviceHelper.setConnectionMode(ConnectionMode.OFFLINE);
		Date offTime = new Date();
		// Elapsed time is the difference of two millisecond timestamps, e.g. 1500 and 1537 give
		// "INIT: 37 ms"; every timed method below uses the same pattern.
		monitorLog.info("INIT: " + (offTime.getTime() - initTime.getTime()) + " ms");
	}
	
	public void init(String devicesFileName, URL webServiceURL, Properties properties) {
		Date initTime = new Date();
		log.info("Iniciando o DeviceManagement. Modo ONLINE WebService");
		SystemProperties systemProperties = SystemProperties.getInstance();
		systemProperties.setProperties(properties);
		SerializationHelper serializationHelper = SerializationHelper.getInstance();
		serializationHelper.loadSerializedFile(devicesFileName);
		// A failed connection is caught and only logged, so init still completes, sets ONLINE_WS
		// and starts the sync thread.
		try {
			WSRemoteInterface wsRemoteInterface = WSRemoteInterface.getInstance();
			wsRemoteInterface.init(webServiceURL);
		} catch(Exception exception) {
			log.warn("Erro ao estabelecer conexão com o servidor. Operando no modo OFFLINE até conseguir reestabelecer a conexão");
		}
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		deviceHelper.setConnectionMode(ConnectionMode.ONLINE_WS);
		// The null check makes a repeated online init, even one switching between web service and
		// EJB, reuse the running thread instead of starting a second one.
		if(serverSyncThread == null) {
			serverSyncThread = new ServerSyncThread();
			serverSyncThread.start();
		}
		Date onTime = new Date();
		monitorLog.info("INIT: " + (onTime.getTime() - initTime.getTime()) + " ms");
	}
	
	/**
	 * Same sequence as the web service overload, but it connects by host and port through
	 * EJBRemoteInterface and sets ONLINE_EJB; a connection failure is likewise only logged.
	 */
	public void init(String devicesFileName, String serverHost, Integer serverPort, Properties properties) {
		Date initTime = new Date();
		log.info("Iniciando o DeviceManagement. Modo ONLINE EJB");
		SystemProperties systemProperties = SystemProperties.getInstance();
		systemProperties.setProperties(properties);
		SerializationHelper serializationHelper = SerializationHelper.getInstance();
		serializationHelper.loadSerializedFile(devicesFileName);
		try {
			EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
			ejbRemoteInterface.init(serverHost, serverPort);
		} catch(Exception exception) {
			log.warn("Erro ao estabelecer conexão com o servidor. Operando no modo OFFLINE até conseguir reestabelecer a conexão");
		}
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		deviceHelper.setConnectionMode(ConnectionMode.ONLINE_EJB);
		if(serverSyncThread == null) {
			serverSyncThread = new ServerSyncThread();
			serverSyncThread.start();
		}
		Date onTime = new Date();
		monitorLog.info("INIT: " + (onTime.getTime() - initTime.getTime()) + " ms");
	}
	
	/**
	 * Stops the sync thread and nulls the field so a later online init can start a fresh one; with
	 * no thread running only the timing log runs.
	 */
	public void shutdown() {
		Date initTime = new Date();
		if(serverSyncThread != null) {
			serverSyncThread.shutdown();
			serverSyncThread = null;
		}
		Date offTime = new Date();
		monitorLog.info("INIT: " + (offTime.getTime() - initTime.getTime()) + " ms");
	}
	
	
	public Device getDevice(String userAgent) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		Device device = deviceHelper.getDevice(userAgent);
		Date offTime = new Date();
		monitorLog.info("GET DEVICE: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return device;
	}
	
	public List<String> getManufacturers() {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		List<String> manufacturers = deviceHelper.getManufacturers();
		Date offTime = new Date();
		monitorLog.info("GET MANUFACTURERS: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return manufacturers;
	}
	
	public List<Device> getManufacturerDevices(String manufacturer) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		List<Device> manufacturerDevices = deviceHelper.getManufacturerDevices(manufacturer);
		Date offTime = new Date();
		monitorLog.info("GET MANUFACTURER DEVICES: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return manufacturerDevices;
	}
	
	public List<Device> getDeviceByIdentifier(String identifier) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		List<Device> deviceList = deviceHelper.getDeviceByIdentifier(identifier);
		Date offTime = new Date();
		monitorLog.info("GET DEVICE BY IDENTIFIER: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return deviceList;
	}
	
	public List<String> getSimilarUserAgents(String userAgent) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		List<String> similarUserAgents = deviceHelper.getSimilarUserAgents(userAgent);
		Date offTime = new Date();
		monitorLog.info("GET SIMILAR USER AGENTS: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return similarUserAgents;
	}
	
	public Device createDevice(String userAgent) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		Device device = deviceHelper.createDevice(userAgent);
		Date offTime = new Date();
		monitorLog.info("CREATE DEVICE: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return device;
	}
	
	public Device createDevice(String userAgent, String wapProfileUrl) {
		Date initTime = new Date();
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		Device device = deviceHelper.createDevice(userAgent, wapProfileUrl);
		Date offTime = new Date();
		monitorLog.info("CREATE DEVICE: " + (offTime.getTime() - initTime.getTime()) + " ms");
		return device;
	}
	
	/**
	 * Unlike the query methods, this and dumpDevices are not timed and go straight to
	 * DeviceHelper.
	 */
	public void setLayer(String layer) {
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		deviceHelper.setCurrentLayer(layer);
	}
	
	public void dumpDevices() {
		DeviceHelper deviceHelper = DeviceHelper.getInstance();
		deviceHelper.dumpDevices();
	}

}
