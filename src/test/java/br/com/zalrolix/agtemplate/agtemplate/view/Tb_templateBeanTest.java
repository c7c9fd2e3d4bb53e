/*
 * Drives Tb_templateBean through a fake Faces request on the Tb_template page against real rows:
 * opening, free and per-field search, lazy paging and sorting, new, alter, clone, delete, bulk
 * deletion, and the button and modal texts. Each test starts with rows 1 'um', 2 'dois' and 3
 * 'tres 1', and with the sequence at 20, so the first insert gets id 21. Results are read from the
 * messages the bean adds and from the lazy model or the database.
 */
package br.com.zalrolix.agtemplate.agtemplate.view;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import br.com.zalrolix.agtemplate.agtemplate.controller.Tb_templateController;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.jdbc.BancoTeste;

import jakarta.faces.application.FacesMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.primefaces.model.SortMeta;
import org.primefaces.model.SortOrder;

class Tb_templateBeanTest {

    private static final String PAGINA = "/agtemplate/Tb_template.xhtml";
    /**
     * The messages of the current fake request; a test that starts another request must reassign
     * this field.
     */
    private List<FacesMessage> mensagens;

    @BeforeEach
    void preparar() throws Exception {
        BancoTeste.preparar();
        BancoTeste.executar("insert into agtemplate.tb_template (id, nome) values (1, 'um'), (2, 'dois'), (3, 'tres 1')");
        BancoTeste.executar("select setval('agtemplate.sq_agtemplate_tb_template', 20)");
        mensagens = FacesTeste.iniciar(PAGINA);
    }

    /**
     * Summary of the newest message; with no messages, the index -1 throws.
     */
    private String ultimaMensagem() {
        return mensagens.get(mensagens.size() - 1).getSummary();
    }

    /**
     * Loads the first page of up to 10 rows through the bean's lazy model, with no sorting or
     * filters.
     */
    private static List<Tb_template> carregar(Tb_templateBean bean) {
        return bean.getModel().load(0, 10, Map.of(), Map.of());
    }

    private static String registros() throws Exception {
        return Tb_templateController.getAllToString(null).toString();
    }

    @Test
    void abrir() throws Exception {
        // The constructor alone runs the search and reports the count; after the table is emptied
        // it reports none, and on another page URI it builds no model and adds no message.
        new Tb_templateBean();
        assertEquals("Encontrado(s) 3 registro(s).", ultimaMensagem());

        BancoTeste.preparar();
        new Tb_templateBean();
        assertEquals("Nenhum registro encontrado.", ultimaMensagem());

        mensagens = FacesTeste.iniciar("/agtemplate/Dashboard.xhtml");
        assertNull(new Tb_templateBean().getModel());
        assertTrue(mensagens.isEmpty());
    }

    @Test
    void pesquisaLivre() {
        Tb_templateBean bean = new Tb_templateBean();
        // "1" matches id 1 and, through nome, 'tres 1', giving two rows; "OI" matches only 'dois'.
        bean.setPesquisa("1");
        bean.clickPesquisar();
        assertEquals("Encontrado(s) 2 registro(s).", ultimaMensagem());
        assertEquals("[1, 3]", carregar(bean).toString());

        bean.setPesquisa("OI");
        bean.clickPesquisar();
        assertEquals("[2]", carregar(bean).toString());
    }

    @Test
    void pesquisaPorCampos() {
        Tb_templateBean bean = new Tb_templateBean();
        // "TRES" finds 'tres 1', so the field search ignores case.
        bean.getTb_templateFiltro().setNome("TRES");
        bean.clickPesquisarByFiltro();
        assertEquals("Encontrado(s) 1 registro(s).", ultimaMensagem());
        assertEquals("[3]", carregar(bean).toString());
    }

    @Test
    void paginacaoEOrdenacao() {
        Tb_templateBean bean = new Tb_templateBean();
        Map<String, SortMeta> ordem = Map.of("nome", SortMeta.builder().field("nome").order(SortOrder.DESCENDING).build());
        // Descending by nome the order is um, tres 1, dois; from offset 1, two rows give ids 3 and
        // 2, while the row count stays the total of 3.
        assertEquals("[3, 2]", bean.getModel().load(1, 2, ordem, Map.of()).toString());
        assertEquals(3, bean.getModel().getRowCount());
    }

    @Test
    void novoESalvar() throws Exception {
        Tb_templateBean bean = new Tb_templateBean();
        // The new record gets id 21 from the sequence, and the bean's total rises from 3 to 4.
        bean.clickNovo();
        bean.getTb_template().setNome("novo");
        bean.clickSalvar();
        assertEquals("Tb_template inserido(a) com sucesso.", ultimaMensagem());
        assertEquals("novo", Tb_templateController.buscarOuFalhar(21).getNome());
        assertEquals(4, bean.getTotalPesquisa());
    }

    @Test
    void alterarESalvar() throws Exception {
        Tb_templateBean bean = new Tb_templateBean();
        Tb_template tb_template = carregar(bean).get(0);
        bean.clickAlterar(tb_template);
        // The name is changed on the loaded instance after clickAlterar, and saving still stores
        // it, so the bean edits that instance itself rather than a copy.
        tb_template.setNome("alterado");
        bean.clickSalvar();
        assertEquals("Tb_template atualizado(a) com sucesso.", ultimaMensagem());
        assertEquals("alterado", Tb_templateController.buscarOuFalhar(1).getNome());
    }

    @Test
    void deletar() throws Exception {
        Tb_templateBean bean = new Tb_templateBean();
        // Index 1 of the loaded page is row 2; the bean's list and the table both lose it.
        bean.clickDeletar(carregar(bean).get(1));
        bean.clickDelete();
        assertEquals("Tb_template removido(a) com sucesso.", ultimaMensagem());
        assertEquals("[1, 3]", bean.getListTb_template().toString());
        assertEquals("[1, 3]", registros());
    }

    @Test
    void clonarESalvar() throws Exception {
        Tb_templateBean bean = new Tb_templateBean();
        Tb_template original = carregar(bean).get(1);
        // Saving the clone inserts a new row 21 with the same nome, while the original keeps id 2,
        // so the clone gets its own id.
        bean.clickClonar(original);
        bean.clickSalvar();
        assertEquals("[1, 2, 3, 21]", registros());
        assertEquals("dois", Tb_templateController.buscarOuFalhar(21).getNome());
        assertEquals(2, original.getId());
    }

    @Test
    void deletarSelecionados() throws Exception {
        Tb_templateBean bean = new Tb_templateBean();
        // Selects rows 1 and 2; after the deletion the selection is empty and only row 3 remains.
        bean.setSelectedTb_template(new ArrayList<>(carregar(bean).subList(0, 2)));
        bean.deleteSelectedTb_template();
        assertEquals("Tb_template(s) removidas(os) com sucesso.", ultimaMensagem());
        assertFalse(bean.hasSelectedTb_template());
        assertEquals("[3]", registros());
    }

    @Test
    void deleteButtonMessage() {
        Tb_templateBean bean = new Tb_templateBean();
        // With no selection the text is "Remover"; one item gives the singular form, three give
        // the plural.
        assertEquals("Remover", bean.getDeleteButtonMessage());
        bean.setSelectedTb_template(List.of(new Tb_template()));
        assertEquals("1 tb_template selecionada(o)", bean.getDeleteButtonMessage());
        bean.setSelectedTb_template(List.of(new Tb_template(), new Tb_template(), new Tb_template()));
        assertEquals("3 tb_templates selecionadas(os)", bean.getDeleteButtonMessage());
    }

    @Test
    void tituloModal() {
        Tb_templateBean bean = new Tb_templateBean();
        Tb_template tb_template = new Tb_template();
        // Before any action the title has an empty prefix; each click sets its action word, and
        // consulting needs a record selected first.
        assertEquals(" Tb_template", bean.getTituloModal());
        bean.clickNovo();
        assertEquals("Novo(a) Tb_template", bean.getTituloModal());
        bean.clickAlterar(tb_template);
        assertEquals("Alterar Tb_template", bean.getTituloModal());
        bean.clickDeletar(tb_template);
        assertEquals("Excluir Tb_template", bean.getTituloModal());
        bean.clickSelecionar(tb_template);
        bean.clickConsultar();
        assertEquals("Consultar Tb_template", bean.getTituloModal());
    }
}
