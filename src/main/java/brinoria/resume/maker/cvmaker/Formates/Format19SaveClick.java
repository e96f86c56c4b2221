/*
 * Handles a click by passing the host's own webView field to the host's printWebView method.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format19SaveClick implements View.OnClickListener {
    final Format_19 host;

    Format19SaveClick(final Format_19 format19) {
        this.host = format19;
    }

    @Override
    public void onClick(View view) {
        host.printWebView(host.webView);
    }
}
