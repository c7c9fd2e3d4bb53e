/*
 * Converts Tb_template objects into the two request-body shapes the REST service sends: a full
 * input and an id-only input. Each conversion goes through the process-wide ModelMapper from
 * ModelMapperConfiguration. The list versions apply the single-object conversion to every element,
 * keeping list order.
 */
package br.com.zalrolix.agtemplate.agtemplate.api.assembler;

import br.com.zalrolix.agtemplate.agtemplate.api.model.ModelMapperConfiguration;
import br.com.zalrolix.agtemplate.agtemplate.api.model.input.Tb_templateIdInput;
import br.com.zalrolix.agtemplate.agtemplate.api.model.input.Tb_templateInput;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.modelmapper.ModelMapper;

public class Tb_templateInputAssembler implements Serializable {

	//================================================================================
	// Attribute's
	//================================================================================
	private ModelMapper modelMapper;
	//================================================================================
	// Constructor
	//================================================================================
	public Tb_templateInputAssembler() {
		// getInstance is synchronized and creates the mapper only once, so every assembler and
		// disassembler shares the same mapper and its registered mappings.
		this.modelMapper  = ModelMapperConfiguration.getInstance();
	}
	
	public Tb_templateInput toInput(Tb_template tb_template) {
		return modelMapper.map(tb_template, Tb_templateInput.class);
	}
	
	public List<Tb_templateInput> toCollectionInput(List<Tb_template> listTb_template) {
		return listTb_template.stream().map(tb_template -> toInput(tb_template)).collect(Collectors.toList());
	}

	public Tb_templateIdInput toIdInput(Tb_template tb_template) {
		return modelMapper.map(tb_template, Tb_templateIdInput.class);
	}
	
	/**
	 * An empty input list gives an empty result list; the result holds only the identifying data
	 * used by the bulk delete call.
	 */
	public List<Tb_templateIdInput> toCollectionIdInput(List<Tb_template> listTb_template) {
		return listTb_template.stream().map(tb_template -> toIdInput(tb_template)).collect(Collectors.toList());
	}
}
