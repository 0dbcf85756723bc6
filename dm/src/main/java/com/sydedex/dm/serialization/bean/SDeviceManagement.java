package com.sydedex.dm.serialization.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Contents of a devices file: user agent to device, device to its user agents, the layers by name
 * and the date the file was made.
 */
public class SDeviceManagement implements Serializable {

	private static final long serialVersionUID = 1L;

	private Map<String, SDevice> sDevices;

	private Map<SDevice, List<String>> sUserAgents;

	private Map<String, SLayer> sLayers;

	private Date creationDate;

	public Map<String, SDevice> getSDevices() {
		return sDevices;
	}

	public void setSDevices(Map<String, SDevice> sDevices) {
		this.sDevices = sDevices;
	}

	public Map<SDevice, List<String>> getSUserAgents() {
		return sUserAgents;
	}

	public void setSUserAgents(Map<SDevice, List<String>> sUserAgents) {
		this.sUserAgents = sUserAgents;
	}

	public Map<String, SLayer> getSLayers() {
		return sLayers;
	}

	public void setSLayers(Map<String, SLayer> sLayers) {
		this.sLayers = sLayers;
	}

	public Date getCreationDate() {
		return creationDate;
	}

	public void setCreationDate(Date creationDate) {
		this.creationDate = creationDate;
	}
}
