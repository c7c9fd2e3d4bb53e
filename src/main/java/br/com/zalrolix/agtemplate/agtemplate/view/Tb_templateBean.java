/*
 * A view-scoped JSF bean that drives a single record page. It lists, searches, inserts, updates,
 * clones and deletes records through the static Tb_templateController. The edit mode lives in
 * BaseBean's flags; the novo, alterar, deletar and selecionar setters clear the other flags first,
 * so at most one of them is true at a time. Each search stores the match count in totalPesquisa
 * first and then builds or rewinds a PrimeFaces LazyDataModel. That model's load and count methods
 * read this total together with tb_templateFiltro, which is where the paging and sort settings are
 * kept.
 */
package br.com.zalrolix.agtemplate.agtemplate.view;

import br.com.zalrolix.agtemplate.agtemplate.controller.Tb_templateController;
import br.com.zalrolix.agtemplate.agtemplate.filtro.Tb_templateFiltro;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.agtemplate.view.base.BaseBean;

import jakarta.faces.event.ActionEvent;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.primefaces.event.ToggleEvent;
import org.primefaces.model.FilterMeta;
import org.primefaces.model.LazyDataModel;
import org.primefaces.model.SortMeta;
import org.primefaces.model.SortOrder;
import org.primefaces.model.Visibility;

@ViewScoped
@Named("agtemplateTb_templateBean")
public class Tb_templateBean extends BaseBean implements Serializable {

    /**
     * Matched with contains, so any access path that includes this string counts as this page.
     */
    private static final String PAGINA = "/agtemplate/Tb_template.xhtml";
    private Tb_template tb_template = new Tb_template();
    private Tb_templateFiltro tb_templateFiltro = new Tb_templateFiltro();
    private List<Tb_template> listTb_template;
    private List<Tb_template> selectedTb_template;
    private LazyDataModel<Tb_template> model;

    /**
     * @inicializações
     */
    public Tb_templateBean() {
        // The first search runs only when the bean is built for this page, so beans created
        // elsewhere skip the count query.
        if (isPaginaTb_template()) {
            clickPesquisarByFiltro();
        }
    }

    /**
     * Indica se o é um acesso a pagina Tb_template
     */
    public boolean isPaginaTb_template() {
        return getPaginaAcesso().contains(PAGINA);
    }

    /**
     * @return the tb_template
     */
    public Tb_template getTb_template() {
        return tb_template;
    }

    /**
     * @param tb_template the tb_template to set
     */
    public void setTb_template(Tb_template tb_template) {
        this.tb_template = tb_template;
    }

    /**
     * @return the tb_templateFiltro
     */
    public Tb_templateFiltro getTb_templateFiltro() {
        return tb_templateFiltro;
    }

    /**
     * @param tb_templateFiltro the tb_templateFiltro to set
     */
    public void setTb_templateFiltro(Tb_templateFiltro tb_templateFiltro) {
        this.tb_templateFiltro = tb_templateFiltro;
    }

    /**
     * @return the listTb_template
     */
    public List<Tb_template> getListTb_template() {
        return listTb_template;
    }

    /**
     * @param listTb_template the listTb_template to set
     */
    public void setListTb_template(List<Tb_template> listTb_template) {
        this.listTb_template = listTb_template;
    }

    /**
     * @return the selectedTb_template
     */
    public List<Tb_template> getSelectedTb_template() {
        return selectedTb_template;
    }

    /**
     * @param selectedTb_template the selectedTb_template to set
     */
    public void setSelectedTb_template(List<Tb_template> selectedTb_template) {
        this.selectedTb_template = selectedTb_template;
    }

    /**
     * @return the model
     */
    public LazyDataModel<Tb_template> getModel() {
        return model;
    }

    /**
     * @Manutenção
     */
    public void clickClonar(Tb_template tb_template) {
        setTb_template(tb_template);
        try {
            // The current record is replaced by its copy and novo is set, so a later clickSalvar
            // takes the insert path. If cloning fails, the passed record stays current and no mode
            // changes.
            setTb_template(getTb_template().clonar());
            setNovo(true);
        } catch (CloneNotSupportedException ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickNovo() {
        // When already in novo mode the form contents are kept; otherwise input is reset and a
        // blank record becomes current.
        if (!isNovo()) {
            resetInput();
            setTb_template(new Tb_template());
            setNovo(true);
        }
    }

    public void clickSalvar() {
        try {
            // The novo check comes first. If neither flag is set, nothing is saved and no alert is
            // shown.
            if (isNovo()) {
                clickInsert();
            } else if (isAlterar()) {
                clickUpdate();
            }
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickCancelar() {
        // setAlterar clears novo, deletar, selecionar and adicionar before setting alterar.
        setAlterar(true);
        resetInput();
    }

    public void clickAlterar(Tb_template tb_template) {
        setTb_template(tb_template);
        setAlterar(true);
        resetInput();
    }

    public void clickDeletar(Tb_template tb_template) {
        setTb_template(tb_template);
        setDeletar(true);
    }

    public void clickSelecionar(Tb_template tb_template) {
        setTb_template(tb_template);
        setSelecionar(true);
    }

    public void clickConsultar() {
        // Unlike setAlterar and the other mode setters, setConsultar and setAdicionar leave the
        // other flags as they are.
        setConsultar(true);
    }

    public void clickAdicionar(ActionEvent e) {
        setAdicionar(true);
    }

    public void clickInsert() {
        try {
            Tb_templateController.insert(tb_template);
            // Clearing novo here makes the following clickNovo actually reset the form and start a
            // new blank record. The total also grows by one, for example from 5 to 6, without
            // querying the count again.
            setNovo(false);
            setTotalPesquisa(getTotalPesquisa() + 1);
            if (getListTb_template() == null) {
                setListTb_template(new ArrayList<Tb_template>());
            }
            // The saved record goes at index 0, so it shows first in the local list.
            getListTb_template().add(0, tb_template);
            clickNovo();
            inicializaLazyDataModel();
            setAlerta("Tb_template inserido(a) com sucesso." , BaseBean.AlertaEnum.INFO.getAlerta());
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickUpdate() {
        try {
            Tb_templateController.update(tb_template);
            setAlerta("Tb_template atualizado(a) com sucesso." , BaseBean.AlertaEnum.INFO.getAlerta());
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickDelete() {
        try {
            Tb_templateController.delete(tb_template);
            // Only the local page list is updated; totalPesquisa keeps its old value.
            getListTb_template().remove(tb_template);
            setAlerta("Tb_template removido(a) com sucesso." , BaseBean.AlertaEnum.INFO.getAlerta());
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickPesquisar() {
        try {
            // A generic search copies the free-text pesquisa into the filter;
            // clickPesquisarByFiltro clears the flag and uses the filter's own fields.
            tb_templateFiltro.setGenerica(true);
            tb_templateFiltro.setPesquisaGenerica(getPesquisa());
            carregaTotalPesquisa();
            inicializaLazyDataModel();
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    public void clickPesquisarByFiltro() {
        try {
            tb_templateFiltro.setGenerica(false);
            carregaTotalPesquisa();
            inicializaLazyDataModel();
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }

    private void carregaTotalPesquisa() throws Exception {
        // The count must be loaded before the model, because load and count both return or use
        // this total. mensagemConsulta shows an OBSERVACAO alert when the total is zero and an
        // INFO alert with the count otherwise.
        setTotalPesquisa(Tb_templateController.getCountByFiltro(tb_templateFiltro));
        mensagemConsulta();
    }

    private void inicializaLazyDataModel() {
        // Each search moves the table back to its first row.
        getDataTable().setFirst(0);
        // The model is built once per bean. It reads tb_templateFiltro through the enclosing
        // instance on every load, so a filter replaced by clickLimparFiltro is still picked up.
        if (model == null) {
            model = new LazyDataModel<Tb_template>() {

                @Override
                public String getRowKey(Tb_template tb_template) {
                    // The row key is the id as text, so every loaded record needs a non-null id.
                    return tb_template.getId().toString();
                }

                @Override
                public Tb_template getRowData(String rowKey) {
                    // Only the page loaded last is searched, so a key from another page yields
                    // null.
                    return getListTb_template().stream().filter(tb_template -> rowKey.equals(tb_template.getId().toString())).findAny().orElse(null);
                }

                @Override
                public List<Tb_template> load(int offset, int pageSize, Map<String, SortMeta> sortBy, Map<String, FilterMeta> filterBy) {
                    if (getTotalPesquisa() < 0) {
                        setRowCount(getRowCount() + 1); // Aina reavaliar aqui 
                    }

                    try {
                        // The query runs only when there is no error and the total is
                        // non-negative; otherwise the previous list is returned unchanged.
                        if (!isPossuiErro() && getTotalPesquisa() >= 0) {
                            tb_templateFiltro.setPrimeiroRegitro(offset);
                            tb_templateFiltro.setQuantidadeRegitros(pageSize);
                            Collection<SortMeta> filtrosSortOrder = sortBy.values();
                            // The sort map is rebuilt on each load. The value true means
                            // ascending, and false covers descending and unsorted.
                            tb_templateFiltro.getListColumnOrder().clear();
                            for (SortMeta f : filtrosSortOrder) {
                                tb_templateFiltro.getListColumnOrder().put(f.getField(), SortOrder.ASCENDING.equals(f.getOrder()));
                            }
                            // The row count comes from the stored total, not from the page size,
                            // so the paginator covers every match.
                            setRowCount(getTotalPesquisa());
                            setListTb_template(Tb_templateController.getAllByFiltro(tb_templateFiltro));
                        }
                        return getListTb_template();
                    } catch (Exception ex) {
                        // Here this is the anonymous model, so the logger is named after that
                        // class rather than the bean.
                        setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
                        return null;
                    }
                }

                @Override
                public int count(Map<String, FilterMeta> map) {
                    // The filter map is ignored; the count is always the total stored by the last
                    // search or insert.
                    return getTotalPesquisa();
                }
            };
        }
    }

    public void clickLimparPesquisa() {
        // The filter and the model are left unchanged.
        setPesquisa(null);
        setListTb_template(null);
    }

    public void clickLimparFiltro() {
        tb_templateFiltro = new Tb_templateFiltro();
    }

    @Override
    public String getTituloModal() {
        // For example "Alterar Tb_template"; with no mode set, the result is a space followed by
        // the name.
        return super.getTituloModal() + " " + "Tb_template";
    }

    public void onRowToggle(ToggleEvent event) {
        if (event.getVisibility() == Visibility.VISIBLE) {
            Tb_template tb_template = (Tb_template) event.getData();
        }
    }

    public String getDeleteButtonMessage() {
        if (hasSelectedTb_template()) {
            int size = selectedTb_template.size();
            // With 3 selected rows this gives "3 tb_templates selecionadas(os)"; with exactly 1
            // the singular text is used.
            return size > 1 ? size + " tb_templates selecionadas(os)" : "1 tb_template selecionada(o)";
        }

        return "Remover";
    }

    public boolean hasSelectedTb_template() {
        return this.selectedTb_template != null && !this.selectedTb_template.isEmpty();
    }

    public void deleteSelectedTb_template() {
        try {
            Tb_templateController.deleteAll(selectedTb_template);
            // The selection is cleared only after the controller call succeeds; if it throws, the
            // selection is kept.
            selectedTb_template.clear();
            setAlerta("Tb_template(s) removidas(os) com sucesso." , BaseBean.AlertaEnum.INFO.getAlerta());
        } catch (Exception ex) {
            setAlerta(this, ex, BaseBean.AlertaEnum.ERRO);
        }
    }
}
