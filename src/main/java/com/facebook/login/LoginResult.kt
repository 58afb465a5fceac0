package com.facebook.login

import com.facebook.AccessToken
import com.facebook.AuthenticationToken

/** This class represents the result of an authorization attempt. */
data class LoginResult @JvmOverloads constructor
/** Constructor */
(
    /** The newly acquired access token. */
    val accessToken: AccessToken,

    /** The newly acquired authentication token. */
    val authenticationToken: AuthenticationToken? = null,

    /**
     * The set of permissions that were granted by the person logging in. It will never be null.
     */
    val recentlyGrantedPermissions: Set<String>,

    /**
     * The set of permissions that were declined by the person logging in. It will never be null.
     */
    val recentlyDeniedPermissions: Set<String>,
)
