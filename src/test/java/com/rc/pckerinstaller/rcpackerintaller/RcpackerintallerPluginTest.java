/*
 * Tests the rcpackerintaller channel and DownLoadAppService under Robolectric. A local HTTP server
 * serves a three-byte body, and the network type is set through the shadow ConnectivityManager.
 * Results are read from files under tudoufun/downLoad in external storage and from the intents the
 * host starts. Robolectric only records started services, so the service is built and run by hand.
 */
package com.rc.pckerinstaller.rcpackerintaller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Environment;

import com.example.rcgaode.example.Host;
import com.example.rcgaode.example.MainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;

@RunWith(RobolectricTestRunner.class)
public class RcpackerintallerPluginTest {
    /**
     * JUnit makes a new instance per test, so every test gets a fresh host.
     */
    private final MainActivity host = Host.start();

    private Object call(String method, Object... args) {
        return Host.call(host, "rcpackerintaller", method, Host.args(args)).value;
    }

    private void network(int type) {
        // Relies on Robolectric reporting an active network by default; only its connection type
        // is rewritten.
        shadowOf(host.getSystemService(ConnectivityManager.class).getActiveNetworkInfo()).setConnectionType(type);
    }

    private DownLoadAppService run(Intent intent) {
        // Delivers the recorded intent with startId 1, as the system would after startService.
        return Robolectric.buildService(DownLoadAppService.class, intent).create().startCommand(0, 1).get();
    }

    private File file(String name) {
        return new File(Environment.getExternalStorageDirectory(), "tudoufun/downLoad/" + name);
    }

    @Test
    public void downLoadAppOnWifiSavesTheUrlThenHasCompeteledDownload() throws Exception {
        // Port 0 lets the OS pick a free port; every request gets 200 and the three bytes "apk".
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write("apk".getBytes());
            exchange.close();
        });
        server.start();
        try {
            network(ConnectivityManager.TYPE_WIFI);
            assertEquals(false, call("hasCompeteledDownload", "targetName", "a.apk"));
            call("downLoadApp", "urlApk", "http://127.0.0.1:" + server.getAddress().getPort() + "/a", "targetName", "a.apk");
            DownLoadAppService service = run(shadowOf(host).getNextStartedService());
            long deadline = System.currentTimeMillis() + 10000;
            // The service must stop itself once the download ends; Host.idle lets its main-looper
            // work run, for up to ten seconds.
            while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < deadline) {
                Host.idle();
            }
            // Length 3 shows the whole body was written, not just that a file exists.
            assertEquals(3, file("a.apk").length());
            assertEquals(true, call("hasCompeteledDownload", "targetName", "a.apk"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void downLoadAppFetchesNothingOffWifiOrOutsideTheFolder() {
        network(ConnectivityManager.TYPE_MOBILE);
        call("downLoadApp", "urlApk", "http://localhost/b", "targetName", "b.apk");
        assertNull(shadowOf(host).getNextStartedService());

        // ../x.apk would land one folder above downLoad; the service must stop without writing it.
        Intent intent = new Intent().putExtra("apk_url", "http://localhost/x").putExtra("targetName", "../x.apk");
        assertTrue(shadowOf(run(intent)).isStoppedBySelf());
        assertFalse(file("../x.apk").exists());

        DownLoadAppService restarted = Robolectric.buildService(DownLoadAppService.class).create().get();
        // A null intent, which Android passes when restarting a sticky service, must also make it
        // stop itself.
        restarted.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void installAppStartsTheInstallerForADownloadedFileAndRemoveAppDeletesIt() throws Exception {
        call("installApp", "targetName", "c.apk");
        assertNull(shadowOf(host).getNextStartedActivity());

        // file("") is the download folder itself; an empty c.apk is enough for installApp.
        file("").mkdirs();
        file("c.apk").createNewFile();
        call("installApp", "targetName", "c.apk");
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals("content", intent.getData().getScheme());

        call("removeApp", "targetName", "c.apk");
        // The answer turning false shows removeApp deleted c.apk.
        assertEquals(false, call("hasCompeteledDownload", "targetName", "c.apk"));
    }

    @Test
    public void lauchBrowserViewsTheAddress() {
        call("lauchBrowser", "webSite", "https://example.com/");
        assertEquals("https://example.com/", shadowOf(host).getNextStartedActivity().getDataString());
    }
}
