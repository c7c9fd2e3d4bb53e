package br.com.zalrolix.agtemplate.jdbc;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Classe criada para auxiliar na utilização do controle manual de transações.
 * 
 * Implementa AutoCloseable, permitindo seu uso em um bloco try-with-resources;
 * ao finalizar a execução a conexão é fechada pelo método close.
 *
 */
public class TransactionManager implements AutoCloseable {
	
	private Connection con;
	
	public TransactionManager() throws Exception {
		con = ConnectionFactory.getConnection();
		con.setAutoCommit(false);
	}
	
	public Connection getConnection() {
		return con;
	}
	
	public void commit() throws SQLException {
		con.commit();
	}
	
	public void rollback() throws SQLException {
		if (con != null) con.rollback();
	}
	
	@Override
	public void close() throws SQLException {
		if (con != null) {
			con.close(); 
		}
	}
}
