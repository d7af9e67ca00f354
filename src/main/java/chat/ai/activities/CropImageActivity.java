package chat.ai.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.layout.CropLayoutBinding;
import app.listeners.ActivityClickListener;
import app.listeners.ObjectHolder;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * Crop screen: shows the picture set in imageUri in the crop view. Confirm crops it and goes on to
 * the solution screen; cancel closes the screen.
 */
public class CropImageActivity extends AppCompatActivity {
    /** The picture to crop, set by the caller before this activity starts. */
    public static Uri imageUri;
    public CropLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CropLayoutBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        if (imageUri == null) {
            finish();
            return;
        }
        // Once loaded, ObjectHolder kind 0 sets this screen's frame scale and quality.
        binding.cropView.load(imageUri, new ObjectHolder(this, 0));
        binding.getRoot().findViewById(R.id.cropConfirm).setOnClickListener(new ActivityClickListener(this, 0));
        binding.getRoot().findViewById(R.id.cropCancel).setOnClickListener(new ActivityClickListener(this, 1));
    }
}
