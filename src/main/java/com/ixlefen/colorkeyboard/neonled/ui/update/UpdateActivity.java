/*
 * Shows one screen whose button opens the store listing of the package named by
 * App.getTargetPackage.
 */
package com.ixlefen.colorkeyboard.neonled.ui.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ixlefen.colorkeyboard.neonled.App;
import com.ixlefen.colorkeyboard.neonled.R;

/** Shown when the app runs under another package than its own: sends the user to the real app. */
public final class UpdateActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        TextView button = findViewById(R.id.btn_update);
        button.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + App.getInstance().getTargetPackage()))));
    }
}
