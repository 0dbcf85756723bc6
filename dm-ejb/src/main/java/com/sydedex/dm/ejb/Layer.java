/*
 * Holds a layer's name and its parent layer's name as a bean that Apache Axis maps to and from the
 * "layer" XML type. The static block fills one shared TypeDesc that describes both fields as
 * optional xsd:string elements. getSerializer and getDeserializer pass that same TypeDesc to the
 * Axis bean serializer and deserializer. Class initialization runs the static block before either
 * method can run, so the metadata is always complete when they use it.
 */
package com.sydedex.dm.ejb;

public class Layer  implements java.io.Serializable {
    private java.lang.String name;

    /**
     * Only a name, not a Layer reference, so a parent must be found by matching names.
     */
    private java.lang.String parentName;

    public Layer() {
    }

    public java.lang.String getName() {
        return name;
    }

    public void setName(java.lang.String name) {
        this.name = name;
    }

    public java.lang.String getParentName() {
        return parentName;
    }

    public void setParentName(java.lang.String parentName) {
        this.parentName = parentName;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(Layer.class, true);

    static {
        // Runs once when the class loads; fields added here are the only ones Axis will map.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layer"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("name");
        elemField.setXmlName(new javax.xml.namespace.QName("", "name"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        // minOccurs 0 lets the element be left out of the XML; nillable false forbids an explicit
        // xsi:nil for it.
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("parentName");
        elemField.setXmlName(new javax.xml.namespace.QName("", "parentName"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
    }

    /**
     * Return type metadata object
     */
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        // Returns the one static instance, not a copy.
        return typeDesc;
    }

    /**
     * Get Custom Serializer
     */
    public static org.apache.axis.encoding.Serializer getSerializer(
           java.lang.String mechType, 
           java.lang.Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        // mechType is not used; the Java and XML types come from the caller, and the field mapping
        // comes from typeDesc.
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
        // Same inputs as getSerializer, so both directions use one field mapping.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
