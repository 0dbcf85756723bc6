/*
 * Wraps an array of Layer beans as the Axis "layerList" XML type. The static block describes one
 * repeated field whose items have the layer XML type. The serializer and deserializer factories
 * hand that TypeDesc to the Axis bean serializer and deserializer.
 */
package com.sydedex.dm.ejb;

public class LayerList  implements java.io.Serializable {
    private com.sydedex.dm.ejb.Layer[] layers;

    public LayerList() {
    }

    public com.sydedex.dm.ejb.Layer[] getLayers() {
        // Returns the stored array itself, so the caller and this bean share it.
        return layers;
    }

    public void setLayers(com.sydedex.dm.ejb.Layer[] layers) {
        this.layers = layers;
    }

    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(LayerList.class, true);

    static {
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layerList"));
        org.apache.axis.description.ElementDesc elemField;
        elemField = new org.apache.axis.description.ElementDesc();
        elemField.setFieldName("layers");
        elemField.setXmlName(new javax.xml.namespace.QName("", "layers"));
        // The item type names the layer XML type that Layer declares, so namespace and local name
        // must stay identical in both classes.
        elemField.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "layer"));
        elemField.setMinOccurs(0);
        elemField.setNillable(false);
        // Unbounded maxOccurs lets the layers element repeat, one per array entry; together with
        // minOccurs 0, zero entries are allowed.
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
