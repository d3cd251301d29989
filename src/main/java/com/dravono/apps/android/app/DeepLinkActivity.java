/*
 * Acts as a pass-through screen: onCreate hands the activity to DeepLinkDelegate.dispatchFrom with
 * a new DeepLinkLoader, then calls finish unconditionally.
 */
package com.dravono.apps.android.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.pelvevik.androidcolocator.deeplink.DeepLinkDelegate;
import net.pelvevik.androidcolocator.deeplink.DeepLinkLoader;

public final class DeepLinkActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new DeepLinkDelegate(new DeepLinkLoader()).dispatchFrom(this);
        finish();
    }
}
