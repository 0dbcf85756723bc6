package com.sydedex.dm.sync;

import com.sydedex.dm.client.helper.DeviceHelper;
import com.sydedex.dm.client.helper.SerializationHelper;
import com.sydedex.dm.client.helper.SystemProperties;
import com.sydedex.dm.remote.EJBRemoteInterface;
import com.sydedex.dm.remote.WSRemoteInterface;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SLayer;
import com.sydedex.dm.serialization.bean.WSUserAgents;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Background loop that pulls devices and layers modified on the server into the in-memory maps and
 * the serialized file, then sleeps until the next pass.
 */
public class ServerSyncThread extends Thread {
	private static Logger log = Logger.getLogger(ServerSyncThread.class);
	private static Logger monitorLog = Logger.getLogger("com.sydedex.Monitor");
	
	private static final Long ONE_HOUR = 60*60*1000L; // 1 hora = 60 * 60 segundos * 1000 millisegundos
	
	private Boolean alive = true;
	
	@Override
	public void run() {
		SystemProperties systemProperties = SystemProperties.getInstance();
		
		Boolean firstSync = true;
		
		while(alive) {
			Date startTime = new Date();
			
			// roda o synchronize na primeira vez apenas se 'synchronize.devices.on.startup' for TRUE
			if (!firstSync || systemProperties.getBoolProperty(SystemProperties.SYNCHRONIZE_DEVICES_ON_STARTUP, true)) {
				try {
					log.debug("Inciando processo de atualização dos aparelhos serializados com o servidor");
		
					// obtem o modo de conexao e a data da ultima serializacao
					DeviceHelper deviceHelper = DeviceHelper.getInstance();
					DeviceHelper.ConnectionMode connectionMode = deviceHelper.getConnectionMode();
					Date serializationDate = deviceHelper.getSerializationDate();
					
					// obtem aparelhos modificados do servidor
					List<SDevice> modifiedDevices = null;
					
					// carregando as layers
					List<SLayer> layers = null;
					
					if (connectionMode.equals(DeviceHelper.ConnectionMode.ONLINE_EJB)) {
						EJBRemoteInterface remoteInterface = EJBRemoteInterface.getInstance();
						modifiedDevices = remoteInterface.getModifiedDevices(serializationDate);
						layers = remoteInterface.getLayers();
					
					} else if (connectionMode.equals(DeviceHelper.ConnectionMode.ONLINE_WS)) {
						WSRemoteInterface remoteInterface = WSRemoteInterface.getInstance();
						modifiedDevices = remoteInterface.getModifiedDevices(serializationDate);
						layers = remoteInterface.getLayers();
						
					} else {
						// This is caught below and logged as an error, so in OFFLINE mode the
						// thread keeps looping and logs this on every pass.
						throw new IllegalStateException("A atualização do aparelhos serializados está desativada no mode OFFLINE");
					}
					
					log.debug("Total de aparelhos modificados: " + modifiedDevices.size());
					
					// SE houver novos aparelhos, ATUALIZE os mesmos
					if ((modifiedDevices != null) && (modifiedDevices.size() > 0)) {
						Map<String, SDevice> serializedDevices = deviceHelper.getSerializedDevices();
						Map<SDevice, List<String>> serializedUserAgents = deviceHelper.getSerializedUserAgents();
						
						// faz o update das estruturas da memória primeiro
						for (SDevice sDevice : modifiedDevices) {
							// tenho que descobrir os UAs dos aparelhos modificados
							List<String> uas = null;
							if (connectionMode.equals(DeviceHelper.ConnectionMode.ONLINE_EJB)) {
								EJBRemoteInterface remoteInterface = EJBRemoteInterface.getInstance();
								uas = remoteInterface.getSimilarUserAgents(sDevice.getUserAgent());
								
							} else if (connectionMode.equals(DeviceHelper.ConnectionMode.ONLINE_WS)) {
								WSRemoteInterface remoteInterface = WSRemoteInterface.getInstance();
								WSUserAgents wsUserAgents = remoteInterface.getSimilarUserAgents(sDevice.getUserAgent());
								
								// A null WS answer becomes an empty list, so the device is stored
								// with no user agents and gets no lookup entries.
								uas = wsUserAgents == null ? new ArrayList<String>() : wsUserAgents.getUserAgents();
								
							} else {
								throw new IllegalStateException("A atualização do aparelhos serializados está desativada no mode OFFLINE");
							}
							
							// atualizando os valores na estrutura de memória
							serializedUserAgents.put(sDevice, uas);
							for (String userAgent : uas) {
								// Each user agent points to the latest device returned for it,
								// replacing any earlier mapping.
								serializedDevices.put(userAgent, sDevice);
							}
						}
						
						// atualizo as layers
						Map<String, SLayer> mapLayers = new HashMap<String, SLayer>();
						// Layers are replaced as a whole, keyed by name. With duplicate names, the
						// last one wins.
						for (SLayer sLayer : layers) {
							mapLayers.put(sLayer.getName(), sLayer);
						}
						deviceHelper.setSerializedLayers(mapLayers);
									
						// atualizo a data da última serialização
						deviceHelper.setSerializationDate(new Date());
						
						log.debug("Total de aparelhos atualizados: " + modifiedDevices.size());
						
						// por fim salvo o arquivo
						SerializationHelper serializationHelper = SerializationHelper.getInstance();
						// Saved last, so the file holds both the updated maps and the new date.
						serializationHelper.saveSerializedFile();
						
						log.debug("Arquivo de aparelhos serializados atualizado");
					}
					
				} catch (Exception e) {
					if (log.isDebugEnabled()) {
						log.error("Erro ao atualizar aparelhos serializados.", e);						
						
					// se o log NAO estiver no modo debug, nao logo a stack trace
					} else {
						log.error("Erro ao atualizar aparelhos serializados. " + e.toString());
					}
				}
			}
			
			Date finalTime = new Date();
			monitorLog.info("SERVER SYNC THREAD (RUN): " + (finalTime.getTime()-startTime.getTime()) + " ms");

			try {
				// checa novamente para verificar se o server sync nao está sendo interrompido pelo shutdown
				if (alive) {
					// espera até executar a próxima da atualização
					Thread.sleep(systemProperties.getLongProperty(SystemProperties.SYNCHRONIZATION_FREQUENCY, ONE_HOUR));					
				}
			} catch (InterruptedException e) {
				log.info("Thread de sincronização interrompida");
			}
			
			// After the first pass, the startup property no longer skips the sync.
			firstSync = false;
		}
	}
	
	
	public void shutdown() {
		alive = false;
		// Interrupting wakes the thread from its sleep, so it stops without waiting out the
		// interval. The flag is cleared first, so the loop ends once it wakes.
		interrupt();
	}
}
