package brinoria.resume.maker.cvmaker;

/**
 * A screen of the resume editor that answers the back key itself; the editor activity hands each
 * back press to the fragment it shows.
 */
public interface BackPressHandler {
    void onBackPressed();
}
