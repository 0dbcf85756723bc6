package com.sydedex.dm.exception;

/*
 * Exceção que pode ser lançada para encapsular exceção de negócio  
 */
public class DeviceManagementRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1L;

    /**
     * Construtor padrão
     */
    public DeviceManagementRuntimeException() {
        super();
    }

    /**
     * Construtor da exceção simples 
     * @param msg  Mensagem da exceção
     */
    public DeviceManagementRuntimeException(String msg) {
        super(msg);
    }

    /**
     * Construtor da exceção por referencia
     * @param throwable Referencia à exceção
     */
    public DeviceManagementRuntimeException(Throwable throwable) {
        super(throwable);
    }

    /**
     * Construtor da exceção
     * @param msg  Mensagem da exceção
     * @param throwable Referencia à exceção original
     */
    public DeviceManagementRuntimeException(String msg, Throwable throwable) {
        super(msg, throwable);
    }	
	

}
