// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.app;

import android.app.Activity;
import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterNativeView;

import java.util.ArrayList;
import java.util.List;

/** Like Flutter's v1 FlutterActivity: owns the messenger and is the plugins' registrar. */
public class FlutterActivity extends Activity implements PluginRegistry.Registrar {
    private final FlutterNativeView nativeView = new FlutterNativeView();
    private final PlatformViewRegistry platformViewRegistry = new PlatformViewRegistry(this);
    private final List<PluginRegistry.ViewDestroyListener> viewDestroyListeners = new ArrayList<>();

    @Override
    public Activity activity() {
        return this;
    }

    @Override
    public Context context() {
        return getApplicationContext();
    }

    @Override
    public Context activeContext() {
        return this;
    }

    @Override
    public BinaryMessenger messenger() {
        return nativeView;
    }

    @Override
    public PlatformViewRegistry platformViewRegistry() {
        return platformViewRegistry;
    }

    @Override
    public PluginRegistry.Registrar addViewDestroyListener(PluginRegistry.ViewDestroyListener listener) {
        viewDestroyListeners.add(listener);
        return this;
    }

    @Override
    protected void onDestroy() {
        for (PluginRegistry.ViewDestroyListener listener : viewDestroyListeners) {
            // The listener's boolean result is ignored in this stub; in Flutter's v1 embedding a
            // true result keeps the native view alive by detaching it instead of destroying it.
            listener.onViewDestroy(nativeView);
        }
        super.onDestroy();
    }
}
