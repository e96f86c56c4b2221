package brinoria.resume.maker.cvmaker.guide;

/** The showcase DelayTask under the guide package some screens import. */
public class DelayTask extends brinoria.resume.maker.cvmaker.showcase.DelayTask {
}
