package br.com.zalrolix.agtemplate.agtemplate.view.base;

import br.com.zalrolix.agtemplate.exception.base.BaseException;
import br.com.zalrolix.agtemplate.util.Utils;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.primefaces.component.datatable.DataTable;

/**
 * Shared state for CRUD screens: mode flags, search text, total found, modal size and alert
 * helpers.
 */
public class BaseBean extends Utils implements Serializable {

    private boolean alterar;
    private boolean deletar;
    private boolean novo;
    private boolean selecionar;
    private boolean consultar;
    private boolean adicionar;
    private boolean menuDataTableDynamic = true;
    private String pesquisa;
    private int alturaModal = 400;
    private int larguraModal = 600;
    private int zindexModal = 101;
    private int totalPesquisa = 0;
    /**
     * transient keeps the component out of serialization. After deserialization this field is null
     * until setDataTable is called.
     */
    private transient DataTable dataTable = new DataTable();

    /**
     * @return the menuDataTableDynamic
     */
    public boolean isMenuDataTableDynamic() {
        return menuDataTableDynamic;
    }

    /**
     * @return the dataTable
     */
    public DataTable getDataTable() {
        return dataTable;
    }

    /**
     * @param dataTable the dataTable to set
     */
    public void setDataTable(DataTable dataTable) {
        this.dataTable = dataTable;
    }

    /**
     * @return the totalPesquisa
     */
    public int getTotalPesquisa() {
        return totalPesquisa;
    }

    /**
     * @param totalPesquisa the totalPesquisa to set
     */
    public void setTotalPesquisa(int totalPesquisa) {
        this.totalPesquisa = totalPesquisa;
    }

    /**
     * @return boolean se encontrou algo em totalPesquisa
     */
    public boolean isAchouPesquisa() {
        // Any non-zero total counts as found, including a negative one.
        return getTotalPesquisa() != 0;
    }

    /**
     * @return boolean se é novo ou alterar
     */
    public boolean isNovoAlterar() {
        return isNovo() || isAlterar();
    }

    /**
     * @return the alterar
     */
    public boolean isAlterar() {
        return alterar;
    }

    /**
     * @param alterar the alterar to set
     */
    public void setAlterar(boolean alterar) {
        // Each of the four mode setters clears novo, alterar, deletar, selecionar and adicionar
        // first, so at most one of them is true. Passing false leaves all of them false.
        iniciarVariaveis();
        this.alterar = alterar;
    }

    /**
     * @return the deletar
     */
    public boolean isDeletar() {
        return deletar;
    }

    /**
     * @param deletar the deletar to set
     */
    public void setDeletar(boolean deletar) {
        iniciarVariaveis();
        this.deletar = deletar;
    }

    /**
     * @return the novo
     */
    public boolean isNovo() {
        return novo;
    }

    /**
     * @param novo the novo to set
     */
    public void setNovo(boolean novo) {
        iniciarVariaveis();
        this.novo = novo;
    }

    /**
     * @return the selecionar
     */
    public boolean isSelecionar() {
        return selecionar;
    }

    /**
     * @param selecionar the selecionar to set
     */
    public void setSelecionar(boolean selecionar) {
        iniciarVariaveis();
        this.selecionar = selecionar;
    }

    /**
     * @return the consultar
     */
    public boolean isConsultar() {
        return consultar;
    }

    /**
     * @param consultar the consultar to set
     */
    public void setConsultar(boolean consultar) {
        // consultar and adicionar are set without clearing the others, and iniciarVariaveis never
        // clears consultar.
        this.consultar = consultar;
    }

    /**
     * @return the adicionar
     */
    public boolean isAdicionar() {
        return adicionar;
    }

    /**
     * @param adicionar the adicionar to set
     */
    public void setAdicionar(boolean adicionar) {
        this.adicionar = adicionar;
    }

    private void iniciarVariaveis() {
        alterar = false;
        deletar = false;
        novo = false;
        selecionar = false;
        adicionar = false;
    }

    /**
     * @return the pesquisa
     */
    public String getPesquisa() {
        return pesquisa;
    }

    /**
     * @param pesquisa the pesquisa to set
     */
    public void setPesquisa(String pesquisa) {
        this.pesquisa = pesquisa;
    }

    /**
     * @return the alturaModal
     */
    public int getAlturaModal() {
        return alturaModal;
    }

    /**
     * @param alturaModal the alturaModal to set
     */
    public void setAlturaModal(int alturaModal) {
        this.alturaModal = alturaModal;
    }

    /**
     * @return the larguraModal
     */
    public int getLarguraModal() {
        return larguraModal;
    }

    /**
     * @param larguraModal the larguraModal to set
     */
    public void setLarguraModal(int larguraModal) {
        this.larguraModal = larguraModal;
    }

    /**
     * @return the zindexModal
     */
    public int getZindexModal() {
        return zindexModal;
    }

    /**
     * @param zindexModal the zindexModal to set
     */
    public void setZindexModal(int zindexModal) {
        this.zindexModal = zindexModal;
    }

    /**
     * @return the tituloModal
     */
    public String getTituloModal() {
        // The flags are checked in this order, so alterar wins over a consultar left on. With only
        // selecionar or adicionar set, the title is empty.
        if (isAlterar()) {
            return "Alterar";
        } else if (isNovo()) {
            return "Novo(a)";
        } else if (isDeletar()) {
            return "Excluir";
        } else if (isConsultar()) {
            return "Consultar";
        }
        return "";
    }

    protected void mensagemConsulta() {
        if (!isAchouPesquisa()) {
            setAlerta("Nenhum registro encontrado.", AlertaEnum.OBSERVACAO.getAlerta());
        } else {
            // For example, a total of 5 gives "Encontrado(s) 5 registro(s)."
            setAlerta("Encontrado(s) " + getTotalPesquisa() + " registro(s).", AlertaEnum.INFO.getAlerta());
        }
    }

    /**
     * Single-letter codes passed as a char to setAlerta.
     */
    public enum AlertaEnum {
        ERRO(Utils.ERRO),
        INFO(Utils.INFO),
        OBSERVACAO(Utils.OBSERVACAO),
        FATAL(Utils.FATAL);

        private char alerta;

        AlertaEnum(char alerta) {
            this.alerta = alerta;
        }

        public char getAlerta() {
            return alerta;
        }
    }

    protected void setAlerta(Object object, Exception ex, AlertaEnum alerta) {
        // A null alerta falls back to ERRO. The text shown is the exception's own message.
        setAlerta(ex.getMessage(), alerta == null ? AlertaEnum.ERRO.getAlerta() : alerta.getAlerta());
        // A BaseException is only shown as an alert. Any other exception is also logged as SEVERE
        // under the class name of object.
        if (!BaseException.class.isInstance(ex)) {
            Logger.getLogger(object.getClass().getName()).log(Level.SEVERE, null, ex);
        }
    }
}
