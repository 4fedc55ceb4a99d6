package com.example.rcgaode.example;

import android.os.Bundle;

import com.example.rcgaode.GaodeToolsPlugin;
import com.example.rcgaode.RcMapPlugin;
import com.rc.aliyunpush.AliyunpushPlugin;

import io.flutter.app.FlutterActivity;

/**
 * The host app's activity: registers the plugins as Flutter's generated registrant does, and
 * starts the push service as the app does at start.
 */
public class MainActivity extends FlutterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AliyunpushPlugin.registerWith(this);
        AliyunpushPlugin.init(getApplicationContext());
        RcMapPlugin.registerWith(this);
        GaodeToolsPlugin.registerWith(this);
    }
}
