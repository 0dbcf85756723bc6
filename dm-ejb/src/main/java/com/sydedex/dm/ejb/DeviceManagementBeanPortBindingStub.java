/*
 * Turns calls on the DeviceManagementWS interface into SOAP 1.1 requests through Apache Axis and
 * maps the replies back to the beans of this package. A static table of seven OperationDesc
 * entries, built once at class load, gives each operation's parameters and return type, and each
 * public method picks its entry by index. The constructors fill four parallel lists that pair each
 * bean class with its XML type and (de)serializer factories. createCall copies the stub's cached
 * settings into a fresh Call for every request and registers those pairs only on the first call.
 * No request goes out until cachedEndpoint is set, as the URL constructor does.
 */
package com.sydedex.dm.ejb;

/**
 * Axis client stub of the DeviceManagementBean port: document/literal wrapped calls in the
 * service namespace, with each argument sent as an unqualified argN element.
 */
public class DeviceManagementBeanPortBindingStub extends org.apache.axis.client.Stub implements com.sydedex.dm.ejb.DeviceManagementWS {
    /**
     * Four parallel lists: entry i of each describes the same type, namely its Java class, its
     * QName, its serializer factory class and its deserializer factory class. A new type must be
     * appended to all four at the same position, or createCall pairs a class with the wrong QName.
     */
    private java.util.Vector cachedSerClasses = new java.util.Vector();
    private java.util.Vector cachedSerQNames = new java.util.Vector();
    private java.util.Vector cachedSerFactories = new java.util.Vector();
    private java.util.Vector cachedDeserFactories = new java.util.Vector();

    /**
     * Fixed slots: 0 getWSDevice, 1 saveWSDevice, 2 saveWSDeviceEx, 3 getWSModifiedDevices, 4
     * getWSLayers, 5 isWSAlive, 6 getWSSimilarUserAgents. Each public method reads its own slot,
     * so reordering entries sends the wrong description with a call.
     */
    static org.apache.axis.description.OperationDesc [] _operations;

    static {
        // The length must equal the number of slots _initOperationDesc1 fills; storing an eighth
        // entry would make class initialization fail.
        _operations = new org.apache.axis.description.OperationDesc[7];
        _initOperationDesc1();
    }

    private static void _initOperationDesc1(){
        org.apache.axis.description.OperationDesc oper;
        org.apache.axis.description.ParameterDesc param;
        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getWSDevice");
        // Each argument is an unqualified element named argN of type xsd:string. The two false
        // flags keep it in the body rather than a SOAP header. setOmittable(true) allows a null
        // argument to be left out of the request.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        // The reply's unqualified return element is read back as Device through the device mapping
        // registered in the constructor. WRAPPED with LITERAL makes the operation name the
        // request's body wrapper element.
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "device"));
        oper.setReturnClass(com.sydedex.dm.ejb.Device.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[0] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("saveWSDevice");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "device"));
        oper.setReturnClass(com.sydedex.dm.ejb.Device.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[1] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("saveWSDeviceEx");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        // A second string parameter, arg1. saveWSDeviceEx must pass its values to invoke in this
        // same order.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg1"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "device"));
        oper.setReturnClass(com.sydedex.dm.ejb.Device.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[2] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getWSModifiedDevices");
        // The only non-string argument: a Calendar sent as xsd:dateTime.
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"), java.util.Calendar.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "deviceList"));
        oper.setReturnClass(com.sydedex.dm.ejb.DeviceList.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[3] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        // Has no parameters, so its request wrapper carries no child elements.
        oper.setName("getWSLayers");
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layerList"));
        oper.setReturnClass(com.sydedex.dm.ejb.LayerList.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[4] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("isWSAlive");
        // The reply maps to the Boolean wrapper class, not the primitive type.
        oper.setReturnType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "boolean"));
        oper.setReturnClass(java.lang.Boolean.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[5] = oper;

        oper = new org.apache.axis.description.OperationDesc();
        oper.setName("getWSSimilarUserAgents");
        param = new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("", "arg0"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"), java.lang.String.class, false, false);
        param.setOmittable(true);
        oper.addParameter(param);
        // The reply is read through the userAgentList mapping registered in the constructor.
        oper.setReturnType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "userAgentList"));
        oper.setReturnClass(com.sydedex.dm.ejb.UserAgentList.class);
        oper.setReturnQName(new javax.xml.namespace.QName("", "return"));
        oper.setStyle(org.apache.axis.constants.Style.WRAPPED);
        oper.setUse(org.apache.axis.constants.Use.LITERAL);
        _operations[6] = oper;

    }

    public DeviceManagementBeanPortBindingStub() throws org.apache.axis.AxisFault {
         // Passing null makes the service constructor create a new Axis Service. No endpoint is
         // set, so every operation throws NoEndPointException until one is supplied.
         this(null);
    }

    public DeviceManagementBeanPortBindingStub(java.net.URL endpointURL, javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
         // Java requires the delegated constructor to run first. The endpoint is stored
         // afterwards, and createCall copies it into each Call.
         this(service);
         super.cachedEndpoint = endpointURL;
    }

    public DeviceManagementBeanPortBindingStub(javax.xml.rpc.Service service) throws org.apache.axis.AxisFault {
        if (service == null) {
            super.service = new org.apache.axis.client.Service();
        } else {
            // A supplied service must be an Axis client Service, because the next statement casts
            // it to one to select type mapping version 1.2.
            super.service = service;
        }
        ((org.apache.axis.client.Service)super.service).setTypeMappingVersion("1.2");
            java.lang.Class cls;
            javax.xml.namespace.QName qName;
            // Only the factory classes are stored here; registerTypeMapping in createCall builds
            // the factories from them.
            java.lang.Class beansf = org.apache.axis.encoding.ser.BeanSerializerFactory.class;
            java.lang.Class beandf = org.apache.axis.encoding.ser.BeanDeserializerFactory.class;
            java.lang.Class enumsf = org.apache.axis.encoding.ser.EnumSerializerFactory.class;
            java.lang.Class enumdf = org.apache.axis.encoding.ser.EnumDeserializerFactory.class;
            // Seven of the eight types use the bean factories, which rely on each class's static
            // TypeDesc. wsAttributeType alone uses the enum factories.
            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attribute");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.Attribute.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attributeValue");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.AttributeValue.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "device");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.Device.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "deviceList");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.DeviceList.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layer");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.Layer.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layerList");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.LayerList.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "userAgentList");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.UserAgentList.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(beansf);
            cachedDeserFactories.add(beandf);

            // Last entry, at index 7 of each list; it is the only type registered with the enum
            // serializer and deserializer factories.
            qName = new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "wsAttributeType");
            cachedSerQNames.add(qName);
            cls = com.sydedex.dm.ejb.WsAttributeType.class;
            cachedSerClasses.add(cls);
            cachedSerFactories.add(enumsf);
            cachedDeserFactories.add(enumdf);

    }

    protected org.apache.axis.client.Call createCall() throws java.rmi.RemoteException {
        try {
            // Each request gets a new Call. The steps below copy only the settings that were
            // actually set on the stub, so Axis defaults apply to the rest.
            org.apache.axis.client.Call _call = super._createCall();
            if (super.maintainSessionSet) {
                _call.setMaintainSession(super.maintainSession);
            }
            if (super.cachedUsername != null) {
                _call.setUsername(super.cachedUsername);
            }
            if (super.cachedPassword != null) {
                _call.setPassword(super.cachedPassword);
            }
            if (super.cachedEndpoint != null) {
                _call.setTargetEndpointAddress(super.cachedEndpoint);
            }
            if (super.cachedTimeout != null) {
                _call.setTimeout(super.cachedTimeout);
            }
            if (super.cachedPortName != null) {
                _call.setPortName(super.cachedPortName);
            }
            // Copies every cached property onto the Call. Each key is cast to String, so a
            // non-String key raises ClassCastException, which the catch below turns into an
            // AxisFault.
            java.util.Enumeration keys = super.cachedProperties.keys();
            while (keys.hasMoreElements()) {
                java.lang.String key = (java.lang.String) keys.nextElement();
                _call.setProperty(key, super.cachedProperties.get(key));
            }
            // All the type mapping information is registered
            // when the first call is made.
            // The type mapping information is actually registered in
            // the TypeMappingRegistry of the service, which
            // is the reason why registration is only needed for the first call.
            synchronized (this) {
                // firstCall() reports true only once, and holding the stub's lock makes sure
                // exactly one thread runs the registration loop.
                if (firstCall()) {
                    // must set encoding style before registering serializers
                    _call.setEncodingStyle(null);
                    // Walks the four lists in step. With the eight types added by the constructor,
                    // this makes eight registerTypeMapping calls, none of which forces a
                    // replacement.
                    for (int i = 0; i < cachedSerFactories.size(); ++i) {
                        java.lang.Class cls = (java.lang.Class) cachedSerClasses.get(i);
                        javax.xml.namespace.QName qName =
                                (javax.xml.namespace.QName) cachedSerQNames.get(i);
                        java.lang.Class sf = (java.lang.Class)
                                 cachedSerFactories.get(i);
                        java.lang.Class df = (java.lang.Class)
                                 cachedDeserFactories.get(i);
                        _call.registerTypeMapping(cls, qName, sf, df, false);
                    }
                }
            }
            return _call;
        }
        catch (java.lang.Throwable _t) {
            // Any Throwable, including runtime errors from the copy steps, reaches the caller as
            // an AxisFault, which is a RemoteException.
            throw new org.apache.axis.AxisFault("Failure trying to get the Call object", _t);
        }
    }

    public com.sydedex.dm.ejb.Device getWSDevice(java.lang.String arg0) throws java.rmi.RemoteException {
        // Checked before any Call is built, so a stub with no endpoint fails at once without
        // network work.
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 0 must describe getWSDevice, since it supplies the arg0 element and the Device
        // return type.
        _call.setOperation(_operations[0]);
        _call.setUseSOAPAction(true);
        // The SOAPAction header is sent, but with an empty value.
        _call.setSOAPActionURI("");
        // A null encoding style means literal XML. With SEND_TYPE_ATTR and PROP_DOMULTIREFS off,
        // no xsi:type attributes or multi-reference elements are written.
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        // The wrapper element of the request body, in the service namespace.
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "getWSDevice"));

        // Adds any headers and attachments that were set on the stub before the request is sent.
        setRequestHeaders(_call);
        setAttachments(_call);
 // Array positions map to the operation's parameters in order, so arg0 fills the arg0 element.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {arg0});

        // invoke can hand back a RemoteException as its result instead of throwing it; this line
        // rethrows it.
        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            // Keeps the reply's attachments on the stub so the caller can read them afterwards.
            extractAttachments(_call);
            try {
                // The plain cast usually succeeds because the reply was deserialized to the
                // registered Device class. If it fails, JavaUtils.convert tries to adapt the
                // object.
                return (com.sydedex.dm.ejb.Device) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.sydedex.dm.ejb.Device) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.Device.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  // AxisFault is passed on unchanged, so the caller sees the fault exactly as received.
  throw axisFaultException;
}
    }

    public com.sydedex.dm.ejb.Device saveWSDevice(java.lang.String arg0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 1: one string argument and a Device reply. Apart from the slot and the operation
        // name, the call setup matches getWSDevice.
        _call.setOperation(_operations[1]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "saveWSDevice"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The single argument fills the arg0 element.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {arg0});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.sydedex.dm.ejb.Device) _resp;
            } catch (java.lang.Exception _exception) {
                // Fallback conversion to Device when the direct cast fails.
                return (com.sydedex.dm.ejb.Device) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.Device.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    public com.sydedex.dm.ejb.Device saveWSDeviceEx(java.lang.String arg0, java.lang.String arg1) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 2 declares two string parameters.
        _call.setOperation(_operations[2]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "saveWSDeviceEx"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The order arg0 then arg1 must match the parameter order in slot 2; swapping them here would
 // swap the two string elements on the wire.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {arg0, arg1});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.sydedex.dm.ejb.Device) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.sydedex.dm.ejb.Device) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.Device.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    public com.sydedex.dm.ejb.DeviceList getWSModifiedDevices(java.util.Calendar arg0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 3 declares one Calendar parameter and a DeviceList reply.
        _call.setOperation(_operations[3]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "getWSModifiedDevices"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The Calendar is sent as an xsd:dateTime arg0 element; a null value is omitted because the
 // parameter is omittable.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {arg0});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // The reply is deserialized through the deviceList mapping; JavaUtils.convert is
                // tried only if this cast fails.
                return (com.sydedex.dm.ejb.DeviceList) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.sydedex.dm.ejb.DeviceList) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.DeviceList.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    public com.sydedex.dm.ejb.LayerList getWSLayers() throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 4 declares no parameters and a LayerList reply.
        _call.setOperation(_operations[4]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "getWSLayers"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // An empty argument array, since the operation takes no parameters.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                return (com.sydedex.dm.ejb.LayerList) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.sydedex.dm.ejb.LayerList) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.LayerList.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    public java.lang.Boolean isWSAlive() throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 5 declares no parameters and an xsd:boolean reply.
        _call.setOperation(_operations[5]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "isWSAlive"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // Sends an empty wrapper element; the reply carries only the return value.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // The xsd:boolean return element arrives as a Boolean; the conversion below is the
                // fallback.
                return (java.lang.Boolean) _resp;
            } catch (java.lang.Exception _exception) {
                return (java.lang.Boolean) org.apache.axis.utils.JavaUtils.convert(_resp, java.lang.Boolean.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

    public com.sydedex.dm.ejb.UserAgentList getWSSimilarUserAgents(java.lang.String arg0) throws java.rmi.RemoteException {
        if (super.cachedEndpoint == null) {
            throw new org.apache.axis.NoEndPointException();
        }
        org.apache.axis.client.Call _call = createCall();
        // Slot 6 declares one string parameter and a UserAgentList reply.
        _call.setOperation(_operations[6]);
        _call.setUseSOAPAction(true);
        _call.setSOAPActionURI("");
        _call.setEncodingStyle(null);
        _call.setProperty(org.apache.axis.client.Call.SEND_TYPE_ATTR, Boolean.FALSE);
        _call.setProperty(org.apache.axis.AxisEngine.PROP_DOMULTIREFS, Boolean.FALSE);
        _call.setSOAPVersion(org.apache.axis.soap.SOAPConstants.SOAP11_CONSTANTS);
        _call.setOperationName(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "getWSSimilarUserAgents"));

        setRequestHeaders(_call);
        setAttachments(_call);
 // The string fills arg0; a null string is left out of the request because the parameter is
 // omittable.
 try {        java.lang.Object _resp = _call.invoke(new java.lang.Object[] {arg0});

        if (_resp instanceof java.rmi.RemoteException) {
            throw (java.rmi.RemoteException)_resp;
        }
        else {
            extractAttachments(_call);
            try {
                // Cast through the userAgentList mapping registered in the constructor, with
                // JavaUtils.convert as the fallback.
                return (com.sydedex.dm.ejb.UserAgentList) _resp;
            } catch (java.lang.Exception _exception) {
                return (com.sydedex.dm.ejb.UserAgentList) org.apache.axis.utils.JavaUtils.convert(_resp, com.sydedex.dm.ejb.UserAgentList.class);
            }
        }
  } catch (org.apache.axis.AxisFault axisFaultException) {
  throw axisFaultException;
}
    }

}
