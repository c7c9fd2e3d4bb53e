package br.com.zalrolix.agtemplate.agtemplate.api.model;

import br.com.zalrolix.agtemplate.agtemplate.api.model.input.Tb_templateInput;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;

import org.modelmapper.ModelMapper;
import org.modelmapper.PropertyMap;

/**
 * Lazily built mapper that is shared by every assembler and disassembler.
 */
public class ModelMapperConfiguration {

	private static ModelMapper modelMapper = null;

	/**
	 * Synchronized so that concurrent first calls cannot build two mappers or register the
	 * mappings twice.
	 */
	public static synchronized ModelMapper getInstance() {
		if (modelMapper == null) {
			modelMapper = new ModelMapper();

			// These maps add no rules yet, so default property matching applies in all three
			// directions.
			modelMapper.addMappings(new PropertyMap<Tb_template, Tb_templateInput>() {
				@Override
				protected void configure() {
					//Regras de mapeamento específicos dos inputs
				}
			});			
			//Configurações específicas para Model
			modelMapper.addMappings(new PropertyMap<Tb_template, Tb_templateModel>() {
				@Override
				protected void configure() {
					//Regras de mapeamento específicos dos Models
				}
			});

			//Configurações específicas para conversão de Model para to
			modelMapper.addMappings(new PropertyMap<Tb_templateModel, Tb_template>() {
				@Override
				protected void configure() {

				}
			});			
			
		}
		return modelMapper;
	}
}
