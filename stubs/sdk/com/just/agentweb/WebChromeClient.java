// Stand-in for AgentWeb: the chrome client the app extends.
package com.just.agentweb;

public class WebChromeClient extends android.webkit.WebChromeClient {
}
