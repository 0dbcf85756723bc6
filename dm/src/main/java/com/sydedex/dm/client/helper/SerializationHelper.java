/*
 * Saves the device data held by DeviceHelper to a file and loads it back. loadSerializedFile
 * remembers the file name, reads the file through deserializeDevices and hands the devices, user
 * agents, layers and creation date to DeviceHelper. saveSerializedFile copies those collections
 * into a new SDeviceManagement and writes it through serializeDevices to the name last given to
 * loadSerializedFile. Writing applies Java serialization, then Criptografia.criptografar with the
 * key bytes, then ZipUtil.compress; reading undoes these steps in reverse order. All four methods
 * are synchronized on the one shared instance, and failures are logged and rethrown as
 * DeviceManagementRuntimeException.
 */
package com.sydedex.dm.client.helper;

import com.compera.commons.util.Criptografia;
import com.compera.commons.util.ZipUtil;
import com.sydedex.dm.exception.DeviceManagementRuntimeException;
import com.sydedex.dm.serialization.bean.SDevice;
import com.sydedex.dm.serialization.bean.SDeviceManagement;
import com.sydedex.dm.serialization.bean.SLayer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import org.apache.log4j.Logger;

public class SerializationHelper {

	private static Logger log = Logger.getLogger(SerializationHelper.class);
	private static Logger monitorLog = Logger.getLogger("com.sydedex.Monitor");

	private static final String CRIPT_KEY = "CRIPT_KEY_PLACEHOLDER";

	/**
	 * Created on the first getInstance call and shared by every caller afterwards.
	 */
	private static SerializationHelper instance;

	/**
	 * Name of the serializedfile 
	 */
	private String serializedFilename;

	// ====================================================================
	// Constructors
	// ====================================================================

	private SerializationHelper() {

	}

	/**
	 * Retorna a instancia do helper
	 */
	public static SerializationHelper getInstance() {
		if (instance == null) {
			instance = new SerializationHelper();
		}
		return instance;
	}

	// ====================================================================
	// Methods
	// ====================================================================

	/**
	 * Load a serialized file to memory
	 * @param serializedFilename
	 */
	public synchronized void loadSerializedFile(String serializedFilename) {

		// Stored before reading, so a later saveSerializedFile writes back to this path even if
		// the read below throws.
		this.serializedFilename = serializedFilename;

		DeviceHelper deviceHelper = DeviceHelper.getInstance();

		SDeviceManagement sDeviceManagement = deserializeDevices(serializedFilename, CRIPT_KEY);

		// The maps and date are passed to DeviceHelper as read from the file, without copying.
		deviceHelper.setSerializedDevices(sDeviceManagement.getSDevices());
		deviceHelper.setSerializedUserAgents(sDeviceManagement.getSUserAgents());
		deviceHelper.setSerializedLayers(sDeviceManagement.getSLayers());
		deviceHelper.setSerializationDate(sDeviceManagement.getCreationDate());
	}

	public synchronized void saveSerializedFile() {

		DeviceHelper deviceHelper = DeviceHelper.getInstance();

		SDeviceManagement sDeviceManagement = new SDeviceManagement();

		// ##
		// ##   SERIALIZED DEVICES
		// ##
		Map<String, SDevice> sDevices = null;
		// A collection that is null in DeviceHelper stays null in the saved object rather than
		// becoming an empty map.
		if (deviceHelper.getSerializedDevices() != null) {

			// Only the map is new; keys and values are the same object references held by
			// DeviceHelper.
			sDevices = new HashMap<String, SDevice>();
			for (Entry<String, SDevice> entry : deviceHelper.getSerializedDevices().entrySet()) {
				sDevices.put(entry.getKey(), entry.getValue());
			}
		}
		sDeviceManagement.setSDevices(sDevices);

		// ##
		// ##   SERIALIZED USER AGENTS
		// ##
		Map<SDevice, List<String>> sUserAgents = null;
		if (deviceHelper.getSerializedUserAgents() != null) {

			sUserAgents = new HashMap<SDevice, List<String>>();
			for (Entry<SDevice, List<String>> entry : deviceHelper.getSerializedUserAgents().entrySet()) {

				// A null user-agent list for a device is kept as null; a non-null list is copied
				// element by element into a new ArrayList.
				List<String> list = null;

				if (entry.getValue() != null) {
					list = new ArrayList<String>();
					for (String value : entry.getValue()) {
						list.add(value);
					}
				}
				sUserAgents.put(entry.getKey(), list);
			}
		}
		sDeviceManagement.setSUserAgents(sUserAgents);

		// ##
		// ##   SERIALIZED LAYERS
		// ##
		Map<String, SLayer> sLayers = null;
		if (deviceHelper.getSerializedLayers() != null) {

			sLayers = new HashMap<String, SLayer>();
			for (Entry<String, SLayer> entry : deviceHelper.getSerializedLayers().entrySet()) {
				sLayers.put(entry.getKey(), entry.getValue());
			}
		}
		sDeviceManagement.setSLayers(sLayers);
		// The creation date is carried over from DeviceHelper unchanged, not set to the current
		// time.
		sDeviceManagement.setCreationDate(deviceHelper.getSerializationDate());

		serializeDevices(sDeviceManagement, serializedFilename, CRIPT_KEY);

	}

	/**
	 * 
	 * Serializa, criptografa e compacta os aparelhos em um arquivo
	 * 
	 * @param sDeviceManagement Aparelhos a serem serializados
	 * @param fileName Arquivo de destino
	 * @param criptKey Chave de criptografia
	 * 
	 */
	public synchronized void serializeDevices(SDeviceManagement sDeviceManagement, String fileName, String criptKey) {

		Date startTime = new Date();

		try {

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(sDeviceManagement);
			// The key is turned into bytes with the platform default charset, and encryption
			// happens before compression, so the zip step receives the encrypted bytes.
			byte[] cript = Criptografia.criptografar(criptKey.getBytes(), baos.toByteArray());
			baos.close();

			ByteArrayInputStream bais = new ByteArrayInputStream(cript);
			byte[] zip = ZipUtil.compress(bais);
			bais.close();

			// The temporary file is created in the target file's directory, so the move below
			// stays within one directory.
			File tempFile = File.createTempFile("serializedDevices", ".zip", new File(fileName).getAbsoluteFile().getParentFile());
			FileOutputStream fos = new FileOutputStream(tempFile);
			fos.write(zip);
			fos.close();

			// Se arquivo gerado é valido
			if (tempFile.exists() && tempFile.length() > 0) {

				// Substituir arquivo existente pelo gerado
				File currentFile = new File(fileName);
				try {
					// The existing file is replaced only after the new one has been fully written
					// with a non-zero length, so a failed write leaves the old file as it was.
					Files.move(tempFile.toPath(), currentFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
				} finally {
					// After a successful move the temporary path no longer exists, so this delete
					// only removes a file left behind by a failed move.
					tempFile.delete();
				}
			} else {
				log.error("Erro ao serializar arquivo de aparelhos. Arquivo gerado é inválido.");
			}

		} catch (Exception e) {

			// The full stack trace is logged only at debug level; otherwise only the exception
			// text is logged.
			if (log.isDebugEnabled()) {
				log.error("Erro ao serializar arquivo de aparelhos.", e);
			} else {
				log.error("Erro ao serializar arquivo de aparelhos. "+e.toString());
			}
			// Checked and runtime failures are wrapped in an unchecked exception, and the monitor
			// timing line below is then skipped.
			throw new DeviceManagementRuntimeException("Erro ao serializar arquivo de aparelhos.", e);

		}

		Date finalTime = new Date();

		// Log Monitor
		monitorLog.info("SERIALIZE DEVICES: " + (finalTime.getTime() - startTime.getTime()) + " ms");

	}

	/**
	 * Descriptografa e descompacta um arquivo de aparelhos serializados.
	 * 
	 * @param fileName
	 * 
	 * @return
	 */
	public synchronized SDeviceManagement deserializeDevices(String fileName, String criptKey) {

		Date startTime = new Date();

		SDeviceManagement sDeviceManagement = null;

		try {

			byte[] unzip;
			// try-with-resources closes the file stream before decryption begins.
			try (FileInputStream fis = new FileInputStream(fileName)) {
				unzip = ZipUtil.decompress(fis);
			}
			// The key must match the one used by serializeDevices; the order is the reverse of
			// writing, decompressing first and then decrypting.
			byte[] uncript = Criptografia.descriptografar(criptKey.getBytes(), unzip);

			ByteArrayInputStream bais = new ByteArrayInputStream(uncript);
			ObjectInputStream ois = new ObjectInputStream(bais);
			// If the file holds an object of another type, the ClassCastException is caught below
			// and wrapped like any other failure.
			sDeviceManagement = (SDeviceManagement) ois.readObject();
			bais.close();

		} catch (Exception e) {

			if (log.isDebugEnabled()) {
				log.error("Erro ao deserializar arquivo de aparelhos.", e);
			} else {
				log.error("Erro ao deserializar arquivo de aparelhos. "+e.toString());
			}

			throw new DeviceManagementRuntimeException("Erro ao deserializar arquivo de aparelhos.", e);
		}

		Date finalTime = new Date();

		// Log Monitor
		monitorLog.info("DESERIALIZE DEVICES: " + (finalTime.getTime() - startTime.getTime()) + " ms");

		return sDeviceManagement;
	}

}
