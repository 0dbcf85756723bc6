/*
 * Looks up a remote DeviceManagement bean through CORBA naming and forwards device requests to it.
 * init builds JNDI properties from a host and port, looks the bean up under the interface's class
 * name and keeps the returned proxy. Host and port are remembered so that checkConnection can call
 * init again later. Each forwarding method first calls checkConnection, which probes isAlive and
 * tries one reconnect, and it returns null without calling the bean when the connection cannot be
 * confirmed. Every call logs its elapsed milliseconds to the monitor logger.
 */
package com.sydedex.dm.remote;

import com.sydedex.dm.ejb.DeviceManagement;
import com.sydedex.dm.exception.DeviceManagementRuntimeException;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;

import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.naming.InitialContext;

import org.apache.log4j.Logger;

public final class EJBRemoteInterface {

	private static Logger log = Logger.getLogger(EJBRemoteInterface.class);
	private static Logger monitorLog = Logger.getLogger("com.sydedex.Monitor");

	private static EJBRemoteInterface instance;

	/**
	 * Null until an init succeeds; a failed lookup leaves any earlier proxy in place.
	 */
	private DeviceManagement remoteInterface;

	private String serverHost;
	private Integer serverPort;

	// ====================================================================
	// Constructors
	// ====================================================================

	private EJBRemoteInterface() {

	}

	/**
	 * Retorna a instancia
	 */
	public static EJBRemoteInterface getInstance() {
		if (instance == null) {
			instance = new EJBRemoteInterface();
		}
		return instance;
	}

	// ====================================================================
	// Methods
	// ====================================================================

	/**
	 * Inicializa a conexão com o servidor
	 */
	public void init(String serverHost, Integer serverPort) {

		Date startTime = new Date();

		log.info("Estabelecendo conexão com o servidor do DeviceManagement. Host: " + serverHost + " - Port: "
				+ serverPort);

		// Stored before connecting, so later retries from checkConnection use these values even
		// when this attempt fails.
		this.serverHost = serverHost;
		this.serverPort = serverPort;

		try {

			Properties props = new Properties();

			// The naming factories plus the ORB initial host and port below set up the CORBA
			// naming lookup.
			props.setProperty("java.naming.factory.initial", "com.sun.enterprise.naming.SerialInitContextFactory");

			props.setProperty("java.naming.factory.url.pkgs", "com.sun.enterprise.naming");

			props.setProperty("java.naming.factory.state", "com.sun.corba.ee.impl.presentation.rmi.JNDIStateFactoryImpl");

			props.setProperty("org.omg.CORBA.ORBInitialHost", serverHost);

			props.setProperty("org.omg.CORBA.ORBInitialPort", String.valueOf(serverPort));

			InitialContext initialContext = new InitialContext(props);

			try {
				// The naming context is closed in every case, while the proxy it returned is kept.
				remoteInterface = (DeviceManagement) initialContext.lookup(DeviceManagement.class.getName());
			} finally {
				initialContext.close();
			}

			log.info("Conexão estabelecida com sucesso!");

		} catch (Throwable e) {

			if (log.isDebugEnabled()) {
				log.error("Erro ao estabelecer conexão com o servidor do DM via RMI IOOP (EJB).", e);
			} else {
				log.error("Erro ao estabelecer conexão com o servidor do DM via RMI IOOP (EJB). " + e.toString());
			}

			// Any Throwable, including lookup failures, becomes an unchecked exception, and the
			// monitor timing line is then skipped.
			throw new DeviceManagementRuntimeException(
					"Erro ao estabelecer conexão com o servidor do DM via RMI IOOP (EJB).", e);

		}

		Date finalTime = new Date();

		monitorLog.info("EJB INIT: " + (finalTime.getTime() - startTime.getTime()) + " ms");
	}

	/**
	 * Verifica se está conectado com o servidor remoto
	 * 
	 * @return
	 */
	public Boolean isConnected() {

		Date startTime = new Date();

		// Stays FALSE when there is no proxy or when isAlive throws, because the error is
		// swallowed below.
		Boolean result = Boolean.FALSE;
		try {

			if (remoteInterface != null) {
				result = remoteInterface.isAlive();
			}

		} catch (Throwable e) {
		}

		Date finalTime = new Date();
		monitorLog.info("EJB IS CONNECTED: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return result;
	}

	/**
	 * 
	 * Verifica se a conexão EJB está ativa, tentando reconectar caso não esteja.
	 * 
	 * @return
	 */
	public Boolean checkConnection() {

		Date startTime = new Date();

		Boolean result = Boolean.FALSE;

		// EJB
		if (isConnected()) {

			// The reconnect is tried only when the first isConnected check fails.
			result = Boolean.TRUE;

			// Nova tentativa
		} else {

			try {
				// A failed init throws; catching it here lets checkConnection report FALSE instead
				// of throwing. The second isConnected call confirms that the new proxy responds.
				init(serverHost, serverPort);
				if (isConnected()) {
					result = Boolean.TRUE;
				}
			} catch (Throwable e) {
			}
		}

		Date finalTime = new Date();
		monitorLog.info("EJB CHECK CONNECTION: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return result;
	}

	/**
	 * 
	 * Metodo interface RMI IIOP - EJB
	 * 
	 * @param userAgent
	 * @return
	 */
	public SDevice getDevice(String userAgent) {

		Date startTime = new Date();

		SDevice sDevice = null;

		// A null result can mean either no connection or a null from the bean, and exceptions
		// thrown by the remote call itself reach the caller.
		if (checkConnection()) {
			sDevice = remoteInterface.getDevice(userAgent);
		}

		Date finalTime = new Date();
		monitorLog.info("EJB GET DEVICE: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return sDevice;
	}

	public List<String> getSimilarUserAgents(String userAgent) {

		Date startTime = new Date();

		List<String> userAgents = null;

		if (checkConnection()) {
			// Stays null when checkConnection fails.
			userAgents = remoteInterface.getSimilarUserAgents(userAgent);
		}

		Date finalTime = new Date();
		monitorLog.info("EJB GET SIMILAR USER AGENTS: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return userAgents;
	}

	/**
	 * 
	 * Metodo interface RMI IIOP - EJB
	 * 
	 * @param userAgent
	 * 
	 * @return
	 */
	public SDevice saveDevice(String userAgent) {

		Date startTime = new Date();

		SDevice sDevice = null;

		if (checkConnection()) {
			// Stays null when the connection cannot be confirmed.
			sDevice = remoteInterface.saveDevice(userAgent);
		}

		Date finalTime = new Date();
		monitorLog.info("EJB SAVE DEVICE: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return sDevice;
	}

	/**
	 * 
	 * Metodo interface RMI IIOP - EJB
	 * 
	 * @param userAgent
	 * @param wapProfileUrl
	 * 
	 * @return
	 */
	public SDevice saveDevice(String userAgent, String wapProfileUrl) {

		Date startTime = new Date();

		SDevice sDevice = null;

		if (checkConnection()) {
			// Same as the single-argument form, but also sends the WAP profile URL to the bean.
			sDevice = remoteInterface.saveDevice(userAgent, wapProfileUrl);
		}

		Date finalTime = new Date();
		monitorLog.info("EJB SAVE DEVICE: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return sDevice;
	}

	/**
	 * 
	 * Interface para obter os aparelhos modificados a partir de certa data
	 * 
	 * @param fromDate
	 * 
	 * @return
	 */
	public List<SDevice> getModifiedDevices(Date fromDate) {

		Date startTime = new Date();

		List<SDevice> modifiedDevices = null;

		if (checkConnection()) {
			// fromDate is passed to the bean as given; the result is null when there is no
			// connection.
			modifiedDevices = remoteInterface.getModifiedDevices(fromDate);
		}

		Date finalTime = new Date();
		monitorLog.info("EJB GET MODIFIED DEVICES: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return modifiedDevices;
	}

	/**
	 * 
	 * Interface para obter os layers
	 * 
	 * @return
	 */
	public List<SLayer> getLayers() {

		Date startTime = new Date();

		List<SLayer> layers = null;

		if (checkConnection()) {
			// Returns null rather than an empty list when the connection cannot be confirmed.
			layers = remoteInterface.getLayers();
		}

		Date finalTime = new Date();
		monitorLog.info("EJB GET LAYERS: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return layers;
	}

	/**
	 * 
	 * Serializa o arquivo de aparelhos no servidor.
	 * 
	 */
	public byte[] serializeDevices() {

		Date startTime = new Date();

		byte[] result = null;

		if (checkConnection()) {
			// Returns the bytes produced by the server, or null when there is no connection.
			result = remoteInterface.serializeDevices();
		}

		Date finalTime = new Date();
		monitorLog.info("EJB SERIALIZE DEVICES: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return result;
	}

}
