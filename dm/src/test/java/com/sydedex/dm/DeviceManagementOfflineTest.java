/*
 * Tests the offline DeviceManagement client against a devices file that DevicesFile writes into a
 * temporary folder before each test. Each test calls init, optionally with property pairs, to load
 * that file. The tests then check lookups by user agent, layer, manufacturer and identifier, the
 * generic-device fallback, similar user agents, refusal to create devices, failure on a missing
 * file, loading from another file store, and the DUMP log output.
 */
package com.sydedex.dm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeTrue;

import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.exception.DeviceManagementRuntimeException;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DeviceManagementOfflineTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Comes from getInstance and is kept across tests, so its layer setting carries over from one
	 * test to the next.
	 */
	private final DeviceManagement dm = DeviceManagement.getInstance();

	private String fileName;

	@Before
	public void writeFile() throws Exception {
		fileName = new File(folder.getRoot(), "devices.ser").getPath();
		DevicesFile.write(fileName, new Date());
		// Reset here because getDeviceResolvesAttributesForTheLayer leaves the layer at OPERADORA.
		dm.setLayer("GENERAL");
	}

	/**
	 * Arguments run key, value, key, value; an odd count throws ArrayIndexOutOfBoundsException on
	 * the last key. With no arguments the properties are empty and the client's defaults apply.
	 */
	private void init(String... keyValues) {
		Properties properties = new Properties();
		for (int i = 0; i < keyValues.length; i += 2) {
			properties.setProperty(keyValues[i], keyValues[i + 1]);
		}
		dm.init(fileName, properties);
	}

	@Test
	public void getDeviceResolvesAttributesForTheLayer() {
		init();
		// The second user agent maps to the same device; GENERAL values come back as the Integer
		// 240, the Double 128.5 and a String array, the types DevicesFile stored.
		Device device = dm.getDevice(DevicesFile.NOKIA_UA_2);
		assertEquals("NokiaN95", device.getIdentifier());
		assertEquals(DevicesFile.NOKIA_UA_2, device.getUserAgent());
		assertEquals(240, device.getAttributes().get("display.width"));
		assertEquals(128.5, device.getAttributes().get("audio.mp3.bitrate"));
		assertArrayEquals(new String[] {"H263", "MPEG4"}, (String[]) device.getAttributes().get("video.codec"));

		// OPERADORA has its own display.width of 176, but wap.support exists only in GENERAL, so
		// the expected TRUE has to come from the parent layer.
		dm.setLayer("OPERADORA");
		device = dm.getDevice(DevicesFile.NOKIA_UA);
		assertEquals("OPERADORA", device.getLayer());
		assertEquals(176, device.getAttributes().get("display.width"));
		assertEquals(Boolean.TRUE, device.getAttributes().get("wap.support"));
	}

	@Test
	public void unknownUserAgentGivesGenericDeviceUnlessDisabled() {
		init();
		// With default properties, an unknown user agent yields the generic device.
		assertEquals("GENERICO", dm.getDevice("Unknown/1.0").getIdentifier());
		init("return.generic.device.when.not.found", "true");
		// That device's user agent is the literal string GENERICO.
		assertEquals("GENERICO", dm.getDevice("Unknown/1.0").getUserAgent());
		init("return.generic.device.when.not.found", "false");
		// With the property false, there is no fallback and the result is null.
		assertNull(dm.getDevice("Unknown/1.0"));
	}

	@Test
	public void manufacturersAndTheirDevices() {
		init();
		// Expected as one name per manufacturer, in alphabetical order.
		assertEquals(Arrays.asList("Generico", "Motorola", "Nokia"), dm.getManufacturers());
		// An upper-case query is expected to match the stored mixed-case manufacturer.
		List<Device> devices = dm.getManufacturerDevices("NOKIA");
		assertEquals(1, devices.size());
		assertEquals("N95", devices.get(0).getModel());
		// A null manufacturer is expected to return all three devices.
		assertEquals(3, dm.getManufacturerDevices(null).size());
	}

	@Test
	public void getDeviceByIdentifierIgnoresCase() {
		init();
		List<Device> devices = dm.getDeviceByIdentifier("motorolav3");
		assertEquals(1, devices.size());
		assertEquals("Motorola", devices.get(0).getManufacturer());
		assertTrue(dm.getDeviceByIdentifier("none").isEmpty());
	}

	@Test
	public void similarUserAgentsOfTheSameDevice() {
		init();
		// Both user agents of the device, in the order DevicesFile listed them; an unknown user
		// agent gives null here, not the generic device.
		assertEquals(Arrays.asList(DevicesFile.NOKIA_UA, DevicesFile.NOKIA_UA_2), dm.getSimilarUserAgents(DevicesFile.NOKIA_UA_2));
		assertNull(dm.getSimilarUserAgents("Unknown/1.0"));
	}

	@Test(expected = DeviceManagementRuntimeException.class)
	public void createDeviceIsRefusedOffline() {
		init();
		// Creating a device is expected to fail with DeviceManagementRuntimeException after init
		// with a file.
		dm.createDevice("New/1.0");
	}

	@Test(expected = DeviceManagementRuntimeException.class)
	public void missingFileFails() {
		// Calls init directly on a path where no file was written.
		dm.init(new File(folder.getRoot(), "missing.ser").getPath(), new Properties());
	}

	@Test
	public void devicesFileOnAnotherFilesystemThanTheTempFolderIsSaved() throws Exception {
		File shm = new File("/dev/shm");
		// Skipped unless /dev/shm exists and lies on a different file store from the temporary
		// folder.
		assumeTrue(shm.isDirectory() && !Files.getFileStore(shm.toPath()).equals(Files.getFileStore(folder.getRoot().toPath())));
		// Created outside the TemporaryFolder rule, so the finally block has to delete it.
		fileName = File.createTempFile("devices", ".ser", shm).getPath();
		try {
			DevicesFile.write(fileName, new Date());
			init();
			assertEquals("NokiaN95", dm.getDevice(DevicesFile.NOKIA_UA).getIdentifier());
		} finally {
			new File(fileName).delete();
		}
	}

	@Test
	public void dumpDevicesLogsEveryUserAgentAndDevice() {
		init();
		final List<String> lines = new ArrayList<String>();
		Logger dump = Logger.getLogger("DUMP");
		// Collects each rendered message; no layout is needed because only the message text is
		// checked.
		AppenderSkeleton appender = new AppenderSkeleton() {
			protected void append(LoggingEvent event) {
				lines.add(event.getRenderedMessage());
			}
			public void close() {
			}
			public boolean requiresLayout() {
				return false;
			}
		};
		// DEBUG on this logger lets the dump's messages through regardless of the configured
		// level.
		dump.setLevel(Level.DEBUG);
		dump.addAppender(appender);
		try {
			dm.dumpDevices();
		} finally {
			// Removed in finally so the appender stops collecting once the test ends.
			dump.removeAppender(appender);
		}
		// Four user agents: GENERICO, the two of one device, and one for the third device; then
		// three devices and two layers.
		assertTrue(lines.contains("Total UA's: 4"));
		assertTrue(lines.contains("Total Devices: 3"));
		assertTrue(lines.contains(DevicesFile.MOTOROLA_UA));
		assertTrue(lines.contains("Total Layers: 2"));
		// Matches the identifier part of SDevice.toString for the third device.
		assertTrue(lines.stream().anyMatch(line -> line.contains("identifier=MotorolaV3")));
	}
}
