/*
 * Base for the service classes. It holds the fixed root URL that resource paths are appended to,
 * and the HTTP helpers come in through BaseService.
 */
package br.com.zalrolix.agtemplate.agtemplate.api.service.base;

import br.com.zalrolix.agtemplate.service.BaseService;

public class AgtemplateApiBase extends BaseService {

	//================================================================================
	// Attribute's
	//================================================================================
	// Endpoints
	protected static final String SCHEMA_URL = "http://localhost:8080/agtemplate";

}
