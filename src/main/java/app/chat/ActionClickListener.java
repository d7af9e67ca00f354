/*
 * Sends chat questions and handles the other input buttons of the chat screen, with the action
 * code chosen at construction deciding what a click does. Action 0 checks the VPN state and the
 * typed text, appends the question to the fragment's shared history list and clears the input. It
 * then serializes the whole history as JSON, encrypts an MD5 digest of that JSON with RSA, and
 * starts a streaming request on the IO dispatcher. Two ResponseHandler callbacks, codes 2 and 3,
 * later report the answer or the error. Actions 1 and 2 drop focus, hide the keyboard and collapse
 * the input, and any other code hides the actions panel.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import chat.ai.apis.gpt.api2.DataRequest;
import chat.ai.apis.gpt.api2.Message;

import util.comparison.BindingUtils;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import coroutines.MathViewUtil;
import com.google.gson.GsonBuilder;
import app.layout.SearchBinding;
import sse.SseChatStream;
import sse.SseCrypto;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.text.Charsets;

import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;

import javax.crypto.Cipher;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * One listener class serves several buttons: action selects the branch in onClick, and fragment is
 * the screen whose binding, history and helpers every branch uses.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final ChatFragment fragment;

    public ActionClickListener(ChatFragment chatFragment, int i) {
        this.action = i;
        this.fragment = chatFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        ChatFragment chatFragment2 = this.fragment;
        String str = null;
        // Codes 1 and 2 run identical steps, and every code other than 0, 1 and 2 goes to default.
        switch (i) {
            case 0:
                int i3 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment2, "this$0");
                SearchBinding searchBinding = chatFragment2.binding;
                String string2 = null;
                // When binding is null the click ends with an exception instead of reading the
                // input.
                if (searchBinding == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                Editable text = searchBinding.searchInput.getText();
                if (text != null) {
                    String string = text.toString();
                    if (string != null) {
                        // Trimming turns input made only of spaces into an empty string, which is
                        // rejected with a toast below; a null Editable leaves string2 null, and
                        // the click then does nothing.
                        string2 = StringsKt.trim((CharSequence) string).toString();
                    }
                }
                // The VPN check runs before the input checks. An active VPN shows an error and
                // stops the send, a null context skips the check, and an exception thrown by the
                // check is only logged before the send goes on.
                try {
                    Context context = chatFragment2.getContext();
                    if ((context == null || !BindingUtils.isVpnActive(context)) ? false : true) {
                        chatFragment2.showError(chatFragment2.getResources().getString(R.string.disable_vpn_to_use_app));
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (string2 != null) {
                    if (string2.length() > 0) {
                        try {
                            Activity activity = chatFragment2.getActivity();
                            if (activity != null) {
                                // UiRunnable code 2 hides the icon and shows the spinner and
                                // progress bar on the UI thread.
                                activity.runOnUiThread(new UiRunnable(chatFragment2, 2));
                            }
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // The question goes into the same list that is serialized below, so the
                        // request carries the whole conversation ending with this question;
                        // ResponseHandler code 3 takes this last entry out again on failure.
                        ArrayList arrayList = chatFragment2.history;
                        arrayList.add(new Message(string2, "user"));
                        chatFragment2.refreshMessages();
                        try {
                            SearchBinding searchBinding2 = chatFragment2.binding;
                            if (searchBinding2 == null) {
                                BindingUtils.throwUninitializedPropertyAccess("binding");
                                throw null;
                            }
                            searchBinding2.searchInput.setText("");
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        // DataRequest wraps the history list, and Gson with HTML escaping off
                        // keeps characters such as <, > and & literal in the JSON that is both
                        // hashed and sent.
                        DataRequest dataRequest = new DataRequest(arrayList);
                        // Code 2 adds the streamed answer as a new history message; code 3 shows
                        // the error and restores the question to the input.
                        ResponseHandler responseHandler = new ResponseHandler(chatFragment2, 2);
                        ResponseHandler responseHandler2 = new ResponseHandler(chatFragment2, 3);
                        GsonBuilder jsonBuilder = new GsonBuilder();
                        jsonBuilder.disableHtmlEscaping();
                        String json = jsonBuilder.create().toJson(dataRequest);
                        KeyFactory keyFactory = SseCrypto.keyFactory;
                        // The MD5 digest of the request body is encrypted with the embedded RSA public key.
                        try {
                            // MD5 turns the UTF-8 JSON into 16 bytes, and those bytes, not the
                            // JSON, go through the cipher, so the encrypted value matches only
                            // this exact JSON string.
                            byte[] digest = MessageDigest.getInstance("MD5").digest(json.getBytes(Charsets.UTF_8));
                            Cipher cipher = SseCrypto.cipher;
                            PublicKey publicKey;
                            try {
                                publicKey = SseCrypto.keyFactory.generatePublic(new X509EncodedKeySpec(Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA7TIHog89K/IEIO3LF2/B9A8Gi/DkXZG6Y+PoydoKD9JrxR9CHRP1Pmbsm09oY9ycxyw7Tfb4ljt9ySxOmzMALoN1mJx0ontUe9+BoAxddK2NQDhRz55B/HUUAGFJ9tGTC8dlkAgc0OnEBR9O60x5KDOltgNR/iriGdlxMoTGRnGS6LOXGiRQlAzyj1hmyTl9vOePkWTvj/GG3W1sWaw9LTvd83WZdxvgGtcjMe4ZqW86BGTmG32yqgg+uQCew88BaSRAmTxpH/YqKWsBD7mk5pS80+ss2mS6XeQRtqN82DActjrgOoOiaL9nZdh7DZJIY2Sqz8aHh9vkHeqwJi1iDwIDAQAB", 0)));
                            } catch (Exception e4) {
                                e4.printStackTrace();
                                // A failed key build leaves publicKey null, and init below then
                                // receives a null key; any exception from that is caught by the
                                // outer catch, leaving str null.
                                publicKey = null;
                            }
                            // Mode 1 is Cipher.ENCRYPT_MODE.
                            cipher.init(1, publicKey);
                            // Flag 2 is Base64.NO_WRAP, so the encoded value is one line with no
                            // line breaks.
                            str = Base64.encodeToString(cipher.doFinal(digest), 2);
                        } catch (Exception e5) {
                            e5.printStackTrace();
                        }
                        // str is null here if hashing or encryption failed, and the stream is
                        // created with it all the same.
                        SseChatStream sseChatStream = new SseChatStream(str, json, responseHandler, responseHandler2);
                        // The stream runs on the IO dispatcher in GlobalScope, so it is not bound
                        // to the fragment's lifecycle.
                        BindingUtils.launchTask(GlobalScope.INSTANCE, Dispatchers.getIO(), (scope, continuation) -> { sseChatStream.stream(); return Unit.INSTANCE; }, 2);
                        return;
                    }
                    // Reached only for an empty trimmed string: the user is asked to type a
                    // question and nothing is sent.
                    String string4 = chatFragment2.getResources().getString(R.string.type_your_question);
                    BindingUtils.checkExpressionValueNotNull(string4, "resources.getString(R.string.type_your_question)");
                    Toast.makeText(chatFragment2.getContext(), string4, Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            case 1:
                int i4 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment2, "this$0");
                SearchBinding searchBinding3 = chatFragment2.binding;
                if (searchBinding3 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding3.searchInput.clearFocus();
                MathViewUtil.hideKeyboard(chatFragment2);
                chatFragment2.collapseInput();
                return;
            case 2:
                int i5 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment2, "this$0");
                SearchBinding searchBinding4 = chatFragment2.binding;
                if (searchBinding4 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                searchBinding4.searchInput.clearFocus();
                MathViewUtil.hideKeyboard(chatFragment2);
                chatFragment2.collapseInput();
                return;
            default:
                int i6 = ChatFragment.REQUEST_CODE;
                BindingUtils.checkParameterNotNull(chatFragment2, "this$0");
                SearchBinding searchBinding5 = chatFragment2.binding;
                if (searchBinding5 == null) {
                    BindingUtils.throwUninitializedPropertyAccess("binding");
                    throw null;
                }
                // Hides the actions panel that ResponseHandler code 4 shows when a photo is
                // picked.
                searchBinding5.actions.setVisibility(View.GONE);
                return;
        }
    }
}
