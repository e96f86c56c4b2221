/*
 * Hands Format_16's web view to printWebView when the view is tapped.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format16ItemClick implements View.OnClickListener {
    final Format_16 format;
    Format16ItemClick(Format_16 f){
        this.format = f;
    }
    @Override
    public void onClick(View view) {
        format.printWebView(format.webView);
    }
}
