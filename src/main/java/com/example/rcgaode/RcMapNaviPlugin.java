/*
 * Registers RcMapNaviFactory with Flutter's platform view registry under the view type
 * "plugins/rcGaodeNaviView".
 */
package com.example.rcgaode;

import io.flutter.plugin.common.PluginRegistry;

public class RcMapNaviPlugin {
    public static void registerWith(PluginRegistry.Registrar registrar) {
        registrar.platformViewRegistry().registerViewFactory("plugins/rcGaodeNaviView", new RcMapNaviFactory(registrar));
    }
}
