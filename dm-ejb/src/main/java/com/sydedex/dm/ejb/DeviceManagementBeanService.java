/*
 * Declares a JAX-RPC service that supplies DeviceManagementWS ports, either at its configured
 * address or at one the caller passes in.
 */
package com.sydedex.dm.ejb;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface DeviceManagementBeanService extends Service {

/**
 * Gets the DeviceManagementBeanPort address.
 * 
 * @return the DeviceManagementBeanPort address
 */
    String getDeviceManagementBeanPortAddress();

    DeviceManagementWS getDeviceManagementBeanPort() throws ServiceException;

    DeviceManagementWS getDeviceManagementBeanPort(URL portAddress) throws ServiceException;

}
