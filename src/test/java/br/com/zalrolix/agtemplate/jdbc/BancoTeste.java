package br.com.zalrolix.agtemplate.jdbc;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Statement;

/**
 * Prepares the real database for the tests: applies the schema file and empties the tables.
 */
public class BancoTeste {

	public static void preparar() throws Exception {
		try (InputStream in = BancoTeste.class.getResourceAsStream("/agtemplate.sql")) {
			executar(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		executar("truncate agtemplate.tb_template");
	}

	public static void executar(String sql) throws Exception {
		try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement()) {
			st.execute(sql);
		}
	}
}
