/*
 * Shows the activity_success layout and closes itself when its OK button is tapped.
 */
package com.ralvitix.saffal.jobsearch.ui.mainactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvitix.jobsearch.R;

/**
 * Shown after a job application went through; OK returns to the job details.
 */
public class SuccessActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);

        Button btnOk = findViewById(R.id.btn_ok);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() pops this activity without setting a result, so the screen below it
                // reappears as it was left.
                finish();
            }
        });
    }
}
