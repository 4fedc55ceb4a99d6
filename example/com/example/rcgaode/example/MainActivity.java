package com.example.rcgaode.example;

import android.os.Bundle;

import com.example.rcgaode.RcMapNaviPlugin;
import com.example.rcgaode.GaodeLocationPlugin;
import com.example.rcgaode.GaodePoiSearchPlugin;
import com.example.rcgaode.GaodeSuggestionSearchPlugin;
import com.example.rcgaode.extern.map.ExternalMapRequestPlugin;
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
        RcpackerintallerPlugin.registerWith(this);
        AliyunpushPlugin.registerWith(this);
        AliyunpushPlugin.init(getApplicationContext());
        RcMapNaviPlugin.registerWith(this);
        GaodeLocationPlugin.registerWith(this);
        GaodeSuggestionSearchPlugin.registerWith(this);
        GaodePoiSearchPlugin.registerWith(this);
        ExternalMapRequestPlugin.registerWith(this);
    }
}
