/*
 * Click handler that asks the Format_17 screen to print its own webView through printWebView.
 */
package brinoria.resume.maker.cvmaker.Formates;

import android.view.View;

class ApplyClick17 implements View.OnClickListener{
    final Format_17 format17;

    ApplyClick17(Format_17 format17) {
        this.format17 = format17;
    }

    @Override
    public void onClick(View v) {

        format17.printWebView(format17.webView);
    }
}
