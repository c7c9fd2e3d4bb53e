/*
 * Checks that Tb_templateConverter gives an id as text; id 99 has no row yet still yields "99", so
 * the output does not depend on the row existing.
 */
package br.com.zalrolix.agtemplate.agtemplate.converter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import br.com.zalrolix.agtemplate.jdbc.BancoTeste;

import org.junit.jupiter.api.Test;

class Tb_templateConverterTest {

    @Test
    void getAsString() throws Exception {
        BancoTeste.preparar();
        BancoTeste.executar("insert into agtemplate.tb_template (id, nome) values (5, 'cinco')");
        Tb_templateConverter converter = new Tb_templateConverter();
        assertEquals("5", converter.getAsString(null, null, 5));
        assertEquals("99", converter.getAsString(null, null, 99));
    }
}
