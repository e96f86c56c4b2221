/*
 * Hands Format_20's web view to printWebView when the view is tapped.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class Format20ItemClick implements View.OnClickListener{
    final Format_20 format;

    Format20ItemClick(Format_20 f){
        this.format = f;
    }

    @Override
    public void onClick(View view) {
        format.printWebView(format.webView);
    }
}
