/*
 * Builds two PrimeFaces bar charts from hardcoded monthly figures once per view and exposes them,
 * along with a text filter field, to the page. init fills both models after construction, and the
 * getters only return what init built. Each chart has two labeled series, month categories on X, a
 * fixed 0–250 Y axis and a northeast legend.
 */
package br.com.zalrolix.agtemplate.agtemplate.view;

import jakarta.annotation.PostConstruct;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import java.io.Serializable;

import org.primefaces.model.chart.Axis;
import org.primefaces.model.chart.AxisType;
import org.primefaces.model.chart.BarChartModel;
import org.primefaces.model.chart.ChartSeries;

/**
 * View scope keeps this instance, and so the built charts, for as long as the user stays on one
 * view; Serializable lets that view state be stored.
 */
@ViewScoped
@Named("agtemplateDashboardBean")
public class DashboardBean implements Serializable {

    private BarChartModel folhaModel;
    private BarChartModel previdenciaModel;
    /**
     * Starts as "exemplo"; setFiltro stores any value, null included, without checks.
     */
    private String filtro = "exemplo";

    @PostConstruct
    public void init() {
        // The two builders touch separate fields, so their order does not matter.
        createFolhaModel();
        createPrevidenciaModel();
    }
    
    /**
     * Six months, Jan–Jun, per series; the highest value is 200.
     */
    private void createFolhaModel() {
        folhaModel = new BarChartModel();

        ChartSeries serie1 = new ChartSeries();
        serie1.setLabel("Referência 1");
        serie1.set("Jan", 120);
        serie1.set("Feb", 200);
        serie1.set("Mar", 160);
        serie1.set("Apr", 90);
        serie1.set("May", 140);
        serie1.set("Jun", 150);

        ChartSeries serie2 = new ChartSeries();
        serie2.setLabel("Referência 2");
        serie2.set("Jan", 60);
        serie2.set("Feb", 160);
        serie2.set("Mar", 90);
        serie2.set("Apr", 140);
        serie2.set("May", 100);
        serie2.set("Jun", 120);

        folhaModel.addSeries(serie1);
        folhaModel.addSeries(serie2);

        folhaModel.setTitle("Demonstrativo da folha");
        // "ne" is a compass position: the top-right corner of the plot.
        folhaModel.setLegendPosition("ne");

        Axis xAxis = folhaModel.getAxis(AxisType.X);
        xAxis.setLabel("Mês");

        Axis yAxis = folhaModel.getAxis(AxisType.Y);
        yAxis.setLabel("Valor");
        // The fixed 0–250 range covers every value set above.
        yAxis.setMin(0);
        yAxis.setMax(250);
    }

    /**
     * Only Jan–May are set, so this chart shows five month categories against six in the other
     * chart.
     */
    private void createPrevidenciaModel() {
        previdenciaModel = new BarChartModel();

        ChartSeries serie1 = new ChartSeries();
        serie1.setLabel("Referência 1");
        serie1.set("Jan", 110);
        serie1.set("Feb", 210);
        serie1.set("Mar", 170);
        serie1.set("Apr", 95);
        serie1.set("May", 135);
        

        ChartSeries serie2 = new ChartSeries();
        serie2.setLabel("Referência 2");
        serie2.set("Jan", 50);
        serie2.set("Feb", 140);
        serie2.set("Mar", 70);
        serie2.set("Apr", 130);
        serie2.set("May", 100);
        

        previdenciaModel.addSeries(serie1);
        previdenciaModel.addSeries(serie2);

        previdenciaModel.setTitle("Demonstrativo de previdência");
        previdenciaModel.setLegendPosition("ne");

        Axis xAxis = previdenciaModel.getAxis(AxisType.X);
        xAxis.setLabel("Mês");

        Axis yAxis = previdenciaModel.getAxis(AxisType.Y);
        yAxis.setLabel("Valor");
        yAxis.setMin(0);
        // The highest value here is 210, still inside the 0–250 range.
        yAxis.setMax(250);
    }

    public BarChartModel getFolhaModel() {
        return folhaModel;
    }

    public BarChartModel getPrevidenciaModel() {
        return previdenciaModel;
    }

    public String getFiltro() {
        return filtro;
    }

    public void setFiltro(String filtro) {
        this.filtro = filtro;
    }
}
