/*
 * Static JDBC helpers shared by DAOs, holding no state. A comma-separated field list feeds
 * createPlaceHolderInsert or createPlaceHolderUpdate to build the SQL, and then
 * createPreparedStatement to bind values by reflection in the same order, so placeholders and
 * parameters line up. preencherObjeto goes the other way, copying a result row into an object by
 * matching field names to columns.
 */
package br.com.zalrolix.agtemplate.model.dao;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Classe base de acesso a dados, contendo os métodos para auxiliar em consultas e o método
 * de fechamento para ResultSet e Statement.
 *
 */
public class BaseDAO implements Serializable {

	/**
	 * Compares names from the metadata, numbered from 1, without regard to case, and returns false
	 * when nothing matches.
	 */
	public static boolean isExisteColuna(ResultSet resultSet, String columnName) throws SQLException {
        ResultSetMetaData metaData = resultSet.getMetaData();
        int columnCount = metaData.getColumnCount();
     
        boolean columnExists = false;
        for (int i = 1; i <= columnCount; i++) {
            if (columnName.equalsIgnoreCase(metaData.getColumnName(i))) {
                columnExists = true;
                break;
            }
        }
        
        return columnExists;
    }

	/**
	 * Only fields declared on the object's own class are seen. Each one with a matching column is
	 * written directly, bypassing setters, and a value of the wrong type makes Field.set throw
	 * IllegalArgumentException.
	 */
	public static <T> T preencherObjeto(ResultSet resultSet, T objeto) throws SQLException {
        Class<?> classeObjeto = objeto.getClass();
        Field[] campos = classeObjeto.getDeclaredFields();
        
        for (Field campo : campos) {
            campo.setAccessible(true);
            String nomeCampo = campo.getName();
            
            if(isExisteColuna(resultSet, nomeCampo)) {
	            Object valorCampo = resultSet.getObject(nomeCampo);
	            try {
	                campo.set(objeto, valorCampo);
	            } catch (IllegalAccessException e) {}
            }
        }
        return objeto;
    }

	/**
	 * Trims each comma-separated name, so "nome, data_nasc" binds the same way as the list given
	 * to the placeholder builders.
	 */
	public static <T> int createPreparedStatement(int pos, PreparedStatement ps, String campos, T objeto) throws SQLException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		String[] valueArray = campos.split(",");
		for (int i = 0; i < valueArray.length;i++) {
			valueArray[i] = valueArray[i].trim();
		}
		return createPreparedStatement(pos, ps, valueArray, objeto);
	}

	/**
	 * Binds from index pos upward and returns the next free index: two fields bound from pos 1
	 * return 3, where a WHERE parameter can follow. Each field must be declared on the object's
	 * own class, or NoSuchFieldException is thrown.
	 */
	public static <T> int createPreparedStatement(int pos, PreparedStatement ps, String[] campos, T objeto) throws SQLException, NoSuchFieldException, IllegalArgumentException, IllegalAccessException, InvocationTargetException {
		Class<?> classeObjeto = objeto.getClass();
		for (String nomeCampo : campos) {
			Field field = classeObjeto.getDeclaredField(nomeCampo.trim());
	        field.setAccessible(true);

	        // For data_nasc this tries getData_nasc, then getDataNasc, and reads the field
	        // directly only when neither public getter exists.
	        String nomeMetodo = "get" + Character.toUpperCase(nomeCampo.charAt(0)) + nomeCampo.substring(1);
	        Method getter = null;
	        Object value = null;
	        
	        // Tenta o getter direto, depois o getter em camel case e, por fim, o próprio campo
	        try {
	            getter = classeObjeto.getMethod(nomeMetodo);
	        } catch (NoSuchMethodException e) {
	            nomeMetodo = "get" + formatarNomeCampo(nomeCampo);
	            try {
	                getter = classeObjeto.getMethod(nomeMetodo);
	            } catch (NoSuchMethodException ex) {
	            	value = field.get(objeto);
	            }
	        }
	        
	        if (getter != null) {
	            value = getter.invoke(objeto);
	        }
	        
	        // Timestamp extends java.util.Date, so it is tested first; otherwise timestamps would
	        // go through setDate and lose the time of day. Null matches neither test and goes to
	        // setObject.
	        if (value instanceof Timestamp) {
	        	ps.setTimestamp(pos++, value == null ? null : (Timestamp) value);
	        }
	        else if (value instanceof Date) {
	        	ps.setDate(pos++, value == null ? null : new java.sql.Date(((Date) value).getTime()));
	        }
	        else {
	        	ps.setObject(pos++, value);	        	
			}
		}
		return pos;
	}

	/**
	 * "data_nasc" gives "DataNasc", and empty parts, as in "a__b", are skipped.
	 */
	private static String formatarNomeCampo(String nomeCampo) {
	    String[] partes = nomeCampo.split("_");
	    StringBuilder sb = new StringBuilder();
	    for (String parte : partes) {
	        if (!parte.isEmpty()) {
	            sb.append(Character.toUpperCase(parte.charAt(0)));
	            if (parte.length() > 1) {
	                sb.append(parte.substring(1));
	            }
	        }
	    }
	    return sb.toString();
	}
	
	/**
	 * Emits one ? per entry: "a,b,c" gives "?,?,?", and an empty string still counts as one entry.
	 */
	public static String createPlaceHolderInsert(String campos) {
		String[] valueArray = campos.split(",");
		return createPlaceHolderInsert(valueArray);
	}
	
	public static String createPlaceHolderInsert(String[] campos) {
		List<String> value = new ArrayList<String>();
		for (int i = 0; i < campos.length; i++) {
			value.add("?");
		}
		return String.join(",", value);
	}
	
	public static String createPlaceHolderUpdate(String campos) {
		String[] valueArray = campos.split(",");
		return createPlaceHolderUpdate(valueArray);
	}

	/**
	 * "nome, idade" gives "nome=?,idade=?", in binding order.
	 */
	public static String createPlaceHolderUpdate(String[] campos) {
		List<String> value = new ArrayList<String>();
		for (int i = 0; i < campos.length; i++) {
			value.add(campos[i].trim()+"=?");
		}
		return String.join(",", value);
	}
	
	/**
	 * Closes the result set before the statement and skips nulls; a SQLException from either is
	 * rethrown.
	 */
	public static void close(ResultSet rs, PreparedStatement pStmt) throws Exception {
		try {
			if (rs != null) rs.close();
			if (pStmt != null) pStmt.close();
		} catch (SQLException e) {
			throw e;
		}
	}
}
