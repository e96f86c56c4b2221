/*
 * Click handler that passes the owning Format_14 screen's webView to its printWebView method; it
 * does nothing else.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format14ActionClickListener implements View.OnClickListener {
    final Format_14 owner;

    Format14ActionClickListener(Format_14 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        owner.printWebView(owner.webView);
    }
}
