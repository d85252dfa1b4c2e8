package com.sdk.interfance;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the SDK's screens (SDKLocalRecordActivity).
 */
public class BaseActivity extends AppCompatActivity {
}
