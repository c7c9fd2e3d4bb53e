/*
 * Shared paging, search and sort state for the per-table filters. A subclass turns this state into
 * a SQL where clause and collects the bind values in listFiltro. The DAO sets the count flag and
 * reads the limit flag to decide whether ordering, limit and offset are appended.
 */
package br.com.zalrolix.agtemplate.agtemplate.filtro;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Filtro implements Serializable {


    /**
     * Zero-based offset of the page's first row, emitted as the SQL offset.
     */
    private int primeiroRegitro = 0;
    /**
     * Page size, 10 unless changed, emitted as the SQL limit.
     */
    private int quantidadeRegitros = 10;
    /**
     * When true, the subclass searches pesquisaGenerica across its columns and ignores the
     * field-by-field criteria.
     */
    private boolean generica;
    /**
     * Starts true, so list queries are paged unless the caller turns it off.
     */
    private boolean limit = true;
    /**
     * Set by the DAO before building SQL: true for count queries, which get no order by, limit or
     * offset.
     */
    private boolean count;

    private String pesquisaGenerica;
    /**
     * Bind values in the same order as the ? placeholders of the last generated SQL. They are
     * rebuilt on every getSQL call.
     */
    private List<Object> listFiltro = new ArrayList<>();
    /**
     * Maps a column name to true for ascending or false for descending. Values must be non-null,
     * because they are unboxed when the order by is written.
     */
    private Map<String, Boolean> listColumnOrder = new HashMap<>();
    /**
     * Emptied by the count query together with the ordering map.
     */
    private Map<String, String> listColumnFilter = new HashMap<>();

    public Map<String, Boolean> getListColumnOrder() {
        return listColumnOrder;
    }

    public void setListColumnOrder(Map<String, Boolean> listColumnOrder) {
        this.listColumnOrder = listColumnOrder;
    }

    public Map<String, String> getListColumnFilter() {
        return listColumnFilter;
    }

    public void setListColumnFilter(Map<String, String> listColumnFilter) {
        this.listColumnFilter = listColumnFilter;
    }

    public int getPrimeiroRegitro() {
        return primeiroRegitro;
    }

    public void setPrimeiroRegitro(int primeiroRegitro) {
        this.primeiroRegitro = primeiroRegitro;
    }

    public int getQuantidadeRegitros() {
        return quantidadeRegitros;
    }

    public void setQuantidadeRegitros(int quantidadeRegitros) {
        this.quantidadeRegitros = quantidadeRegitros;
    }

    public List<Object> getListFiltro() {
        return listFiltro;
    }

    public void setListFiltro(List<Object> listFiltro) {
        this.listFiltro = listFiltro;
    }

    public boolean isGenerica() {
        return generica;
    }

    public void setGenerica(boolean generica) {
        this.generica = generica;
    }

    public boolean isCount() {
        return count;
    }

    public void setCount(boolean count) {
        this.count = count;
    }

    public boolean isLimit() {
        return limit;
    }

    public void setLimit(boolean limit) {
        this.limit = limit;
    }

    public String getPesquisaGenerica() {
        return pesquisaGenerica;
    }

    public void setPesquisaGenerica(String pesquisaGenerica) {
        this.pesquisaGenerica = pesquisaGenerica;
    }




}
