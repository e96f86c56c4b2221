/*
 * Stand-in for the WebView's page renderer, which is the host's (Chromium on a device): a
 * Robolectric shadow whose print adapter writes a real PDF holding the text of the last loaded
 * HTML, one paragraph per block, with OpenPDF. Layout always succeeds with one document; the
 * written document is reported from the main thread's queue, later, as the host does.
 */
package shadows;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import com.lowagie.text.Document;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.PdfWriter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

/**
 * Prints only the text from the last loadDataWithBaseURL call, ignoring pages loaded by URL as
 * well as styling and images, whereas a real WebView prints its rendered page. The adapter ignores
 * print attributes, page ranges and cancellation, always reports a changed layout with an unknown
 * page count, and writes every page.
 */
@Implements(WebView.class)
public class ShadowPdfWebView extends ShadowWebView {

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter() {
        return createPrintDocumentAdapter("default");
    }

    @Implementation
    protected PrintDocumentAdapter createPrintDocumentAdapter(final String documentName) {
        final String html = getLastLoadDataWithBaseURL() == null ? "" : getLastLoadDataWithBaseURL().data;
        return new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                                 CancellationSignal cancel, LayoutResultCallback callback, Bundle extras) {
                callback.onLayoutFinished(new PrintDocumentInfo.Builder(documentName)
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                                CancellationSignal cancel, final WriteResultCallback callback) {
                try {
                    ByteArrayOutputStream pdf = new ByteArrayOutputStream();
                    Document document = new Document();
                    PdfWriter.getInstance(document, pdf);
                    document.open();
                    for (String block : text(html).split("\n")) {
                        if (!block.trim().isEmpty()) {
                            document.add(new Paragraph(block.trim()));
                        }
                    }
                    document.close();
                    FileOutputStream out = new FileOutputStream(destination.getFileDescriptor());
                    out.write(pdf.toByteArray());
                    out.flush();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                        }
                    });
                } catch (Exception e) {
                    callback.onWriteFailed(e.toString());
                }
            }
        };
    }

    /** The page's text: style and script dropped, block ends made line breaks, tags removed. */
    static String text(String html) {
        return html.replaceAll("(?is)<(style|script|title)[^>]*>.*?</\\1>", "")
                .replaceAll("(?i)<(br|/p|/div|/h\\d|/li|/tr)[^>]*>", "\n")
                .replaceAll("<[^>]*>", " ")
                .replace("&nbsp;", " ").replace("&amp;", "&");
    }
}
