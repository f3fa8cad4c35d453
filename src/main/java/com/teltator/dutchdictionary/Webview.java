/*
 * Shows a web page chosen by which intent extra is present: the "About" extra wins and loads the
 * about page, otherwise the "Privacy" extra loads the privacy policy, and with neither the view
 * loads nothing. JavaScript is enabled and an InAppWebViewClient is attached before any load.
 */
package com.teltator.dutchdictionary;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

public class Webview extends ActionBarActivity {

    private WebView webView;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);

        String about = getIntent().getStringExtra("About");
        String privacy=getIntent().getStringExtra("Privacy");
        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new InAppWebViewClient());

        if (about!=null)
        {
            webView.loadUrl("http://www.appmaker.example");
        }
        else if(privacy!=null)
        {
            webView.loadUrl("https://sites.google.com/view/appprivacypolicy/home");
        }

    }

}
