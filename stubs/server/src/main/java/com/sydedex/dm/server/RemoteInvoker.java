package com.sydedex.dm.server;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * Stand-in for the EJB transport: one remote call carries a business method's name, parameter
 * types and arguments to the stand-in server.
 */
public interface RemoteInvoker extends Remote {

	Object invoke(String methodName, Class<?>[] parameterTypes, Object[] args) throws RemoteException;
}
