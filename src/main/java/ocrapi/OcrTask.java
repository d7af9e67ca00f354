/*
 * Runs as a Kotlin coroutine lambda written as a two-state machine. Invoke copies the task through
 * create with the new continuation and starts invokeSuspend. On the first pass invokeSuspend
 * builds a Retrofit client and sends the image to OcrApi.requestOcr, returning the suspended
 * marker if the call suspends. When the call resumes, the response arrives as the argument, and
 * its first parsed text decides which of the three callbacks runs.
 */
package ocrapi;

import chat.ai.models.ocr.OcrRequestBody;
import chat.ai.models.ocr.OcrResponseBody;
import chat.ai.models.ocr.ParsedResult;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Task that sends a picture to the OCR service. The first recognized text goes to onText; an empty
 * or absent text, or any other failure, goes to onFail; a network failure (offline) runs onOffline.
 */
public final class OcrTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String imageBase64;
    public final Function1 onText;
    public final Function1 onFail;
    public final Function0 onOffline;
    /**
     * 0 before the request is sent and 1 after it; this is how invokeSuspend tells a first call
     * from a resume.
     */
    private int label;

    public OcrTask(String imageBase64, Function1 onText, Function1 onFail, Function0 onOffline, Continuation continuation) {
        super(2, continuation);
        this.imageBase64 = imageBase64;
        this.onText = onText;
        this.onFail = onFail;
        this.onOffline = onOffline;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh copy, so this instance's label never advances.
        return ((OcrTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OcrTask(this.imageBase64, this.onText, this.onFail, this.onOffline, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        try {
            // Rethrows a failure delivered on resume, so a request that failed later reaches the
            // catch below like one that fails at once.
            ResultKt.throwOnFailure(obj);
            if (this.label == 0) {
                // Set before the call, so that a resume takes the else branch instead of sending
                // again.
                this.label = 1;
                OcrApi api = new Retrofit.Builder()
                        .baseUrl(Endpoints.baseUrl())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(OcrApi.class);
                // Passing this as the continuation makes a suspended call resume invokeSuspend
                // with the response.
                result = api.requestOcr(new HashMap<>(), new OcrRequestBody(this.imageBase64), new HashMap<>(), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                result = obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An IOException counts as offline; any other exception goes to onFail with its
            // message, which may be null.
            if (e instanceof IOException) {
                this.onOffline.invoke();
            } else {
                this.onFail.invoke(e.getMessage());
            }
            return Unit.INSTANCE;
        }
        // An unsuccessful Retrofit response has a null body, which parsedText turns into null, so
        // onFail gets "".
        String text = parsedText(((Response<OcrResponseBody>) result).body());
        if (text == null || text.isEmpty()) {
            this.onFail.invoke("");
        } else {
            this.onText.invoke(text);
        }
        return Unit.INSTANCE;
    }

    /** The text of the first parsed result, or null when there is none. */
    private static String parsedText(OcrResponseBody body) {
        if (body == null) {
            return null;
        }
        List<ParsedResult> results = body.getParsedResults();
        if (results == null || results.isEmpty()) {
            return null;
        }
        // Only the first result is read; its text may be null, which the caller treats like empty.
        return results.get(0).getParsedText();
    }
}
