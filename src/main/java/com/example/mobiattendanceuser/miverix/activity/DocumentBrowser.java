package com.example.mobiattendanceuser.miverix.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.example.mobiattendanceuser.R;
import com.example.mobiattendanceuser.miverix.util.Appconstant;

/**
 * Shows the page, image or document named by the "URL" extra in a WebView. A full http(s) or data:
 * address is loaded as it is; any other value is a path under Appconstant.baseURL.
 */
public class DocumentBrowser extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.document_browser);
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open inside this screen instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("URL");
        if (url == null) {
            url = "";
        }
        url = url.trim();
        if (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("data:")) {
            url = Appconstant.baseURL + (url.startsWith("/") ? url.substring(1) : url);
        }
        webView.loadUrl(url);
    }
}
