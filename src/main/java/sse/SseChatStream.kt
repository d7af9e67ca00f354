/*
 * Posts a JSON body and reads the reply as a server-sent event stream, joining the content of each
 * parsed data line into one string. onSuccess gets the whole text once, after the server closes
 * the stream; any failure goes to onError with a localized message instead. stream() blocks on the
 * network, so callers run it off the main thread, and both callbacks are posted back to the main
 * looper.
 */
package sse

import android.os.Handler
import android.os.Looper
import chat.ai.MainApplication
import chat.ai.apis.gpt.api2.Message
import ocrapi.Endpoints
import math.ai.chat.ai.math.assistant.solver.R
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.Proxy
import java.net.URL

/**
 * encrypt is sent as the aibsg header; json is both the request body and the input for the key
 * header.
 */
class SseChatStream(
    val encrypt: String,
    val json: String,
    val onSuccess: (String) -> Unit,
    val onError: (String) -> Unit
) {

    /**
     * Posts the request and reads the event stream, joining the content of every "data:" line.
     */
    fun stream() {
        var urlConnection: HttpURLConnection? = null
        try {
            val url = URL(Endpoints.chatUrl())
            urlConnection = url.openConnection(Proxy.NO_PROXY) as HttpURLConnection
            urlConnection.setRequestProperty("key", RequestKey.of(json))
            urlConnection.setRequestProperty("aibsg", encrypt)
            urlConnection.setRequestProperty("aibpf", "android")
            urlConnection.setRequestProperty("Accept", "text/event-stream")
            urlConnection.setRequestProperty("Connection", "keep-alive")
            urlConnection.setRequestProperty("Content-Type", "application/json")
            urlConnection.requestMethod = "POST"
            urlConnection.doInput = true
            urlConnection.doOutput = true
            // Both timeouts are 600,000 ms, ten minutes.
            urlConnection.connectTimeout = 1000 * 60 * 10
            urlConnection.readTimeout = 1000 * 60 * 10
            urlConnection.connect()

            val outputStream = urlConnection.outputStream
            val outputStreamWriter = OutputStreamWriter(outputStream)
            val bufferedWriter = BufferedWriter(outputStreamWriter)
            bufferedWriter.write(json)
            bufferedWriter.flush()
            bufferedWriter.close()

            // Reading the input stream throws for an error status, which lands in the outer catch
            // and reports onError.
            val inputStream = urlConnection.inputStream
            val inputStreamReader = InputStreamReader(inputStream, Charsets.UTF_8)
            val bufferedReader = BufferedReader(inputStreamReader)
            var response = ""
            while (true) {
                // readLine returns null when the server closes the stream; blank separator lines
                // and other fields are ignored.
                val line = bufferedReader.readLine() ?: break
                if (line.startsWith("data:")) {
                    // Only the leading "data:" is taken off; any space that follows it is left.
                    val rawJson = line.removePrefix("data:")
                    try {
                        // A payload that fails to parse is logged and skipped by the inner catch,
                        // so one bad event does not end the stream.
                        val gptResponse = Gson().fromJson(rawJson, Message::class.java)
                        // Events without content add nothing; contents Hel then lo give Hello.
                        response += (gptResponse.content ?: "")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // The callbacks change views, so they run on the main thread.
            Handler(Looper.getMainLooper()).post { onSuccess.invoke(response) }
        } catch (e: Exception) {
            e.printStackTrace()
            // Starts empty so onError still runs if the string lookup itself fails.
            var errorMsg = ""
            try {
                errorMsg =
                    MainApplication.appContext.resources.getString(R.string.some_thing_went_wrong)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            Handler(Looper.getMainLooper()).post { onError.invoke(errorMsg) }
        } finally {
            // Closes the response stream and its socket, read through or not.
            urlConnection?.disconnect()
        }
    }
}
