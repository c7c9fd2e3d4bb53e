/*
 * Checks that Utils.gerarSenha returns a password of the requested length made only of capital
 * letters and digits, and that Utils.getDiasEntreData gives a signed day count between two dates.
 */
package br.com.zalrolix.agtemplate.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;

import org.junit.jupiter.api.Test;

class UtilsTest {

    @Test
    void gerarSenha() {
        String senha = Utils.gerarSenha(40);
        assertEquals(40, senha.length());
        assertTrue(senha.matches("[A-Z0-9]+"), senha);
    }

    @Test
    void getDiasEntreData() throws Exception {
        Date inicio = new Date(0);
        // Dates 23 hours apart count as 1 day, the reverse order gives -1, and 70 hours count as
        // 2.
        Date diaDe23Horas = new Date(23 * 3600000L);
        assertEquals(1, Utils.getDiasEntreData(inicio, diaDe23Horas));
        assertEquals(-1, Utils.getDiasEntreData(diaDe23Horas, inicio));
        assertEquals(2, Utils.getDiasEntreData(inicio, new Date(70 * 3600000L)));
    }
}
