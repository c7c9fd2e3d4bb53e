package br.com.zalrolix.agtemplate.exception.base;

import java.sql.SQLException;

/**
 * Classe criada para facilitar o tratamento de exceções na aplicação.
 * Possui um método estático criado para auxiliar na visualização de alguns
 * erros possíveis no banco de dados.
 *
 */
public class BaseException extends Exception {
	
	public BaseException(String msg) {
		super(msg);
	}
	
	/**
	 * Método criado para auxiliar na busca da chave violada da tabela
	 * (chave estrangeira, código 23503, ou chave duplicada, código 23505).
	 * 
	 * @return "tabela.chave", ou null quando não identificada
	 */
	public static String getKey(String tabela, SQLException ex) {
		String codigoErro = ex.getSQLState();
		
		if ("23503".equals(codigoErro) || "23505".equals(codigoErro)) {
			String msg = ex.getMessage();
			String key = null, erro = null, fk = null, origem = null;
			if (codigoErro.equals("23503")) {
				erro = msg.substring(0, msg.indexOf("Detalhe:")).trim();
				erro = erro.substring(0, erro.lastIndexOf("\""));
				tabela = erro.substring(erro.lastIndexOf("\"") + 1);
				erro = erro.substring(0, erro.lastIndexOf("\""));
				erro = erro.substring(0, erro.lastIndexOf("\""));
				key = erro.substring(erro.lastIndexOf("\"") + 1);
				erro = erro.substring(0, erro.lastIndexOf("\""));
				erro = erro.substring(0, erro.lastIndexOf("\""));
				origem = erro.substring(erro.lastIndexOf("\"") + 1);
			}
			else if (codigoErro.equals("23505")) {
				key = msg.substring(msg.indexOf("\"") + 1, msg.lastIndexOf("\""));
			}
			if (key != null && tabela != null) {
				return tabela + "." + key;
			}
		}
		return null;
	}

}
