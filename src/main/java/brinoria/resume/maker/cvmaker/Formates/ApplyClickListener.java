/*
 * Click handler that asks the Format_12 screen to print its own webView through printWebView.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class ApplyClickListener implements View.OnClickListener{
    final Format_12 format;

    ApplyClickListener(Format_12 format) {
        this.format = format;
    }

    @Override
    public void onClick(View v) {

        format.printWebView(format.webView);
    }
}
