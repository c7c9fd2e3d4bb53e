package br.com.zalrolix.agtemplate.model.dao;

import br.com.zalrolix.agtemplate.model.to.Log;

import java.io.Serializable;
import java.sql.Connection;

public class LogDAO implements Serializable {

	public static void insertLog(Log log, Connection con) throws Exception {
	}
				
	public static void updateLog(Log log, Connection con) throws Exception {
	}
	
	public static void deleteLog(Log log, Connection con) throws Exception {
	}
	
}
