/*
 * Implemented by activities that ProgressSubscriber tells to log out on code 301.
 */
package com.fenbedor.taolun.network.listener;

public interface LogoutListener {

    void onLogout();
}
