/*
 * Sorts files by lastModified, comparing b to a, so a file changed at 2000 ms comes before one
 * changed at 1000 ms, and equal times compare as 0.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the saved resume files newest first (by last change), so the latest PDF heads the list.
 */
class FileSortComparator implements Comparator<File> {
    final PdfViewFragment fragment;

    FileSortComparator(PdfViewFragment pdfViewFragment) {
        this.fragment = pdfViewFragment;
    }

    @Override
    public int compare(File a, File b) {
        return Long.compare(b.lastModified(), a.lastModified());
    }
}
