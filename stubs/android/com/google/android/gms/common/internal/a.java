// Stand-in for Google Play services base (com.google.android.gms:play-services-base): the client
// of a bound Google service, under the short name the code calls.
package com.google.android.gms.common.internal;

/**
 * A client bound to a remote service; h() gives the connected service.
 */
public abstract class a {
    public abstract Object h();
}
