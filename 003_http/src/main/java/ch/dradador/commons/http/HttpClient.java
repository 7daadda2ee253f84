/*
 * Wraps an OkHttp client to call a JSON API relative to a base URL, sending an Api-Token header
 * with each request. GET, POST and PUT all start from the shared header prototype, and POST and
 * PUT add a Content-Type header and a body serialized from a KeyValueMap. Every call then goes
 * through getJsonResponse, which runs it synchronously and maps the response body onto the
 * requested class. I/O errors and non-2xx statuses become unchecked exceptions. The factory sets
 * the key and base URL that every request reads.
 */
package ch.dradador.commons.http;

import ch.dradador.commons.models.KeyValueMap;
import ch.dradador.commons.utils.JsonUtil;

import java.io.IOException;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HttpClient {
    private final OkHttpClient client = new OkHttpClient();
    private String baseUrl;
    private String apiKey;

    public static HttpClient of(String apiKey, String baseUrl) {
        HttpClient client = new HttpClient();
        client.apiKey = apiKey;
        client.baseUrl = baseUrl;
        return client;
    }

    public <T> T get(String url, Class<T> classInstance) {
        return getJsonResponse(getGetRequestPrototype(url).get().build(), classInstance);
    }

    private <T> T getJsonResponse(Request request, Class<T> classInstance) {

        Response response;
        try {
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new RuntimeException("Request failed.", e);
        }

        if (response.body() == null) {
            throw new RuntimeException("Request has no response-body.");
        }

        // For a non-2xx status the body text becomes the exception message, so callers never
        // receive a parsed result for a failed request.
        if (!response.isSuccessful())
            try {
                throw new RuntimeException("Request not successful: " + Objects.requireNonNull(response.body()).string());
            } catch (IOException e) {
                throw new RuntimeException("Request not successful and response body not readable.", e);
            }

        String responseBody;
        try {
            responseBody = Objects.requireNonNull(response.body()).string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return JsonUtil.fromJson(responseBody, classInstance);

    }

    private RequestBody getRequestBody(KeyValueMap keysValues) {
        return new RequestBody() {

            @Override
            public @Nullable MediaType contentType() {
                return MediaType.get("application/json");
            }

            @Override
            public void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
                // The map is serialized to JSON only when OkHttp writes the body, not when the
                // request is built.
                bufferedSink.writeUtf8(JsonUtil.toJson(keysValues));
            }
        };
    }

    private Request.Builder getGetRequestPrototype(String url) {
        // The path is appended to baseUrl by plain string concatenation, so the separating slash
        // must come from one of the two.
        return new Request.Builder().url(baseUrl + url).addHeader("Api-Token", apiKey).addHeader("Accept", MediaType.get("application/json").toString());
    }

    private Request.Builder getPostRequestPrototype(String url) {
        Request.Builder builder = getGetRequestPrototype(url);
        return builder.addHeader("Content-Type", MediaType.get("application/json").toString());
    }

    public void post(String url, KeyValueMap keysValues) {
        // Object.class still sends the response through the JSON parser, but the parsed value is
        // discarded.
        post(url, keysValues, Object.class);
    }

    public <T> T post(String url, KeyValueMap keysValues, Class<T> classInstance) {
        Request.Builder requestBuilder = getPostRequestPrototype(url);
        return getJsonResponse(requestBuilder.post(getRequestBody(keysValues)).build(), classInstance);
    }

    public void put(String url, KeyValueMap keysValues) {
        put(url, keysValues, Object.class);
    }

    public <T> T put(String url, KeyValueMap keysValues, Class<T> classInstance) {
        // PUT reuses the POST prototype because both send a JSON body and need the Content-Type
        // header.
        Request.Builder requestBuilder = getPostRequestPrototype(url);
        return getJsonResponse(requestBuilder.put(getRequestBody(keysValues)).build(), classInstance);
    }

}
