/*
 * Holds route path strings, currently only the one for the login activity.
 */
package com.fenvonia.librarycommon.constant

object RouterPath {
    const val PATH_LOGIN = "/login/LoginActivity"

}
