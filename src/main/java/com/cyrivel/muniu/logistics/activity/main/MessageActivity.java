/*
 * Message screen with two tabs in a RadioGroup, personal and system. Each tab is a MessageFragment
 * created with type 1 or 2 and kept in lytMsgContent under the tag "personal" or "system".
 * Checking a radio button shows its fragment, hides the other, and creates the fragment the first
 * time. start picks the tab through the "type" extra: 2 means system and any other value means
 * personal.
 */
package com.cyrivel.muniu.logistics.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrivel.muniu.logistics.R;
import com.cyrivel.muniu.logistics.base2.BaseActivity;
import com.cyrivel.muniu.logistics.fragment.main.MessageFragment;

public class MessageActivity extends BaseActivity {

  @BindView(R.id.radioGroup)
  RadioGroup radioGroup;

  /**
   * Hides the system fragment if it exists, then finds the personal fragment by tag or creates it,
   * and shows it.
   */
  private void showPersonalMessages() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    Fragment fragment = fragmentManager.findFragmentByTag("system");
    if (fragment != null) transaction.hide(fragment);

    fragment = fragmentManager.findFragmentByTag("personal");
    if (fragment == null) {
      // Type 1 matches the value start uses for personal messages.
      fragment = MessageFragment.newInstance(1);
      transaction.add(R.id.lytMsgContent, fragment, "personal");
    }

    transaction.show(fragment);
    transaction.commit();
    // RadioGroup.check reports the change twice; run it now so the second call finds the fragment.
    fragmentManager.executePendingTransactions();
  }

  private void showSystemMessages() {
    FragmentTransaction transaction = fragmentManager.beginTransaction();

    Fragment fragment = fragmentManager.findFragmentByTag("personal");
    if (fragment != null) transaction.hide(fragment);

    // A fragment restored after recreation is found by its tag here, so no duplicate is added.
    fragment = fragmentManager.findFragmentByTag("system");
    if (fragment == null) {
      // Type 2 matches the system value that onCreate checks in the intent.
      fragment = MessageFragment.newInstance(2);
      transaction.add(R.id.lytMsgContent, fragment, "system");
    }

    transaction.show(fragment);
    transaction.commit();
    // Runs the transaction at once for the same reason as in showPersonalMessages, so a repeated
    // call finds the new fragment by tag.
    fragmentManager.executePendingTransactions();
  }

  public static void start(Context context, int type) {
    Intent intent = new Intent(context, MessageActivity.class);
    intent.putExtra("type", type);
    context.startActivity(intent);
  }

  @OnClick(R.id.imgBack)
  public void finishActivity() {
    finish();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_message);
    ButterKnife.bind(this);

    // After recreation, the restored tagged fragments are hidden; the check call below then finds
    // the selected one by tag and shows it.
    if (savedInstanceState != null) {
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      for (Fragment fragment : fragmentManager.getFragments()) {
        transaction.hide(fragment);
      }
      transaction.commit();
    }

    // The listener has to be set before check is called, or the first tab would be selected
    // without any fragment being shown.
    radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
          case R.id.rbtnPersonalMsg:
            showPersonalMessages();
            break;
          case R.id.rbtnSystemMsg:
            showSystemMessages();
            break;
          default:
            break;
        }
      }
    });

    // The default is 1 when the extra is missing, so only an explicit 2 opens the system tab.
    if (getIntent().getIntExtra("type", 1) == 2)
      radioGroup.check(R.id.rbtnSystemMsg);
    else
      radioGroup.check(R.id.rbtnPersonalMsg);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back closes the screen at once, unlike MainActivity's double press.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      finish();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
}
