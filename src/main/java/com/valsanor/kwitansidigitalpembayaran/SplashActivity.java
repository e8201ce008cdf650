/*
 * Shows the splash layout drawn behind the system bars, then opens the home screen after a fixed
 * delay and closes itself. The root content view is padded by the system bar insets so the layout
 * is not hidden under them. A main-thread handler runs the launch after 2000 ms, and the launch
 * checks a one-shot flag and the activity state.
 */
package com.valsanor.kwitansidigitalpembayaran;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class SplashActivity extends AppCompatActivity {

    private LinearLayout lv_loading;

    // Flag untuk mencegah double intent
    private boolean isLaunched = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Edge-to-edge SplashActivity
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        setContentView(R.layout.activity_splash);

        // Edge-to-edge padding untuk splash screen
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            // With decor fitting turned off, the insets must be applied by hand; the insets are
            // returned unconsumed so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                return windowInsets;
            });
        }

        // initialization
        lv_loading = findViewById(R.id.lv_loading);

        // Delay 2 detik sebelum masuk ke home
        new Handler(Looper.getMainLooper()).postDelayed(this::launchMainScreen, 2000);

    }

    /**
     * Launch main screen hanya sekali (mencegah double intent)
     */
    private void launchMainScreen() {
        // The delayed callback is never removed, so it still fires if the user leaves during the
        // delay; this check then skips starting home.
        if (!isLaunched && !isFinishing() && !isDestroyed()) {
            isLaunched = true;
            startActivity(new Intent(this, home.class));
            // Finishing removes the splash from the back stack, so Back from home does not return
            // to it.
            finish();
        }
    }

}
