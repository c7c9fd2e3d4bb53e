/*
 * Exercises Tb_templateController against the real database that BancoTeste prepares, checking
 * lookups, listing, filtering, counting, updates, deletes and inserts, including the rows written
 * to agtemplate.log. Every test starts from the same three rows because the schema, truncation and
 * insert run before each one, so no test depends on another's writes. Expected lists are compared
 * through their toString, and an entity's toString yields only its id, so "[1, 3]" means the rows
 * with ids 1 and 3.
 */
package br.com.zalrolix.agtemplate.agtemplate.controller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.zalrolix.agtemplate.agtemplate.exception.Tb_templateException;
import br.com.zalrolix.agtemplate.agtemplate.filtro.Tb_templateFiltro;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;
import br.com.zalrolix.agtemplate.jdbc.BancoTeste;

import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class Tb_templateControllerTest {

    /**
     * Runs before every test: preparar reapplies the schema and empties both tb_template and log,
     * then three rows are inserted; row 3 has a null nome, which the filled-field count relies on.
     */
    @BeforeEach
    void preparar() throws Exception {
        BancoTeste.preparar();
        BancoTeste.executar("insert into agtemplate.tb_template (id, nome) values (1, 'um'), (2, 'dois'), (3, null)");
    }

    /**
     * Builds a detached entity holding only id and nome; tests use it as a key for lookups and
     * deletes, and as the new data for updates.
     */
    private static Tb_template registro(Integer id, String nome) {
        Tb_template tb_template = new Tb_template();
        tb_template.setId(id);
        tb_template.setNome(nome);
        return tb_template;
    }

    @Test
    void getByPK() throws Exception {
        // Only the key is set on the argument, yet the stored nome of row 2 comes back, so the
        // lookup is driven by id alone.
        assertEquals("dois", Tb_templateController.getByPK(registro(2, null)).getNome());
    }

    @Test
    void buscarOuFalhar() throws Exception {
        assertEquals("um", Tb_templateController.buscarOuFalhar(1).getNome());
        // No row has id 99, so the lookup must throw rather than return null, with this exact
        // message.
        Tb_templateException ex = assertThrows(Tb_templateException.class, () -> Tb_templateController.buscarOuFalhar(99));
        assertEquals("Tb_template não encontrado.", ex.getMessage());
    }

    @Test
    void buscarOuFalharToString() throws Exception {
        Tb_template tb_template = Tb_templateController.buscarOuFalharToString(1);
        assertEquals("1", tb_template.toString());
        // The to-string variant loads only what toString needs, so nome stays null even though row
        // 1 stores 'um'.
        assertNull(tb_template.getNome());
    }

    @Test
    void getAll() throws Exception {
        // A null filter returns all three rows, and the first two arrive in id order.
        List<Tb_template> lista = Tb_templateController.getAll(null);
        assertEquals(3, lista.size());
        assertEquals("um", lista.get(0).getNome());
        assertEquals("dois", lista.get(1).getNome());
    }

    @Test
    void getAllToString() throws Exception {
        assertEquals("[1, 2, 3]", Tb_templateController.getAllToString(null).toString());
    }

    @Test
    void getAllByFiltro() throws Exception {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        filtro.setNome("OI");
        // "OI" matches only 'dois', so the nome filter is a case-insensitive substring match.
        assertEquals("[2]", Tb_templateController.getAllByFiltro(filtro).toString());
    }

    @Test
    void getCountByFiltro() throws Exception {
        Tb_templateFiltro filtro = new Tb_templateFiltro();
        // Counting ignores the page size: even with one record per page the count is 3.
        filtro.setQuantidadeRegitros(1);
        assertEquals(3, Tb_templateController.getCountByFiltro(filtro));
    }

    @Test
    void update() throws Exception {
        Tb_templateController.update(registro(1, "alterado"));
        assertEquals("alterado", Tb_templateController.buscarOuFalhar(1).getNome());
        assertEquals("dois", Tb_templateController.buscarOuFalhar(2).getNome());
    }

    @Test
    void delete() throws Exception {
        Tb_templateController.delete(registro(2, null));
        assertEquals("[1, 3]", Tb_templateController.getAllToString(null).toString());
    }

    @Test
    void deleteAll() throws Exception {
        Tb_templateController.deleteAll(List.of(registro(1, null), registro(3, null)));
        assertEquals("[2]", Tb_templateController.getAllToString(null).toString());
    }

    @Test
    void getQtdCamposPreenchidos() throws Exception {
        // Both arguments carry a null nome, yet the results differ, so the count is taken from the
        // stored row: row 1 has id and nome (2), row 3 has only id (1).
        assertEquals(2, Tb_templateController.getQtdCamposPreenchidos(registro(1, null)));
        assertEquals(1, Tb_templateController.getQtdCamposPreenchidos(registro(3, null)));
    }

    @Test
    void insert() throws Exception {
        // With the sequence at 10, the next two values are 11 and 12; insert writes each generated
        // id back into the passed entity, and each insert logs "INSERT <id>".
        BancoTeste.executar("select setval('agtemplate.sq_agtemplate_tb_template', 10)");
        Tb_template primeiro = registro(null, "novo");
        Tb_template segundo = registro(null, "outro");
        Tb_templateController.insert(primeiro);
        Tb_templateController.insert(segundo);
        assertEquals(11, primeiro.getId());
        assertEquals(12, segundo.getId());
        assertEquals("outro", Tb_templateController.buscarOuFalhar(12).getNome());
        assertEquals(List.of("INSERT 11", "INSERT 12"),
                BancoTeste.consultar("select tipoLog || ' ' || log from agtemplate.log order by log"));
    }

    @Test
    void logDeUpdateEDelete() throws Exception {
        Tb_templateController.update(registro(1, "alterado"));
        Tb_templateController.delete(registro(2, null));
        // Update and delete each write one log row; ordering by tipoLog puts DELETE before UPDATE.
        assertEquals(List.of("DELETE 2", "UPDATE 1"),
                BancoTeste.consultar("select tipoLog || ' ' || log from agtemplate.log order by tipoLog"));
    }

    @Test
    void insertComChaveDuplicada() throws Exception {
        // setval 1 makes the next id 2, which already exists, so the insert fails with the
        // duplicate message, writes no log row and leaves row 2 unchanged.
        BancoTeste.executar("select setval('agtemplate.sq_agtemplate_tb_template', 1)");
        Tb_templateException ex = assertThrows(Tb_templateException.class, () -> Tb_templateController.insert(registro(null, "x")));
        assertTrue(ex.getMessage().contains("Tb_template já cadastrado."));
        assertEquals(List.of("0"), BancoTeste.consultar("select count(1) from agtemplate.log"));
        assertEquals("dois", Tb_templateController.buscarOuFalhar(2).getNome());
    }
}
