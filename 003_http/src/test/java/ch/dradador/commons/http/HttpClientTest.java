/*
 * Checks HttpClient against a local MockWebServer. Each test queues canned replies and calls a
 * client based on the server's "/api" URL. It then inspects the recorded requests for path,
 * method, the Api-Token header and the JSON body. Replies are served in request order, and the
 * server is closed after each test.
 */
package ch.dradador.commons.http;

import ch.dradador.commons.models.KeyValueMap;

import java.io.IOException;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HttpClientTest {

    static class Person {
        String name;
    }

    private final MockWebServer server = new MockWebServer();

    /**
     * A fresh client is created per call. Because its base URL already ends in "/api", the path
     * "/persons/1" arrives as "/api/persons/1".
     */
    private HttpClient client() {
        return HttpClient.of("secret", server.url("/api").toString());
    }

    @AfterEach
    void stop() throws IOException {
        server.close();
    }

    @Test
    void getReadsTheReplyAsTheAskedClass() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{\"name\":\"Anna\"}"));

        assertEquals("Anna", client().get("/persons/1", Person.class).name);
        assertEquals("/api/persons/1", server.takeRequest().getPath());
    }

    @Test
    void postAndPutSendTheMapAsJson() throws InterruptedException {
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));
        KeyValueMap body = new KeyValueMap();
        body.put("name", "Anna");
        body.put("age", 42);

        client().post("/persons", body);
        client().put("/persons/1", body);

        // Recorded requests come out in the order they were sent, so the POST is taken before the
        // PUT.
        RecordedRequest post = server.takeRequest();
        assertEquals("POST", post.getMethod());
        assertEquals("/api/persons", post.getPath());
        assertEquals("secret", post.getHeader("Api-Token"));
        // The whole JSON string is compared, so the keys must come out in the order the map
        // serialises them, and 42 must stay an integer.
        assertEquals("{\"name\":\"Anna\",\"age\":42}", post.getBody().readUtf8());
        assertEquals("PUT", server.takeRequest().getMethod());
    }

    @Test
    void aFailedReplyCarriesTheServersText() {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("database down"));

        // A reply with status 500 is turned into a RuntimeException that carries the server's body
        // text in its message.
        RuntimeException e = assertThrows(RuntimeException.class, () -> client().get("/persons/1", Person.class));
        assertTrue(e.getMessage().contains("database down"));
    }

}
