/*
 * Wires LoginActivity's views by id. Both input fields send focus changes to
 * onEditFieldFocusChange, and the username field also sends each text change to usernameChanged.
 * The login button and the two clear icons get debounced click listeners for onLogin,
 * onClearUsername and onClearPassword. Each lookup is required and cast into its field, and unbind
 * only nulls the fields.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cn.galvevex.feiyuexuetang.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.username, "field 'mUserName', method 'onEditFieldFocusChange', and method 'usernameChanged'");
    target.mUserName = finder.castView(view, R.id.username, "field 'mUserName'");
    // The view and focus flag are dropped, because the activity checks focus state itself. The
    // same view is then cast to TextView, since addTextChangedListener belongs to TextView.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.onEditFieldFocusChange();
        }
      });
    ((TextView) view).addTextChangedListener(
      new TextWatcher() {
        // Left empty: only the on-change callback is forwarded.
        @Override public void beforeTextChanged(
          CharSequence p0, int p1, int p2, int p3
        ) {
          
        }

        @Override public void onTextChanged(
          CharSequence p0, int p1, int p2, int p3
        ) {
          // Fires on every edit, including clear() from code, so onClearUsername also leads here.
          target.usernameChanged();
        }

        @Override public void afterTextChanged(
          android.text.Editable p0
        ) {
          
        }
      });
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword' and method 'onEditFieldFocusChange'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The password field shares the same focus handler, so moving focus between the fields calls
    // it twice, once for each field.
    view.setOnFocusChangeListener(
      new android.view.View.OnFocusChangeListener() {
        @Override public void onFocusChange(
          android.view.View p0, boolean p1
        ) {
          target.onEditFieldFocusChange();
        }
      });
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'mHeadPortrait'");
    target.mHeadPortrait = finder.castView(view, R.id.head_portrait, "field 'mHeadPortrait'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLogin'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    // Debounced, so a rapid second tap cannot start a second login before the button is disabled.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLogin();
        }
      });
    view = finder.findRequiredView(source, R.id.clear_username_layout, "field 'mClearUsernameLayout'");
    target.mClearUsernameLayout = finder.castView(view, R.id.clear_username_layout, "field 'mClearUsernameLayout'");
    view = finder.findRequiredView(source, R.id.clear_password_layout, "field 'mClearPasswordLayout'");
    target.mClearPasswordLayout = finder.castView(view, R.id.clear_password_layout, "field 'mClearPasswordLayout'");
    view = finder.findRequiredView(source, R.id.clear_username, "field 'mClearUsername' and method 'onClearUsername'");
    target.mClearUsername = finder.castView(view, R.id.clear_username, "field 'mClearUsername'");
    // Also debounced, so a double tap runs the delete and clear only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClearUsername();
        }
      });
    view = finder.findRequiredView(source, R.id.clear_password, "field 'mClearPassword' and method 'onClearPassword'");
    target.mClearPassword = finder.castView(view, R.id.clear_password, "field 'mClearPassword'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClearPassword();
        }
      });
  }

  /**
   * The listeners stay on the views; only the field references are dropped.
   */
  @Override public void unbind(T target) {
    target.mUserName = null;
    target.mPassword = null;
    target.mHeadPortrait = null;
    target.mLoginButton = null;
    target.mClearUsernameLayout = null;
    target.mClearPasswordLayout = null;
    target.mClearUsername = null;
    target.mClearPassword = null;
  }
}
