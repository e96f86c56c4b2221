/*
 * Click handler that passes the owning Format_18 screen's webView to its printWebView method; it
 * does nothing else.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format18ActionClickListener implements View.OnClickListener {
    final Format_18 owner;

    Format18ActionClickListener(Format_18 format) {
        owner = format;
    }

    @Override
    public void onClick(View view) {
        owner.printWebView(owner.webView);
    }
}
