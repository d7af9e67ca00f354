/*
 * onViewCreated checks the read permission for the SDK level and either loads at once or asks for
 * it, loading in the callback whether or not it is granted. loadImages refills the list that the
 * adapter shares, and a tap passes a one-item list to onPicked and dismisses, which runs listener.
 */
package app.photo.picker;

import android.Manifest;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for ChiliPhotoPicker's PhotoPickerFragment (the library is not served): a bottom sheet
 * listing the device's pictures. A tap picks one: its Uri goes to the callback and the sheet
 * closes. Only the "KEY_THEME" argument is read: this stand-in picks one picture and offers no
 * camera entry.
 */
public class PhotoPickerDialog extends BottomSheetDialogFragment {

    /** Runs whenever the sheet closes, picked or not. */
    public Function0<Unit> listener;
    private final Function1<ArrayList<Uri>, Unit> onPicked;
    private final ArrayList<Uri> images = new ArrayList<>();
    private ArrayAdapter<Uri> adapter;
    private final ActivityResultLauncher<String> permissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> loadImages());

    public PhotoPickerDialog(Function1<ArrayList<Uri>, Unit> onPicked) {
        this.onPicked = onPicked;
    }

    private Bundle args() {
        return getArguments() != null ? getArguments() : Bundle.EMPTY;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, args().getInt("KEY_THEME", 0));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        int rowHeight = (int) (120 * context.getResources().getDisplayMetrics().density);
        ListView list = new ListView(context);
        list.setNestedScrollingEnabled(true);
        adapter = new ArrayAdapter<Uri>(context, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(parent.getContext());
                    image.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
                }
                Glide.with(image).load(getItem(position)).centerCrop().into(image);
                return image;
            }
        };
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            ArrayList<Uri> picked = new ArrayList<>();
            picked.add(images.get(position));
            onPicked.invoke(picked);
            dismiss();
        });
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            loadImages();
        } else {
            // Without the permission the list still shows what the media store lets the app see.
            permissionLauncher.launch(permission);
        }
    }

    /** Lists the device's pictures, newest first. */
    private void loadImages() {
        images.clear();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media._ID};
        try (Cursor cursor = requireContext().getContentResolver().query(collection, projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(collection, cursor.getLong(0)));
            }
        } catch (SecurityException e) {
            Log.w("PhotoPickerDialog", "Cannot read the pictures", e);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.invoke();
        }
    }
}
