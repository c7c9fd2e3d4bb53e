/*
 * Checks the SQL fragment and parameter list that Tb_templateFiltro builds for generic search,
 * per-field filters, ordering and paging. getSQL receives a default order clause to fall back on
 * when no valid ordering is set. Generic and field filters are tested with count on, so their
 * fragments carry no order or limit clause.
 */
package br.com.zalrolix.agtemplate.agtemplate.filtro;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class Tb_templateFiltroTest {

    private static final String ORDERBY = " order by id";

    /**
     * Builds a filter for generic search with counting on, so the result is just the where clause.
     */
    private static Tb_templateFiltro pesquisa(String texto) {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        filtro.setGenerica(true);
        filtro.setPesquisaGenerica(texto);
        filtro.setCount(true);
        return filtro;
    }

    @Test
    void pesquisaGenerica() {
        // Numeric text adds both an id equality and an ilike on nome, with parameters 42 and
        // "%42%"; "ab" adds only the ilike, and blank text adds no condition and no parameter.
        Tb_templateFiltro numero = pesquisa("42");
        assertEquals(" where 1=1 and (1=2 or id = ? or nome ilike ?)", numero.getSQL(ORDERBY));
        assertEquals(List.of(42, "%42%"), numero.getListFiltro());

        Tb_templateFiltro texto = pesquisa("ab");
        assertEquals(" where 1=1 and (1=2 or nome ilike ?)", texto.getSQL(ORDERBY));
        assertEquals(List.of("%ab%"), texto.getListFiltro());

        Tb_templateFiltro vazio = pesquisa("  ");
        assertEquals(" where 1=1", vazio.getSQL(ORDERBY));
        assertEquals(List.of(), vazio.getListFiltro());
    }

    @Test
    void filtroPorCampos() {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        filtro.setCount(true);
        filtro.setId(7);
        filtro.setNome("ab");
        // Each set field adds one condition in the order id, nome; nome is wrapped in % for a
        // substring match.
        assertEquals(" where 1=1 and id = ? and nome ilike ?", filtro.getSQL(ORDERBY));
        assertEquals(List.of(7, "%ab%"), filtro.getListFiltro());
    }

    @Test
    void ordenacao() {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        // With count off, paging defaults to limit 10 offset 0; true orders ascending and false
        // descending.
        filtro.getListColumnOrder().put("nome", true);
        assertEquals(" where 1=1 order by nome asc limit 10 offset 0", filtro.getSQL(ORDERBY));

        filtro.getListColumnOrder().put("nome", false);
        assertEquals(" where 1=1 order by nome desc limit 10 offset 0", filtro.getSQL(ORDERBY));

        filtro.getListColumnOrder().clear();
        // A column name outside the allowed set is not copied into the SQL; the default " order by
        // id" is used instead.
        filtro.getListColumnOrder().put("nome; drop table x", true);
        assertEquals(" where 1=1 order by id limit 10 offset 0", filtro.getSQL(ORDERBY));
    }

    @Test
    void contagemELimite() {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        filtro.getListColumnOrder().put("id", false);
        // Counting drops order, limit and offset even when an ordering is set.
        filtro.setCount(true);
        assertEquals(" where 1=1", filtro.getSQL(ORDERBY));

        filtro.setCount(false);
        // With limit off, the ordering stays but no limit or offset is emitted, even though the
        // first record is 20.
        filtro.setLimit(false);
        filtro.setPrimeiroRegitro(20);
        assertEquals(" where 1=1 order by id desc", filtro.getSQL(ORDERBY));
    }
}
