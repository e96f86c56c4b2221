/*
 * Drives a PrintDocumentAdapter without the print UI to write its output into a file. startLayout
 * builds a ProxyBuilder proxy for the layout callback, backed by this handler, and calls onLayout.
 * When the proxy reports onLayoutFinished, invoke runs writeDocument, which opens the file
 * read-write and calls onWrite for all pages with a second proxy. That proxy's onWriteFinished or
 * onWriteFailed is passed to the Callback stored by startLayout.
 */
package brinoria.resume.maker.cvmaker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;

import com.android.dx.stock.ProxyBuilder;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class PdfPrintHandler implements InvocationHandler {
    private PrintDocumentAdapter adapter;
    private File file;
    private Context context;
    private Callback listener;
    /**
     * Only read in this class. While they are null, startLayout passes defaultAttributes for both.
     */
    private PrintAttributes oldAttributes, newAttributes;

    /**
     * A4, colour, 300x300 dpi and no margins. These are used for both the old and new attributes
     * when those are unset.
     */
    @SuppressLint("NewApi")
    private final PrintAttributes defaultAttributes = new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR)
            .setResolution(new PrintAttributes.Resolution("1","Foo",300,300))
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS).build();

    public PdfPrintHandler(Context context, PrintDocumentAdapter adapter, File file) {
        this.context = context;
        this.adapter = adapter;
        this.file = file;

    }

    // Builds a proxy layout callback whose calls are forwarded to the given handler
    @SuppressLint("NewApi")
    private PrintDocumentAdapter.LayoutResultCallback createLayoutCallback(
            InvocationHandler callback) throws IOException {
        ProxyBuilder<PrintDocumentAdapter.LayoutResultCallback> builder = ProxyBuilder.forClass(
                PrintDocumentAdapter.LayoutResultCallback.class);
        builder.dexCache(getDexCacheDir(this.context));
        builder.handler(callback);
        return builder.build();
    }

    /**
     * Private app directory where ProxyBuilder writes the generated proxy classes. Both callback
     * builders use it.
     */
    public static File getDexCacheDir(Context context) {
        return context.getDir("dex-cache", Context.MODE_PRIVATE);
    }

    @SuppressLint("NewApi")
    private void writeDocument() throws IOException {
        PrintDocumentAdapter.WriteResultCallback callback =
                createWriteCallback(this);
        ParcelFileDescriptor parcelFileDescriptor =
                ParcelFileDescriptor.open(this.file,ParcelFileDescriptor.MODE_READ_WRITE);
        // Results come back through the write proxy into invoke. The null cancellation signal
        // means this write cannot be cancelled from here.
        this.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, parcelFileDescriptor, null, callback);
    }

    // Builds a proxy write callback whose calls are forwarded to the given handler
    @SuppressLint("NewApi")
    private PrintDocumentAdapter.WriteResultCallback createWriteCallback(
            InvocationHandler callback) throws IOException {
        ProxyBuilder<PrintDocumentAdapter.WriteResultCallback> builder =
                ProxyBuilder.forClass(
                        PrintDocumentAdapter.WriteResultCallback.class);
        builder.dexCache(getDexCacheDir(this.context));
        builder.handler(callback);
        return builder.build();
    }

    /**
     * The listener is stored first because invoke reads it when the write results arrive. If the
     * proxy cannot be built, this is reported as onWriteFailed, which by default reaches
     * onDone(false).
     */
    @SuppressLint("NewApi")
    public void startLayout(Callback listener) {
        this.listener = listener;
        PrintDocumentAdapter.LayoutResultCallback callback;
        try {
            callback = createLayoutCallback(this);
        } catch (IOException e) {
            listener.onWriteFailed();
            return;
        }
        this.adapter.onLayout(this.oldAttributes == null ? this.defaultAttributes : this.oldAttributes,
                this.newAttributes == null ? this.defaultAttributes : this.newAttributes, null, callback, null);
    }

    /**
     * Dispatches by method name for both proxies. onLayoutFinished moves on to writing, and write
     * results reach the listener only if one is set. Any other method, such as onLayoutFailed, is
     * ignored, and an IOException from writeDocument propagates out of the proxy call.
     */
    public Object invoke(Object proxy, Method method, Object[] args)
            throws IOException {
        if (method != null &&
                "onLayoutFinished".equals(method.getName())) {

            this.writeDocument();
        } else if (method != null &&
                "onWriteFinished".equals(method.getName()) &&
                this.listener != null) {
            this.listener.onWriteFinished();

        } else if (method != null &&
                "onWriteFailed".equals(method.getName())&&
                this.listener != null) {
            this.listener.onWriteFailed();

        }
        return null;
    }

    /**
     * The outcome of a layout and write. A caller overrides either both onWrite methods or only
     * onDone, which the defaults hand on to.
     */
    public interface Callback {
        default void onWriteFinished() {
            onDone(true);
        }

        default void onWriteFailed() {
            onDone(false);
        }

        default void onDone(boolean success) {
        }
    }
}
