package chat.ai.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.chat.ChatFragment;
import app.language.LanguagesFragment;
import app.math.ui.MathCameraFragment;
import app.settings.ui.SettingsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import math.ai.chat.ai.math.assistant.solver.R;

/**
 * The launcher: a fragment container switched by the bottom navigation.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        BottomNavigationView navigation = findViewById(R.id.bottomNavigation);
        navigation.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        if (savedInstanceState == null) {
            show(R.id.navigationChat);
        }
    }

    private void show(int itemId) {
        Fragment fragment;
        if (itemId == R.id.navigationMath) {
            fragment = new MathCameraFragment();
        } else if (itemId == R.id.navigationLanguages) {
            fragment = new LanguagesFragment();
        } else if (itemId == R.id.navigationSettings) {
            fragment = new SettingsFragment();
        } else {
            fragment = new ChatFragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment).commit();
    }
}
