package brinoria.resume.maker.cvmaker;

import android.content.Context;
import android.print.PrintDocumentAdapter;

import java.io.File;

/** PdfPrintHandler under the name some template screens use. */
public class PdfPrinter extends PdfPrintHandler {
    public PdfPrinter(Context context, PrintDocumentAdapter adapter, File file) {
        super(context, adapter, file);
    }
}
