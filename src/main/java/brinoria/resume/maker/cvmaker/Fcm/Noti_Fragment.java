package brinoria.resume.maker.cvmaker.Fcm;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notification list screen; filled by the notifications work.
 */
public class Noti_Fragment extends AppCompatActivity {
}
