/*
 * Builds navigation platform views. Each create call returns a new RcMapNaviView for the given id
 * with the registrar and its messenger; the context and creation args are ignored. RcMapNaviPlugin
 * registers this factory under "plugins/rcGaodeNaviView".
 */
package com.example.rcgaode;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

public class RcMapNaviFactory extends PlatformViewFactory {

    private final BinaryMessenger messenger;
    private final PluginRegistry.Registrar registrar;

    public RcMapNaviFactory(PluginRegistry.Registrar registrar) {
        super(StandardMessageCodec.INSTANCE);
        this.messenger = registrar.messenger();
        this.registrar = registrar;
    }

    @Override
    public PlatformView create(Context context, int id, Object o) {
        return new RcMapNaviView(registrar, messenger, id);
    }
}
