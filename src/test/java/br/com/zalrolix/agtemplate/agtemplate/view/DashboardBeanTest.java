/*
 * Checks that DashboardBean.init builds both bar-chart models with two series each: the second
 * folha series has six points and the second previdencia series has five, the first folha series
 * holds 200 for "Feb", and the second previdencia series is labelled "Referência 2".
 */
package br.com.zalrolix.agtemplate.agtemplate.view;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.primefaces.model.chart.BarChartModel;

class DashboardBeanTest {

    @Test
    void init() {
        DashboardBean bean = new DashboardBean();
        bean.init();
        BarChartModel folha = bean.getFolhaModel();
        BarChartModel previdencia = bean.getPrevidenciaModel();
        assertEquals(2, folha.getSeries().size());
        assertEquals(6, folha.getSeries().get(1).getData().size());
        assertEquals(200, folha.getSeries().get(0).getData().get("Feb"));
        assertEquals(2, previdencia.getSeries().size());
        assertEquals(5, previdencia.getSeries().get(1).getData().size());
        assertEquals("Referência 2", previdencia.getSeries().get(1).getLabel());
    }
}
