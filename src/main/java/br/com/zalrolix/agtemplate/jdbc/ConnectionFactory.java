package br.com.zalrolix.agtemplate.jdbc;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Abre conexões JDBC com o PostgreSQL; url, usuário e senha vêm de database.properties.
 */
public class ConnectionFactory {

	public static Connection getConnection() throws Exception {
		Properties propriedades = new Properties();
		try (InputStream in = ConnectionFactory.class.getResourceAsStream("/database.properties")) {
			propriedades.load(in);
		}
		return DriverManager.getConnection(propriedades.getProperty("url"),
				propriedades.getProperty("user"), propriedades.getProperty("password"));
	}
}
