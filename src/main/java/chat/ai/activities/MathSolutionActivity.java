package chat.ai.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;

import app.layout.ScreenBinding;
import app.listeners.DialogOrDialogAction;
import app.listeners.MathSolutionRunnable;
import app.listeners.MathSolutionStateUpdater;
import app.listeners.ResultTextUpdater;
import app.listeners.SolveClickListener;
import chat.ai.models.math.api1MS.Action;
import chat.ai.models.math.api1MS.ClientInfo;
import chat.ai.models.math.api1MS.LatexRequestBody;
import chat.ai.models.math.api1MS.LatexSolveResponseBody;
import chat.ai.models.math.api1MS.MathResult;
import chat.ai.models.math.api1MS.MathSolveResult;
import chat.ai.models.math.api1MS.MathSolveResultData;
import chat.ai.models.math.api1MS.Result;
import chat.ai.models.math.api1MS.Tag;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import math.ai.chat.ai.math.assistant.solver.R;

import ocrapi.Endpoints;
import ocrapi.MathApi;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The solution screen: sends the picture in encodedImage to the math service and shows the
 * recognized problem, the first action's name and solution, and its methods.
 */
public class MathSolutionActivity extends AppCompatActivity {
    /** The picture to solve, Base64-encoded; set before this screen is started. */
    public static String encodedImage;

    public ScreenBinding binding;
    /** The input of the last solve, sent again by the retry button. */
    public String lastInput = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayoutCompat root = (LinearLayoutCompat) getLayoutInflater().inflate(R.layout.activity_math_solution, null, false);
        binding = new ScreenBinding(root, root.findViewById(R.id.mathResult), root.findViewById(R.id.errorText),
                root.findViewById(R.id.methodsTitle), root.findViewById(R.id.retry), root.findViewById(R.id.loading),
                root.findViewById(R.id.mathOrigin), root.findViewById(R.id.mathSolution), root.findViewById(R.id.methods),
                root.findViewById(R.id.solutionContainer), root.findViewById(R.id.lines),
                root.findViewById(R.id.actionName), root.findViewById(R.id.toolbar));
        setContentView(root);
        ((Toolbar) binding.imageReader).setNavigationOnClickListener(new SolveClickListener(this, 0));
        binding.footer.setOnClickListener(new SolveClickListener(this, 1));
        String image = encodedImage;
        if (image == null || image.isEmpty()) {
            // Nothing to solve: the screen closes.
            runOnUiThread(new MathSolutionStateUpdater(this, 4));
            return;
        }
        solve(image);
    }

    /**
     * Sends the picture to the math service off the main thread. The recognized problem and the
     * first action fill the screen; any failure shows the error.
     */
    public void solve(String input) {
        lastInput = input;
        runOnUiThread(new MathSolutionStateUpdater(this, 1));
        runOnUiThread(new MathSolutionStateUpdater(this, 0));
        MathApi api = new Retrofit.Builder()
                .baseUrl(Endpoints.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(MathApi.class);
        LatexRequestBody requestBody = new LatexRequestBody(input, "Image", new ClientInfo(), System.currentTimeMillis());
        new Thread(() -> {
            try {
                Response<LatexSolveResponseBody> response = api.solve(requestBody).execute();
                hideProgress();
                String customData = response.isSuccessful() ? firstCustomData(response.body()) : null;
                if (customData == null) {
                    showError();
                    return;
                }
                MathResult result = readResult(customData);
                String problem = result != null ? result.getProblem() : null;
                String latex = result != null && result.getDetectedLatex() != null ? result.getDetectedLatex() : problem;
                runOnUiThread(new MathSolutionRunnable(problem, this, toLatex(latex)));
                // Parses the action here and applies it on the UI thread.
                new MathSolutionRunnable(this, problem, customData).run();
            } catch (Exception e) {
                e.printStackTrace();
                showError();
            }
        }).start();
    }

    /** Shows the error in the title and in a dialog whose OK offers the retry button. */
    public void showError() {
        runOnUiThread(new ResultTextUpdater(this, null, 1));
        Function0<Unit> onOk = () -> {
            runOnUiThread(new MathSolutionStateUpdater(this, 3));
            return Unit.INSTANCE;
        };
        runOnUiThread(new DialogOrDialogAction(this, getString(R.string.some_thing_went_wrong), onOk, 0));
    }

    public void hideProgress() {
        runOnUiThread(new MathSolutionStateUpdater(this, 2));
    }

    /** Wraps an expression in display-math delimiters for a MathView; null gives "". */
    public static String toLatex(String expression) {
        return expression == null ? "" : "$$" + expression + "$$";
    }

    /** The customData of the first action of the first tag of the first result, or null. */
    private static String firstCustomData(LatexSolveResponseBody body) {
        List<Result> results = body != null ? body.getResults() : null;
        if (results == null || results.isEmpty() || results.get(0) == null) {
            return null;
        }
        List<Tag> tags = results.get(0).getTags();
        if (tags == null || tags.isEmpty() || tags.get(0) == null) {
            return null;
        }
        List<Action> actions = tags.get(0).getActions();
        if (actions == null || actions.isEmpty() || actions.get(0) == null) {
            return null;
        }
        return actions.get(0).getCustomData();
    }

    /** The solver result inside customData, whose preview text is JSON again. */
    private static MathResult readResult(String customData) {
        Gson gson = new Gson();
        MathSolveResultData data = gson.fromJson(customData, MathSolveResultData.class);
        MathSolveResult solveResult = data != null ? gson.fromJson(data.getPreviewText(), MathSolveResult.class) : null;
        return solveResult != null ? solveResult.getMathSolverResult() : null;
    }
}
