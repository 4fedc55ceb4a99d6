// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.plugin.platform;

import android.content.Context;

import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    /**
     * The codec is ignored in this stub, unlike Flutter's factory, which keeps it to decode the
     * creation arguments.
     */
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
