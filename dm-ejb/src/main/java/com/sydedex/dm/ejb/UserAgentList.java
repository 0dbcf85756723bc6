/*
 * Carries an array of user-agent strings as the Axis "userAgentList" XML type. The static block
 * describes the single array field. getSerializer and getDeserializer pass that shared TypeDesc to
 * the Axis bean serializer and deserializer.
 */
package com.sydedex.dm.ejb;

public class UserAgentList  implements java.io.Serializable {
    private java.lang.String[] uas;

    public UserAgentList() {
    }

    public java.lang.String[] getUas() {
        return uas;
    }

    public void setUas(java.lang.String[] uas) {
        // Keeps the caller's array reference rather than a copy.
        this.uas = uas;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(UserAgentList.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "userAgentList"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("uas");
        elemField.setXmlName(new javax.xml.namespace.QName("", "uas"));
        // xsd:string is the type of each entry, not of the array, since the Java field is
        // String[].
        elemField.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Gives each entry the element name "ua"; LayerList instead marks its field unbounded and
        // sets no item name.
        elemField.setItemQName(new javax.xml.namespace.QName("", "ua"));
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
