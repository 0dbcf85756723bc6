/*
 * Wraps the device-management web service client in one lazily created instance. init builds the
 * service port from a URL and probes it with isWSAlive. Each data method first calls
 * checkConnection, which re-runs init on the stored URL when the probe fails, then makes one
 * remote call. Remote Device and Layer results are converted to serialization beans through
 * WSDeviceAdapter. RemoteExceptions are logged and rethrown as DeviceManagementRuntimeException,
 * and each completed call logs its elapsed milliseconds to the monitor logger. init must be called
 * first so that checkConnection has a URL to reconnect with.
 */
package com.sydedex.dm.remote;

import com.sydedex.dm.client.adapter.WSDeviceAdapter;
import com.sydedex.dm.ejb.Device;
import com.sydedex.dm.ejb.DeviceList;
import com.sydedex.dm.ejb.DeviceManagementBeanServiceLocator;
import com.sydedex.dm.ejb.DeviceManagementWS;
import com.sydedex.dm.ejb.Layer;
import com.sydedex.dm.ejb.LayerList;
import com.sydedex.dm.ejb.UserAgentList;
import com.sydedex.dm.exception.DeviceManagementRuntimeException;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;
import com.sydedex.dm.serialization.bean.WSUserAgents;

import java.net.URL;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;

public final class WSRemoteInterface {

	private static Logger log = Logger.getLogger(WSRemoteInterface.class);
	/**
	 * Receives only timing lines of the form "WS <OPERATION>: <n> ms", kept apart from the class
	 * logger's messages.
	 */
	private static Logger monitorLog = Logger.getLogger("com.sydedex.Monitor");

	/**
	 * Created by the first getInstance call and returned by every later one.
	 */
	private static WSRemoteInterface instance;

	/**
	 * Port proxy set by init; it stays null until the locator step of init succeeds, which
	 * isConnected treats as not connected.
	 */
	private DeviceManagementWS remoteInterface;
	/**
	 * Stored before the connection attempt, so checkConnection can retry the same URL even after
	 * init failed.
	 */
	private URL webServiceURL;

	/**
	 * Private so that instances come only from getInstance.
	 */
	private WSRemoteInterface() {

	}

	/**
	 * Retorna uma instância singleton dessa classe
	 * 
	 * @return WSRemoteInterface
	 */
	public static WSRemoteInterface getInstance() {
		if (instance == null) {
			instance = new WSRemoteInterface();
		}
		return instance;
	}

	/**
	 * Método para iniciar a interação com o WebService de acordo com a URL passada.
	 * 
	 * @param webServiceURL
	 */

	public void init(URL webServiceURL) {

		Date startTime = new Date();

		log.info("Estabelecendo conexão com o WebService do DeviceManagement. WebServiceURL: " + webServiceURL);

		// Assigned before the try block, so the URL is kept even when the connection attempt
		// throws.
		this.webServiceURL = webServiceURL;

		try {

			DeviceManagementBeanServiceLocator locator = new DeviceManagementBeanServiceLocator();
			remoteInterface = locator.getDeviceManagementBeanPort(webServiceURL);

			// chamada teste para validar o objeto remoteInterface
			remoteInterface.isWSAlive();

		} catch (Throwable e) {
			// The stack trace is logged only at debug level; otherwise only the exception's
			// toString is appended, keeping the error to one line.
			if (log.isDebugEnabled()) {
				log.error("Erro ao estabelecer conexão com o servidor do DM via WebService.", e);
			} else {
				log.error("Erro ao estabelecer conexão com o servidor do DM via WebService. " + e.toString());
			}
			// Throwable is caught, so Errors from the locator or the probe are wrapped too;
			// leaving here also skips the monitor line.
			throw new DeviceManagementRuntimeException("Erro ao estabelecer conexão com o servidor do DM via WebService.", e);
		}

		Date finalTime = new Date();
		
		monitorLog.info("WS INIT: "+(finalTime.getTime() - startTime.getTime())+" ms");
	}

	/**
	 * Método para verificar se está em modo conectado com a Interface Remota.
	 * 
	 * @return Boolean
	 */
	public Boolean isConnected() {

		Date startTime = new Date();
		
		// Stays FALSE when init never set the port or when the probe throws.
		Boolean result = Boolean.FALSE;

		try {

			if (this.remoteInterface != null) {
				result = this.remoteInterface.isWSAlive();
			}

		} catch (Throwable e) {
			// segue o fluxo por este método apenas retornado um valor fixo.
		}
		
		Date finalTime = new Date();
		
		// Logged on every path, because exceptions are swallowed above rather than propagated.
		monitorLog.info("WS IS CONNECTED: "+(finalTime.getTime() - startTime.getTime())+" ms");

		return result;
	}

	/**
	 * Método para verificar se está em modo conectado com a Interface Remota. Se não estiver, tenta reconectar.
	 * 
	 * @return Boolean
	 */
	public Boolean checkConnection() {

		Date startTime = new Date();
		
		Boolean result = Boolean.FALSE;

		// When already connected this costs one probe; otherwise the path below makes up to three
		// (this one, init's own, and the re-check).
		if (this.isConnected()) {
			result = Boolean.TRUE;
		} else {

			try {

				// init throws on failure, and the catch below turns that into a FALSE result
				// instead of an exception.
				this.init(this.webServiceURL);
				// Probes again because init only proves that isWSAlive did not throw, not what it
				// returned.
				if (this.isConnected()) {
					result = Boolean.TRUE;
				}

			} catch (Throwable e) {
				// segue o fluxo por este método apenas retornado um valor fixo.
			}
		}
		
		Date finalTime = new Date();
		
		monitorLog.info("WS CHECK CONNECTION: "+(finalTime.getTime() - startTime.getTime())+" ms");

		return result;
	}

	/**
	 * Every data method has the same shape: check the connection, make one remote call, convert,
	 * log timing. A failed connection check throws rather than returning null.
	 */
	public SDevice getDevice(String userAgent) {
		
		Date startTime = new Date();
		SDevice sDevice = null;
		
		if (this.checkConnection()) {

			try {

				Device wsDevice = this.remoteInterface.getWSDevice(userAgent);
				// How a null Device reply is converted is left to WSDeviceAdapter.
				sDevice = WSDeviceAdapter.getSDevice(wsDevice);

			} catch (RemoteException e) {
				if (log.isDebugEnabled()) {
					log.error("Erro ao buscar device via WebService.", e);
				} else {
					log.error("Erro ao buscar device via WebService. " + e.toString());
				}
				// Only RemoteException is wrapped here; other exceptions from the call or the
				// adapter propagate unchanged and without a monitor line.
				throw new DeviceManagementRuntimeException("Erro ao buscar device via WebService.", e);
			}


			Date finalTime = new Date();
			
			monitorLog.info("WS GET DEVICE: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return sDevice;
			
		} else {
			throw new DeviceManagementRuntimeException("Erro ao buscar device via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}

	public WSUserAgents getSimilarUserAgents(String userAgent) {
		
		Date startTime = new Date();
		// Created before the call, so a null list from the service yields an empty result rather
		// than null.
		WSUserAgents wsUserAgents = new WSUserAgents();
		
		if (this.checkConnection()) {

			try {

				UserAgentList userAgentList = this.remoteInterface.getWSSimilarUserAgents(userAgent);
				if (userAgentList != null) {
					// Copies each user agent in the order the service returned them.
					for (String ua : userAgentList.getUas()) {
						wsUserAgents.addUserAgent(ua);
					}
				}

			} catch (RemoteException e) {
				if (log.isDebugEnabled()) {
					log.error("Erro ao buscar os user agents similares via WebService.", e);
				} else {
					log.error("Erro ao buscar os user agents similares via WebService. " + e.toString());
				}
				throw new DeviceManagementRuntimeException("Erro ao buscar os user agents similares via WebService.", e);
			}
			
			Date finalTime = new Date();
				
			monitorLog.info("WS GET SIMILAR USER AGENTS: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return wsUserAgents;
			
		} else {
			throw new DeviceManagementRuntimeException("Erro ao buscar os user agents similares via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}

	/**
	 * Asks the service to store a device for the given user agent and returns the stored device
	 * converted by WSDeviceAdapter.
	 */
	public SDevice saveDevice(String userAgent) {
		
		Date startTime = new Date();
		SDevice sDevice = null;
		
		if (this.checkConnection()) {

			try {
				Device wsDevice = this.remoteInterface.saveWSDevice(userAgent);
				sDevice = WSDeviceAdapter.getSDevice(wsDevice);

			} catch (RemoteException e) {

				if (log.isDebugEnabled()) {
					log.error("Erro ao salvar device via WebService.", e);
				} else {
					log.error("Erro ao salvar device via WebService. " + e.toString());
				}

				throw new DeviceManagementRuntimeException("Erro ao salvar device via WebService.", e);
			}

			Date finalTime = new Date();
			
			monitorLog.info("WS SAVE DEVICE: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return sDevice;
			
		} else {

			throw new DeviceManagementRuntimeException("Erro ao salvar device via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}

	/**
	 * Like the one-argument form but calls saveWSDeviceEx, passing the WAP profile URL as well.
	 */
	public SDevice saveDevice(String userAgent, String wapProfileUrl) {
		Date startTime = new Date();
		SDevice sDevice = null;
		
		if (this.checkConnection()) {

			try {
				Device wsDevice = this.remoteInterface.saveWSDeviceEx(userAgent, wapProfileUrl);
				sDevice = WSDeviceAdapter.getSDevice(wsDevice);

			} catch (RemoteException e) {

				if (log.isDebugEnabled()) {
					log.error("Erro ao salvar device via WebService.", e);
				} else {
					log.error("Erro ao salvar device via WebService. " + e.toString());
				}

				throw new DeviceManagementRuntimeException("Erro ao salvar device via WebService.", e);
			}

			Date finalTime = new Date();
			
			// Uses the same monitor label as the one-argument saveDevice, so timings of the two
			// overloads are not told apart.
			monitorLog.info("WS SAVE DEVICE: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return sDevice;
			
		} else {

			throw new DeviceManagementRuntimeException("Erro ao salvar device via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}

	public List<SDevice> getModifiedDevices(Date fromDate) {

		Date startTime = new Date();
		List<SDevice> modifiedDevices = null;
		
		if (this.checkConnection()) {

			try {
				// The service takes a Calendar, so the date is wrapped in one using the default
				// time zone and locale; a null fromDate fails in setTime before any remote call.
				Calendar cFromDate = Calendar.getInstance();
				cFromDate.setTime(fromDate);

				DeviceList modifiedDeviceList = this.remoteInterface.getWSModifiedDevices(cFromDate);

				// Empty rather than null when the reply carries no devices.
				modifiedDevices = new ArrayList<SDevice>();

				if (modifiedDeviceList.getDevices() != null) {
					for (Device wsDevice : modifiedDeviceList.getDevices()) {
						SDevice sDevice = WSDeviceAdapter.getSDevice(wsDevice);
						modifiedDevices.add(sDevice);
					}
				}

			} catch (RemoteException e) {

				if (log.isDebugEnabled()) {
					log.error("Erro ao obter device modificados.", e);
				} else {
					log.error("Erro ao obter device modificados. " + e.toString());
				}

				throw new DeviceManagementRuntimeException("Erro ao obter device modificados.", e);
			}

			Date finalTime = new Date();
			
			monitorLog.info("WS GET MODIFIED DEVICES: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return modifiedDevices;
			
		} else {
			throw new DeviceManagementRuntimeException("Erro ao obter device modificados via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}

	public List<SLayer> getLayers() {

		Date startTime = new Date();
		List<SLayer> sLayers = null;
		
		if (this.checkConnection()) {

			try {

				LayerList wsLayerList = this.remoteInterface.getWSLayers();

				// Empty rather than null when the reply carries no layers; each layer goes through
				// WSDeviceAdapter.getSLayer.
				sLayers = new ArrayList<SLayer>();

				if (wsLayerList.getLayers() != null) {
					for (Layer wsLayer : wsLayerList.getLayers()) {
						SLayer sLayer = WSDeviceAdapter.getSLayer(wsLayer);
						sLayers.add(sLayer);
					}
				}

			} catch (RemoteException e) {

				if (log.isDebugEnabled()) {
					log.error("Erro ao obter layers.", e);
				} else {
					log.error("Erro ao obter layer. " + e.toString());
				}

				throw new DeviceManagementRuntimeException("Erro ao obter layers.", e);
			}
			
			Date finalTime = new Date();
			
			monitorLog.info("WS GET LAYERS: "+(finalTime.getTime() - startTime.getTime())+" ms");
			
			return sLayers;
			
		} else {

			throw new DeviceManagementRuntimeException("Erro ao obter layers via WebService. Erro ao estabelecer conexão com o servidor do DM via WebService.");
		}
	}
}
