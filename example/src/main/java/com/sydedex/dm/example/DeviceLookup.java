/*
 * A command-line lookup that starts DeviceManagement in a mode chosen by the argument count, then
 * prints a device and its attributes for each line of standard input until the input ends. One
 * argument gives the devices file alone, and two add a web-service URL. Three or more add an EJB
 * host and port. In that case a missing devices file is first filled with the server's serialized
 * devices through EJBRemoteInterface. DeviceManagement is shut down however the loop ends.
 */
package com.sydedex.dm.example;

import com.sydedex.dm.DeviceManagement;
import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.remote.EJBRemoteInterface;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

/**
 * Looks up the user agents read from standard input, one a line.
 * Usage: DEVICES_FILE [WEB_SERVICE_URL | HOST PORT]; the system properties are the settings.
 */
public class DeviceLookup {

	public static void main(String[] args) throws Exception {
		DeviceManagement deviceManagement = DeviceManagement.getInstance();
		// args[0] is read unconditionally, so a run with no arguments throws
		// ArrayIndexOutOfBoundsException before anything starts.
		String devicesFile = args[0];
		if (args.length == 1) {
			deviceManagement.init(devicesFile, System.getProperties());
		} else if (args.length == 2) {
			deviceManagement.init(devicesFile, new URL(args[1]), System.getProperties());
		} else {
			Integer port = Integer.valueOf(args[2]);
			// The file is fetched only when absent, so an existing file is never overwritten, and
			// the init below then reads it.
			if (!new File(devicesFile).exists()) {
				EJBRemoteInterface ejbRemoteInterface = EJBRemoteInterface.getInstance();
				ejbRemoteInterface.init(args[1], port);
				Files.write(new File(devicesFile).toPath(), ejbRemoteInterface.serializeDevices());
				System.out.println("Arquivo de aparelhos gravado: " + devicesFile);
			}
			deviceManagement.init(devicesFile, args[1], port, System.getProperties());
		}
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
			String userAgent;
			while ((userAgent = reader.readLine()) != null) {
				print(userAgent, deviceManagement.getDevice(userAgent));
			}
		} finally {
			deviceManagement.shutdown();
		}
	}

	private static void print(String userAgent, Device device) {
		System.out.println(userAgent);
		// A null device, meaning no match for this user agent, prints a single not-found line
		// instead of details.
		if (device == null) {
			System.out.println("  nenhum aparelho encontrado");
			return;
		}
		System.out.println("  " + device.getName() + " - " + device.getManufacturer() + " " + device.getModel());
		// The TreeMap copy prints attributes sorted by name, for example display.width before
		// wap.support.
		for (Map.Entry<String, Object> attribute : new TreeMap<String, Object>(device.getAttributes()).entrySet()) {
			Object value = attribute.getValue();
			// Arrays.toString prints {H263, MPEG4} as [H263, MPEG4] rather than an array identity
			// string.
			System.out.println("  " + attribute.getKey() + " = " + (value instanceof String[] ? Arrays.toString((String[]) value) : value));
		}
	}
}
