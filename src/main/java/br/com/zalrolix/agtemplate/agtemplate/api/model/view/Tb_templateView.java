/*
 * Empty nested marker interfaces, Id and Consulta, used only as type tags.
 */
package br.com.zalrolix.agtemplate.agtemplate.api.model.view;

public interface Tb_templateView {
	public static interface Id {
	};

	public static interface Consulta {
	};
}
