/*
 * Writes audit rows on a connection supplied by the caller. Each public method stamps the Log with
 * its operation type and passes it to one insert routine.
 */
package br.com.zalrolix.agtemplate.model.dao;

import br.com.zalrolix.agtemplate.model.to.Log;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.Timestamp;

public class LogDAO implements Serializable {

	private static final String SQL_INSERT = "insert into agtemplate.log (sistemaLog, moduloLog, tipoLog, log, data) values (?,?,?,?,?)";

	public static void insertLog(Log log, Connection con) throws Exception {
		gravarLog(log, Log.TIPO_INSERCAO, con);
	}
				
	public static void updateLog(Log log, Connection con) throws Exception {
		gravarLog(log, Log.TIPO_ALTERACAO, con);
	}
	
	public static void deleteLog(Log log, Connection con) throws Exception {
		gravarLog(log, Log.TIPO_REMOCAO, con);
	}

	/**
	 * Written on the caller's connection, so the row commits or rolls back with the change.
	 */
	private static void gravarLog(Log log, String tipoLog, Connection con) throws Exception {
		// The type is written onto the caller's Log object itself, so it stays set after the call.
		log.setTipoLog(tipoLog);
		try (PreparedStatement pStmt = con.prepareStatement(SQL_INSERT)) {
			pStmt.setString(1, log.getSistemaLog());
			pStmt.setString(2, log.getModuloLog());
			pStmt.setString(3, log.getTipoLog());
			pStmt.setString(4, log.getLog());
			// getData returns a new Date on each call, so the row records the moment of insertion.
			pStmt.setTimestamp(5, new Timestamp(log.getData().getTime()));
			pStmt.execute();
		}
	}
	
}
