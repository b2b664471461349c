/*
 * Starts MainActivity under Robolectric with a stubbed WebView package, then checks that the
 * bridge's WebView points at the local origin and that the bundled index page exists in the
 * assets.
 */
package fr.fentalin.montlucon;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MainActivityTest {
    @Test
    public void opensBundledWebApp() throws Exception {
        PackageInfo webView = new PackageInfo();
        webView.versionName = "120.0";
        // This is set before the activity is built, so it is in place while setup() runs the
        // activity's lifecycle.
        ShadowWebView.setCurrentWebViewPackage(webView);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("http://localhost", activity.getBridge().getWebView().getUrl());
        // open throws IOException if the asset is missing, which fails the test.
        activity.getAssets().open("public/index.html").close();
    }
}
