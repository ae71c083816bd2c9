package com.solbelio.app;

import android.app.Activity;
import android.os.Bundle;

import app.volume2.AppScreens;

import compose.host.ComposeHost;

// The app's start: its screens, composed by the headless Compose stand-in's host.
public final class MainActivity extends Activity {
    public ComposeHost host;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        host = new ComposeHost(this, AppScreens.activityContent);
    }

    @Override
    protected void onDestroy() {
        host.dispose();
        super.onDestroy();
    }
}
