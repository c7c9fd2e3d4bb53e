package br.com.zalrolix.agtemplate.jdbc;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Prepares the real database for the tests: applies the schema file and empties the tables.
 */
public class BancoTeste {

	public static void preparar() throws Exception {
		try (InputStream in = BancoTeste.class.getResourceAsStream("/agtemplate.sql")) {
			executar(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		}
		executar("truncate agtemplate.tb_template, agtemplate.log");
	}

	public static void executar(String sql) throws Exception {
		try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement()) {
			st.execute(sql);
		}
	}

	/**
	 * The first column of each row, as text.
	 */
	public static List<String> consultar(String sql) throws Exception {
		List<String> valores = new ArrayList<>();
		try (Connection con = ConnectionFactory.getConnection(); Statement st = con.createStatement();
				ResultSet rs = st.executeQuery(sql)) {
			while (rs.next()) {
				valores.add(rs.getString(1));
			}
		}
		return valores;
	}
}
