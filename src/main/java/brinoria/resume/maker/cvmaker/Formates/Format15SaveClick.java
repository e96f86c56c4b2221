/*
 * Handles a click by passing the host's own webView field to the host's printWebView method.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format15SaveClick implements View.OnClickListener {
    final Format_15 host;

    Format15SaveClick(Format_15 format_15) {
        this.host = format_15;
    }

    @Override
    public void onClick(View view) {
        this.host.printWebView(this.host.webView);
    }
}
