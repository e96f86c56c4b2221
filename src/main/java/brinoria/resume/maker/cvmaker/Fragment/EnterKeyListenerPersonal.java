/*
 * Key listener for a PersonalInfoFragment field; it hides the soft keyboard through the fragment
 * on Enter, once for each of a press's down and up events, since the key action is not checked.
 */
package brinoria.resume.maker.cvmaker.Fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

//title keyboard enter btn listener
class EnterKeyListenerPersonal implements View.OnKeyListener {


  final PersonalInfoFragment owner;

  EnterKeyListenerPersonal(PersonalInfoFragment ownerRef){
    this.owner=ownerRef;
  }
  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    // Either an Enter key event or a code equal to IME_ACTION_DONE hides the keyboard.
    if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) || keyCode==EditorInfo.IME_ACTION_DONE ) {

      owner.hideKeyboard();

    }
    // Returning false lets the key still reach the field.
    return false;
  }
}
