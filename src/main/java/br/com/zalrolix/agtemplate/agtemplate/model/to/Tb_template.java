package br.com.zalrolix.agtemplate.agtemplate.model.to;

import br.com.zalrolix.agtemplate.model.to.Log;

import java.io.Serializable;

/**
 * Uma linha de agtemplate.tb_template.
 */
public class Tb_template extends Log implements Serializable, Cloneable {

	private Integer id;
	private String nome;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(String nome) {
		this.nome = nome;
	}

	public Tb_template clonar() throws CloneNotSupportedException {
		return (Tb_template) super.clone();
	}

	/**
	 * Built from the to-string columns of the DAO (CAMPOS_TO_STRING): only id.
	 */
	@Override
	public String toString() {
		return String.valueOf(id);
	}
}
