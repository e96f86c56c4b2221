/*
 * Holds one setting: the delay, in milliseconds, that a GuideSequence waits before each prompt.
 */
package brinoria.resume.maker.cvmaker.showcase;

/** The settings a GuideSequence gives its prompts: the wait before each prompt shows. */
public class DelayTask {
    long delay;

    public void setDelay(long delay) {
        this.delay = delay;
    }
}
