package crop;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.layout.CropLayoutBinding;
import app.listeners.ObjectHolder;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * Crop screen shown inside the chat. Confirm hands the cropped Bitmap to onCropped, cancel calls
 * onCancel; either way the fragment then removes itself from its container.
 */
public final class CropImageFragment extends Fragment {
    public final Uri uri;
    public final Function1 onCropped;
    public final Function0 onCancel;
    public CropLayoutBinding binding;

    public CropImageFragment(Uri uri, Function1 onCropped, Function0 onCancel) {
        this.uri = uri;
        this.onCropped = onCropped;
        this.onCancel = onCancel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CropLayoutBinding.inflate(inflater, container, false);
        // Once loaded, ObjectHolder kind 1 sets this fragment's frame scale and quality.
        binding.cropView.load(uri, new ObjectHolder(this, 1));
        binding.getRoot().findViewById(R.id.cropConfirm).setOnClickListener(view -> {
            onCropped.invoke(binding.cropView.getCroppedBitmap());
            close();
        });
        binding.getRoot().findViewById(R.id.cropCancel).setOnClickListener(view -> {
            onCancel.invoke();
            close();
        });
        return binding.getRoot();
    }

    private void close() {
        getParentFragmentManager().beginTransaction().remove(this).commit();
    }
}
