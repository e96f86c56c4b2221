/*
 * Handles a click by passing the host's own webView field to the host's printWebView method.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format10SaveClick implements View.OnClickListener {
    final Format_10 host;

    Format10SaveClick(Format_10 format_10) {
        this.host = format_10;
    }

    @Override
    public void onClick(View view) {
        this.host.printWebView(this.host.webView);
    }
}
