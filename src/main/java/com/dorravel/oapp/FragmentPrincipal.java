package com.dorravel.oapp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The principal screen and the app's start. Its one button opens FragmentActivity, and back from
 * FragmentActivity returns here.
 */
public class FragmentPrincipal extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_principal);

        findViewById(R.id.buttonstart).setOnClickListener(v ->
                startActivity(new Intent(this, FragmentActivity.class)));
    }
}
