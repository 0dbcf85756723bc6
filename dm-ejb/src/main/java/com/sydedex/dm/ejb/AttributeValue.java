/*
 * Carries one value of an attribute as three strings (layer, value and valueType) and describes
 * them to Apache Axis as the attributeValue type of the service namespace. The class-load
 * descriptor maps each string to an optional, unqualified xsd:string element. The factory methods
 * wrap that shared descriptor in Axis bean serializers, which is how the attributeValues array of
 * Attribute is written and read.
 */
package com.sydedex.dm.ejb;

public class AttributeValue  implements java.io.Serializable {
    /**
     * All three fields start null. Because each element has minOccurs 0, a null field is omitted
     * from the literal XML instead of being sent empty.
     */
    private java.lang.String layer;

    private java.lang.String value;

    private java.lang.String valueType;

    public AttributeValue() {
    }

    public java.lang.String getLayer() {
        return layer;
    }

    public void setLayer(java.lang.String layer) {
        this.layer = layer;
    }

    public java.lang.String getValue() {
        return value;
    }

    public void setValue(java.lang.String value) {
        this.value = value;
    }

    public java.lang.String getValueType() {
        return valueType;
    }

    public void setValueType(java.lang.String valueType) {
        this.valueType = valueType;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(AttributeValue.class, true);

    static {
        // Fills the descriptor once at class load. The element order follows the order in which
        // the field descriptors are added: layer, value, then valueType.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "attributeValue"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("layer");
        elemField.setXmlName(new javax.xml.namespace.QName("", "layer"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("value");
        elemField.setXmlName(new javax.xml.namespace.QName("", "value"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        typeDesc.addFieldDesc(elemField);
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("valueType");
        elemField.setXmlName(new javax.xml.namespace.QName("", "valueType"));
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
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
        // The mechanism type is ignored; each call returns a fresh BeanSerializer that shares the
        // static typeDesc.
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
        // Like the serializer, a new BeanDeserializer is built per call from the same descriptor.
        return 
          new  org.apache.axis.encoding.ser.BeanDeserializer(
            _javaType, _xmlType, typeDesc);
    }

}
