package com.sydedex.dm.server;

import static org.junit.Assert.assertEquals;

import com.sydedex.dm.remote.EJBRemoteInterface;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Test;

public class EJBModeTest extends OnlineModeTest {

	@Override
	protected void init(Properties properties) {
		dm.init(fileName, "localhost", ejbPort, properties);
	}

	@Test
	public void lostServerGivesGenericDevice() throws Exception {
		init();
		stopServerNow();
		assertEquals("GENERICO", dm.getDevice(K750_UA).getIdentifier());
	}

	@Test
	public void serializedDevicesLoadOffline() throws Exception {
		init();
		File file = new File(folder.getRoot(), "server.ser");
		Files.write(file.toPath(), EJBRemoteInterface.getInstance().serializeDevices());
		dm.init(file.getPath(), new Properties());
		assertEquals("SonyEricssonK750i", dm.getDevice(K750_UA).getIdentifier());
		assertEquals(store.getSimilarUserAgents(K750_UA), dm.getSimilarUserAgents(K750_UA));
		assertEquals(4, dm.getManufacturers().size());
	}
}
