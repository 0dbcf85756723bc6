/*
 * Holds one named attribute, made of a name, a WsAttributeType and an array of AttributeValue
 * entries, and tells Apache Axis how to turn it into XML and back. A static TypeDesc is built once
 * when the class loads and maps each bean property to an element and schema type. getSerializer
 * and getDeserializer hand that same descriptor to Axis bean (de)serializers, so the stub in this
 * package can exchange the type as the attribute element of the service namespace.
 */
package com.sydedex.dm.ejb;

public class Attribute  implements java.io.Serializable {
    private java.lang.String name;

    private com.sydedex.dm.ejb.WsAttributeType attributeType;

    /**
     * Starts as an empty array, so a new Attribute yields zero values rather than null; the setter
     * stores whatever reference it gets, including null.
     */
    private com.sydedex.dm.ejb.AttributeValue[] attributeValues = new com.sydedex.dm.ejb.AttributeValue[0];

    /**
     * The bean deserializer needs this public no-argument constructor to create an instance before
     * it fills the properties through the setters.
     */
    public Attribute() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public com.sydedex.dm.ejb.WsAttributeType getAttributeType() {
        return attributeType;
    }

    public void setAttributeType(com.sydedex.dm.ejb.WsAttributeType attributeType) {
        this.attributeType = attributeType;
    }

    public com.sydedex.dm.ejb.AttributeValue[] getAttributeValues() {
        return attributeValues;
    }

    public void setAttributeValues(com.sydedex.dm.ejb.AttributeValue[] attributeValues) {
        this.attributeValues = attributeValues;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Attribute.class, true);

    static {
        // Runs once at class load, before any factory method can hand out typeDesc. The empty
        // namespace makes each child element unqualified. minOccurs 0 lets a null property be left
        // out of literal XML.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attribute"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("attributeType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "attributeType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "wsAttributeType"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("attributeValues");
        elemField.setXmlName(new javax.xml.namespace.QName("", "attributeValues"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attributeValue"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded means the array travels as repeated attributeValues sibling elements, one per
        // AttributeValue, with no wrapper element around them.
        elemField.setMaxOccursUnbounded(true);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not consulted; every call builds a new serializer bound to the one shared
        // typeDesc.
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
