/*
 * Holds one Properties object behind a lazily created shared instance and reads typed values from
 * it, falling back to defaults. The Properties must be supplied through setProperties; until then
 * every getter returns the default it is given. The four public constants are key names for
 * callers to pass to the getters.
 */
package com.sydedex.dm.client.helper;

import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * 
 * Armazena as propriedades do sistema.
 * 
 */
public final class SystemProperties {
	
	private static Logger log = Logger.getLogger(SystemProperties.class);
	
	// ====================================================================
	// Public Static Final variables
	// ====================================================================
	
	/**
	 * Constant to retrieve the property name
	 */
	public static final String RETURN_GENERIC_DEVICE_ON_ERROR 		 = "return.generic.device.on.error";
	
	/**
	 * Constant to retrieve the property name
	 */
	public static final String RETURN_GENERIC_DEVICE_WHEN_NOT_FOUND  = "return.generic.device.when.not.found";
	
	/**
	 * Constant to retrieve the property name
	 */
	public static final String SYNCHRONIZE_DEVICES_ON_STARTUP 		 = "synchronize.devices.on.startup";
	
	/**
	 * Constant to retrieve the property name
	 */
	public static final String SYNCHRONIZATION_FREQUENCY 		 	 = "synchronization.frequency";
	
	// ====================================================================
	// Variables
	// ====================================================================
	
	/**
	 * Propriedades do sistema
	 */
	private Properties properties;
	
	/**
	 * Instancia das propriedades
	 */
	private static SystemProperties systemProperties;
	
	// ====================================================================
	// Constructors
	// ====================================================================
	
	public static SystemProperties getInstance() {
		
		// Created on first use; later calls return the same object.
		if (systemProperties == null) {
			systemProperties = new SystemProperties();
		}
		return systemProperties;		
	}
	
    /**
     * Evitar instancia sem ser pela classe
     */
    private SystemProperties() {
    	
    }
    
	// ====================================================================
	// Methods
	// ====================================================================	
    
	public Properties getProperties() {
		return properties;
	}
	
	public void setProperties(Properties properties) {
		this.properties = properties;
	}
    
    public String getProperty(String key, String defaultValue) {
    	
    	String result = defaultValue;
    	
    	if (properties != null) {
    		// A missing key also yields defaultValue, because Properties.getProperty falls back to
    		// it.
    		result = properties.getProperty(key, defaultValue);
    	}    	
    	
    	return result;
    }
    
    public Long getLongProperty(String key, Long defaultValue) {
    	
    	Long result = defaultValue;
    	
    	if (properties != null) {
        	try {    		
        		// A missing key gives null, which new Long rejects with NumberFormatException, so
        		// the error is logged and the default is returned; "30" gives 30, and "30s" gives
        		// the default.
        		result = new Long(properties.getProperty(key));
        	}
        	catch (Exception e) {
        		log.error(e.toString());
        		result = defaultValue;
        	}
    	}
    	
    	return result;
    }
    
    public Boolean getBoolProperty(String key, Boolean defaultValue) {
    	
    	Boolean result = defaultValue;
    	
    	if (properties != null) {
        	try {    		
        		// new Boolean never throws: "true" in any case gives TRUE, and any other text
        		// gives FALSE instead of the default. With a null default and a missing key, the
        		// text "null" is parsed, so the result is FALSE, not null.
        		result = new Boolean(properties.getProperty(key, String.valueOf(defaultValue)));
        	}
        	catch (Exception e) {
        		log.error(e.toString());
        		result = defaultValue;
        	}
    	}    	
    	
    	return result;
    }
    
    public Double getDoubleProperty(String key, Double defaultValue) {
    	
    	Double result = defaultValue;
    	
    	if (properties != null) {
        	try {    		
        		// A missing key makes new Double throw on null, and unparsable text throws
        		// NumberFormatException; both return the default, while "1.5" gives 1.5.
        		result = new Double(properties.getProperty(key));
        	}
        	catch (Exception e) {
        		log.error(e.toString());
        		result = defaultValue;
        	}
    	}    	
    	
    	return result;
    }

}
