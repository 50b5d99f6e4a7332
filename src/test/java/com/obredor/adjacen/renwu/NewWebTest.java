/*
 * Covers NewWebActivity and the NewWebInterface methods a page calls through its bridge: the
 * activity loads the htmlUrl extra into a WebView with the bridge attached, close finishes the
 * host, launchSceneSdkPage opens another NewWebActivity for a non-empty URL, and the two image
 * methods save a picture fetched from a URL or given as a base64 data URL into the public Pictures
 * folder. grantStorage grants storage permission and mounts external storage; without it, the
 * methods go through utilcode's permission activity. Saving runs off the main thread, so the tests
 * poll the main looper with short sleeps, or wait on a latch, until a file, an answer or a started
 * activity appears.
 */
package com.obredor.adjacen.renwu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;
import com.sybeto.endor.R;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import wendu.dsbridge.DWebView;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class NewWebTest {

    /**
     * Eight bytes that the image tests serve or encode; a saved file must equal them byte for
     * byte.
     */
    private static final byte[] IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};

    @Before
    public void utilsOnThisTestsApplication() {
        Utils.init(RuntimeEnvironment.getApplication());
    }

    private static String latestToast() {
        // Reads the text of the latest toast's message view, so only toasts built with that view
        // can be checked.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static FragmentActivity activity() {
        return Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    private static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without a mounted state, saving to external storage would not be possible even with the
        // permissions granted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static File savedImage() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        // Null when the Pictures folder is missing or empty, otherwise only its first file is
        // returned.
        return files == null || files.length == 0 ? null : files[0];
    }

    @Test
    public void activityShowsTheHtmlUrlPageWithTheBridge() throws Exception {
        grantStorage();
        String url = "http://127.0.0.1/page.html";
        NewWebActivity activity = Robolectric.buildActivity(NewWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewWebActivity.class).putExtra("htmlUrl", url))
                .setup().get();
        // Lets the fragment that holds the WebView attach before it is looked up.
        ShadowLooper.idleMainLooper();

        // The page is the view of the fragment placed in fl_container.
        WebView page = (WebView) activity.getSupportFragmentManager().findFragmentById(R.id.fl_container).getView();
        assertEquals(url, shadowOf(page).getLastLoadedUrl());
        DWebView bridge = (DWebView) shadowOf(page).getJavascriptInterface(d.b.a.t.WebFragment.JS_NAME);

        // Calls the bridge the way a page would, with the method name and its JSON argument as a
        // string.
        bridge.call("launchSceneSdkPage", "{\"param\":{\"htmlUrl\":\"http://127.0.0.1/next.html\"}}");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/next.html", started.getStringExtra("htmlUrl"));

        // For this data the answer is success false, returned to the page as evaluated JavaScript
        // naming the method.
        bridge.call("downloadImageInPhotoByBase64", "{\"imageBase64\":\"data:image/png;base64,abcde\"}");
        // Up to 2000 rounds of 10 ms, about 20 seconds, for the answer to come back from the
        // background save.
        for (int i = 0; i < 2000 && shadowOf(page).getLastEvaluatedJavascript() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals("onBridgeAnswer(\"downloadImageInPhotoByBase64\",\"{\\\"success\\\":false}\")",
                shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void closeFinishesTheActivity() throws Exception {
        FragmentActivity activity = activity();
        new NewWebInterface(activity).close(new JSONObject());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void launchSceneSdkPageOpensTheParamPageAndIgnoresAnEmptyOne() throws Exception {
        FragmentActivity activity = activity();
        NewWebInterface bridge = new NewWebInterface(activity);

        // An empty htmlUrl starts nothing.
        bridge.launchSceneSdkPage(new JSONObject("{\"param\":{\"htmlUrl\":\"\"}}"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        bridge.launchSceneSdkPage(new JSONObject("{\"param\":{\"htmlUrl\":\"http://127.0.0.1/next.html\"}}"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/next.html", started.getStringExtra("htmlUrl"));
    }

    @Test
    public void downloadImageInPhotoSavesTheServedImageToTheAlbum() throws Exception {
        grantStorage();
        // Port 0 lets the system choose a free port, which is read back when the image URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            // The declared length is the exact byte count, so the body is sent with that length.
            exchange.sendResponseHeaders(200, IMAGE.length);
            exchange.getResponseBody().write(IMAGE);
            exchange.close();
        });
        server.start();
        try {
            new NewWebInterface(activity()).downloadImageInPhoto(new JSONObject().put("imageUrl",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/image.png"));
            for (int i = 0; i < 2000 && savedImage() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(10);
            }
        } finally {
            server.stop(0);
            // Glide's singleton is torn down so its loaders and threads do not carry into later
            // tests.
            Glide.tearDown();
        }
        ShadowLooper.idleMainLooper();

        assertArrayEquals(IMAGE, Files.readAllBytes(savedImage().toPath()));
        Application app = RuntimeEnvironment.getApplication();
        // The first broadcast asks the media scanner to index the saved file's path.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(savedImage().getAbsolutePath(), scan.getData().getPath());
        assertEquals("图片保存到相册成功", latestToast());
    }

    @Test
    public void downloadImageInPhotoWithoutImageUrlToastsTheFailure() throws Exception {
        grantStorage();
        // An empty imageUrl ends in the failure toast with no file written.
        new NewWebInterface(activity()).downloadImageInPhoto(new JSONObject().put("imageUrl", ""));
        ShadowLooper.idleMainLooper();
        assertEquals("图片下载失败", latestToast());
        assertNull(savedImage());
    }

    @Test
    public void downloadImageInPhotoWithoutPermissionAsksForIt() throws Exception {
        new NewWebInterface(activity()).downloadImageInPhoto(new JSONObject().put("imageUrl", "http://127.0.0.1/x.png"));
        ShadowLooper.idleMainLooper();
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Without storage permission, the request is made through utilcode's transparent activity.
        assertEquals("com.blankj.utilcode.util.UtilsTransActivity", asked.getComponent().getClassName());
    }

    @Test
    public void downloadImageInPhotoByBase64SavesTheImageAndAnswersThePage() throws Exception {
        grantStorage();
        String[] answer = new String[1];
        // The answer is handed to a callback, possibly on another thread, so a latch waits for it.
        CountDownLatch answered = new CountDownLatch(1);
        // A PNG data URL wrapping the eight test bytes; the saved file must decode back to them.
        String data = "data:image/png;base64," + Base64.getEncoder().encodeToString(IMAGE);
        new NewWebInterface(activity()).downloadImageInPhotoByBase64(new JSONObject().put("imageBase64", data),
                retValue -> {
                    answer[0] = retValue;
                    answered.countDown();
                });
        // Fails rather than hangs if no answer comes within 20 seconds.
        assertTrue(answered.await(20, TimeUnit.SECONDS));

        assertEquals("{\"success\":true}", answer[0]);
        assertArrayEquals(IMAGE, Files.readAllBytes(savedImage().toPath()));
    }

    @Test
    public void downloadImageInPhotoByBase64WithoutPermissionShowsTheTipAndRemembersADenial() throws Exception {
        FragmentActivity activity = activity();
        Application app = RuntimeEnvironment.getApplication();
        // An empty JSON is enough here, since the permission request comes before the data is
        // used.
        new NewWebInterface(activity).downloadImageInPhotoByBase64(new JSONObject(), retValue -> { });
        Intent asked = null;
        // Polls up to about 20 seconds for the permission activity to be started.
        for (int i = 0; i < 2000 && asked == null; i++) {
            Thread.sleep(10);
            asked = shadowOf(app).getNextStartedActivity();
        }
        ShadowLooper.idleMainLooper();
        // While permission is being asked, the compliance tip dialog is shown under this tag.
        DialogFragment tip = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("PermissionComplianceTipDialog");
        assertTrue(tip.getDialog().isShowing());

        UtilsTransActivity permission = Robolectric.buildActivity(UtilsTransActivity.class, asked).setup().get();
        // -1 is PackageManager.PERMISSION_DENIED, so both storage permissions come back denied.
        permission.onRequestPermissionsResult(1, d.b.a.s.StoragePermissions.SAVE_IMAGE, new int[]{-1, -1});
        ShadowLooper.idleMainLooper();

        // A denial removes the tip, toasts the request to allow storage, and stores false under
        // down_load_image_in_photo.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("PermissionComplianceTipDialog"));
        assertEquals("请同意存储权限后才能使用该功能", latestToast());
        assertFalse(app.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE)
                .getBoolean("down_load_image_in_photo", true));
    }
}
