/*
 * Operations a password input widget exposes: set, clear and read the password, choose its type
 * and visibility, register a change listener, and commit.
 */
package com.ixsaren.jcstock.view.passwordview;

interface PasswordController {
    void setPassword(String password);

    void clearPassword();

    void setPasswordType(com.ixsaren.jcstock.view.passwordview.PasswordType passwordType);

    void setPasswordVisibility(boolean visibility);

    void setOnPasswordChangedListener(GridPasswordView.OnPasswordChangedListener gridPasswordView);

    void commit();

    String getPassWord();
}
