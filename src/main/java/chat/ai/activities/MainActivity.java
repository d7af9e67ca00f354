/*
 * Hosts one fragment per bottom-navigation destination in a single container. Every selection goes
 * through show, which looks fragments up by a tag equal to the item id, so each destination's
 * fragment is created at most once per fragment manager and reused afterwards; create maps an id
 * to its fragment type.
 */
package chat.ai.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
        // Returning true lets the bar mark the item as selected.
        navigation.setOnItemSelectedListener(item -> {
            show(item.getItemId());
            return true;
        });
        // Only on a fresh start: after recreation the fragment manager restores its fragments, and
        // adding chat again would duplicate it.
        if (savedInstanceState == null) {
            show(R.id.navigationChat);
        }
    }

    /**
     * Shows the destination's fragment, made once and kept while the activity lives: the shown one
     * is detached (its view goes, its state such as the chat history stays) and the chosen one
     * attached.
     */
    private void show(int itemId) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment shown = manager.findFragmentById(R.id.fragmentContainer);
        // The tag is the id as text; for example, id 42 gives the tag "42".
        Fragment fragment = manager.findFragmentByTag(String.valueOf(itemId));
        // Reselecting the shown item skips the detach, and the attach below then does nothing.
        if (shown != null && shown != fragment) {
            transaction.detach(shown);
        }
        if (fragment == null) {
            transaction.add(R.id.fragmentContainer, create(itemId), String.valueOf(itemId));
        } else {
            transaction.attach(fragment);
        }
        // The commit runs asynchronously on the main thread after this returns.
        transaction.commit();
    }

    private static Fragment create(int itemId) {
        if (itemId == R.id.navigationMath) {
            return new MathCameraFragment();
        } else if (itemId == R.id.navigationLanguages) {
            return new LanguagesFragment();
        } else if (itemId == R.id.navigationSettings) {
            return new SettingsFragment();
        }
        // Any id not matched above, the chat item included, yields the chat fragment.
        return new ChatFragment();
    }
}
