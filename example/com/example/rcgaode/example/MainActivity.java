/*
 * Host activity that wires the three plugins into the Flutter embedding and then starts the push
 * service with the application context.
 */
package com.example.rcgaode.example;

import android.os.Bundle;

import com.example.rcgaode.RcgaodePlugin;
import com.rc.aliyunpush.AliyunpushPlugin;
import com.rc.pckerinstaller.rcpackerintaller.RcpackerintallerPlugin;

import io.flutter.app.FlutterActivity;

/**
 * The host app's activity: registers the plugins as Flutter's generated registrant does, and
 * starts the push service as the app does at start.
 */
public class MainActivity extends FlutterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration follows super.onCreate, which sets up the Flutter view and messenger that
        // the plugins' channels attach to.
        RcgaodePlugin.registerWith(this);
        AliyunpushPlugin.registerWith(this);
        RcpackerintallerPlugin.registerWith(this);
        AliyunpushPlugin.init(getApplicationContext());
    }
}
