/*
 * Filter for agtemplate.tb_template by id and nome. getSQL turns either the generic search text or
 * the individual fields into a where clause with ? placeholders, and refills the inherited bind
 * list in matching order. When the filter is not counting, it then appends a whitelisted order by,
 * or the caller's default, plus limit and offset.
 */
package br.com.zalrolix.agtemplate.agtemplate.filtro;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Tb_templateFiltro extends Filtro {

    /**
     * Only these names may appear in order by. Keys are checked after trim and lowercase, so "Nome
     * " passes as nome.
     */
    private static final List<String> COLUNAS_ORDENACAO = Arrays.asList("id", "nome");

    private Integer id;
    private String nome;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }


    /**
     * The result starts with " where 1=1" so every condition can be appended with " and". orderBy
     * is raw SQL appended only when no valid sort column was set.
     */
    public String getSQL(String orderBy) {
        StringBuilder sql = new StringBuilder(" where 1=1");

        // Clearing first keeps the bind list aligned with this call's placeholders when the filter
        // is reused.
        getListFiltro().clear();

        if (isGenerica()) {
            // Example: text "42" gives " and (1=2 or id = ? or nome ilike ?)" with binds [42,
            // "%42%"]. Text "abc" gives " and (1=2 or nome ilike ?)" with ["%abc%"]. Blank text
            // adds no condition at all.
            if (getPesquisaGenerica() != null && !getPesquisaGenerica().trim().equals("")) {
                sql.append(" and (1=2");
                try {
                    // The number and its placeholder are added only if parseInt succeeds. parseInt
                    // does not trim, so " 42" searches by name only.
                    getListFiltro().add(Integer.parseInt(this.getPesquisaGenerica()));
                    sql.append(" or id = ?");
                } catch (NumberFormatException ex) {
                    // texto nao numerico: pesquisa apenas pelo nome
                }
                // Wrapped in % for a case-insensitive substring match with ilike.
                getListFiltro().add("%" + getPesquisaGenerica() + "%");
                sql.append(" or nome" + " ilike ?");
                sql.append(")");
            }
        } else {
            // Both field criteria are combined with and. A blank nome is skipped, and id = 0 still
            // filters.
            if (id != null) {
                getListFiltro().add(id);
                sql.append(" and id = ?");

            }
            if (nome != null && !nome.trim().equals("")) {
                getListFiltro().add("%" + nome + "%");
                sql.append(" and nome" + " ilike ?");

            }

        }

        // Count queries stop here, with only the where clause and its binds.
        if (!isCount()) {
            List<String> colunasOrdem = new ArrayList<>();
            for (String key : getListColumnOrder().keySet()) {
                // Unknown column keys are silently dropped instead of being written into the SQL.
                if (key != null && COLUNAS_ORDENACAO.contains(key.trim().toLowerCase())) {
                    colunasOrdem.add(key);
                }
            }
            if (!isCount() && !colunasOrdem.isEmpty()) {
                sql.append(" order by ");
                int i = 0;
                for (String key : colunasOrdem) {
                    if (i > 0) {
                        sql.append(",");

                    }
                    sql.append(key.trim().toLowerCase());
                    // The flag is looked up with the original key, while the trimmed lowercase
                    // form is what gets written. With the default HashMap, columns come out in
                    // hash order, not insertion order.
                    boolean asc = getListColumnOrder().get(key);
                    if (asc) {
                        sql.append(" asc");
                    } else {
                        sql.append(" desc");

                    }
                    i++;

                }
            } else {
                // Used when no allowed sort column exists, for example the DAO's " order by id".
                if (orderBy != null) {
                    sql.append(orderBy);
                }
            }

            // With the defaults this appends " limit 10 offset 0".
            if (isLimit()) {
                sql.append(" limit ").append(getQuantidadeRegitros());
                sql.append(" offset ").append(getPrimeiroRegitro());
            }
        }

        return sql.toString();

    }
}
