package com.sydedex.dm.server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sydedex.dm.DeviceManagement;
import com.sydedex.dm.DevicesFile;
import com.sydedex.dm.client.bean.Device;
import com.sydedex.dm.client.helper.DeviceHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The jobs both online modes share, run against the stand-in server started in-process. The client
 * file holds GENERICO, the Nokia and the Motorola; the server also knows the SonyEricsson.
 */
public abstract class OnlineModeTest {

	static final String K750_UA = "SonyEricssonK750i/R1AA Browser/SEMC-Browser/4.2 Profile/MIDP-2.0 Configuration/CLDC-1.1";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected final DeviceManagement dm = DeviceManagement.getInstance();

	protected DeviceStore store;

	protected DMServer server;

	protected int wsPort;

	protected int ejbPort;

	protected String fileName;

	private boolean serverRunning;

	@Before
	public void startServer() throws Exception {
		store = DeviceStore.load("devices.txt");
		wsPort = freePort();
		ejbPort = freePort();
		server = new DMServer(store);
		server.start(wsPort, ejbPort);
		serverRunning = true;
		fileName = new File(folder.getRoot(), "devices.ser").getPath();
		DevicesFile.write(fileName, new Date());
		dm.setLayer("GENERAL");
	}

	@After
	public void stopServer() throws Exception {
		dm.shutdown();
		stopServerNow();
	}

	protected void stopServerNow() throws Exception {
		if (serverRunning) {
			server.stop();
			serverRunning = false;
		}
	}

	/**
	 * Online init of the mode under test.
	 */
	protected abstract void init(Properties properties) throws Exception;

	protected void init(String... keyValues) throws Exception {
		Properties properties = new Properties();
		properties.setProperty("synchronize.devices.on.startup", "false");
		properties.setProperty("synchronization.frequency", "3600000");
		for (int i = 0; i < keyValues.length; i += 2) {
			properties.setProperty(keyValues[i], keyValues[i + 1]);
		}
		init(properties);
	}

	private static int freePort() throws Exception {
		try (ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
			return socket.getLocalPort();
		}
	}

	@Test
	public void getDeviceOnlyOnTheServerResolvesTheCurrentLayer() throws Exception {
		init();
		dm.setLayer("OPERADORA");
		Device device = dm.getDevice(K750_UA);
		assertEquals("SonyEricssonK750i", device.getIdentifier());
		assertEquals(K750_UA, device.getUserAgent());
		assertEquals(160, device.getAttributes().get("display.width"));
		assertEquals(Boolean.TRUE, device.getAttributes().get("wap.support"));
		assertEquals(Boolean.FALSE, device.getAttributes().get("mms.support"));
		assertEquals(128.5, device.getAttributes().get("audio.mp3.bitrate"));
		assertArrayEquals(new String[] {"H263", "MPEG4"}, (String[]) device.getAttributes().get("video.codec"));
	}

	@Test
	public void createdDevicesAnswerFromTheCache() throws Exception {
		init();
		String newK750 = "SonyEricssonK750i/R2AA Browser/SEMC-Browser/4.2";
		assertEquals("SonyEricssonK750i", dm.createDevice(newK750).getIdentifier());
		assertEquals("Palm-Pre", dm.createDevice("Palm-Pre/1.0", "http://wap.palm.invalid/pre.xml").getIdentifier());
		assertEquals("http://wap.palm.invalid/pre.xml", store.getDevice("Palm-Pre/1.0").getWapProfileUrl());

		stopServerNow();
		List<String> similar = store.getSimilarUserAgents(newK750);
		assertEquals(4, similar.size());
		for (String userAgent : similar) {
			assertEquals(similar, dm.getSimilarUserAgents(userAgent));
			assertEquals("SonyEricssonK750i", dm.getDevice(userAgent).getIdentifier());
		}
		assertEquals(Arrays.asList("Palm-Pre/1.0"), dm.getSimilarUserAgents("Palm-Pre/1.0"));
		assertEquals("Palm-Pre", dm.getDevice("Palm-Pre/1.0").getIdentifier());
	}

	@Test
	public void similarUserAgentsOfAnUncachedUserAgentComeFromTheServer() throws Exception {
		init();
		assertEquals(store.getSimilarUserAgents(K750_UA), dm.getSimilarUserAgents(K750_UA));
		assertEquals(3, dm.getSimilarUserAgents(K750_UA).size());
	}

	@Test
	public void syncThreadBringsDevicesSavedOnTheServerIntoCacheAndFile() throws Exception {
		init("synchronize.devices.on.startup", "true", "synchronization.frequency", "200");
		Thread.sleep(50);
		store.saveDevice("Palm-Pre/1.0");
		long deadline = System.currentTimeMillis() + 20000;
		while (!DeviceHelper.getInstance().getSerializedDevices().containsKey("Palm-Pre/1.0")
				&& System.currentTimeMillis() < deadline) {
			Thread.sleep(50);
		}
		Field running = DeviceManagement.class.getDeclaredField("serverSyncThread");
		running.setAccessible(true);
		Thread syncThread = (Thread) running.get(null);
		dm.shutdown();
		syncThread.join(10000);
		assertFalse(syncThread.isAlive());

		Properties offline = new Properties();
		offline.setProperty("return.generic.device.when.not.found", "false");
		dm.init(fileName, offline);
		assertEquals("Palm-Pre", dm.getDevice("Palm-Pre/1.0").getIdentifier());
		assertTrue(dm.getManufacturers().contains("Nokia"));
	}
}
