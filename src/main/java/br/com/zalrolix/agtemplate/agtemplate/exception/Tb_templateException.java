/*
 * Exceptions for Tb_template whose message can carry the record's toString, plus a translation
 * from database constraint errors to user messages. getErro derives a key from the SQLException
 * and looks it up in a lazily built map. It returns null for unmapped constraints, so the DAO
 * rethrows the original error.
 */
package br.com.zalrolix.agtemplate.agtemplate.exception;

import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.exception.base.BaseException;

import java.sql.SQLException;
import java.util.HashMap;

public class Tb_templateException extends BaseException {

    private static HashMap<String, String> chaves;
    private Tb_template tb_template;

    public Tb_templateException(String msg) {
        super(msg);
    }

    public Tb_templateException(String msg, Tb_template tb_template) {
        // If the record's toString gives "7" and msg is "x", the message is " (7)x". A null record
        // adds no prefix.
        super((tb_template != null ? " (" + tb_template.toString() + ")" : "") + msg);
        this.tb_template = tb_template;
    }

    public Tb_template getTb_template() {
        return tb_template;
    }

    public String getNomeObjeto() {
        if (tb_template != null) {
            return "(" + tb_template.toString() + ")";
        } else {
            return "";
        }
    }

    public static String getErro(SQLException ex) {
        if (ex != null) {
            // The key is built by the inherited getKey from the table name and the exception. A
            // key not found in the map yields null.
            return getChaves().get(getKey("tb_template", ex));
        } else {
            return null;
        }
    }

    /**
     * Synchronized so that concurrent first calls create and fill the map only once. Its single
     * entry maps the primary-key constraint to a duplicate-record message.
     */
    private static synchronized HashMap<String, String> getChaves() {
        if (chaves == null) {
            chaves = new HashMap<String, String>();
            chaves.put("tb_template.tb_template_pkey", "Tb_template já cadastrado.");
        }
        return chaves;
    }
}
