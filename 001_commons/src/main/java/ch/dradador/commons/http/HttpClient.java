/*
 * Sends JSON requests over OkHttp to a configured base URL and turns the JSON responses into Java
 * objects through JsonUtil. Callers create an instance with of, then call get, post or put with a
 * path. Each request carries the API token and an Accept header, and post and put also send a
 * KeyValueMap serialised as the JSON body. Every call ends in getJsonResponse, which runs
 * synchronously and turns I/O errors, a missing body or a non-2xx status into a RuntimeException.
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

    /**
     * One OkHttp client per instance, shared by every request this instance sends, so its
     * connection pool is reused.
     */
    private final OkHttpClient client = new OkHttpClient();

    private String baseUrl;
    private String apiKey;

    /**
     * baseUrl and apiKey are assigned only here. The path is appended with no separator added, so
     * baseUrl "base/" with url "items" gives "base/items".
     */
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
            // execute blocks the calling thread until the response arrives.
            response = client.newCall(request).execute();
        } catch (IOException e) {
            throw new RuntimeException("Request failed.", e);
        }

        if (response.body() == null) {
            throw new RuntimeException("Request has no response-body.");
        }
        // On a non-2xx status the error body text goes into the exception message, so callers see
        // the server's own error text.
        if (!response.isSuccessful()) {
            try {
                throw new RuntimeException("Request not successful: " +
                        Objects.requireNonNull(response.body()).string()
                );
            } catch (IOException e) {
                throw new RuntimeException("Request not successful and response body not readable.", e);
            }
        }
        String responseBody;
        try {
            // string() reads the body to its end and can be consumed only once, which is why each
            // path reads it a single time.
            responseBody = Objects.requireNonNull(response.body()).string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return JsonUtil.fromJson(responseBody, classInstance);
    }

    private RequestBody getRequestBody(KeyValueMap keysValues) {
        // The JSON text is produced in writeTo, when OkHttp writes the request during execute, not
        // when this body object is built.
        return new RequestBody() {
            @Nullable
            @Override
            public MediaType contentType() {
                return MediaType.get("application/json");
            }

            @Override
            public void writeTo(@NotNull BufferedSink bufferedSink) throws IOException {
                bufferedSink.writeUtf8(JsonUtil.toJson(keysValues));
            }
        };
    }

    private Request.Builder getGetRequestPrototype(String url) {
        return new Request.Builder()
                .url(baseUrl + url)
                .addHeader("Api-Token", apiKey)
                .addHeader("Accept", MediaType.get("application/json").toString());
    }

    private Request.Builder getPostRequestPrototype(String url) {
        Request.Builder builder = getGetRequestPrototype(url);
        return builder.addHeader("Content-Type", MediaType.get("application/json").toString());
    }

    /**
     * The response is still parsed as a plain Object and then dropped, and a failing status still
     * throws.
     */
    public void post(String url, KeyValueMap keysValues) {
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
        Request.Builder requestBuilder = getPostRequestPrototype(url);
        return getJsonResponse(requestBuilder.put(getRequestBody(keysValues)).build(), classInstance);
    }

}
