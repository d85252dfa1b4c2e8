package com.sdk.test.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Progress dialog of the SDK screens (ISRStreamView keeps a field of this type but shows none).
 */
public class SDKProgressDialog extends ProgressDialog {

    public SDKProgressDialog(Context context) {
        super(context);
    }
}
