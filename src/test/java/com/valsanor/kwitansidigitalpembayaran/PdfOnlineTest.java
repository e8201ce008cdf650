/*
 * Exercises the WebView host screen pdfOnline: its start page and settings, and its download
 * listener's three paths. Data URIs are decoded into Downloads, http URLs are queued with
 * DownloadManager carrying the cookie and user agent, and blob URLs are handed back to the page's
 * script. It also covers the refusals of the "Android" JavaScript bridge, the file chooser round
 * trip, back navigation, intent links and camera permission by origin. Tests reach the listener,
 * the clients and the bridge through ShadowWebView and call them directly, as the page would.
 */
package com.valsanor.kwitansidigitalpembayaran;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PdfOnlineTest {
    /**
     * A fixed user agent passed to every download call; the http test expects it forwarded as a
     * request header.
     */
    private static final String AGENT = "Mozilla/5.0 (Linux; Android 15)";

    private static pdfOnline open() {
        return Robolectric.buildActivity(pdfOnline.class).setup().get();
    }

    private static ShadowWebView web(pdfOnline screen) {
        return shadowOf((WebView) screen.findViewById(R.id.webView2));
    }

    private static File downloads() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    @Test
    public void siteLoadsAndADataUrlDownloadIsSavedInDownloads() throws Exception {
        pdfOnline screen = open();
        WebView webView = screen.findViewById(R.id.webView2);
        // The start URL is checked exactly, and JavaScript, DOM storage and a bridge named
        // "Android" must all be set up by the end of setup().
        assertEquals("https://receipt-app.example/", web(screen).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(webView.getSettings().getDomStorageEnabled());
        assertNotNull(web(screen).getJavascriptInterface("Android"));

        // 3000 bytes of varied content with a PDF header in the first nine, so the byte-exact
        // comparison below catches any truncation or re-encoding.
        byte[] pdf = new byte[3000];
        for (int i = 0; i < pdf.length; i++) pdf[i] = (byte) (i * 31);
        System.arraycopy("%PDF-1.4\n".getBytes(StandardCharsets.US_ASCII), 0, pdf, 0, 9);
        // NO_WRAP keeps the base64 on one line, as it would appear inside a URI.
        String data = Base64.encodeToString(pdf, Base64.NO_WRAP);
        DownloadListener listener = web(screen).getDownloadListener();
        // Three naming cases: a filename parameter in the data URI is used; without one the name
        // falls back to "downloaded_file.pdf"; and a Content-Disposition filename wins over the
        // URI parameter.
        listener.onDownloadStart("data:application/pdf;filename=Kwitansi_KW-042.pdf;base64," + data, AGENT, null, "application/pdf", pdf.length);
        listener.onDownloadStart("data:application/pdf;base64," + data, AGENT, null, "application/pdf", pdf.length);
        listener.onDownloadStart("data:application/pdf;filename=ignored.pdf;base64," + data, AGENT,
                "attachment; filename=\"rekap_maret.pdf\"", "application/pdf", pdf.length);

        // File.list gives no order, so the names are sorted before comparing with the alphabetical
        // expectation.
        String[] names = downloads().list();
        java.util.Arrays.sort(names);
        assertArrayEquals(new String[]{"Kwitansi_KW-042.pdf", "downloaded_file.pdf", "rekap_maret.pdf"}, names);
        for (String name : names) {
            assertArrayEquals(pdf, Files.readAllBytes(new File(downloads(), name).toPath()));
        }
        // Each decoded file must also be registered with DownloadManager as completed, three in
        // total.
        ShadowDownloadManager manager = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(3, manager.getCompletedDownloadsCount());
    }

    /**
     * Bad input is refused with a toast. The cases are a data URI without a base64 marker, a
     * marker with nothing after it, an empty bridge payload, and a file name that climbs out of
     * Downloads.
     */
    @Test
    public void unusableDataIsRefusedWithAToast() {
        pdfOnline screen = open();
        DownloadListener listener = web(screen).getDownloadListener();
        // Neither plain text after the comma nor a base64 marker with no comma and payload can be
        // decoded, and both show the same parse-error toast.
        listener.onDownloadStart("data:application/pdf,plain-text", AGENT, null, "application/pdf", 10);
        assertEquals("Error parsing data URI.", ShadowToast.getTextOfLatestToast());
        listener.onDownloadStart("data:application/pdf;base64", AGENT, null, "application/pdf", 10);
        assertEquals("Error parsing data URI.", ShadowToast.getTextOfLatestToast());

        // processBlobData takes base64 data, a file name and a MIME type; it is called here
        // directly, as the page script would call it.
        pdfOnline.WebAppInterface android = (pdfOnline.WebAppInterface) web(screen).getJavascriptInterface("Android");
        android.processBlobData("", "empty.pdf", "application/pdf");
        assertEquals("Error: Received no data for download.", ShadowToast.getTextOfLatestToast());
        android.processBlobData(Base64.encodeToString(new byte[]{1, 2}, Base64.NO_WRAP), "../outside.pdf", "application/pdf");
        assertEquals("Error: Invalid file name for download.", ShadowToast.getTextOfLatestToast());
        // "../outside.pdf" would resolve to the parent of Downloads, so this confirms nothing was
        // written there.
        assertFalse(new File(downloads().getParentFile(), "outside.pdf").exists());
    }

    /**
     * An http download is queued with DownloadManager, not fetched by the screen. The cookie
     * stored for that URL must travel as a "cookie" header, and the Content-Disposition filename
     * sets both the title and a file destination in Downloads.
     */
    @Test
    public void httpDownloadsAreQueuedAndBlobUrlsGoToThePage() {
        pdfOnline screen = open();
        String url = "https://receipt-app.example/files/kwitansi.pdf";
        CookieManager.getInstance().setCookie(url, "session=abc");
        web(screen).getDownloadListener().onDownloadStart(url, AGENT, "attachment; filename=\"kwitansi.pdf\"", "application/pdf", 100);

        DownloadManager.Request request = shadowOf((DownloadManager) screen.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(Uri.parse(url), shadowOf(request).getUri());
        assertEquals("kwitansi.pdf", shadowOf(request).getTitle().toString());
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("cookie", "session=abc")));
        assertTrue(shadowOf(request).getRequestHeaders().contains(Pair.create("User-Agent", AGENT)));
        assertEquals(Uri.fromFile(new File(downloads(), "kwitansi.pdf")), shadowOf(request).getDestination());

        // A blob URL is not queued; the screen instead evaluates a javascript: call to
        // yourGlobalBlobHandler with the URL, leaving the page script to read the blob.
        web(screen).getDownloadListener().onDownloadStart("blob:https://receipt-app.example/1234", AGENT, null, "application/pdf", 100);
        assertEquals("javascript:yourGlobalBlobHandler('blob:https://receipt-app.example/1234');", web(screen).getLastEvaluatedJavascript());
    }

    /**
     * onShowFileChooser must return true and launch the params' intent for a result. RESULT_OK
     * with data delivers a one-element array, and a cancel delivers null. Back moves back in the
     * page history while there is any, and otherwise finishes the activity.
     */
    @Test
    public void fileChooserReturnsThePickAndBackGoesBackInThePage() {
        pdfOnline screen = open();
        WebView webView = screen.findViewById(R.id.webView2);
        WebChromeClient chrome = web(screen).getWebChromeClient();
        // The reference starts as an empty array, not null, so the later null check proves the
        // cancel path really called back.
        AtomicReference<Uri[]> picked = new AtomicReference<>(new Uri[0]);
        ValueCallback<Uri[]> callback = picked::set;
        // Minimal params whose createIntent asks for a PDF through ACTION_GET_CONTENT; the screen
        // is expected to launch exactly this intent.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[]{"application/pdf"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("application/pdf"); }
        };

        assertTrue(chrome.onShowFileChooser(webView, callback, params));
        Intent chooser = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        Uri file = Uri.parse("content://media/external/file/7");
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, picked.get());

        chrome.onShowFileChooser(webView, callback, params);
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(picked.get());

        // With page history present, back must go back once inside the WebView and leave the
        // activity running.
        web(screen).setCanGoBack(true);
        screen.onBackPressed();
        assertEquals(1, web(screen).getGoBackInvocations());
        assertFalse(screen.isFinishing());
        web(screen).setCanGoBack(false);
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /**
     * An intent-scheme link naming one of the app's own screens must start no activity; the
     * WebView instead loads the percent-decoded fallback URL. A camera request is denied for a
     * foreign origin and granted only for the site's own.
     */
    @Test
    public void pageOpensNoAppScreenByIntentLinkAndGetsTheCameraOnlyOnTheSite() {
        pdfOnline screen = open();
        WebView webView = screen.findViewById(R.id.webView2);
        String link = "intent:#Intent;component=com.valsanor.kwitansidigitalpembayaran/.home;"
                + "S.browser_fallback_url=https%3A%2F%2Freceipt-app.example%2Fbantuan;end";
        WebResourceRequest request = new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(link); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
        // Drops any launches recorded during setup, so the null check sees only what the link
        // caused.
        shadowOf(screen).clearNextStartedActivities();
        assertTrue(web(screen).getWebViewClient().shouldOverrideUrlLoading(webView, request));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals("https://receipt-app.example/bantuan", web(screen).getLastLoadedUrl());

        WebChromeClient chrome = web(screen).getWebChromeClient();
        String[] camera = {PermissionRequest.RESOURCE_VIDEO_CAPTURE};
        assertEquals("denied", ask(chrome, "https://other.example/", camera));
        assertEquals("granted " + PermissionRequest.RESOURCE_VIDEO_CAPTURE, ask(chrome, "https://receipt-app.example/", camera));
    }

    /**
     * Wraps an origin and resources in a PermissionRequest whose grant and deny record the answer;
     * it stays "none" if the client answers neither before returning, and a grant yields "granted
     * " plus the comma-joined resources.
     */
    private static String ask(WebChromeClient chrome, String origin, String[] resources) {
        AtomicReference<String> answer = new AtomicReference<>("none");
        chrome.onPermissionRequest(new PermissionRequest() {
            @Override public Uri getOrigin() { return Uri.parse(origin); }
            @Override public String[] getResources() { return resources; }
            @Override public void grant(String[] granted) { answer.set("granted " + String.join(",", granted)); }
            @Override public void deny() { answer.set("denied"); }
        });
        return answer.get();
    }
}
