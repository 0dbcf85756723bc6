package com.sydedex.dm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sydedex.dm.exception.DeviceManagementRuntimeException;

import java.net.URL;
import java.util.Properties;

import org.junit.Test;

public class WebServiceModeTest extends OnlineModeTest {

	@Override
	protected void init(Properties properties) throws Exception {
		dm.init(fileName, new URL("http://localhost:" + wsPort + DMServer.WS_PATH), properties);
	}

	@Test
	public void lostServerFailsUnlessGenericOnError() throws Exception {
		init();
		stopServerNow();
		try {
			dm.getDevice(K750_UA);
			fail();
		} catch (DeviceManagementRuntimeException expected) {
		}
		init("return.generic.device.on.error", "true");
		assertEquals("GENERICO", dm.getDevice(K750_UA).getIdentifier());
	}
}
