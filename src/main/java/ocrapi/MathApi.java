package ocrapi;

import chat.ai.models.math.api1MS.LatexRequestBody;
import chat.ai.models.math.api1MS.LatexSolveResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The math service: a picture of a problem in, the recognized problem and its solution out.
 */
public interface MathApi {
    /**
     * The path is relative, so it resolves against the Retrofit base URL.
     */
    @POST("api/solve")
    Call<LatexSolveResponseBody> solve(@Body LatexRequestBody requestBody);
}
