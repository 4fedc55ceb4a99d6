/*
 * Registers RcMapFactory with Flutter's platform view registry under the view type
 * "plugins/gaodemapview".
 */
package com.example.rcgaode;

import io.flutter.plugin.common.PluginRegistry;

public class RcMapPlugin {
    public static void registerWith(PluginRegistry.Registrar registrar) {
        registrar.platformViewRegistry().registerViewFactory("plugins/gaodemapview", new RcMapFactory(registrar));
    }
}
