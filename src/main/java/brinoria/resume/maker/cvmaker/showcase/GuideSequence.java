/*
 * Holds the added PromptItems and shows them one at a time on the main thread. start first checks
 * the flag stored for this id. showNext posts the next prompt after the configured delay, and each
 * shown prompt calls back onDismissed, which reports it, advances the counter and posts the next
 * one. When the counter reaches the list size, the flag is stored as true.
 */
package brinoria.resume.maker.cvmaker.showcase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import brinoria.resume.maker.cvmaker.PrefsHelper;

/**
 * Shows its prompts one after another, each after the DelayTask's delay. Keyed by an id: once
 * every prompt was dismissed the sequence is remembered (prefs "guide_" + id) and never shows
 * again, so screens that share an id show their guide once between them.
 */
public class GuideSequence {
    private final Activity activity;
    private final String id;
    private final List<PromptItem> items = new ArrayList<>();
    private final PrefsHelper prefs = new PrefsHelper();
    private DelayTask config = new DelayTask();
    private ItemDismissListener dismissListener;
    private int shown;

    public GuideSequence(Activity activity, String id) {
        this.activity = activity;
        this.id = id;
    }

    public void setConfig(DelayTask config) {
        this.config = config;
    }

    public void addItem(PromptItem item) {
        items.add(item);
    }

    public void setOnItemDismissedListener(ItemDismissListener listener) {
        this.dismissListener = listener;
    }

    public void start() {
        if (!prefs.getBoolean(activity, "guide_" + id)) {
            showNext();
        }
    }

    private void showNext() {
        // This is true at once for an empty list, so starting a sequence with no items only stores
        // the flag.
        if (shown == items.size()) {
            prefs.putBoolean(activity, "guide_" + id, true);
            return;
        }
        final PromptItem item = items.get(shown);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A prompt whose delay ends after the activity began finishing is not shown. No
                // dismissal then follows, so the sequence stops there without storing the flag.
                if (!activity.isFinishing()) {
                    item.show(activity, GuideSequence.this);
                }
            }
        }, config.delay);
    }

    /** Called by the shown prompt when it is dismissed. */
    void onDismissed(PromptItem item) {
        if (dismissListener != null) {
            // The position reported is the counter before the increment, so the first prompt is
            // reported as 0.
            dismissListener.onItemDismissed(item, shown);
        }
        shown++;
        showNext();
    }

    /** Told of each dismissed prompt and its position in the sequence. */
    public interface ItemDismissListener {
        void onItemDismissed(PromptItem item, int position);
    }
}
