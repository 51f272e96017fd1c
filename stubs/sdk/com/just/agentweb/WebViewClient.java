// Stand-in for AgentWeb: the view client the app extends.
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
