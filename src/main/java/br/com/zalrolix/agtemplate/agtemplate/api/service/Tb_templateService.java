/*
 * Client side of the Tb_template REST resource. Each static method builds a URL under the base
 * path and, where a body is needed, converts the domain object to JSON through the input
 * assembler. It then sends the request with the inherited post, put, get or delete helper and maps
 * the response back through the disassembler. The token is passed to the helpers and also selects
 * a client-specific path segment. insert and update write the response into the caller's object,
 * while the lookups return new objects.
 */
package br.com.zalrolix.agtemplate.agtemplate.api.service;

import br.com.zalrolix.agtemplate.agtemplate.api.assembler.Tb_templateInputAssembler;
import br.com.zalrolix.agtemplate.agtemplate.api.assembler.Tb_templateModelDisassembler;
import br.com.zalrolix.agtemplate.agtemplate.api.model.Tb_templateModel;
import br.com.zalrolix.agtemplate.agtemplate.api.model.input.Tb_templateIdInput;
import br.com.zalrolix.agtemplate.agtemplate.api.model.input.Tb_templateInput;
import br.com.zalrolix.agtemplate.agtemplate.api.service.base.AgtemplateApiBase;
import br.com.zalrolix.agtemplate.agtemplate.filtro.Tb_templateFiltro;
import br.com.zalrolix.agtemplate.agtemplate.model.to.Tb_template;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tb_templateService extends AgtemplateApiBase {

	//================================================================================
	// Attribute's
	//================================================================================
	// Endpoints
	private static final String BASE_URL = SCHEMA_URL + "/tb_templates"; // Sem UUID
	
	/**
	 * @param token - Deve ser informado <code>null</code> quando não houver token, isto é, como cliente ainda não autenticado
	 * @return URL base do cliente
	 */
	private static String getBase(String token) {
		// With no token the URL is BASE_URL itself; otherwise, if getUuidCliente returns u, it is
		// BASE_URL + "/u".
		return token == null ? BASE_URL : BASE_URL + "/" + getUuidCliente(token);
	}

	public static void insert(String token, Tb_template tb_template) throws Exception {
		
		String uri = getBase(token);
		Tb_templateInputAssembler assembler = new Tb_templateInputAssembler();
		Tb_templateInput input = assembler.toInput(tb_template);
		String jsonBody = convertObjectToJson(input);
		Tb_templateModelDisassembler disassembler = new Tb_templateModelDisassembler();
		Tb_templateModel model = post(token, uri, jsonBody, new TypeReference<Tb_templateModel>() {
		});
		
		// A null response leaves the caller's object unchanged; otherwise its fields take the
		// values the server returned.
		if (model != null) {
			disassembler.copyToDomainObject(model, tb_template);
		}
	}	

	public static void update(String token, Tb_template tb_template) throws Exception {

		// The id goes into the path, so it must be set on the object before the call.
		String uri = getBase(token) + "/" + tb_template.getId();
		Tb_templateInputAssembler assembler = new Tb_templateInputAssembler();
		Tb_templateInput input = assembler.toInput(tb_template);
		String jsonBody = convertObjectToJson(input);
		Tb_templateModelDisassembler disassembler = new Tb_templateModelDisassembler();
		Tb_templateModel model = put(token, uri, jsonBody, new TypeReference<Tb_templateModel>() {
		});
		
		if (model != null) {
			disassembler.copyToDomainObject(model, tb_template);
		}
	}	

	public static void delete(String token, Tb_template tb_template) throws Exception {
		
		String uri = getBase(token) + "/" + tb_template.getId();
		delete(token, uri);
	}

	public static void deleteAll(String token, List<Tb_template> listTb_template) throws Exception {
		
		// All ids go in one POST body as a list of id-only inputs rather than one DELETE per item;
		// the response is read as a plain string and not used.
		String uri = getBase(token) + "/excluirlista";
		Tb_templateInputAssembler assembler = new Tb_templateInputAssembler();
		List<Tb_templateIdInput> inputs = assembler.toCollectionIdInput(listTb_template);
		String jsonBody = convertObjectToJson(inputs);
		
		post(token, uri, jsonBody, new TypeReference<String>() {});
	}

	public static Tb_template getByPK(String token, Tb_template tb_template) throws Exception {
		
		String uri = getBase(token) + "/" + tb_template.getId();
		Tb_templateModelDisassembler disassembler = new Tb_templateModelDisassembler();
		Tb_templateModel model = get(token, uri, new TypeReference<Tb_templateModel>() {
		});
		
		// The result fills a fresh object, so the argument, which only supplies the id, is left
		// untouched; a null response returns null.
		if (model != null) {
			Tb_template objeto = new Tb_template();
			disassembler.copyToDomainObject(model, objeto);
			return objeto;
		}
		return null;
	}

	public static Tb_template getByPKToString(String token, Tb_template tb_template) throws Exception {
		
		// Same as getByPK but against the tostring sub-path of the record.
		String uri = getBase(token) + "/" + tb_template.getId() + "/tostring";
		Tb_templateModelDisassembler disassembler = new Tb_templateModelDisassembler();
		Tb_templateModel model = get(token, uri, new TypeReference<Tb_templateModel>() {
		});
		
		if (model != null) {
			Tb_template objeto = new Tb_template();
			disassembler.copyToDomainObject(model, objeto);
			return objeto;
		}
		return null;
	}

	public static List<Tb_template> getAllByFiltro(String token, Tb_templateFiltro tb_templateFiltro) throws Exception {
		
		// The filter is modified in place. The count flag is cleared here and set in
		// getCountByFiltro, so a filter reused between the two calls carries whichever flag was
		// sent last.
		tb_templateFiltro.setCount(false);
		String uri = getBase(token) + "/filtrar";
		String jsonBody = convertObjectToJson(tb_templateFiltro);
		Tb_templateModelDisassembler disassembler = new Tb_templateModelDisassembler();
		List<Tb_templateModel> list = post(token, uri, jsonBody, new TypeReference<List<Tb_templateModel>>() {});

		List<Tb_template> listTb_template = new ArrayList<Tb_template>();
		// A null response gives an empty list rather than null.
		if (list != null) {
			for (Tb_templateModel model : list) {
				Tb_template tb_template = new Tb_template();
				disassembler.copyToDomainObject(model, tb_template);
				listTb_template.add(tb_template);
			}
		}
		return listTb_template;
	}

	public static Integer getCountByFiltro(String token, Tb_templateFiltro tb_templateFiltro) throws Exception {
		
		tb_templateFiltro.setCount(true);
		String uri = getBase(token) + "/filtrar/total";
		String jsonBody = convertObjectToJson(tb_templateFiltro);
		Map<String, Integer> resultMap = post(token, uri, jsonBody, new TypeReference<Map<String, Integer>>() {});
		// The count comes from the "total" key of the returned JSON object; the result is null if
		// that key is absent.
		return resultMap.get("total");
	}

}
