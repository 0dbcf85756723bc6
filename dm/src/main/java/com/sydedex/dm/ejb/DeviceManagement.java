package com.sydedex.dm.ejb;

import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;

import java.util.Date;
import java.util.List;

/**
 * Remote business interface of the DM server's EJB, looked up by this interface's name.
 */
public interface DeviceManagement {

	Boolean isAlive();

	SDevice getDevice(String userAgent);

	List<String> getSimilarUserAgents(String userAgent);

	SDevice saveDevice(String userAgent);

	SDevice saveDevice(String userAgent, String wapProfileUrl);

	List<SDevice> getModifiedDevices(Date fromDate);

	List<SLayer> getLayers();

	byte[] serializeDevices();
}
