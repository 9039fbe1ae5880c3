/*
 * Wires LoginActivity's views by id. Both input fields send focus changes to
 * onEditFieldFocusChange, and the username field also sends each text change to usernameChanged.
 * The login button and the two clear icons get debounced click listeners for onLogin,
 * onClearUsername and onClearPassword. Each lookup is required and cast into its field, and unbind
 * only nulls the fields.
 */
package cn.galvevex.feiyuexuetang.module.common.view;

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
    view.setOnFocusChangeListener(new LoginFieldFocusListener(this, target));
    ((TextView) view).addTextChangedListener(new LoginUsernameTextWatcher(this, target));
    view = finder.findRequiredView(source, R.id.password, "field 'mPassword' and method 'onEditFieldFocusChange'");
    target.mPassword = finder.castView(view, R.id.password, "field 'mPassword'");
    // The password field shares the same focus handler, so moving focus between the fields calls
    // it twice, once for each field.
    view.setOnFocusChangeListener(new LoginPasswordFocusListener(this, target));
    view = finder.findRequiredView(source, R.id.head_portrait, "field 'mHeadPortrait'");
    target.mHeadPortrait = finder.castView(view, R.id.head_portrait, "field 'mHeadPortrait'");
    view = finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onLogin'");
    target.mLoginButton = finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    // Debounced, so a rapid second tap cannot start a second login before the button is disabled.
    view.setOnClickListener(new LoginButtonClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clear_username_layout, "field 'mClearUsernameLayout'");
    target.mClearUsernameLayout = finder.castView(view, R.id.clear_username_layout, "field 'mClearUsernameLayout'");
    view = finder.findRequiredView(source, R.id.clear_password_layout, "field 'mClearPasswordLayout'");
    target.mClearPasswordLayout = finder.castView(view, R.id.clear_password_layout, "field 'mClearPasswordLayout'");
    view = finder.findRequiredView(source, R.id.clear_username, "field 'mClearUsername' and method 'onClearUsername'");
    target.mClearUsername = finder.castView(view, R.id.clear_username, "field 'mClearUsername'");
    // Also debounced, so a double tap runs the delete and clear only once.
    view.setOnClickListener(new LoginClearUsernameClickListener(this, target));
    view = finder.findRequiredView(source, R.id.clear_password, "field 'mClearPassword' and method 'onClearPassword'");
    target.mClearPassword = finder.castView(view, R.id.clear_password, "field 'mClearPassword'");
    view.setOnClickListener(new LoginClearPasswordClickListener(this, target));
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
