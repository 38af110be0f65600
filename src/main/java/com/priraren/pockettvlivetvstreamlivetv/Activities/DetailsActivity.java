/*
 * Shows a single item as a title plus a web page, both read from the launching Intent's extras
 * "name-gr" and "name-link". onCreate inflates the layout and then calls init. onResume finishes
 * the screen whenever Confi.RUN is set.
 */
package com.priraren.pockettvlivetvstreamlivetv.Activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.ads.control.Confi;
import com.priraren.pockettvlivetvstreamlivetv.R;

public class DetailsActivity extends AppCompatActivity {
    public ImageView bg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Confi.RUN){
            finish();
        }
    }

    private void init() {

        // Both values come from the same extras Bundle, so the launching Intent must carry extras.
        // If a key is missing, getString returns null for that value.
        String name_gr = getIntent().getExtras().getString("name-gr");
        String name_link = getIntent().getExtras().getString("name-link");


        TextView textView = findViewById(R.id.text_name_details);
        textView.setText(name_gr);

        WebView webView = findViewById(R.id.html_details);
        final WebSettings settings = webView.getSettings();
        settings.setBuiltInZoomControls(true);
        settings.setJavaScriptEnabled(false);
        // Setting a plain WebViewClient keeps page navigation inside this WebView instead of
        // handing links to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(name_link);

    }
}
