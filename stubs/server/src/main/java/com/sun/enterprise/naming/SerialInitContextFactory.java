package com.sun.enterprise.naming;

import com.sydedex.dm.server.RemoteInvoker;

import java.lang.reflect.Proxy;
import java.rmi.registry.LocateRegistry;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.spi.InitialContextFactory;

/**
 * Stand-in for the application server's client naming. Its context only looks names up: a name is
 * a remote interface's class name, and the result is a proxy of that interface whose calls go over
 * JDK RMI to the stand-in DM server at org.omg.CORBA.ORBInitialHost and ORBInitialPort.
 */
public class SerialInitContextFactory implements InitialContextFactory {

	@Override
	public Context getInitialContext(Hashtable<?, ?> environment) throws NamingException {
		String host = (String) environment.get("org.omg.CORBA.ORBInitialHost");
		int port = Integer.parseInt((String) environment.get("org.omg.CORBA.ORBInitialPort"));
		ClassLoader loader = SerialInitContextFactory.class.getClassLoader();
		return (Context) Proxy.newProxyInstance(loader, new Class<?>[] {Context.class}, (context, method, args) -> {
			if ("close".equals(method.getName())) {
				return null;
			}
			if (!"lookup".equals(method.getName())) {
				throw new OperationNotSupportedException(method.getName());
			}
			String name = String.valueOf(args[0]);
			RemoteInvoker invoker;
			Class<?> type;
			try {
				invoker = (RemoteInvoker) LocateRegistry.getRegistry(host, port).lookup(name);
				type = Class.forName(name, false, loader);
			} catch (Exception e) {
				NamingException namingException = new NamingException(name);
				namingException.setRootCause(e);
				throw namingException;
			}
			return Proxy.newProxyInstance(loader, new Class<?>[] {type},
					(bean, businessMethod, businessArgs) -> invoker.invoke(businessMethod.getName(), businessMethod.getParameterTypes(), businessArgs));
		});
	}
}
