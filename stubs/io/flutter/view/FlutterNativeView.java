// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.view;

import io.flutter.plugin.common.BinaryMessenger;

/** The engine's side of the Flutter view, whose messenger the plugins' channels use. */
public class FlutterNativeView extends BinaryMessenger {
}
