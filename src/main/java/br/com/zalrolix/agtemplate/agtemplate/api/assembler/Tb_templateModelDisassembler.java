/*
 * Turns Tb_templateModel objects received from the REST service back into Tb_template, using the
 * same shared ModelMapper as the input assembler. It either builds a new Tb_template or writes the
 * model's mapped properties into one the caller already holds.
 */
package br.com.zalrolix.agtemplate.agtemplate.api.assembler;

import br.com.zalrolix.agtemplate.agtemplate.api.model.ModelMapperConfiguration;
import br.com.zalrolix.agtemplate.agtemplate.api.model.Tb_templateModel;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;

import java.io.Serializable;

import org.modelmapper.ModelMapper;

public class Tb_templateModelDisassembler implements Serializable {

	//================================================================================
	// Attribute's
	//================================================================================
	private ModelMapper modelMapper;

	//================================================================================
	// Constructor(s)
	//================================================================================
	public Tb_templateModelDisassembler() {
		this.modelMapper  = ModelMapperConfiguration.getInstance();
	}
	
	//================================================================================
	// Method(s)
	//================================================================================
	public Tb_template toDomainObject(Tb_templateModel tb_templateModel) {
		return modelMapper.map(tb_templateModel, Tb_template.class);
	}

	/**
	 * Writes into the given object instead of creating one, so any reference the caller keeps sees
	 * the response values; destination properties with no matching source property are not
	 * touched.
	 */
	public void copyToDomainObject(Tb_templateModel tb_templateModel, Tb_template tb_template) {
		modelMapper.map(tb_templateModel, tb_template);
	}

}
