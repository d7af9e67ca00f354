package sse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.ServiceStandIn;
import testsupport.Services;

/** The rules SseChatStream reads the chat service's event stream by. */
@RunWith(RobolectricTestRunner.class)
public class SseChatStreamTest {

    @Test
    public void joinsDataLinesKeepsTheirTextAndSkipsChunksThatFailToParse() throws Exception {
        String stream = "data: {\"role\":\"assistant\",\"content\":\"Given data: \"}\n\n"
                + ": keep-alive\n\n"
                + "data: {\"role\":\"assistant\",\"content\":\n\n"
                + "data:{\"role\":\"assistant\",\"content\":\"x = 2\"}\n\n"
                + "data: [DONE]\n\n";
        assertEquals("answer Given data: x = 2", streamWith(stream));
    }

    /** Runs SseChatStream against the stand-in server, its chat path answering with the given stream. */
    private static String streamWith(String stream) throws Exception {
        ServiceStandIn standIn = Services.start();
        Field field = ServiceStandIn.class.getDeclaredField("server");
        field.setAccessible(true);
        HttpServer server = (HttpServer) field.get(standIn);
        Method chat = ServiceStandIn.class.getDeclaredMethod("handle", HttpExchange.class, String.class);
        chat.setAccessible(true);
        server.removeContext("/api/chat");
        server.createContext("/api/chat", exchange -> answer(exchange, stream));
        String[] result = new String[1];
        try {
            new SseChatStream("sign", "{\"messages\":[]}", text -> {
                result[0] = "answer " + text;
                return Unit.INSTANCE;
            }, error -> {
                result[0] = "error " + error;
                return Unit.INSTANCE;
            }).stream();
        } finally {
            server.removeContext("/api/chat");
            server.createContext("/api/chat", exchange -> {
                try {
                    chat.invoke(null, exchange, "chat");
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    private static void answer(HttpExchange exchange, String stream) throws java.io.IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] bytes = stream.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
