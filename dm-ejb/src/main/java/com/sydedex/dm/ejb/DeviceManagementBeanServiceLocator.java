/*
 * Builds DeviceManagementBeanPortBindingStub instances for its single known port,
 * DeviceManagementBeanPort, on top of the Axis client Service. The endpoint address and the port's
 * WSDD service name live in mutable fields. Each stub picks up the values set at the moment it is
 * created, while stubs made earlier keep theirs. Port-name lookups compare only the QName local
 * part, and the generic getPort methods route to the same stub construction.
 */
package com.sydedex.dm.ejb;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.Remote;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.apache.axis.EngineConfiguration;
import org.apache.axis.client.Service;

public class DeviceManagementBeanServiceLocator extends Service implements DeviceManagementBeanService {

    public DeviceManagementBeanServiceLocator() {
    }


    public DeviceManagementBeanServiceLocator(EngineConfiguration config) {
        super(config);
    }

    public DeviceManagementBeanServiceLocator(String wsdlLoc, QName sName) throws ServiceException {
        super(wsdlLoc, sName);
    }

    // Use to get a proxy class for DeviceManagementBeanPort
    private String DeviceManagementBeanPort_address = "http://localhost:8080/DeviceManagementBeanService/DeviceManagementBean";

    @Override
    public String getDeviceManagementBeanPortAddress() {
        return DeviceManagementBeanPort_address;
    }

    // The WSDD service name defaults to the port name.
    private String DeviceManagementBeanPortWSDDServiceName = "DeviceManagementBeanPort";

    public String getDeviceManagementBeanPortWSDDServiceName() {
        return DeviceManagementBeanPortWSDDServiceName;
    }

    /**
     * Only stubs created after this call take the new name, because setPortName is applied when a
     * stub is built.
     */
    public void setDeviceManagementBeanPortWSDDServiceName(String name) {
        DeviceManagementBeanPortWSDDServiceName = name;
    }

    @Override
    public DeviceManagementWS getDeviceManagementBeanPort() throws ServiceException {
       URL endpoint;
        try {
            // The address string is parsed on every call, so a malformed value set through the
            // endpoint setters surfaces here as a ServiceException wrapping the
            // MalformedURLException.
            endpoint = new URL(DeviceManagementBeanPort_address);
        }
        catch (MalformedURLException e) {
            throw new ServiceException(e);
        }
        return getDeviceManagementBeanPort(endpoint);
    }

    @Override
    public DeviceManagementWS getDeviceManagementBeanPort(URL portAddress) throws ServiceException {
        try {
            // The stub receives this locator as its service and is then labelled with the current
            // WSDD service name.
            DeviceManagementBeanPortBindingStub _stub = new DeviceManagementBeanPortBindingStub(portAddress, this);
            _stub.setPortName(getDeviceManagementBeanPortWSDDServiceName());
            return _stub;
        }
        catch (org.apache.axis.AxisFault e) {
            // An AxisFault during stub construction yields null instead of an exception, so
            // callers receive null here.
            return null;
        }
    }

    public void setDeviceManagementBeanPortEndpointAddress(java.lang.String address) {
        DeviceManagementBeanPort_address = address;
    }


    @Override
    public Remote getPort(Class serviceEndpointInterface) throws ServiceException {
        try {
            // Accepts DeviceManagementWS or any subinterface of it; any other interface falls
            // through to the exception after the try.
            if (com.sydedex.dm.ejb.DeviceManagementWS.class.isAssignableFrom(serviceEndpointInterface)) {
                DeviceManagementBeanPortBindingStub _stub = new DeviceManagementBeanPortBindingStub(new URL(DeviceManagementBeanPort_address), this);
                _stub.setPortName(getDeviceManagementBeanPortWSDDServiceName());
                return _stub;
            }
        }
        catch (Throwable t) {
            // Any failure while building the stub, including a malformed configured address, is
            // rethrown as a ServiceException.
            throw new ServiceException(t);
        }
        throw new ServiceException("There is no stub implementation for the interface:  " + (serviceEndpointInterface == null ? "null" : serviceEndpointInterface.getName()));
    }

    @Override
    public Remote getPort(javax.xml.namespace.QName portName, Class serviceEndpointInterface) throws ServiceException {
        // Without a port name, the stub is chosen by interface alone.
        if (portName == null) {
            return getPort(serviceEndpointInterface);
        }
        String inputPortName = portName.getLocalPart();
        // Only the local part is compared, so a DeviceManagementBeanPort name in any namespace
        // returns the default port and ignores the interface argument.
        if ("DeviceManagementBeanPort".equals(inputPortName)) {
            return getDeviceManagementBeanPort();
        }
        else  {
            // For any other name, a stub is chosen by interface and then relabelled with the
            // requested port name.
            Remote _stub = getPort(serviceEndpointInterface);
            ((org.apache.axis.client.Stub) _stub).setPortName(portName);
            return _stub;
        }
    }

    @Override
    public javax.xml.namespace.QName getServiceName() {
        return new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "DeviceManagementBeanService");
    }

    private java.util.HashSet ports = null;

    @Override
    public java.util.Iterator getPorts() {
        // The set of port names is built once, on first use, and holds only the
        // DeviceManagementBeanPort QName.
        if (ports == null) {
            ports = new java.util.HashSet();
            ports.add(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "DeviceManagementBeanPort"));
        }
        return ports.iterator();
    }

    public void setEndpointAddress(java.lang.String portName, java.lang.String address) throws ServiceException {
        
// Only DeviceManagementBeanPort is recognised; for it the shared address field changes, which
// affects stubs created later from this locator.
if ("DeviceManagementBeanPort".equals(portName)) {
            setDeviceManagementBeanPortEndpointAddress(address);
        }
        else 
{ // Unknown Port Name
            throw new ServiceException(" Cannot set Endpoint Address for Unknown Port" + portName);
        }
    }

    public void setEndpointAddress(javax.xml.namespace.QName portName, java.lang.String address) throws ServiceException {
        setEndpointAddress(portName.getLocalPart(), address);
    }

}
