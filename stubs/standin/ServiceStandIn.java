/*
 * Answers HTTP on a loopback port for three paths; start registers each path with a service name,
 * and handle routes every request through one flow. handle first closes the exchange unanswered
 * when down is set; otherwise it reads the body and appends the path, the key and aibsg headers
 * and the body to the shared requests list under that list's lock. It then answers 500 when
 * failing is set, else the chat, ocr or solve reply, and turns any exception into a 500 carrying
 * the exception's text. chat sends each word of the last user message as its own data: event. ocr
 * and solve decode the Base64 picture into a temporary file, read it with tesseract and delete the
 * file. The flags and the list are static, so every server started shares them.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the app's remote services, on loopback: the chat stream (POST api/chat), OCR
 * (POST api/ocr) and the math solver (POST api/solve). Pictures are read by Debian's tesseract
 * command; no answer is canned. A math engine is not rebuilt: the solver restates the problem it
 * reads. Set {@link #failing} to answer every request with an error, {@link #down} to drop every
 * connection unanswered as an unreachable service would.
 */
public final class ServiceStandIn {
    private static final Gson GSON = new Gson();
    public static volatile boolean failing;
    public static volatile boolean down;
    /** Requests received, as "path headers body", newest last. */
    public static final List<String> requests = new ArrayList<>();
    private final HttpServer server;

    private ServiceStandIn(HttpServer server) {
        this.server = server;
    }

    /** Starts on the given loopback port (0 picks a free one). */
    public static ServiceStandIn start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/chat", exchange -> handle(exchange, "chat"));
        server.createContext("/api/ocr", exchange -> handle(exchange, "ocr"));
        server.createContext("/api/solve", exchange -> handle(exchange, "solve"));
        server.start();
        return new ServiceStandIn(server);
    }

    /** This server's base address, for the app's host setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void handle(HttpExchange exchange, String service) throws IOException {
        if (down) {
            exchange.close();
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(exchange.getRequestURI().getPath() + " key=" + exchange.getRequestHeaders().getFirst("key")
                    + " aibsg=" + exchange.getRequestHeaders().getFirst("aibsg") + " " + body);
        }
        try {
            if (failing) {
                send(exchange, 500, "application/json", "{\"error\":\"failing\"}");
            } else if (service.equals("chat")) {
                send(exchange, 200, "text/event-stream", chat(body));
            } else if (service.equals("ocr")) {
                send(exchange, 200, "application/json", ocr(body));
            } else {
                send(exchange, 200, "application/json", solve(body));
            }
        } catch (Exception e) {
            send(exchange, 500, "application/json", GSON.toJson(e.toString()));
        }
    }

    /** Streams the last user question back, one word a data: line. */
    static String chat(String body) {
        JsonArray messages = JsonParser.parseString(body).getAsJsonObject().getAsJsonArray("messages");
        String question = "";
        for (int i = 0; i < messages.size(); i++) {
            JsonObject message = messages.get(i).getAsJsonObject();
            if ("user".equals(message.get("role").getAsString())) {
                question = message.get("content").getAsString();
            }
        }
        StringBuilder stream = new StringBuilder();
        String[] words = question.trim().split("\\s+");
        for (int i = 0; i < words.length; i++) {
            JsonObject chunk = new JsonObject();
            chunk.addProperty("content", i == 0 ? words[i] : "\n" + words[i]);
            stream.append("data: ").append(GSON.toJson(chunk)).append("\n\n");
        }
        return stream.toString();
    }

    static String ocr(String body) throws IOException, InterruptedException {
        JsonObject result = new JsonObject();
        result.addProperty("ParsedText", readText(JsonParser.parseString(body).getAsJsonObject().get("data").getAsString()));
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject response = new JsonObject();
        response.add("ParsedResults", results);
        return GSON.toJson(response);
    }

    /** Answers with the recognized problem and one action whose solution and step restate it. */
    static String solve(String body) throws IOException, InterruptedException {
        String problem = readText(JsonParser.parseString(body).getAsJsonObject().get("data").getAsString()).trim();
        JsonObject step = new JsonObject();
        step.addProperty("prevExpression", problem);
        step.addProperty("step", "Read the problem: " + problem);
        step.addProperty("expression", problem);
        step.addProperty("hint", "Restate");
        JsonArray steps = new JsonArray();
        steps.add(step);
        JsonObject template = new JsonObject();
        template.addProperty("templateName", "Restate the problem");
        template.add("steps", steps);
        JsonArray templates = new JsonArray();
        templates.add(template);
        JsonObject action = new JsonObject();
        action.addProperty("actionName", "Restate");
        action.addProperty("solution", problem);
        action.add("templateSteps", templates);
        JsonArray actions = new JsonArray();
        actions.add(action);
        JsonObject mathResult = new JsonObject();
        mathResult.addProperty("detectedLatex", problem);
        mathResult.addProperty("problem", problem);
        mathResult.add("actions", actions);
        JsonObject solveResult = new JsonObject();
        solveResult.add("mathSolverResult", mathResult);
        JsonObject resultData = new JsonObject();
        resultData.addProperty("previewText", GSON.toJson(solveResult));
        JsonObject tagAction = new JsonObject();
        tagAction.addProperty("actionType", "Solve");
        tagAction.addProperty("customData", GSON.toJson(resultData));
        JsonArray tagActions = new JsonArray();
        tagActions.add(tagAction);
        JsonObject tag = new JsonObject();
        tag.add("actions", tagActions);
        JsonArray tags = new JsonArray();
        tags.add(tag);
        JsonObject result = new JsonObject();
        result.add("tags", tags);
        JsonArray results = new JsonArray();
        results.add(result);
        JsonObject response = new JsonObject();
        response.add("results", results);
        return GSON.toJson(response);
    }

    /** Reads the text of a Base64 picture (a data: URI or plain Base64) with tesseract. */
    static String readText(String data) throws IOException, InterruptedException {
        String base64 = data.startsWith("data:") ? data.substring(data.indexOf(',') + 1) : data;
        File picture = File.createTempFile("standin", ".img");
        try {
            Files.write(picture.toPath(), Base64.getMimeDecoder().decode(base64));
            Process process = new ProcessBuilder("tesseract", picture.getAbsolutePath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text;
            try (InputStream out = process.getInputStream()) {
                text = new String(out.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw new IOException("tesseract failed");
            }
            return text.trim();
        } finally {
            picture.delete();
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
