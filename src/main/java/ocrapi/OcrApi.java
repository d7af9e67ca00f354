/*
 * Retrofit service with one suspend call that POSTs an OcrRequestBody to api/ocr, with
 * caller-supplied headers and query parameters, and yields the whole Response around
 * OcrResponseBody.
 */
package ocrapi;

import chat.ai.models.ocr.OcrRequestBody;
import chat.ai.models.ocr.OcrResponseBody;

import java.util.Map;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import kotlin.coroutines.Continuation;

public interface OcrApi {
    @POST("api/ocr")
    Object requestOcr(
            @HeaderMap Map<String, String> headers,
            @Body OcrRequestBody requestBody,
            @QueryMap Map<String, String> queryParams,
            Continuation<? super Response<OcrResponseBody>> continuation
    );
}
