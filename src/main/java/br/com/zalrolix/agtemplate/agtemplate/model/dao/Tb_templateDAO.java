/*
 * Static JDBC access to agtemplate.tb_template, built on BaseDAO's binding, filling and closing
 * helpers. SQL strings are assembled once from column-list constants. Writes take their keys from
 * a database sequence, log through LogDAO on the same connection, and turn known constraint errors
 * into Tb_templateException. Reads come as full rows, id-only "ToString" rows, filtered pages and
 * counts. A filtered page and its count share one Tb_templateFiltro, which each call rebuilds and
 * partly mutates. Every method leaves the connection open and closes only its own statement and
 * result set.
 */
package br.com.zalrolix.agtemplate.agtemplate.model.dao;

import br.com.zalrolix.agtemplate.agtemplate.exception.Tb_templateException;
import br.com.zalrolix.agtemplate.agtemplate.filtro.Tb_templateFiltro;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.model.dao.BaseDAO;
import br.com.zalrolix.agtemplate.model.dao.LogDAO;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class Tb_templateDAO extends BaseDAO implements Serializable {

    /**
     * Returns 0 to 2 for the row with the given id: one for each of id and nome that is not null.
     * A row with id 5 and a null nome gives 1.
     */
    private static final String SQL_QTD_CAMPOS_PREENCHIDOS = "select case when id is null then 0 else 1 end  + case when nome is null then 0 else 1 end  as total from agtemplate.tb_template where 1=1 and id = ?";

    /**
     * Unaliased name, used by insert, update and delete.
     */
    private static final String TABELA = "agtemplate.tb_template";
    /**
     * Aliased with t for every select.
     */
    private static final String TABELA_CONSULTA = "agtemplate.tb_template t";

    /**
     * Public so other classes can bind or select by the key column.
     */
    public static final String CAMPOS_PK = "id";


    //sem pk
    private static final String CAMPOS_SEM_PK_ANEXOS = "nome";
    /**
     * Empty, so CAMPOS_COMPLETO_SEM_PK is "nome" and both CAMPOS_SEM_ANEXO and CAMPOS_COMPLETO are
     * "id,nome".
     */
    private static final String CAMPOS_ANEXOS = "";
    //usado para to string
    private static final String CAMPOS_TO_STRING = "id";
    //Campos utilizados para SQL completo sem pk
    private static final String CAMPOS_COMPLETO_SEM_PK
            = CAMPOS_SEM_PK_ANEXOS + (!CAMPOS_ANEXOS.isEmpty() ? ("," + CAMPOS_ANEXOS) : "");
    //Todos os campos da tabela
    private static final String CAMPOS_SEM_ANEXO = CAMPOS_PK + "," + CAMPOS_SEM_PK_ANEXOS;
    //Campos utilizados para SQL completo
    private static final String CAMPOS_COMPLETO = CAMPOS_PK + "," + CAMPOS_SEM_PK_ANEXOS
            + (!CAMPOS_ANEXOS.isEmpty() ? ("," + CAMPOS_ANEXOS) : "");
    ///ORDER BY
    private static final String ORDERBY = " order by " + CAMPOS_PK + "";

    //INSERT com PK
    private static final String SQL_INSERT = new StringBuilder()
            .append("insert into ").append(TABELA)
            .append("(")
            .append(CAMPOS_COMPLETO).append(")")
            .append(" values (")
            .append(createPlaceHolderInsert(CAMPOS_COMPLETO)).append(")")
            .toString();
    //UPDATE
    private static final String SQL_UPDATE = new StringBuilder()
            .append("update ").append(TABELA)
            .append(" set ")
            .append(createPlaceHolderUpdate(CAMPOS_COMPLETO_SEM_PK)).append(" where ").append(CAMPOS_PK).append("=? ")
            .toString();
    //DELETE
    private static final String SQL_DELETE = new StringBuilder()
            .append("delete from  ").append(TABELA)
            .append(" where ").append(CAMPOS_PK).append("=? ")
            .toString();
    //SELECT PADRAO SEM ANEXOS
    private static final String SQL_SELECT = new StringBuilder()
            .append("select ").append(CAMPOS_SEM_ANEXO)
            .append(" from ").append(TABELA_CONSULTA)
            .toString();
    //FAZ UM TO STRING
    private static final String SQL_TOSTRING = new StringBuilder()
            .append("select ").append(CAMPOS_TO_STRING)
            .append(" from ").append(TABELA_CONSULTA)
            .toString();
    //SQL PADRAO COM PK
    private static final String SQL_PK = new StringBuilder()
            .append("select ").append(CAMPOS_COMPLETO)
            .append(" from ").append(TABELA_CONSULTA)
            .append(" where ").append(CAMPOS_PK).append("=? ")
            .toString();
    //FAZ UM TO STRING PK
    private static final String SQL_TOSTRING_PK = new StringBuilder()
            .append("select ").append(CAMPOS_TO_STRING)
            .append(" from ").append(TABELA_CONSULTA)
            .append(" where ").append(CAMPOS_PK).append("=? ")
            .toString();
    //CONTAR TOTAL DE REGISTROS DA TABELA
    private static final String SQL_COUNT = new StringBuilder()
            .append("select count(1) as total")
            .append(" from ").append(TABELA_CONSULTA)
            .toString();
    //SEQUENCIA PK
    private static final String SQL_SEQUENCE = "select nextval('agtemplate.sq_agtemplate_tb_template') as valor";

    /**
     * Reads the next value of the table's sequence, or null if the query returns no row. Each call
     * consumes a value even if the insert later fails.
     */
    public static Integer getNextCodigo(Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(SQL_SEQUENCE);
            rs = pStmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("valor");
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * The sequence name is concatenated into the SQL text, not bound as a parameter, and is
     * prefixed with the agtemplate schema. Callers must pass only a bare sequence name.
     */
    public static Integer getNextCodigo(String sequence,Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            String sql_sequence = "select nextval('agtemplate."+sequence+"') as valor  ";
            pStmt = con.prepareStatement(sql_sequence);
            rs = pStmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("valor");
            } else {
                return null;
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Always assigns a fresh id from the sequence, replacing any id the caller set. The record is
     * mutated even if the insert then fails.
     */
    public static void insert(Tb_template tb_template, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_INSERT).toString());
            int i = 1;
            tb_template.setId(getNextCodigo(con));
            // Binds id then nome in CAMPOS_COMPLETO order, matching the placeholders that
            // createPlaceHolderInsert produced from the same list.
            i = createPreparedStatement(i, pStmt, CAMPOS_COMPLETO, tb_template);
            pStmt.execute();
            // Runs on the same connection after the insert, so under a transaction the log and the
            // row commit or roll back together.
            LogDAO.insertLog(tb_template, con);
        } catch (SQLException ex) {

            // A mapped constraint such as the primary key becomes a Tb_templateException carrying
            // the record. Any other SQLException is rethrown as is.
            String msg = Tb_templateException.getErro(ex);
            if (msg != null) {
                throw new Tb_templateException(msg, tb_template);
            } else {
                throw ex;
            }
        } finally {
            close(null, pStmt);
        }
    }

    public static void update(Tb_template tb_template, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_UPDATE).toString());
            int i = 1;
            // Binds the non-key columns first and the key last, since the update places "where
            // id=?" after the set list. The returned index carries the position forward.
            i = createPreparedStatement(i, pStmt, CAMPOS_COMPLETO_SEM_PK, tb_template);
            i = createPreparedStatement(i, pStmt, CAMPOS_PK, tb_template);
            pStmt.execute();
            LogDAO.updateLog(tb_template, con);
        } catch (SQLException ex) {
            String msg = Tb_templateException.getErro(ex);
            if (msg != null) {
                throw new Tb_templateException(msg, tb_template);
            } else {
                throw ex;
            }

        } finally {
            close(null, pStmt);
        }
    }

    public static void delete(Tb_template tb_template, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_DELETE).toString());
            int i = 1;
            // Only the key is bound, so the record needs just its id set.
            i = createPreparedStatement(i, pStmt, CAMPOS_PK, tb_template);
            pStmt.execute();
            LogDAO.deleteLog(tb_template, con);
        } catch (SQLException ex) {
            String msg = Tb_templateException.getErro(ex);
            if (msg != null) {
                throw new Tb_templateException(msg, tb_template);
            } else {
                throw ex;
            }

        } finally {
            close(null, pStmt);
        }
    }

    /**
     * Builds one object per row. With completo, setObjetos runs for each row.
     */
    private static List<Tb_template> resultSetToObjectTransfer(ResultSet rs, boolean completo, Connection con) throws Exception {
        List<Tb_template> objs = new ArrayList<Tb_template>();
        while (rs.next()) {
            Tb_template tb_template = new Tb_template();
            resultSetPreencher(rs, tb_template);
            if (completo) {
                setObjetos(tb_template, con);
            }
            objs.add(tb_template);
        }
        return objs;
    }

    /**
     * Reads at most the first row and returns null when none exists.
     */
    private static Tb_template resultSetToObject(ResultSet rs, boolean completo, Connection con) throws Exception {
        if (rs.next()) {
            Tb_template tb_template = new Tb_template();
            resultSetPreencher(rs, tb_template);
            if (completo) {
                setObjetos(tb_template, con);
            }
            return tb_template;
        } else {
            return null;
        }
    }


    /**
     * Unlike resultSetToObjectTransfer, this ignores completo and never calls setObjetos.
     */
    private static List<Tb_template> resultSetToObjectTransferToString(ResultSet rs, boolean completo, Connection con) throws Exception {
        List<Tb_template> objs = new ArrayList<Tb_template>();
        while (rs.next()) {
            Tb_template tb_template = new Tb_template();
            resultSetPreencher(rs, tb_template);
            objs.add(tb_template);
        }
        return objs;
    }

    /**
     * Single-row form of the ToString reader: null when empty, and setObjetos is never called.
     */
    private static Tb_template resultSetToObjectToString(ResultSet rs, boolean completo, Connection con) throws Exception {
        if (rs.next()) {
            Tb_template tb_template = new Tb_template();
            resultSetPreencher(rs, tb_template);
            return tb_template;
        } else {
            return null;
        }
    }


    /**
     * Delegates to BaseDAO.preencherObjeto, which fills the record from the current row.
     */
    private static void resultSetPreencher(ResultSet rs, Tb_template tb_template) throws Exception {
        preencherObjeto(rs, tb_template);
    }

    /**
     * Its body has no statements, so calls made with completo add nothing to a loaded record.
     */
    public static void setObjetos(Tb_template tb_template, Connection con) throws Exception {
         }
    /**
     * Looks up by the id held in the given record, returning a new object or null. The appended
     * order by only reorders a single-row result.
     */
    public static Tb_template getByPK(Tb_template tb_template, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_PK).append(ORDERBY).toString());
            int i = 1;
            i = createPreparedStatement(i, pStmt, CAMPOS_PK, tb_template);
            rs = pStmt.executeQuery();
            return resultSetToObject(rs, false, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Same query as the record overload, but read through the ToString reader, so setObjetos is
     * skipped despite the true argument.
     */
    public static Tb_template getByPK(Integer id, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_PK).append(ORDERBY).toString());
            int i = 1;
            pStmt.setObject(i++, id);
            rs = pStmt.executeQuery();
            return resultSetToObjectToString(rs, true, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }


    /**
     * Selects only the id column, so the returned record is filled from that column alone. It
     * returns null if the id does not exist.
     */
    public static Tb_template getByPKToString(Integer id, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_TOSTRING_PK).append(ORDERBY).toString());
            int i = 1;
            pStmt.setObject(i++, id);
            rs = pStmt.executeQuery();
            return resultSetToObjectToString(rs, true, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Returns every row ordered by id, with no paging. The query uses no criteria.
     */
    public static List<Tb_template> getAll(String pesquisa, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_SELECT).append(ORDERBY).toString());
            int i = 1;
            rs = pStmt.executeQuery();
            return resultSetToObjectTransfer(rs, true, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Loads every row with only the id column, ordered by id.
     */
    public static List<Tb_template> getAllToString(String pesquisa, Connection con) throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_TOSTRING).append(ORDERBY).toString());
            int i = 1;
            rs = pStmt.executeQuery();
            return resultSetToObjectTransferToString(rs, true, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Count must be false before getSQL runs, or no order by or paging would be added. Example:
     * generic text "42" with defaults yields "... where 1=1 and (1=2 or id = ? or nome ilike ?)
     * order by id limit 10 offset 0", bound with 42 and "%42%".
     */
    public static List<Tb_template> getAllByFiltro(Tb_templateFiltro tb_templateFiltro, Connection con) throws Exception {
        tb_templateFiltro.setCount(false);
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(new StringBuilder(SQL_SELECT).append(tb_templateFiltro.getSQL(ORDERBY)).toString());
            int i = 1;
            // getSQL has just refilled this list, so binding in list order matches the
            // placeholders.
            for (Object object : tb_templateFiltro.getListFiltro()) {
                pStmt.setObject(i++, object);
            }
            rs = pStmt.executeQuery();
            return resultSetToObjectTransfer(rs, false, con);
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }

    /**
     * Counts the rows matching the filter's where clause, ignoring paging.
     */
    public static int getCountByFiltro(Tb_templateFiltro tb_templateFiltro, Connection con) throws Exception {
        tb_templateFiltro.setCount(true);
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            // These maps are emptied on the caller's filter object itself. Call this after
            // getAllByFiltro, or restore the sort before the next page.
            tb_templateFiltro.getListColumnOrder().clear();
            tb_templateFiltro.getListColumnFilter().clear();
            // A null orderBy, together with count = true, leaves only the where clause after
            // "select count(1)".
            pStmt = con.prepareStatement(new StringBuilder(SQL_COUNT).append(tb_templateFiltro.getSQL(null)).toString());
            int i = 1;
            for (Object object : tb_templateFiltro.getListFiltro()) {
                pStmt.setObject(i++, object);
            }
            rs = pStmt.executeQuery();
            if (rs.next()) {
                // Goes through Number because the driver may return count(1) as a Long rather than
                // an Integer.
                return ((Number) rs.getObject("total")).intValue();
            } else {
                return 0;
            }

        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }

    }

    /**
     * Returns 0 when no row has the record's id, just as if no field were filled.
     */
    public static int getQtdCamposPreenchidos(Tb_template tb_template,Connection con)throws Exception {
        PreparedStatement pStmt = null;
        ResultSet rs = null;
        try {
            pStmt = con.prepareStatement(SQL_QTD_CAMPOS_PREENCHIDOS);
            int i = 1;
            pStmt.setObject(i++, tb_template.getId());
            rs = pStmt.executeQuery();
            if (rs.next()) {
                return rs.getInt("total");
            } else {
                return 0;
            }
        } catch (SQLException e) {
            throw e;
        } finally {
            close(rs, pStmt);
        }
    }
}
