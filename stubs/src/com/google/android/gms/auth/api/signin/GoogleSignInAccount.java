/*
 * Keeps its twelve arguments in public final fields with no getters, unlike the Play services
 * class, which offers getters such as getEmail.
 */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.List;

/**
 * Sign-in stand-in: the served class's constructor is package-private, so GoogleSignInAccountCreator
 * builds this plain holder of the parcel's twelve fields instead. No sign-in happens here.
 */
public class GoogleSignInAccount {

    public final int field1;
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final Uri uri;
    public final String field7;
    public final long field8;
    public final String field9;
    public final List<Scope> scopes;
    public final String field11;
    public final String field12;

    public GoogleSignInAccount(int field1, String field2, String field3, String field4, String field5,
            Uri uri, String field7, long field8, String field9, List<Scope> scopes, String field11,
            String field12) {
        this.field1 = field1;
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.uri = uri;
        this.field7 = field7;
        this.field8 = field8;
        this.field9 = field9;
        this.scopes = scopes;
        this.field11 = field11;
        this.field12 = field12;
    }
}
