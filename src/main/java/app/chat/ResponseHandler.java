/*
 * One-argument callback for the chat screen, where the action code picks both the argument type
 * and the effect. Codes 0 to 3 take a String. Code 0 posts recognized text into the input, and
 * code 1 posts a UI reset with an error that has no message. Code 2 records a streamed answer as a
 * new history message, and code 3 reports a failed send and puts the question back in the input.
 * Code 4 takes a picked image Uri and opens the crop screen, and any other code takes the cropped
 * Bitmap and starts text recognition on it.
 */
package app.chat;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import chat.ai.apis.gpt.api2.Message;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import math.ai.chat.ai.math.assistant.solver.R;

import adapter.FunctionAdapter;
import util.comparison.BindingUtils;
import kotlinx.coroutines.GlobalScope;
import coroutines.MathViewUtil;
import crop.CropImageFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.layout.SearchBinding;
import ocrapi.OcrTask;
import kotlin.Unit;
import app.math.ui.DeferredAction;
import util.AppUtils;
import app.util.ImageEncoder;

public final class ResponseHandler extends Lambda implements Function1 {
    public final int action;
    public final ChatFragment fragment;

    public ResponseHandler(ChatFragment chatFragment, int i) {
        super(1);
        this.action = i;
        this.fragment = chatFragment;
    }

    public final void handle(String str) {
        int i = this.action;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                BindingUtils.checkParameterNotNull(str, "it");
                int i2 = ChatFragment.REQUEST_CODE;
                chatFragment.getClass();
                try {
                    Activity activity = chatFragment.getActivity();
                    if (activity != null) {
                        // TextRunnable code 1 writes the text into the input and then resets the
                        // UI, and it is posted to the UI thread because only that thread may
                        // change views.
                        activity.runOnUiThread(new TextRunnable(chatFragment, str, 1));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                BindingUtils.checkParameterNotNull(str, "it");
                int i3 = ChatFragment.REQUEST_CODE;
                chatFragment.getClass();
                try {
                    Activity activity2 = chatFragment.getActivity();
                    if (activity2 != null) {
                        // The incoming string is checked but not passed on, so TextRunnable code 0
                        // receives null, resets the UI and calls showError with null.
                        activity2.runOnUiThread(new TextRunnable(chatFragment, null, 0));
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
            case 2:
                int i4 = ChatFragment.REQUEST_CODE;
                chatFragment.resetUi();
                Activity activity3 = chatFragment.getActivity();
                if (activity3 != null) {
                    // UiRunnable code 1 hides the spinner and progress bar and shows the icon
                    // again, undoing the busy state that UiRunnable code 2 set when the question
                    // was sent.
                    activity3.runOnUiThread(new UiRunnable(chatFragment, 1));
                }
                // The reply is stored with a role name decoded at run time and added to the shared
                // history, so the next send includes it in the request.
                chatFragment.history.add(new Message(str, AppUtils.decode("YXNzaXN0YW50")));
                chatFragment.refreshMessages();
                return;
            default:
                BindingUtils.checkParameterNotNull(str, "it");
                int i5 = ChatFragment.REQUEST_CODE;
                chatFragment.resetUi();
                chatFragment.showError(str);
                ArrayList arrayList = chatFragment.history;
                BindingUtils.checkParameterNotNull(arrayList, "<this>");
                // An empty history throws here; the send flow adds the question before it starts
                // the request, so in that flow the question is the last entry.
                if (arrayList.isEmpty()) {
                    throw new NoSuchElementException("List is empty.");
                }
                // The failed question is taken back out of the history and put into the input again.
                Message message = (Message) arrayList.remove(MathViewUtil.getLastIndex(arrayList));
                chatFragment.refreshMessages();
                SearchBinding searchBinding = chatFragment.binding;
                if (searchBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding.searchInput.setText(message.getContent());
                return;
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        ChatFragment chatFragment = this.fragment;
        switch (i) {
            case 0:
                handle((String) obj);
                return unit;
            case 1:
                handle((String) obj);
                return unit;
            case 2:
                handle((String) obj);
                return unit;
            case 3:
                handle((String) obj);
                return unit;
            case 4:
                Uri uri = (Uri) obj;
                BindingUtils.checkParameterNotNull(uri, "it");
                int i6 = ChatFragment.REQUEST_CODE;
                FragmentManager fragmentManager = chatFragment.requireActivity().getSupportFragmentManager();
                BindingUtils.checkExpressionValueNotNull(fragmentManager, "requireActivity().supportFragmentManager");
                // The crop screen gets ResponseHandler code 5, which runs the default branch below
                // with the cropped Bitmap, and ErrorHandler code 1, which hides the actions panel
                // again.
                CropImageFragment cropImageFragment = new CropImageFragment(uri, new ResponseHandler(chatFragment, 5), new ErrorHandler(chatFragment, 1));
                SearchBinding searchBinding2 = chatFragment.binding;
                if (searchBinding2 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // The actions panel is made visible before the crop screen is shown; the Bitmap
                // branch and ErrorHandler code 1 hide it.
                searchBinding2.actions.setVisibility(View.VISIBLE);
                // Shows the crop screen in the photo container.
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.fragmentContainerViewTakePhoto, cropImageFragment);
                transaction.commit();
                return unit;
            default:
                Bitmap bitmap = (Bitmap) obj;
                BindingUtils.checkParameterNotNull(bitmap, "it");
                SearchBinding searchBinding3 = chatFragment.binding;
                if (searchBinding3 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding3.actions.setVisibility(View.GONE);
                try {
                    Activity activity4 = chatFragment.getActivity();
                    if (activity4 != null) {
                        // UiRunnable code 2 shows the spinner and progress bar while recognition
                        // runs.
                        activity4.runOnUiThread(new UiRunnable(chatFragment, 2));
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                ResponseHandler textHandler = new ResponseHandler(chatFragment, 0);
                ResponseHandler clearHandler = new ResponseHandler(chatFragment, 1);
                ErrorHandler offlineHandler = new ErrorHandler(chatFragment, 0);
                // The cropped photo is sent as a JPEG data URI.
                String imageBase64 = "data:image/jpeg;base64,".concat(ImageEncoder.toBase64Jpeg(bitmap, 100));
                // The handlers are wrapped and passed to OcrTask in this order: the text handler
                // (code 0), the clear handler (code 1) and the no-internet handler (ErrorHandler
                // code 0).
                FunctionAdapter textAdapter = new FunctionAdapter(textHandler, 0);
                FunctionAdapter clearAdapter = new FunctionAdapter(clearHandler, 1);
                DeferredAction deferredAction = new DeferredAction(offlineHandler, 2);
                BindingUtils.checkParameterNotNull(imageBase64, "imageBase64");
                // OcrTask runs in GlobalScope with no dispatcher passed, and its outcomes come
                // back through the wrapped handlers, each of which posts its view changes to the
                // UI thread.
                BindingUtils.launchTask(GlobalScope.INSTANCE, null, new OcrTask(imageBase64, textAdapter, clearAdapter, deferredAction, null), 3);
                return unit;
        }
    }
}
