// Stand-in for the Flutter engine's Java API (io.flutter.*), which no registry here serves:
// just what the plugins and the example host call.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries method calls between Dart and Java. The Dart side is played by two methods:
 * {@link #invoke} hands a call to the handler set on that channel, and {@link #sentToDart} gives
 * what Java sent to Dart with invokeMethod on a channel.
 */
public class BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Map<String, List<MethodCall>> toDart = new HashMap<>();

    /**
     * Flutter's BinaryMessenger is an interface that carries encoded ByteBuffer messages; this
     * stub instead keeps method-call handlers by channel name and passes calls along without
     * encoding them.
     */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    void sendToDart(String channel, MethodCall call) {
        toDart.computeIfAbsent(channel, k -> new ArrayList<>()).add(call);
    }

    /** Dart calls a method; the answer lands in the reply when the handler gives it. */
    public Reply invoke(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The calls Java made to Dart on that channel, oldest first. */
    public List<MethodCall> sentToDart(String channel) {
        return toDart.getOrDefault(channel, new ArrayList<>());
    }

    /** What Dart gets back: success with a value, an error, or notImplemented; answers counts them. */
    public static class Reply implements MethodChannel.Result {
        public int answers;
        public Object value;
        public String errorCode;
        public String errorMessage;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            answers++;
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            answers++;
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        @Override
        public void notImplemented() {
            answers++;
            notImplemented = true;
        }
    }
}
