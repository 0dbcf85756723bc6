/*
 * Holds one device record, made up of string fields, two Calendar timestamps, a string tag array
 * and an array of Attribute, and registers it with Apache Axis as the device type of the service
 * namespace. Getters and setters hold plain references. The static descriptor fixes each
 * property's unqualified element name and schema type. The factory methods reuse that descriptor
 * for every bean (de)serializer they build. The stub in this package returns this type from
 * getWSDevice, saveWSDevice and saveWSDeviceEx, and DeviceList carries arrays of it.
 */
package com.sydedex.dm.ejb;

public class Device  implements java.io.Serializable {
    private java.lang.String name;

    private java.lang.String manufacturer;

    private java.lang.String model;

    /**
     * Exchanged as xsd:dateTime, per the descriptor below. It stays null until set, and a null
     * value produces no reviewed element.
     */
    private java.util.Calendar reviewed;

    private java.lang.String wapProfileUrl;

    /**
     * Also xsd:dateTime; a null value is omitted the same way.
     */
    private java.util.Calendar creationDate;

    private java.lang.String observation;

    private java.lang.String identifier;

    /**
     * tags and attributes start as zero-length arrays, so a fresh Device sends no tags or
     * attributes elements and yields empty arrays rather than null until a setter stores null.
     */
    private java.lang.String[] tags = new java.lang.String[0];

    private java.lang.String userAgent;

    private com.sydedex.dm.ejb.Attribute[] attributes = new com.sydedex.dm.ejb.Attribute[0];

    public Device() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(java.lang.String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public java.lang.String getModel() {
        return model;
    }

    public void setModel(java.lang.String model) {
        this.model = model;
    }

    /**
     * Returns the stored Calendar object itself, so changing it changes this bean.
     */
    public java.util.Calendar getReviewed() {
        return reviewed;
    }

    public void setReviewed(java.util.Calendar reviewed) {
        this.reviewed = reviewed;
    }

    public java.lang.String getWapProfileUrl() {
        return wapProfileUrl;
    }

    public void setWapProfileUrl(java.lang.String wapProfileUrl) {
        this.wapProfileUrl = wapProfileUrl;
    }

    public java.util.Calendar getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(java.util.Calendar creationDate) {
        this.creationDate = creationDate;
    }

    public java.lang.String getObservation() {
        return observation;
    }

    public void setObservation(java.lang.String observation) {
        this.observation = observation;
    }

    public java.lang.String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(java.lang.String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the internal array, not a copy, so writes to its elements show up in this Device.
     */
    public java.lang.String[] getTags() {
        return tags;
    }

    /**
     * Stores the given array by reference; a null argument replaces the empty default.
     */
    public void setTags(java.lang.String[] tags) {
        this.tags = tags;
    }

    public java.lang.String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(java.lang.String userAgent) {
        this.userAgent = userAgent;
    }

    public com.sydedex.dm.ejb.Attribute[] getAttributes() {
        return attributes;
    }

    /**
     * Stores the caller's array by reference; later changes to that array are seen when the bean
     * is serialized.
     */
    public void setAttributes(com.sydedex.dm.ejb.Attribute[] attributes) {
        this.attributes = attributes;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Device.class, true);

    static {
        // Field descriptors are added in the order the properties are declared, and the bean
        // serializer writes the child elements in this descriptor order. Inserting a new field in
        // the middle changes where its element appears.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "device"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("manufacturer");
        elemField.setXmlName(new javax.xml.namespace.QName("", "manufacturer"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("model");
        elemField.setXmlName(new javax.xml.namespace.QName("", "model"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("reviewed");
        elemField.setXmlName(new javax.xml.namespace.QName("", "reviewed"));
        // The XML type is dateTime, which Axis maps to the Calendar fields. The same holds for
        // creationDate below.
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("wapProfileUrl");
        elemField.setXmlName(new javax.xml.namespace.QName("", "wapProfileUrl"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("creationDate");
        elemField.setXmlName(new javax.xml.namespace.QName("", "creationDate"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "dateTime"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("observation");
        elemField.setXmlName(new javax.xml.namespace.QName("", "observation"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("identifier");
        elemField.setXmlName(new javax.xml.namespace.QName("", "identifier"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("tags");
        elemField.setXmlName(new javax.xml.namespace.QName("", "tags"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded, so each tag becomes its own tags element. For example, tags {"a", "b"}
        // produces two sibling tags elements and no wrapper.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("userAgent");
        elemField.setXmlName(new javax.xml.namespace.QName("", "userAgent"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("attributes");
        elemField.setXmlName(new javax.xml.namespace.QName("", "attributes"));
        // The element type is the attribute QName, the same one Attribute's descriptor declares,
        // so each array entry is written with Attribute's own field layout.
        elemField.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attribute"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // The bean factories and the stub's type registration depend on this descriptor being
        // fully built, which the static block ensures before any call.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; a new serializer is created for each request.
        return 
          new  org.apache.axis.encoding.ser.BeanSerializer(
            _javaType, _xmlType, typeDesc);
    }

    /**
     * Get Custom Deserializer
     */
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
