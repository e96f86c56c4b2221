package brinoria.resume.maker.cvmaker;

import com.google.android.gms.ads.VideoController;

/**
 * Video events of an app-install ad; the main screen needs none of them.
 */
class VideoControllerCallback extends VideoController.VideoLifecycleCallbacks {
}
