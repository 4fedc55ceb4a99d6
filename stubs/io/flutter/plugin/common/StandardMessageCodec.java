// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.plugin.common;

/** The codec of platform views' creation arguments; they reach the factory as they are here. */
public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
