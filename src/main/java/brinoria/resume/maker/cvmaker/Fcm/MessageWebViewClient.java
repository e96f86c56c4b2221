package brinoria.resume.maker.cvmaker.Fcm;

import android.webkit.WebViewClient;

/**
 * The message WebView's client: with a client set, links followed in the message open in the
 * same WebView instead of a browser.
 */
class MessageWebViewClient extends WebViewClient {
    private final ST_Activity activity;

    MessageWebViewClient(ST_Activity activity) {
        this.activity = activity;
    }
}
