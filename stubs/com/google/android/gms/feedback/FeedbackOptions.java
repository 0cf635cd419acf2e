// Stand-in for Google Play services' feedback options: what a feedback report carries (account,
// product data, attachments, theme, extra data); the app fills the fields one by one.
package com.google.android.gms.feedback;

import android.accounts.Account;
import android.app.ApplicationErrorReport;
import android.os.Bundle;

import java.util.List;

public class FeedbackOptions {
    public Account a;
    public Bundle b;
    public String c;
    public final ApplicationErrorReport d;
    public String e;
    public String f;
    public String g;
    public List<?> h;
    public boolean i;
    public ThemeSettings j;
    public String k;
    public boolean l;
    public String m;
    public Bundle n;
    public boolean o;
    public long p;

    public FeedbackOptions(String m, Bundle b, String c, ApplicationErrorReport d, String e, String f,
            Account a, List<?> h, boolean i, ThemeSettings j, String k, boolean l, Bundle n, String g,
            boolean o, long p) {
        this.m = m;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.a = a;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.n = n;
        this.g = g;
        this.o = o;
        this.p = p;
    }
}
