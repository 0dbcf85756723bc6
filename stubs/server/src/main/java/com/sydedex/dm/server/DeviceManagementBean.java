package com.sydedex.dm.server;

import com.sydedex.dm.client.adapter.WSDeviceAdapter;
import com.sydedex.dm.ejb.Device;
import com.sydedex.dm.ejb.DeviceList;
import com.sydedex.dm.ejb.DeviceManagementWS;
import com.sydedex.dm.ejb.Layer;
import com.sydedex.dm.ejb.LayerList;
import com.sydedex.dm.ejb.UserAgentList;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for the DM server's web service: Axis makes one of these per request, each answering
 * from the store the running server holds.
 */
public class DeviceManagementBean implements DeviceManagementWS {

	static volatile DeviceStore store;

	@Override
	public Device getWSDevice(String userAgent) {
		return WSDeviceAdapter.getWSDevice(store.getDevice(userAgent));
	}

	@Override
	public Device saveWSDevice(String userAgent) {
		return WSDeviceAdapter.getWSDevice(store.saveDevice(userAgent));
	}

	@Override
	public Device saveWSDeviceEx(String userAgent, String wapProfileUrl) {
		return WSDeviceAdapter.getWSDevice(store.saveDevice(userAgent, wapProfileUrl));
	}

	@Override
	public DeviceList getWSModifiedDevices(Calendar from) {
		List<Device> devices = new ArrayList<Device>();
		for (SDevice sDevice : store.getModifiedDevices(from.getTime())) {
			devices.add(WSDeviceAdapter.getWSDevice(sDevice));
		}
		DeviceList deviceList = new DeviceList();
		deviceList.setDevices(devices.toArray(new Device[0]));
		return deviceList;
	}

	@Override
	public LayerList getWSLayers() {
		List<Layer> layers = new ArrayList<Layer>();
		for (SLayer sLayer : store.getLayers()) {
			layers.add(WSDeviceAdapter.getWSLayer(sLayer));
		}
		LayerList layerList = new LayerList();
		layerList.setLayers(layers.toArray(new Layer[0]));
		return layerList;
	}

	@Override
	public Boolean isWSAlive() {
		return store.isAlive();
	}

	@Override
	public UserAgentList getWSSimilarUserAgents(String userAgent) {
		UserAgentList userAgentList = new UserAgentList();
		userAgentList.setUas(store.getSimilarUserAgents(userAgent).toArray(new String[0]));
		return userAgentList;
	}
}
