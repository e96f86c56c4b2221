/*
 * An immutable holder for one int: the index is fixed when the item is built and returned
 * unchanged by getDayIndex.
 */
package brinoria.resume.maker.cvmaker.Scroll;

/**
 * One card of a template carousel shown by {@link ForecastView}: its position in the carousel.
 */
public class ResumeTemplateItem {
    private final int dayIndex;

    public ResumeTemplateItem(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getDayIndex() {
        return dayIndex;
    }
}
