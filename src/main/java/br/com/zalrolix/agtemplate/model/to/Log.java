/*
 * Audit record holding the system, module and operation type, which LogDAO reads through its
 * getters when it builds a row.
 */
package br.com.zalrolix.agtemplate.model.to;

import java.io.Serializable;
import java.util.Date;

public class Log implements Serializable {
	/**
	 * LogDAO stores these values as the type, and the isTipo methods compare against them.
	 */
	public static final String TIPO_INSERCAO = "INSERT";
	public static final String TIPO_ALTERACAO = "UPDATE";
	public static final String TIPO_REMOCAO = "DELETE";
	
	private String sistemaLog;
	private String moduloLog;
	private String tipoLog;

	/**
	 * The logged text is whatever toString returns for the runtime object.
	 */
	public String getLog() {
		return this.toString();
	}
	
	/**
	 * Not stored: each call returns the current time.
	 */
	public Date getData() {
		return new Date();
	}

	public String getSistemaLog() {
		return sistemaLog;
	}

	public void setSistemaLog(String sistemaLog) {
		this.sistemaLog = sistemaLog;
	}

	public String getModuloLog() {
		return moduloLog;
	}

	public void setModuloLog(String moduloLog) {
		this.moduloLog = moduloLog;
	}

	public String getTipoLog() {
		return tipoLog;
	}

	public void setTipoLog(String tipoLog) {
		this.tipoLog = tipoLog;
	}
	
	/**
	 * Null-safe: returns false when no type has been set.
	 */
	public boolean isTipoAlteracao() {
		if (tipoLog != null && tipoLog.equals(TIPO_ALTERACAO)) {
			return true;
		}
		return false;
	}
	
	public boolean isTipoInsercao() {
		if (tipoLog != null && tipoLog.equals(TIPO_INSERCAO)) {
			return true;
		}
		return false;
	}
	
	public boolean isTipoRemocao() {
		if (tipoLog != null && tipoLog.equals(TIPO_REMOCAO)) {
			return true;
		}
		return false;
	}
}
