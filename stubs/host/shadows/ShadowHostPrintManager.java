/*
 * Stand-in for the system print service, which is the host's: a Robolectric shadow of
 * PrintManager that queues each job (its name is kept) and hands back a queued PrintJob, as the
 * print dialog does when it opens.
 */
package shadows;

import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintJob;
import android.print.PrintJobId;
import android.print.PrintJobInfo;
import android.print.PrintManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stores each job name statically and returns a queued PrintJob without calling the adapter, which
 * the real manager passes to the print service.
 */
@Implements(PrintManager.class)
public class ShadowHostPrintManager {
    /** The last job sent to print, or null. */
    public static String lastJobName;

    @RealObject
    private PrintManager realManager;

    @Implementation
    protected PrintJob print(String printJobName, PrintDocumentAdapter documentAdapter, PrintAttributes attributes) {
        lastJobName = printJobName;
        PrintJobInfo info = ReflectionHelpers.callConstructor(PrintJobInfo.class);
        info.setLabel(printJobName);
        info.setState(PrintJobInfo.STATE_QUEUED);
        return ReflectionHelpers.callConstructor(PrintJob.class, ClassParameter.from(PrintJobInfo.class, info),
                ClassParameter.from(PrintManager.class, realManager));
    }

    /** The service has no newer state of a job than the one it was handed. */
    @Implementation
    protected PrintJobInfo getPrintJobInfo(PrintJobId printJobId) {
        return null;
    }
}
