package com.sydedex.dm.ejb;

/**
 * Remote interface of the device service. Every call can fail with RemoteException, so callers
 * handle transport errors per call. Dates for getWSModifiedDevices travel as Calendar. isWSAlive
 * returns a Boolean object, so unboxing it assumes the response carries a value.
 */
public interface DeviceManagementWS extends java.rmi.Remote {

/**
 * Gets a device by User Agent
 * 
 * @param userAgent
 *            user of the device to look for
 * @return the device
 */
    Device getWSDevice(String userAgent) throws java.rmi.RemoteException;

/**
 * Saves a service device into the database
 * 
 * @param userAgent
 *            user agent of the device to be saved
 * @return the device saved
 */
    Device saveWSDevice(String userAgent) throws java.rmi.RemoteException;

/**
 * Saves a service device into the database
 * 
 * @param userAgent
 *            user agent of the device to be saved
 * @param wapProfileUrl
 *            String with the profile information
 * @return the device saved
 */
    Device saveWSDeviceEx(String userAgent, String wapProfileUrl) throws java.rmi.RemoteException;

/**
 * Gets all devices modified after a date
 * 
 * @param from
 *            the date to find modified devices
 * @return a resulset of devices
 */
    DeviceList getWSModifiedDevices(java.util.Calendar from) throws java.rmi.RemoteException;

/**
 * Gets all Layers in device export results
 * 
 * @return list of all layers in device export results
 */
    LayerList getWSLayers() throws java.rmi.RemoteException;

/**
 * Works to get acknowledge of being alive
 * 
 * @return true
 */
    Boolean isWSAlive() throws java.rmi.RemoteException;

/**
 * Gets similar user agents to the one in input
 * 
 * @param userAgent
 *            user of the device to look for
 * @return a list of similar user agents
 */
    UserAgentList getWSSimilarUserAgents(String userAgent) throws java.rmi.RemoteException;
}
