/*
 * Exercises the upgrade prompt and the APK download paths under Robolectric, with a loopback HTTP
 * server serving a short body as the APK. The server's reply waits on a latch that awaitNewDialog
 * opens once a toast has shown, so the download's start is observed before the download ends.
 * Background threads report on the main looper, so each test alternates idling that looper with
 * real sleeps until a dialog or toast appears. The downloader's service is bound by hand once per
 * run, and installation is checked through the activity that the install dialog starts.
 */
package com.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quarevex.net.AppUpgradeInfo;
import com.quarevex.purecalendar.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The upgrade prompt shows the version, size and notes it is given, and "取消" closes it; a newer
 * version's APK, or a third-party link's, downloads from a local server and the install dialog's
 * button hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherUtilsUpdateDialogTest {
    /**
     * Started before each test and stopped after it; answers every path with the same short body.
     */
    private HttpServer server;
    private String apkUrl;
    /**
     * Opened by awaitNewDialog once a toast shows, and each server reply waits for it; every test
     * instance gets a fresh latch.
     */
    private final CountDownLatch downloadToastShown = new CountDownLatch(1);

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below; a backlog of 0 uses
        // the system default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        // Answers once the download's start has been shown, as a live main thread would have by then.
        server.createContext("/", exchange -> {
            try {
                // If no toast shows within 10 seconds, the wait times out and the reply goes out
                // anyway.
                downloadToastShown.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            byte[] body = "fake apk".getBytes();
            // The body length is sent as the content length, so the client reads the whole fixed
            // body.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // Built from the port the server actually bound, with a path ending in app.apk.
        apkUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        // Robolectric binds no service by itself: hand the downloader its declared service's binder.
        // The downloader keeps its connection for the whole run, so the service is made once.
        if (FileDownloader.getImpl().isServiceConnected()) return;
        Application app = RuntimeEnvironment.getApplication();
        Intent bind = new Intent(app, FileDownloadService.SeparateProcessService.class);
        // Tells Robolectric to answer a bindService for this intent with the binder that a freshly
        // created service returns.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, bind).create().get().onBind(bind));
    }

    @After
    public void stopServer() {
        // 0 stops without waiting for exchanges still in progress.
        server.stop(0);
    }

    @Test
    public void showsTheUpgradeAndCancelCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpgradeInfo info = new Gson().fromJson(
                "{\"appVersion\":\"v2.1.0\",\"oldVersion\":\"12M\",\"appContent\":\"修复问题\"}", AppUpgradeInfo.class);

        // The dialog is read right after this call, without idling the looper.
        OtherUtils.showUpdataAlertDialog(activity, info);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本：v2.1.0", ((TextView) dialog.findViewById(R.id.tv_update_version)).getText().toString());
        // oldVersion is the value shown after 大小, as this assertion expects.
        assertEquals("大小：12M", ((TextView) dialog.findViewById(R.id.tv_update_size)).getText().toString());
        assertEquals("修复问题", ((TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());
        dialog.findViewById(R.id.tv_update_negative).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void newerVersionDownloadsAndInstalls() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpgradeInfo info = new Gson().fromJson("{\"appVersion\":\"1.0.1\",\"oldVersion\":\"12M\","
                + "\"appContent\":\"修复问题\",\"downloadUrl\":\"" + apkUrl + "\"}", AppUpgradeInfo.class);

        // 1.0.1 is offered, unlike the bare 1.0 of the last test; the positive button of the
        // notice dialog then starts the download.
        OtherUtils.dealUpgradeInfo(activity, info);
        Dialog notice = awaitNewDialog(null);
        notice.findViewById(R.id.tv_update_positive).performClick();

        // Passing the notice excludes it, because getLatestDialog keeps returning it until the
        // install dialog appears.
        assertInstallOffered(awaitNewDialog(notice));
    }

    @Test
    public void thirdPartyApkLinkDownloadsAndInstalls() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With storage granted up front, no permission screen comes between the link and the
        // download.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        // With storage granted, the apk link ends in the same install dialog as an upgrade does.
        ActivityControl.goThirdWeb(activity, apkUrl, false, false);

        assertInstallOffered(awaitNewDialog(null));
    }

    @Test
    public void thirdPartyApkLinkWithStorageDeniedDownloadsNothing() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ActivityControl.goThirdWeb(activity, apkUrl, false, false);
        // Runs what the call posted, so the permission request's activity start can be read.
        shadowOf(Looper.getMainLooper()).idle();

        // The system dialog asks for storage and the user denies it: no download starts.
        Intent ask = shadowOf(activity).getNextStartedActivity();
        String[] storage = ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The answer reuses the requested names and marks both as denied; the results array has
        // one entry per name, two here.
        shadowOf(activity).receiveResult(ask, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", storage)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS",
                        new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED}));
        // Waits up to about a second (20 rounds of 50 ms of looper time plus a 50 ms sleep) for
        // any toast, since the start of a download would show one.
        for (int i = 0; i < 20 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sameTwoPartVersionAsTheAppOffersNothing() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppUpgradeInfo info = new Gson().fromJson("{\"appVersion\":\"1.0\",\"downloadUrl\":\"" + apkUrl + "\"}",
                AppUpgradeInfo.class);

        OtherUtils.dealUpgradeInfo(activity, info);
        // The sleep gives the background check time to post its answer before the looper runs it.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        // 1.0 matches the app's version in its first two parts, so no dialog of any kind is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** The install dialog's "立即更新" starts the installer on the downloaded file. */
    private static void assertInstallOffered(Dialog install) {
        // The title identifies the install dialog.
        assertEquals("发现新版本", ((TextView) install.findViewById(R.id.tv_update_title)).getText().toString());
        install.findViewById(R.id.tv_update_positive).performClick();
        // The installer start goes through the application's queue of started activities.
        Intent started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("application/vnd.android.package-archive", started.getType());
        // The file is handed over as a content URI from the app's file provider, not as a file
        // path.
        assertEquals("com.quarevex.purecalendar.utilcode.fileprovider", started.getData().getAuthority());
        assertTrue(started.getData().getPath().endsWith("/update.apk"));
    }

    /** The downloader and the upgrade check run on their own threads and report on the main one. */
    private Dialog awaitNewDialog(Dialog previous) throws InterruptedException {
        // Up to 200 rounds of 50 ms of looper time plus a 50 ms sleep, about 20 seconds, before
        // giving up.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // Any toast releases the server's waiting reply; counting down a latch that is already
            // open does nothing more.
            if (ShadowToast.getLatestToast() != null) downloadToastShown.countDown();
            Dialog latest = ShadowDialog.getLatestDialog();
            // A dismissed dialog or the one passed in is skipped, so only a newly shown dialog is
            // returned.
            if (latest != null && latest != previous && latest.isShowing()) return latest;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog came");
    }
}
