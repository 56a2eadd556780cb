package com.cyrivel.muniu.logistics;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.cyrivel.muniu.logistics.activity.user.WebActivity;

import org.junit.Test;

public class WebActivityTest extends AppTestCase {

    @Test
    public void showsThePageTheConfigNames() {
        await(() -> app().getDataService().getConfig().getHost().getDriverProtocol() != null);
        String url = app().getDataService().getConfig().getHost().getDriverProtocol();
        WebActivity screen = launch(WebActivity.class, new android.content.Intent(app(), WebActivity.class).putExtra("url", url));
        assertEquals(backend.url() + "static/agreement.html", shadowOf((android.webkit.WebView) screen.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
