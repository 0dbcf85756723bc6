package com.sydedex.dm.server;

import com.sydedex.dm.ejb.DeviceManagement;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Stand-in for the DM server: serves one DeviceStore as the web service (Axis, on the web-service
 * port) and as the remote EJB (JDK RMI, on the EJB port), both on the loopback address only.
 */
public class DMServer implements RemoteInvoker {

	public static final String WS_PATH = "/DeviceManagementBeanService/DeviceManagementBean";

	private final DeviceStore store;

	private SimpleAxisServer axisServer;

	private Registry registry;

	public DMServer(DeviceStore store) {
		this.store = store;
	}

	public void start(int wsPort, int ejbPort) throws Exception {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		DeviceManagementBean.store = store;
		String wsdd = new String(DMServer.class.getResourceAsStream("server.wsdd").readAllBytes(), StandardCharsets.UTF_8);
		axisServer = new SimpleAxisServer();
		axisServer.setDoThreads(false);
		axisServer.setMyConfig(new XMLStringProvider(wsdd));
		axisServer.setServerSocket(new ServerSocket(wsPort, 50, loopback));
		// Axis's worker pool is static and stop() shuts it down for good, so requests are served
		// one at a time on a thread of this server's own, and a later server in this JVM still works.
		Thread listener = new Thread(axisServer, "dm-server-ws");
		listener.setDaemon(true);
		listener.start();

		System.setProperty("java.rmi.server.hostname", loopback.getHostAddress());
		RMIServerSocketFactory sockets = port -> new ServerSocket(port, 50, loopback);
		registry = LocateRegistry.createRegistry(ejbPort, null, sockets);
		registry.rebind(DeviceManagement.class.getName(), UnicastRemoteObject.exportObject(this, ejbPort, null, sockets));
	}

	public void stop() throws Exception {
		axisServer.stop();
		UnicastRemoteObject.unexportObject(this, true);
		UnicastRemoteObject.unexportObject(registry, true);
	}

	@Override
	public Object invoke(String methodName, Class<?>[] parameterTypes, Object[] args) throws RemoteException {
		try {
			return DeviceManagement.class.getMethod(methodName, parameterTypes).invoke(store, args);
		} catch (InvocationTargetException e) {
			throw new RemoteException(methodName, e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new RemoteException(methodName, e);
		}
	}

	/**
	 * Arguments: data file, web-service port, EJB port.
	 */
	public static void main(String[] args) throws Exception {
		int wsPort = Integer.parseInt(args[1]);
		int ejbPort = Integer.parseInt(args[2]);
		new DMServer(DeviceStore.load(args[0])).start(wsPort, ejbPort);
		System.out.println("Web service: http://localhost:" + wsPort + WS_PATH);
		System.out.println("EJB: localhost " + ejbPort);
	}
}
