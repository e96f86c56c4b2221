/*
 * Click handler that passes the Preview screen's own webView to its printWebView method.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class PreviewOpenListener implements View.OnClickListener {

    final Preview preview;

    PreviewOpenListener(Preview preview1) {
        preview = preview1;

    }

    @Override
    public void onClick(View v) {
        preview.printWebView(preview.webView);
    }

};
