/*
 * Helpers for calling a JSON REST service and for reading JWT claims. Each verb method opens its
 * own HTTP client, attaches a bearer token when one is given, sends the request and passes the
 * response to handleResponse. handleResponse reads the body before the client is closed at the end
 * of the try block. JSON goes through a new ObjectMapper with java.time support on every call, and
 * the same factory is also offered as a CDI producer.
 */
package br.com.zalrolix.agtemplate.service;

import br.com.zalrolix.agtemplate.exception.base.BaseException;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.jsr310.JavaTimeModule;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jwts;

import jakarta.enterprise.inject.Produces;

import java.io.IOException;
import java.io.Serializable;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class BaseService implements Serializable {
	protected static final String DOMINIO_SERVICE = "http://localhost:8080";

	/**
	 * Registering JavaTimeModule lets java.time values such as LocalDate be converted to and from
	 * JSON. A new mapper is built on each call.
	 */
	@Produces
    public static final ObjectMapper getDefaultObjectMapper(){
        ObjectMapper objectMapper = new ObjectMapper();
        objectMapper.registerModule(new JavaTimeModule());
        return objectMapper;
    }

	protected static String convertObjectToJson(Object object) throws IOException {
	    return getDefaultObjectMapper().writeValueAsString(object);
	}

	/**
	 * The outcome depends on the status. A 2xx with an empty body gives null; otherwise a
	 * TypeReference target is read with it, String.class returns the raw body, and any other Class
	 * is read as that type. A 400 is read as a Problem and thrown as BaseException carrying its
	 * detail. Any other status throws an Exception naming the code, so a 404 gives a message
	 * ending in 404. A response with no entity returns null whatever its status.
	 */
	protected static Object handleResponse(HttpResponse response, Object responseClass) throws IOException, Exception {
	    int statusCode = response.getStatusLine().getStatusCode();
	    
	    HttpEntity entity = response.getEntity();
	    String responseBody = null;
	    
	    if (entity != null) {
	        responseBody = EntityUtils.toString(entity);
	        
	        if (statusCode >= 200 && statusCode < 300) {
	        	if (responseBody.isEmpty()) {
	        		return null;
	        	}
	        	ObjectMapper objectMapper = getDefaultObjectMapper();
	        	
	        	if (responseClass instanceof TypeReference<?>) {
	        		return objectMapper.readValue(responseBody, (TypeReference) responseClass);
	        	}
	        	else {
	        		return responseClass == String.class ? responseBody : objectMapper.readValue(responseBody, (Class<?>) responseClass);
	        	}
	        } 
	        else {
	            if (statusCode == 400) {
	                ObjectMapper objectMapper = getDefaultObjectMapper();
	                Problem problem = objectMapper.readValue(responseBody, Problem.class);
	                throw new BaseException(problem.getDetail());
	            }
	            else {
	                throw new Exception("Falha na requisição. Código de status: " + statusCode);
	            }
	        }
	    }
	    return null;
	}
	
	// Sem token (cliente ainda não autenticado) nenhum cabeçalho é enviado
	private static void setToken(HttpRequestBase request, String token) {
	    if (token != null) {
	        request.setHeader("Authorization", "Bearer " + token);
	    }
	}
	
	/**
	 * The JSON string is sent as-is with an application/json content type. The decoded result
	 * comes back as Object, and the caller casts it to the TypeReference's type.
	 */
	public static <T> Object post(String token, String uri, String json, TypeReference<T> typeReference) throws IOException, Exception {
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {

	        HttpPost httpPost = new HttpPost(uri);
	        httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
	        setToken(httpPost, token);
	        HttpResponse postResponse = httpClient.execute(httpPost);
	        return handleResponse(postResponse, typeReference);
		}
 	}

	public static <T> Object put(String token, String uri, String json, TypeReference<T> typeReference) throws IOException, Exception {
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {

	        HttpPut httpPut = new HttpPut(uri);
	        httpPut.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
	        setToken(httpPut, token);
	        HttpResponse putResponse = httpClient.execute(httpPut);
	        return handleResponse(putResponse, typeReference);
		}
	}
	
	/**
	 * Passing String.class means a 2xx body is read as raw text and discarded, while error
	 * statuses still throw.
	 */
	public static <T> void delete(String token, String uri) throws IOException, Exception {
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {

	        HttpDelete httpDelete = new HttpDelete(uri);
	        setToken(httpDelete, token);
	        HttpResponse deleteResponse = httpClient.execute(httpDelete);
	        handleResponse(deleteResponse, String.class);
		}
	}

	public static <T> Object get(String token, String uri, TypeReference<T> typeReference) throws IOException, Exception {
		try (CloseableHttpClient httpClient = HttpClients.createDefault()) {

	        HttpGet httpGet = new HttpGet(uri);
	        setToken(httpGet, token);
	        HttpResponse getResponse = httpClient.execute(httpGet);
	        return handleResponse(getResponse, typeReference);
		}
	}
	
	public static String getUuidCliente(String token) {
	    Claims claims = getClaimsToken(token);
	    // Reads the agc_codigo claim as a String. A token that fails to parse throws before this
	    // point.
	    return claims.get("agc_codigo", String.class);
	}

	public static Claims getClaimsToken(String token) {
	    return decodeJWTWithoutValidation(token);
	}

	// Descarta a assinatura e lê apenas o cabeçalho e as claims do token
	private static Claims decodeJWTWithoutValidation(String jwt) {
	    // Splitting on literal dots must give exactly three parts, header, payload and signature,
	    // or IllegalArgumentException is thrown. The rebuilt string keeps the trailing dot so that
	    // it has the unsigned form parseClaimsJwt takes.
	    String[] parts = jwt.split("\\.");
	    if (parts.length != 3) {
	        throw new IllegalArgumentException("Invalid JWT token");
	    }

	    return Jwts.parser()
	            .parseClaimsJwt(parts[0] + "." + parts[1] + ".")
	            .getBody();
	}
	
}
