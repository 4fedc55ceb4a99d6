// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
