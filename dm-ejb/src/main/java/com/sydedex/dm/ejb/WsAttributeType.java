/*
 * Represents a closed set of attribute type values as a type-safe enumeration that Axis maps to
 * and from the XML type wsAttributeType. Each instance registers itself by its string value in a
 * shared static table. Lookups, deserialisation and equality all depend on there being one
 * canonical instance per value.
 */
package com.sydedex.dm.ejb;

import java.io.ObjectStreamException;
import java.io.Serializable;
import java.util.HashMap;

/**
 * Java class attibutes
 */
public class WsAttributeType implements Serializable {
    private String _value_;
    /**
     * This must be declared before the constants below, because static initialisers run in textual
     * order; that way the table exists when each constructor registers itself.
     */
    private static HashMap _table_ = new HashMap();

    public static final String _TEXT = "TEXT";
    public static final String _LARGE_TEXT = "LARGE_TEXT";
    public static final String _INTEGER = "INTEGER";
    public static final String _DECIMAL = "DECIMAL";
    public static final String _BOOLEAN = "BOOLEAN";
    public static final String _SELECT = "SELECT";
    public static final String _MUTIPLE_SELECT = "MUTIPLE_SELECT";
    public static final String _IMAGE = "IMAGE";
    public static final String _FILE = "FILE";

    protected WsAttributeType(String value) {
        _value_ = value;
        // Registering by value means a later instance with the same string replaces the earlier
        // entry in the table.
        _table_.put(_value_, this);
    }

    public static final WsAttributeType TEXT = new WsAttributeType(_TEXT);
    public static final WsAttributeType LARGE_TEXT = new WsAttributeType(_LARGE_TEXT);
    public static final WsAttributeType INTEGER = new WsAttributeType(_INTEGER);
    public static final WsAttributeType DECIMAL = new WsAttributeType(_DECIMAL);
    public static final WsAttributeType BOOLEAN = new WsAttributeType(_BOOLEAN);
    public static final WsAttributeType SELECT = new WsAttributeType(_SELECT);
    public static final WsAttributeType MUTIPLE_SELECT = new WsAttributeType(_MUTIPLE_SELECT);
    public static final WsAttributeType IMAGE = new WsAttributeType(_IMAGE);
    public static final WsAttributeType FILE = new WsAttributeType(_FILE);

    public String getValue() { return _value_;}
    public static WsAttributeType fromValue(String value)
          throws IllegalArgumentException {
        WsAttributeType enumeration = (WsAttributeType)
            _table_.get(value);
        // Unknown strings, including null, miss the table and throw. For example,
        // fromValue("TEXT") returns TEXT, while fromValue("text") throws because the lookup is
        // case-sensitive.
        if (enumeration==null) throw new IllegalArgumentException();
        return enumeration;
    }
    public static WsAttributeType fromString(String value)
          throws IllegalArgumentException {
        return fromValue(value);
    }
    /**
     * Equality is identity, which works because fromValue and readResolve hand back the registered
     * instance.
     */
    @Override
public boolean equals(Object obj) {return (obj == this);}
    /**
     * Hashing by the value string stays consistent with identity equality, since each value has
     * one instance.
     */
    @Override
public int hashCode() { return toString().hashCode();}
    @Override
public String toString() { return _value_;}
    /**
     * A deserialised copy is swapped for the registered instance with the same value, so identity
     * equality holds across serialisation.
     */
    public Object readResolve() throws ObjectStreamException { return fromValue(_value_);}
    public static org.apache.axis.encoding.Serializer getSerializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumSerializer(
            _javaType, _xmlType);
    }
    public static org.apache.axis.encoding.Deserializer getDeserializer(
           String mechType, 
           Class _javaType,  
           javax.xml.namespace.QName _xmlType) {
        return 
          new org.apache.axis.encoding.ser.EnumDeserializer(
            _javaType, _xmlType);
    }
    // Type metadata
    private static org.apache.axis.description.TypeDesc typeDesc =
        new org.apache.axis.description.TypeDesc(WsAttributeType.class);

    static {
        // Ties the class to the wsAttributeType name in the service's XML namespace for Axis type
        // mapping.
        typeDesc.setXmlType(new javax.xml.namespace.QName("http://ejb.dm.sydedex.com/", "wsAttributeType"));
    }
    public static org.apache.axis.description.TypeDesc getTypeDesc() {
        return typeDesc;
    }
}
