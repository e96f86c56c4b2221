/*
 * Hands Format_11's web view to printWebView when the view is tapped.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format11ItemClick implements View.OnClickListener{
    final Format_11 format;

    Format11ItemClick(Format_11 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        format.printWebView(format.webView);
    }
}
