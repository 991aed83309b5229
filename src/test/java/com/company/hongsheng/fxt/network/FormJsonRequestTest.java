/*
 * Checks FormJsonRequest through a real Volley queue against an in-process JDK HttpServer on a
 * loopback port. The /echo context replies with the request's content type and body as JSON, and
 * /html replies with markup. post sends one fixed form body and pumps the Robolectric main looper
 * until either listener fires, because Volley delivers results on the main thread. The two tests
 * then check the success path and the parse-error path.
 */
package com.company.hongsheng.fxt.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.volley.ParseError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class FormJsonRequestTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port; post reads it back from getAddress.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // replies with the content type and body it received, as JSON
        server.createContext("/echo", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JSONObject reply = new JSONObject();
            try {
                // JSONObject.put declares JSONException, which the handler lambda cannot throw, so
                // it is wrapped as unchecked.
                reply.put("type", exchange.getRequestHeaders().getFirst("Content-Type")).put("body", body);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            send(exchange, reply.toString());
        });
        server.createContext("/html", exchange -> send(exchange, "<html>oops</html>"));
        server.start();
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, String text) throws java.io.IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // The length passed is the UTF-8 byte count, not the character count, so multi-byte text
        // is not cut short.
        exchange.sendResponseHeaders(200, bytes.length);
        // Closing the response body stream completes the exchange.
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private void post(String path, AtomicReference<JSONObject> reply, AtomicReference<VolleyError> error) throws Exception {
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        queue.add(new FormJsonRequest(url, "user_id=7&content=%E4%BD%A0", reply::set, error::set));
        // A 15-second cap keeps a broken request from hanging the test; the asserts then fail on
        // the null references.
        long deadline = System.currentTimeMillis() + 15_000;
        while (reply.get() == null && error.get() == null && System.currentTimeMillis() < deadline) {
            // Under Robolectric the main looper only runs when idled, so without this the
            // listeners would never be called.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Stops the queue's dispatcher threads so each call leaves none behind.
        queue.stop();
    }

    @Test
    public void postsFormBodyAndHandsJsonReplyToListener() throws Exception {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        post("/echo", reply, error);
        assertNull(error.get());
        // The body reaches the server byte for byte, still percent-encoded, so the request does
        // not re-encode it.
        assertEquals("user_id=7&content=%E4%BD%A0", reply.get().getString("body"));
        assertTrue(reply.get().getString("type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    public void nonJsonReplyReachesErrorListenerAsParseError() throws Exception {
        AtomicReference<JSONObject> reply = new AtomicReference<>();
        AtomicReference<VolleyError> error = new AtomicReference<>();
        post("/html", reply, error);
        assertNull(reply.get());
        // The HTML reply cannot be parsed as JSON, so the failure surfaces as a ParseError on the
        // error listener.
        assertTrue(error.get() instanceof ParseError);
    }
}
