/*
 * Flutter method channel handler named "rcpackerintaller" that downloads, checks, installs and
 * removes APK files, and opens web pages. The download itself runs in DownLoadAppService. The
 * existence check, install and removal go through a fresh PackerInstallerUnits keyed by the same
 * targetName argument.
 */
package com.rc.pckerinstaller.rcpackerintaller;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Map;

import org.xutils.x;

/**
 * 方法回调
 */
public class RcpackerintallerPlugin implements MethodChannel.MethodCallHandler {
  private PluginRegistry.Registrar registrar;

  public static void registerWith(PluginRegistry.Registrar registrar) {
    final MethodChannel channel = new MethodChannel(registrar.messenger(), "rcpackerintaller");
    channel.setMethodCallHandler(new RcpackerintallerPlugin(registrar));
    // xUtils is initialised with the Application here so DownLoadAppService can later call
    // x.http(), which requires registration from a live activity.
    x.Ext.init(registrar.activity().getApplication());
  }

  public RcpackerintallerPlugin(PluginRegistry.Registrar registrar) {
    this.registrar = registrar;
  }

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("getPlatformVersion")) {
      result.success("Android " + android.os.Build.VERSION.RELEASE);
    } else if (call.method.equals("hasCompeteledDownload")) {
      // Arguments arrive from Dart as a map, and each named key is cast to String.
      Map arguments = (Map) call.arguments;
      String targetName = (String) arguments.get("targetName");
      boolean hasSuccess = new PackerInstallerUnits().hasLoadDown(targetName);
      result.success(hasSuccess);
    } else if (call.method.equals("downLoadApp")) {
      Map arguments = (Map) call.arguments;
      String urlApk = (String) arguments.get("urlApk");
      String targetName = (String) arguments.get("targetName");

      PackerInstallerUnits packerInstallerUnits = new PackerInstallerUnits();
      // A download starts only when hasWifi reports true, yet the call replies null immediately
      // either way, so the Dart side is not told whether a download began.
      if (packerInstallerUnits.hasWifi(registrar.activeContext())) {
        Intent intent = new Intent(registrar.activity(), DownLoadAppService.class);
        intent.putExtra("apk_url", urlApk);
        intent.putExtra("targetName", targetName);
        registrar.activity().startService(intent);
      }
      result.success(null);
    } else if (call.method.equals("installApp")) {
      Map arguments = (Map) call.arguments;
      String targetName = (String) arguments.get("targetName");

      PackerInstallerUnits packerInstallerUnits = new PackerInstallerUnits();
      // Install is attempted only when hasLoadDown reports the named file as present; otherwise
      // the call just replies null.
      if (packerInstallerUnits.hasLoadDown(targetName)) {
        packerInstallerUnits.installApp(registrar.activeContext(), targetName);
      }
      result.success(null);
    } else if (call.method.equals("removeApp")) {
      Map arguments = (Map) call.arguments;
      String targetName = (String) arguments.get("targetName");

      PackerInstallerUnits packerInstallerUnits = new PackerInstallerUnits();
      packerInstallerUnits.removeApp(targetName);
      result.success(null);
    } else if (call.method.equals("lauchBrowser")) {
      Map arguments = (Map) call.arguments;
      String webSite = (String) arguments.get("webSite");

      // An implicit ACTION_VIEW intent lets the system choose the handler, normally a browser, for
      // the given address.
      Intent intent = new Intent();
      intent.setAction(Intent.ACTION_VIEW);
      intent.setData(Uri.parse(webSite));
      registrar.activity().startActivity(intent);
      result.success(null);
    } else {
      result.notImplemented();
    }
  }


}
