// Stand-in for the maker's library com.jallenia.base (view.activity.WebViewActivity), which may not
// be fetched.
package com.jallenia.base.view.activity

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView

/** Shows the page at the intent extra "url". */
class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra("url") ?: "")
    }
}
