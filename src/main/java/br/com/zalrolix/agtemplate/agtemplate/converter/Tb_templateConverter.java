/*
 * Converts Tb_template values for JSF components that use the id agtemplateTb_templateConverter.
 * Submitted text goes back to the model unchanged. A value being displayed is read as an integer
 * key, looked up through a static controller call, and shown through the found record's toString.
 */
package br.com.zalrolix.agtemplate.agtemplate.converter;

import br.com.zalrolix.agtemplate.agtemplate.controller.Tb_templateController;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;

import jakarta.faces.component.UIComponent;
import jakarta.faces.context.FacesContext;
import jakarta.faces.convert.Converter;
import jakarta.faces.convert.FacesConverter;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

@FacesConverter(value = "agtemplateTb_templateConverter")
public class Tb_templateConverter implements Converter, Serializable {


    @Override
    public Object getAsObject(FacesContext fc, UIComponent uic, String string) {
        return string;
    }

    @Override
    public String getAsString(FacesContext fc, UIComponent uic, Object o) {
        if (o != null) {
            Tb_template objeto = null;
            try {
                // Integer.valueOf throws on non-numeric text such as "abc", and the catch below
                // then handles it.
                objeto = Tb_templateController.buscarOuFalharToString(Integer.valueOf(o.toString()));
                if (objeto == null) {
                    // When the lookup finds no record, the component shows no text.
                    return null;
                }
                return objeto.toString();
            } catch (Exception ex) {
                Logger.getLogger(Tb_templateConverter.class.getName()).log(Level.SEVERE, null, ex);
                // Any failure, whether parsing or lookup, is logged at SEVERE and the raw value is
                // shown, so rendering never aborts.
                return o.toString();
            }
        } else {
            return null;
        }

    }
}
