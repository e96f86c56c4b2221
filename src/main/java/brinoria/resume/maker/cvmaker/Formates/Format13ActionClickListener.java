/*
 * Click handler that passes the owning Format_13 screen's webView to its printWebView method; it
 * does nothing else.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format13ActionClickListener implements View.OnClickListener {
    final Format_13 owner;

    Format13ActionClickListener(Format_13 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {

        owner.printWebView(owner.webView);

    }
}
