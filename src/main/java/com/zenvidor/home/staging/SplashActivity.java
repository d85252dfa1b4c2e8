/*
 * Launcher screen that immediately starts MainActivity and finishes itself, so back navigation
 * does not return to it; passing null to super.onCreate discards saved state.
 */
package com.zenvidor.home.staging;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }
}
