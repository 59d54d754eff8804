// Stand-in for the media picker library (not served): hands the pick off to the platform's
// content picker and reads its answer back.
package com.quexin.pickmedialib.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.quexin.pickmedialib.a.c;
import com.quexin.pickmedialib.b.a;

public class MediaPickerContract extends ActivityResultContract<c, a> {
    @Override
    public Intent createIntent(Context context, c options) {
        return new Intent(Intent.ACTION_GET_CONTENT)
                .setType(options.pictures ? "image/*" : "*/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.max > 1);
    }

    @Override
    public a parseResult(int resultCode, Intent intent) {
        boolean picked = resultCode == Activity.RESULT_OK && intent != null && intent.getData() != null;
        return new a(picked, picked ? intent.getData().toString() : null);
    }
}
