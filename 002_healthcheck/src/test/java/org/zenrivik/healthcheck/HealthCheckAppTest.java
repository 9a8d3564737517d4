/*
 * Starts the real application once, against an in-memory MongoDB on a free port, and then drives
 * it over HTTP with a RestTemplate. All tests share that one database, so each test uses its own
 * myGovPath values to keep its searches apart.
 */
package org.zenrivik.healthcheck;

import static org.junit.jupiter.api.Assertions.*;

import java.net.ServerSocket;
import java.net.URI;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

import com.fasterxml.jackson.databind.JsonNode;

import de.bwaldvogel.mongo.MongoServer;
import de.bwaldvogel.mongo.backend.memory.MemoryBackend;

class HealthCheckAppTest {

    static RestTemplate rest = new RestTemplate();
    static String base;

    @BeforeAll
    static void start() throws Exception {
        int port;
        // Binding to port 0 picks a free port; the socket is closed again before the application
        // binds that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        int mongo = new MongoServer(new MemoryBackend()).bind().getPort();
        // Command-line arguments override the port and the Mongo URI from the application's own
        // properties.
        HealthCheckApp.main(new String[]{"--server.port=" + port,
                "--spring.data.mongodb.uri=mongodb://localhost:" + mongo + "/test"});
        base = "http://localhost:" + port + "/healthcheck";
    }

    /**
     * Map.of rejects null values, so every field must be given.
     */
    static Map<String, Object> link(String path, String url, int status, String checkedOn) {
        return Map.of("myGovPath", path, "url", url, "status", status, "checkedOn", checkedOn);
    }

    static List<String> urls(String search) {
        // findValuesAsText gathers every "url" field anywhere in the response tree, in document
        // order.
        return rest.getForObject(base + "/search/" + search, JsonNode.class).findValuesAsText("url");
    }

    @Test
    void recordsAndSearchesLinks() {
        // postForLocation returns the Location header, which is the URI of the new link.
        URI news = rest.postForLocation(base, link("/news", "https://a.gov/1", 404, "2026-01-01"));
        rest.postForLocation(base, link("/news", "https://a.gov/2", 200, "2026-01-01"));
        rest.postForLocation(base, link("/jobs", "https://a.gov/3", 404, "2026-01-01"));
        assertEquals("https://a.gov/1", rest.getForObject(news, JsonNode.class).get("url").asText());
        // Only the /news link with status 404 matches; the 200 link and the /jobs link are left
        // out.
        assertEquals(List.of("https://a.gov/1"), urls("findByMyGovPathAndStatus?path=/news&status=404"));
    }

    @Test
    void refusesTooLongText() {
        // 256 characters is expected to exceed max.text.length, so the create must be refused.
        String tooLong = "x".repeat(256);
        HttpServerErrorException refused = assertThrows(HttpServerErrorException.class,
                () -> rest.postForLocation(base, link("/long", tooLong, 404, "2026-01-01")));
        assertTrue(refused.getResponseBodyAsString().contains("max.text.length"));
        URI saved = rest.postForLocation(base, link("/long", "https://a.gov/4", 404, "2026-01-01"));
        assertThrows(HttpServerErrorException.class, () -> rest.put(saved, link(tooLong, "https://a.gov/4", 404, "2026-01-01")));
        // The refused PUT left the stored link under /long, so the update never reached the store.
        assertEquals(List.of("https://a.gov/4"), urls("findByMyGovPathAndStatus?path=/long&status=404"));
    }

    @Test
    void findsInvalidLinksOfAPageByDate() {
        rest.postForLocation(base, link("/help", "https://a.gov/5", 404, "2026-03-01"));
        rest.postForLocation(base, link("/help", "https://a.gov/6", 500, "2026-01-01"));
        rest.postForLocation(base, link("/help", "https://a.gov/7", 200, "2026-01-01"));
        rest.postForLocation(base, link("/help", "https://a.gov/8", 301, "2026-02-01"));
        rest.postForLocation(base, link("/jobs", "https://a.gov/9", 500, "2026-01-01"));
        // Of the /help links, only the 200 one is dropped, and the /jobs link is excluded; the
        // rest come back by checkedOn ascending: 500 (Jan), 301 (Feb), 404 (Mar).
        assertEquals(List.of("https://a.gov/6", "https://a.gov/8", "https://a.gov/5"), urls("findByPathAndInvalid?path=/help"));
    }
}
