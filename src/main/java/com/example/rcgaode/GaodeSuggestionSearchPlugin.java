package com.example.rcgaode;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterNativeView;

/**
 * Handles calls on the "rcbaidugeocoder" channel; a view destroy listener forwards to onDestroy.
 */
public class GaodeSuggestionSearchPlugin implements MethodChannel.MethodCallHandler {
  final MethodChannel channel;
  private final PluginRegistry.Registrar registrar;

  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "rcbaidugeocoder");
    GaodeSuggestionSearchPlugin plugin = new GaodeSuggestionSearchPlugin(registrar, channel);
    channel.setMethodCallHandler(plugin);

    registrar.addViewDestroyListener(
      new PluginRegistry.ViewDestroyListener() {
        @Override
        public boolean onViewDestroy(FlutterNativeView flutterNativeView) {
          plugin.onDestroy();
          // Returning false leaves the view for other listeners to handle, so this plugin does not
          // claim it.
          return false;
        }
      });
  }

  public GaodeSuggestionSearchPlugin(PluginRegistry.Registrar registrar, MethodChannel channel) {
    this.registrar = registrar;
    this.channel = channel;
  }

  /**
   * Every call is accepted and no result is ever sent, so a Dart caller awaiting a reply never
   * completes.
   */
  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
  }

  void onDestroy() {
  }
}
