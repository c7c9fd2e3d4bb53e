/*
 * Checks that the all/yes/no filter combo yields exactly three items in a fixed order, each
 * pairing a one-letter value with its label.
 */
package br.com.zalrolix.agtemplate.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import jakarta.faces.model.SelectItem;

import java.util.List;

import org.junit.jupiter.api.Test;

class ComboUtilsBeanTest {

    @Test
    void getComboTodosSimNaoFiltro() {
        List<SelectItem> combo = new ComboUtilsBean().getComboTodosSimNaoFiltro();
        assertEquals(3, combo.size());
        // Value and label are joined with a space, so one assertion checks both.
        assertEquals("T Todos", combo.get(0).getValue() + " " + combo.get(0).getLabel());
        assertEquals("S Sim", combo.get(1).getValue() + " " + combo.get(1).getLabel());
        assertEquals("N Não", combo.get(2).getValue() + " " + combo.get(2).getLabel());
    }
}
