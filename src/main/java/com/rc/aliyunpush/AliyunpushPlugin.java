/*
 * Bridges a Flutter method channel named "aliyunpush" to the Alibaba Cloud push SDK, and offers
 * static setup helpers for the host app. registerWith creates the channel and installs a handler
 * instance, and onMethodCall then answers with the platform version or the push device id.
 * getDevices reads from the cloud push service that init sets up through PushServiceFactory. Each
 * vendor-specific initWith helper registers one phone maker's push channel using that vendor's
 * credentials.
 */
package com.rc.aliyunpush;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.huawei.HuaWeiRegister;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.register.MeizuRegister;
import com.alibaba.sdk.android.push.register.MiPushRegister;
import com.alibaba.sdk.android.push.register.OppoRegister;
import com.alibaba.sdk.android.push.register.VivoRegister;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

public class AliyunpushPlugin implements MethodChannel.MethodCallHandler {
  final PluginRegistry.Registrar registrar;
  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "aliyunpush");
    channel.setMethodCallHandler(new AliyunpushPlugin(registrar));
  }

  public AliyunpushPlugin(PluginRegistry.Registrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + android.os.Build.VERSION.RELEASE);
    } else if(call.method.equals("getDeviceId")) {
      getDevices(result);
    } else {
      // Unknown method names get notImplemented, which the Dart side receives as a missing-plugin
      // error.
      result.notImplemented();
    }
  }

  public static void init(final Context applicationContext) {
    PushServiceFactory.init(applicationContext);
    // Turns SDK debug logging off before registering.
    PushServiceFactory.getCloudPushService().setDebug(false);
    // Both callbacks receive the registration outcome but act on neither, so init returns before
    // registration completes and reports nothing to its caller.
    PushServiceFactory.getCloudPushService().register(
            applicationContext,
            new CommonCallback() {
              @Override
              public void onSuccess(String s) {
              }

              @Override
              public void onFailed(String s, String s1) {
              }
            });
  }
  /**
   * Takes the Application itself, while the other vendor helpers pass its application context.
   */
  public static void initWithHuawei(final Application application) {
    HuaWeiRegister.register(application);
  }
  public static void initWithXiaoMi(final Application application, String appId, String appKey) {
    MiPushRegister.register(application.getApplicationContext(), appId , appKey);
  }
  public static void initWithOPPO(final Application application, String appKey, String appSecret) {
    OppoRegister.register(application.getApplicationContext(), appKey, appSecret);
  }

  public static void initWithVIVO(Application application) {
    VivoRegister.register(application.getApplicationContext());
  }
  public static void initWithMeizu(final Application application, String appId, String appKey) {
    MeizuRegister.register(application.getApplicationContext(), appId, appKey);
  }

  /**
   * Replies asynchronously. The device id is read only after the push channel status check
   * succeeds, and a failed check replies with null instead of an error, so the Dart caller must
   * handle a null id.
   */
  private void getDevices(final MethodChannel.Result result) {
    PushServiceFactory.getCloudPushService().checkPushChannelStatus(new CommonCallback() {
      @Override
      public void onSuccess(String s) {
        String did = PushServiceFactory.getCloudPushService().getDeviceId();
        result.success(did);
      }

      @Override
      public void onFailed(String s, String s1) {
        result.success(null);
      }
    });
  }
}
