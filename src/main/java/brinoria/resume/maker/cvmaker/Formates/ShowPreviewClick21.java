/*
 * Click handler for Format_21 that passes the screen's own webView to printWebView.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class ShowPreviewClick21 implements View.OnClickListener {
    final Format_21 format;

    ShowPreviewClick21(Format_21 format_21) {
        this.format = format_21;
    }

    @Override
    public void onClick(View view) {
        this.format.printWebView(this.format.webView);
    }
}
