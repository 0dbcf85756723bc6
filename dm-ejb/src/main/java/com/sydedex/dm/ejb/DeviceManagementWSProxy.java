/*
 * Wraps a DeviceManagementWS stub obtained from a new DeviceManagementBeanServiceLocator and
 * forwards each service call to it. The endpoint field and the stub are kept in step. A
 * caller-supplied endpoint overrides the stub's endpoint address property; otherwise the stub's
 * default address is read back into the field. If stub creation fails, the stub is left null, and
 * every call first retries creation.
 */
package com.sydedex.dm.ejb;

public class DeviceManagementWSProxy implements DeviceManagementWS {
  private String _endpoint = null;
  private DeviceManagementWS deviceManagementWS = null;
  
  public DeviceManagementWSProxy() {
    _initDeviceManagementWSProxy();
  }
  
  public DeviceManagementWSProxy(String endpoint) {
    _endpoint = endpoint;
    _initDeviceManagementWSProxy();
  }
  
  private void _initDeviceManagementWSProxy() {
    try {
      // A ServiceException here is caught below, and a null result from the locator is tolerated,
      // so the stub may still be null after this method returns.
      deviceManagementWS = (new DeviceManagementBeanServiceLocator()).getDeviceManagementBeanPort();
      if (deviceManagementWS != null) {
        // The endpoint constructor stores _endpoint before initialising, which is how a supplied
        // endpoint reaches the new stub.
        if (_endpoint != null)
          ((javax.xml.rpc.Stub)deviceManagementWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
        else
          _endpoint = (String)((javax.xml.rpc.Stub)deviceManagementWS)._getProperty("javax.xml.rpc.service.endpoint.address");
      }
      
    }
    catch (javax.xml.rpc.ServiceException serviceException) {}
  }
  
  public String getEndpoint() {
    return _endpoint;
  }
  
  /**
   * If no stub exists yet, the stored endpoint is applied when the stub is next created.
   */
  public void setEndpoint(String endpoint) {
    _endpoint = endpoint;
    if (deviceManagementWS != null)
      ((javax.xml.rpc.Stub)deviceManagementWS)._setProperty("javax.xml.rpc.service.endpoint.address", _endpoint);
    
  }
  
  public DeviceManagementWS getDeviceManagementWS() {
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS;
  }
  
  @Override
public Device getWSDevice(String userAgent) throws java.rmi.RemoteException{
    // The same lazy retry precedes each delegated call, so a proxy whose first creation failed can
    // recover on a later call.
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.getWSDevice(userAgent);
  }
  
  @Override
public Device saveWSDevice(String userAgent) throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.saveWSDevice(userAgent);
  }
  
  @Override
public Device saveWSDeviceEx(String userAgent, String wapProfileUrl) throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.saveWSDeviceEx(userAgent, wapProfileUrl);
  }
  
  @Override
public DeviceList getWSModifiedDevices(java.util.Calendar from) throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.getWSModifiedDevices(from);
  }
  
  @Override
public LayerList getWSLayers() throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.getWSLayers();
  }
  
  @Override
public Boolean isWSAlive() throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.isWSAlive();
  }
  
  @Override
public UserAgentList getWSSimilarUserAgents(String userAgent) throws java.rmi.RemoteException{
    if (deviceManagementWS == null)
      _initDeviceManagementWSProxy();
    return deviceManagementWS.getWSSimilarUserAgents(userAgent);
  }
  
  
}
