package com.dorravel.oapp;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The final screen, opened by ActivityFragment's seventh button once all six steps are done.
 */
public class Fragmenttivity extends AppCompatActivity {
}
