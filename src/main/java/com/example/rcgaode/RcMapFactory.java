/*
 * Builds map platform views. Each create call returns a new RcMapView for the given viewId,
 * sharing the registrar and its messenger; the context and creation args passed in are not used.
 * RcMapPlugin registers this factory under "plugins/gaodemapview".
 */
package com.example.rcgaode;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class RcMapFactory extends PlatformViewFactory {
    private final BinaryMessenger messenger;
    private final PluginRegistry.Registrar registrar;

    RcMapFactory(PluginRegistry.Registrar registrar) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = registrar.messenger();
        this.registrar = registrar;
    }

    @Override
    public PlatformView create(Context context, int viewId, Object args) {
        return new RcMapView(registrar, messenger, viewId);
    }
}
