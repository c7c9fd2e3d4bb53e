/*
 * Gives pages a view-scoped bean, reachable by name as comboUtilsBean, whose getter supplies the
 * three options of an all/yes/no filter select.
 */
package br.com.zalrolix.agtemplate.view;

import jakarta.faces.model.SelectItem;
import jakarta.faces.view.ViewScoped;
import jakarta.inject.Named;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@ViewScoped
@Named(value = "comboUtilsBean")
public class ComboUtilsBean implements Serializable {


    public List<SelectItem> getComboTodosSimNaoFiltro() {
        // A new list is built on every call, so a caller may change it freely.
        List<SelectItem> combo = new ArrayList<SelectItem>();
        combo.add(new SelectItem("T", "Todos"));
        combo.add(new SelectItem("S", "Sim"));
        combo.add(new SelectItem("N", "Não"));
        return combo;
    }
}
